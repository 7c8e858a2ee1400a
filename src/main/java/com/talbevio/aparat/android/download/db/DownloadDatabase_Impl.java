/*
 * Backs a single-table SQLite store, extra_download_info, through Room. createOpenHelper gives
 * RoomOpenHelper a delegate that creates, drops, opens and validates that table.
 * createInvalidationTracker watches the same table name so observers hear of writes to it.
 * getDownloadDao lazily builds one DAO bound to this database, and clearAllTables empties the
 * table and then compacts the file. The DAO and clearing both rely on the open helper that the
 * RoomDatabase base requests during its own setup.
 */
package com.talbevio.aparat.android.download.db;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.ExtraDownloadInfoDao;
import dao.ExtraDownloadInfoDaoImpl;

public final class DownloadDatabase_Impl extends DownloadDatabase {

  /**
   * Volatile so that a DAO assigned under the lock in getDownloadDao is seen fully built by
   * threads that read it without the lock.
   */
  private volatile ExtraDownloadInfoDao extraDownloadInfoDao;

  @Override
  public ExtraDownloadInfoDao getDownloadDao() {
    // The unlocked read serves the common case, and the second null test under the lock stops two
    // racing callers from each building a DAO, so every caller gets the same instance.
    if (extraDownloadInfoDao != null) {
      return extraDownloadInfoDao;
    } else {
      synchronized(this) {
        if(extraDownloadInfoDao == null) {
          extraDownloadInfoDao = new ExtraDownloadInfoDaoImpl(this);
        }
        return extraDownloadInfoDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread, because the delete and VACUUM below can block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a Room transaction so that, when the transaction ends, the invalidation
      // tracker counts it as a write to the table and notifies observers.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `extra_download_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, so it happens even if the delete failed. A full WAL checkpoint
      // copies logged pages into the main file, and VACUUM then rebuilds the file to give back
      // freed space. VACUUM is skipped while a caller's outer transaction is still open, because
      // SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps are empty and only extra_download_info is
    // tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "extra_download_info");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 4. The two hash strings after it are the identity and
    // legacy hashes that RoomOpenHelper compares with the value stored in room_master_table, to
    // decide whether the file matches this schema.
    final SupportSQLiteOpenHelper.Callback _openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Column types and NOT NULL flags here must agree with onValidateSchema, or a freshly
        // created file would fail validation when it is opened.
        db.execSQL("CREATE TABLE IF NOT EXISTS `extra_download_info` (`file_id` TEXT NOT NULL, `file_title` TEXT, `column_desc` TEXT, `last_update` TEXT NOT NULL, `thumb_image_url` TEXT, `last_watch_position_s` INTEGER NOT NULL, `duration_s` INTEGER NOT NULL, `is_download_finished` INTEGER NOT NULL, `view_count` TEXT, `channel_name` TEXT, `release_date` INTEGER, `column_url` TEXT, PRIMARY KEY(`file_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in fixed row 42, where RoomOpenHelper reads it back on later
        // opens.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '750689b5fc2c3c5fbc2236d9af518af6')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Used for destructive migration: the table is dropped first, then each registered
        // callback is told, in list order.
        db.execSQL("DROP TABLE IF EXISTS `extra_download_info`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Assigned before the invalidation tracker starts and the callbacks, since either may use the open
        // database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        // Clears any FTS sync triggers left over once the migration steps have run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Builds the expected shape of the table. It has twelve columns, file_id as primary key
        // position 1 and every other column at 0, type names and NOT NULL flags matching
        // createAllTables, and no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsExtraDownloadInfo = new HashMap<String, TableInfo.Column>(12);
        _columnsExtraDownloadInfo.put("file_id", new TableInfo.Column("file_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtraDownloadInfo.put("file_title", new TableInfo.Column("file_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtraDownloadInfo.put("column_desc", new TableInfo.Column("column_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtraDownloadInfo.put("last_update", new TableInfo.Column("last_update", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtraDownloadInfo.put("thumb_image_url", new TableInfo.Column("thumb_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtraDownloadInfo.put("last_watch_position_s", new TableInfo.Column("last_watch_position_s", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtraDownloadInfo.put("duration_s", new TableInfo.Column("duration_s", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtraDownloadInfo.put("is_download_finished", new TableInfo.Column("is_download_finished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtraDownloadInfo.put("view_count", new TableInfo.Column("view_count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtraDownloadInfo.put("channel_name", new TableInfo.Column("channel_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtraDownloadInfo.put("release_date", new TableInfo.Column("release_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtraDownloadInfo.put("column_url", new TableInfo.Column("column_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExtraDownloadInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExtraDownloadInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExtraDownloadInfo = new TableInfo("extra_download_info", _columnsExtraDownloadInfo, _foreignKeysExtraDownloadInfo, _indicesExtraDownloadInfo);
        final TableInfo _existingExtraDownloadInfo = TableInfo.read(db, "extra_download_info");
        // Any difference makes the open fail, with both shapes in the message. For example, a file
        // where release_date was declared TEXT instead of INTEGER would not equal the expected
        // info.
        if (! _infoExtraDownloadInfo.equals(_existingExtraDownloadInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "extra_download_info(com.talbevio.aparat.android.download.db.models.DownloadExtraInfoEntity).\n"
                  + " Expected:\n" + _infoExtraDownloadInfo + "\n"
                  + " Found:\n" + _existingExtraDownloadInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "750689b5fc2c3c5fbc2236d9af518af6", "3020faee96f76774865c68da122e0f27");
    // The open helper gets this database's name and the Room callback above, and the factory from
    // the configuration chooses the concrete SQLite implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelperCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migrations are declared, so the list is empty and no AutoMigrationSpec is required.
    return new ArrayList<>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers the converter classes the DAO says it needs, which Room checks against the
    // converters supplied when the database is built.
    _typeConvertersMap.put(ExtraDownloadInfoDao.class, ExtraDownloadInfoDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
