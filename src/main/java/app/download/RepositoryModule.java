/*
 * Supplies the VideoDownloadRepository by passing the download record store and the mapper to
 * provideDownloadRepository on DownloadModule's companion; if that call returns null, the null
 * check throws.
 */
package app.download;

import app.download.store.DownloadRecordStore;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import mapper.Mapper;

import video.download.VideoDownloadRepository;

public abstract class RepositoryModule implements Factory {
    public static VideoDownloadRepository provideVideoDownloadRepository(DownloadRecordStore downloadRecordStore, Mapper mapper) {
        DownloadModule.Companion downloadModule = DownloadModule.Companion;
        return (VideoDownloadRepository) Preconditions.checkNotNullFromProvides(downloadModule.provideDownloadRepository(downloadRecordStore, mapper));
    }
}
