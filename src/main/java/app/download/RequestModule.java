/*
 * Supplies the Room database callback from DownloadModule's companion; DownloadDatabaseModule
 * takes it when building the download database, and null throws.
 */
package app.download;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import androidx.room.RoomDatabase;

public abstract class RequestModule implements Factory {
    public static RoomDatabase.Callback provideDatabaseCallback() {
        DownloadModule.Companion downloadModule = DownloadModule.Companion;
        return (RoomDatabase.Callback) Preconditions.checkNotNullFromProvides(downloadModule.provideRoomCallback());
    }
}
