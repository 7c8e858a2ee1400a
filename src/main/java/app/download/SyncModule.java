package app.download;

import app.download2.LegacyVideoSaver;
import app.download2.MediaStoreRepository;
import app.download2.MediaStoreVideoSaver;

import di.DaggerFactory;
import di.InstanceFactory;

public abstract class SyncModule implements InstanceFactory {
    /**
     * Passes both savers to DownloadModule. A null repository fails here.
     */
    public static MediaStoreRepository provideMediaStoreRepository(MediaStoreVideoSaver mediaStoreVideoSaver, LegacyVideoSaver legacyVideoSaver) {
        DownloadModule downloadModule = DownloadModule.INSTANCE;
        return (MediaStoreRepository) DaggerFactory.checkNotNull(downloadModule.provideMediaStoreRepository(mediaStoreVideoSaver, legacyVideoSaver));
    }
}
