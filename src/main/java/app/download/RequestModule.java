package app.download;

import di.DaggerFactory;
import di.InstanceFactory;

import room.RoomDatabase;

public abstract class RequestModule implements InstanceFactory {
    /**
     * Takes no inputs. The callback comes from DownloadModule and must not be null.
     */
    public static RoomDatabase.RoomDatabaseCallback provideDatabaseCallback() {
        DownloadModule downloadModule = DownloadModule.INSTANCE;
        return (RoomDatabase.RoomDatabaseCallback) DaggerFactory.checkNotNull(downloadModule.provideDatabaseCallback());
    }
}
