/*
 * Builds the Room download database for Dagger by delegating to DownloadModule's companion with
 * the context, the Room callback and three migration objects. The migrations are passed in the
 * order received (1To4, 3To4, 2To4), which must match the companion's parameter order. A null
 * result throws.
 */
package app.download;

import android.content.Context;

import com.talbevio.aparat.android.download.db.DownloadDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import app.download.migration.DownloadMigration1To4;
import app.download.migration.DownloadMigration2To4;
import app.download.migration.DownloadMigration3To4;

import androidx.room.RoomDatabase;

public abstract class DownloadDatabaseModule implements Factory {
    public static DownloadDatabase provideDownloadDatabase(Context context, RoomDatabase.Callback callback, DownloadMigration1To4 downloadMigration1To4, DownloadMigration3To4 downloadMigration3To4, DownloadMigration2To4 downloadMigration2To4) {
        return (DownloadDatabase) Preconditions.checkNotNullFromProvides(DownloadModule.Companion.provideDownloadDatabase(context, callback, downloadMigration1To4, downloadMigration3To4, downloadMigration2To4));
    }
}
