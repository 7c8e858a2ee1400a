/*
 * Supplies the MediaStoreRepository, which DownloadModule's companion builds from a
 * MediaStoreVideoSaver and a LegacyVideoSaver; if the companion returns null, the null check
 * throws.
 */
package app.download;

import app.download2.LegacyVideoSaver;
import app.download2.MediaStoreRepository;
import app.download2.MediaStoreVideoSaver;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class SyncModule implements Factory {
    public static MediaStoreRepository provideMediaStoreRepository(MediaStoreVideoSaver mediaStoreVideoSaver, LegacyVideoSaver legacyVideoSaver) {
        DownloadModule.Companion downloadModule = DownloadModule.Companion;
        return (MediaStoreRepository) Preconditions.checkNotNullFromProvides(downloadModule.provideMediaStoreRepository(mediaStoreVideoSaver, legacyVideoSaver));
    }
}
