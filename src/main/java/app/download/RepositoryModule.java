package app.download;

import app.download.store.DownloadRecordStore;

import di.DaggerFactory;
import di.InstanceFactory;

import mapper.Mapper;

import video.download.VideoDownloadRepository;

public abstract class RepositoryModule implements InstanceFactory {
    /**
     * Delegates to the DownloadModule singleton and fails on a null result rather than injecting
     * null.
     */
    public static VideoDownloadRepository provideVideoDownloadRepository(DownloadRecordStore downloadRecordStore, Mapper mapper) {
        DownloadModule downloadModule = DownloadModule.INSTANCE;
        return (VideoDownloadRepository) DaggerFactory.checkNotNull(downloadModule.provideVideoDownloadRepository(downloadRecordStore, mapper));
    }
}
