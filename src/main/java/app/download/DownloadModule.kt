/*
 * Wires the download feature into the app-wide Hilt graph. It binds the mapper the download
 * repository uses and registers assisted factories for three WorkManager workers. It also provides
 * the Room download database, the repository, the notifier and a MediaStore saver chosen by
 * Android version. Of these provided objects only the database is a singleton; the callback,
 * repository, notifier and saver are built anew for each injection.
 */
package app.download

import android.content.Context
import android.os.Build
import com.talbevio.aparat.android.download.db.DownloadDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import androidx.room.Room
import androidx.room.RoomDatabase
import app.download.migration.DownloadMigration1To4
import app.download.migration.DownloadMigration2To4
import app.download.migration.DownloadMigration3To4
import video.download.VideoDownloadRepository
import app.download.store.DownloadRecordStore
import mapper.Mapper
import app.download.file.DownloadFileInfo
import app.download4.DownloadExtraInfo
import app.download2.LegacyVideoSaver
import app.download2.MediaStoreRepository
import app.download2.MediaStoreVideoSaver
import app.download.notification.DownloadActionReceiver
import app.download.notification.DownloadNotifier
import app.player.mapper.PlayerConfigMapper
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import com.talbevio.aparat.android.download.downloader.DownloadWorker
import com.talbevio.aparat.android.download.worker.DeleteDuplicateDownloadsWorker
import com.talbevio.aparat.android.download.worker.RecoveryWorker
import dagger.Binds
import dagger.assisted.AssistedFactory
import dagger.multibindings.IntoMap
import dagger.multibindings.StringKey

@Module
@InstallIn(SingletonComponent::class)
abstract class DownloadModule {

    /**
     * PlayerConfigMapper is what every Mapper<DownloadFileInfo, DownloadExtraInfo> request
     * receives, including the one passed to VideoDownloadRepository below.
     */
    @Binds
    abstract fun bindDownloadInfoMapper(mapper: PlayerConfigMapper): Mapper<DownloadFileInfo, DownloadExtraInfo>

    /** The download workers, keyed for HiltWorkerFactory by their class names. */
    @AssistedFactory
    internal interface DownloadWorkerFactory : WorkerAssistedFactory<DownloadWorker>

    @AssistedFactory
    interface RecoveryWorkerFactory : WorkerAssistedFactory<RecoveryWorker>

    @AssistedFactory
    interface DeleteDuplicatesWorkerFactory : WorkerAssistedFactory<DeleteDuplicateDownloadsWorker>

    /**
     * WorkManager creates a worker by its fully qualified class name, so each key here and below
     * must equal that name exactly. Moving or renaming a worker class without updating its key
     * leaves that worker without a factory.
     */
    @Binds
    @IntoMap
    @StringKey("com.talbevio.aparat.android.download.downloader.DownloadWorker")
    internal abstract fun bindDownloadWorker(factory: DownloadWorkerFactory): WorkerAssistedFactory<out ListenableWorker>

    @Binds
    @IntoMap
    @StringKey("com.talbevio.aparat.android.download.worker.RecoveryWorker")
    abstract fun bindRecoveryWorker(factory: RecoveryWorkerFactory): WorkerAssistedFactory<out ListenableWorker>

    @Binds
    @IntoMap
    @StringKey("com.talbevio.aparat.android.download.worker.DeleteDuplicateDownloadsWorker")
    abstract fun bindDeleteDuplicatesWorker(factory: DeleteDuplicatesWorkerFactory): WorkerAssistedFactory<out ListenableWorker>

    companion object {

        // An empty callback: the builder registers it, but it reacts to no open or create event.
        private class NoOpRoomCallback : RoomDatabase.Callback()

        @Provides
        fun provideRoomCallback(): RoomDatabase.Callback = NoOpRoomCallback()


        @Provides
        @Singleton
        fun provideDownloadDatabase(
                context: Context,
                roomCallback: RoomDatabase.Callback,
                migration1to4: DownloadMigration1To4,
                migration3to4: DownloadMigration3To4,
                Migration2to4: DownloadMigration2To4
        ): DownloadDatabase {
            /**
             * One Room instance over the downloads.db file, with the three injected migrations
             * registered. When an upgrade has no registered path, fallbackToDestructiveMigration
             * drops and recreates the tables instead of failing. allowMainThreadQueries stops Room
             * from rejecting queries made on the main thread.
             */
            return Room.databaseBuilder(context, DownloadDatabase::class.java, "downloads.db")
                    .addCallback(roomCallback)
                    .addMigrations(migration1to4)
                    .addMigrations(migration3to4)
                    .addMigrations(Migration2to4)
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build()
        }

        @Provides
        fun provideDownloadRepository(
                databaseVideoDataSource: DownloadRecordStore,
                mapper: Mapper<DownloadFileInfo, DownloadExtraInfo>
        ): VideoDownloadRepository {
            return VideoDownloadRepository(databaseVideoDataSource, mapper)
        }

        @Provides
        fun provideDownloadNotifier(context: Context): DownloadNotifier =
            DownloadNotifier(context, DownloadActionReceiver::class.java)

        @Provides
        fun provideMediaStoreRepository(
                mediaStoreRepositoryQ: MediaStoreVideoSaver,
                defaultMediaStoreRepository: LegacyVideoSaver
        ): MediaStoreRepository {
            // Below API 29 (Q) the legacy saver is returned, and from Q on the MediaStore one.
            // Both are injection parameters, so both are constructed on every call even though
            // only one is returned.
            return when {
                Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> {
                    defaultMediaStoreRepository
                }
                else -> {
                    mediaStoreRepositoryQ
                }
            }
        }
    }
}
