/*
 * Room database implementation that builds the SQLite open helper for seven cache tables, checks
 * the file's schema against the expected one, and lazily creates the three DAOs. createOpenHelper
 * wraps a RoomOpenHelper delegate whose callbacks create or drop the tables, turn on foreign keys
 * at every open, and compare each table with TableInfo. clearAllTables empties every table in one
 * transaction, then checkpoints and vacuums. The invalidation tracker watches the same seven
 * tables, and the DAO getters share the instance lock so each DAO is built once.
 */
package com.talbevio.aparat.android.cache.db;

import dao.CacheConverterSpec;
import app.cache.dao.CacheConverters;
import app.cache.dao.CacheDao;
import dao.CacheMigrationSpec;
import app.cache.dao.CacheMigrationSpecs;
import dao.CacheSpec;
import app.cache.dao.CacheSpecsBase;
import app.cache.dao.CategoryDao;
import app.cache.dao.CategoryDaoImpl;
import app.cache.dao.ProfileDao;
import app.cache.dao.ProfileDaoImpl;
import app.cache.dao.SearchHistoryDaoImpl;
import dao.SearchMigrationSpec;
import app.cache.dao.SearchMigrationSpecs;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheDatabase_Impl extends CacheDatabase {
  // Lazy DAO slots, marked volatile so the unlocked first read in each getter sees a DAO built
  // under the lock on another thread. This one holds the SearchHistoryDaoImpl that
  // getSearchHistoryDao returns as a CacheDao.
  private volatile CacheDao searchHistoryDao;

  // Holds the CategoryDaoImpl that getItemDao returns.
  private volatile CategoryDao cacheDao;

  // Holds the ProfileDaoImpl that getPageDao returns.
  private volatile ProfileDao pageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate reports schema version 10. On open, RoomOpenHelper reads the hash stored in
    // room_master_table and rejects the file if it matches neither of the two strings passed after
    // the delegate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every statement uses IF NOT EXISTS, so running this against a file that already holds
        // some tables adds only the missing ones.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cache_category` (`id` TEXT NOT NULL, `title` TEXT, `link` TEXT, `image` TEXT, `last_update` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cache_profile` (`id` TEXT NOT NULL, `username` TEXT NOT NULL, `name` TEXT, `follower_count` TEXT, `follow_count` TEXT, `video_count` TEXT, `avatar_small` TEXT, `avatar_medium` TEXT, `cover` TEXT, `video_visit_count` TEXT, `priority` TEXT, `description` TEXT, `start date` TEXT, `start date jalali` TEXT, `is_current_user` INTEGER NOT NULL, `mobile` TEXT, `email` TEXT, `income` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Each row needs a cache_upload_progress row with the same id. Deleting that progress row
        // removes this one through ON DELETE CASCADE, but only while foreign keys are on, which
        // onOpen ensures.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cache_upload_video_info` (`id` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `upload_end_point_url` TEXT NOT NULL, `uuid` TEXT NOT NULL, `upload_size` INTEGER NOT NULL, `token` TEXT, `upload_id` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `cache_upload_progress`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Same one-to-one link to cache_upload_progress as the table above, so a deleted upload
        // takes its metadata with it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cache_upload_video_meta_data` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `desc` TEXT NOT NULL, `tags` TEXT NOT NULL, `comment_enabled` TEXT NOT NULL, `cat_id` TEXT NOT NULL, `watermark` INTEGER NOT NULL, `IS360DEGREES` INTEGER NOT NULL, `kids_friendly` INTEGER NOT NULL, `playlist_ids` TEXT NOT NULL, `new_playlists` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`id`) REFERENCES `cache_upload_progress`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // AUTOINCREMENT makes SQLite never hand out an id that was used before, even after its row
        // is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cache_upload_progress` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uri` TEXT NOT NULL, `title` TEXT NOT NULL, `compress_state` TEXT NOT NULL, `compress_progress` INTEGER NOT NULL, `compress_file_path` TEXT, `upload_state` TEXT NOT NULL, `upload_bytes_read` INTEGER NOT NULL, `upload_total_bytes` INTEGER NOT NULL, `upload_failure_cause` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`column_query` TEXT NOT NULL, `last_update` TEXT NOT NULL, PRIMARY KEY(`column_query`))");
        // Keyed by the query alone, so inserting the same query twice collides on the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `short_search_history` (`column_query` TEXT NOT NULL, PRIMARY KEY(`column_query`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Uses a fixed row id with INSERT OR REPLACE, so the master table keeps a single hash row
        // however often this runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c0aedf794a1cb404c2739953c6d3cd25')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Both child tables are dropped before the cache_upload_progress table they reference.
        // With foreign keys on, dropping the parent runs an implicit delete that cascades into its
        // children.
        _db.execSQL("DROP TABLE IF EXISTS `cache_category`");
        _db.execSQL("DROP TABLE IF EXISTS `cache_profile`");
        _db.execSQL("DROP TABLE IF EXISTS `cache_upload_video_info`");
        _db.execSQL("DROP TABLE IF EXISTS `cache_upload_video_meta_data`");
        _db.execSQL("DROP TABLE IF EXISTS `cache_upload_progress`");
        _db.execSQL("DROP TABLE IF EXISTS `search_history`");
        _db.execSQL("DROP TABLE IF EXISTS `short_search_history`");
        // Registered callbacks hear of the destructive migration only after every table is gone.
        // The null check covers a database with no callbacks added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // RoomOpenHelper calls this after createAllTables on a new file; it only passes the event
        // to the registered callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // SQLite keeps foreign-key enforcement off per connection, so it is switched on at every
        // open. Without it, the CASCADE deletes on the two upload child tables would not run.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Runs on each open because the tracker's bookkeeping lives in the connection.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Runs after migrations and drops any FTS sync triggers left in the file; no table
        // declared here is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table is described from its entity and compared with TableInfo.read of the live
        // file. The first mismatch returns invalid with both descriptions, and later tables are
        // not checked. In each Column, the boolean is NOT NULL and the int is the column's
        // position in the primary key. For example, id is TEXT, not null, position 1, while title
        // is TEXT, nullable, position 0. No column declares a default.
        final HashMap<String, TableInfo.Column> _columnsCacheCategory = new HashMap<String, TableInfo.Column>(5);
        _columnsCacheCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheCategory.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheCategory.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheCategory.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheCategory.put("last_update", new TableInfo.Column("last_update", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the live table must have no foreign keys either, since TableInfo.equals
        // compares the key sets.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCacheCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCacheCategory = new TableInfo("cache_category", _columnsCacheCategory, _foreignKeysCacheCategory, _indicesCacheCategory);
        final TableInfo _existingCacheCategory = TableInfo.read(_db, "cache_category");
        if (!_infoCacheCategory.equals(_existingCacheCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "cache_category(com.talbevio.aparat.android.cache.db.models.CacheCategory).\n"
                  + " Expected:\n" + _infoCacheCategory + "\n"
                  + " Found:\n" + _existingCacheCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsCacheProfile = new HashMap<String, TableInfo.Column>(18);
        _columnsCacheProfile.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheProfile.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheProfile.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheProfile.put("follower_count", new TableInfo.Column("follower_count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheProfile.put("follow_count", new TableInfo.Column("follow_count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheProfile.put("video_count", new TableInfo.Column("video_count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheProfile.put("avatar_small", new TableInfo.Column("avatar_small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheProfile.put("avatar_medium", new TableInfo.Column("avatar_medium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheProfile.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheProfile.put("video_visit_count", new TableInfo.Column("video_visit_count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheProfile.put("priority", new TableInfo.Column("priority", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheProfile.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Names with spaces must match exactly, spaces included, as they are backquoted in
        // createAllTables.
        _columnsCacheProfile.put("start date", new TableInfo.Column("start date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheProfile.put("start date jalali", new TableInfo.Column("start date jalali", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // In this table, is_current_user and income are the only NOT NULL columns besides id and
        // username.
        _columnsCacheProfile.put("is_current_user", new TableInfo.Column("is_current_user", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheProfile.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheProfile.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheProfile.put("income", new TableInfo.Column("income", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCacheProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCacheProfile = new TableInfo("cache_profile", _columnsCacheProfile, _foreignKeysCacheProfile, _indicesCacheProfile);
        final TableInfo _existingCacheProfile = TableInfo.read(_db, "cache_profile");
        if (!_infoCacheProfile.equals(_existingCacheProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "cache_profile(com.talbevio.aparat.android.cache.db.models.CacheProfile).\n"
                  + " Expected:\n" + _infoCacheProfile + "\n"
                  + " Found:\n" + _existingCacheProfile);
        }
        final HashMap<String, TableInfo.Column> _columnsCacheUploadVideoInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsCacheUploadVideoInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUploadVideoInfo.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUploadVideoInfo.put("upload_end_point_url", new TableInfo.Column("upload_end_point_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUploadVideoInfo.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUploadVideoInfo.put("upload_size", new TableInfo.Column("upload_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUploadVideoInfo.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUploadVideoInfo.put("upload_id", new TableInfo.Column("upload_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheUploadVideoInfo = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are the parent table, ON DELETE action, ON UPDATE action, child columns and
        // parent columns. They must agree with the CASCADE and NO ACTION clause in the CREATE
        // statement.
        _foreignKeysCacheUploadVideoInfo.add(new TableInfo.ForeignKey("cache_upload_progress", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCacheUploadVideoInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCacheUploadVideoInfo = new TableInfo("cache_upload_video_info", _columnsCacheUploadVideoInfo, _foreignKeysCacheUploadVideoInfo, _indicesCacheUploadVideoInfo);
        final TableInfo _existingCacheUploadVideoInfo = TableInfo.read(_db, "cache_upload_video_info");
        if (!_infoCacheUploadVideoInfo.equals(_existingCacheUploadVideoInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "cache_upload_video_info(com.talbevio.aparat.android.cache.db.models.CacheUploadVideoInfo).\n"
                  + " Expected:\n" + _infoCacheUploadVideoInfo + "\n"
                  + " Found:\n" + _existingCacheUploadVideoInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsCacheUploadVideoMetaData = new HashMap<String, TableInfo.Column>(11);
        _columnsCacheUploadVideoMetaData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUploadVideoMetaData.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUploadVideoMetaData.put("desc", new TableInfo.Column("desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUploadVideoMetaData.put("tags", new TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUploadVideoMetaData.put("comment_enabled", new TableInfo.Column("comment_enabled", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUploadVideoMetaData.put("cat_id", new TableInfo.Column("cat_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUploadVideoMetaData.put("watermark", new TableInfo.Column("watermark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUploadVideoMetaData.put("IS360DEGREES", new TableInfo.Column("IS360DEGREES", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUploadVideoMetaData.put("kids_friendly", new TableInfo.Column("kids_friendly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUploadVideoMetaData.put("playlist_ids", new TableInfo.Column("playlist_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUploadVideoMetaData.put("new_playlists", new TableInfo.Column("new_playlists", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheUploadVideoMetaData = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCacheUploadVideoMetaData.add(new TableInfo.ForeignKey("cache_upload_progress", "CASCADE", "NO ACTION", Arrays.asList("id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCacheUploadVideoMetaData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCacheUploadVideoMetaData = new TableInfo("cache_upload_video_meta_data", _columnsCacheUploadVideoMetaData, _foreignKeysCacheUploadVideoMetaData, _indicesCacheUploadVideoMetaData);
        final TableInfo _existingCacheUploadVideoMetaData = TableInfo.read(_db, "cache_upload_video_meta_data");
        if (!_infoCacheUploadVideoMetaData.equals(_existingCacheUploadVideoMetaData)) {
          return new RoomOpenHelper.ValidationResult(false, "cache_upload_video_meta_data(com.talbevio.aparat.android.cache.db.models.CacheUploadVideoMetaData).\n"
                  + " Expected:\n" + _infoCacheUploadVideoMetaData + "\n"
                  + " Found:\n" + _existingCacheUploadVideoMetaData);
        }
        final HashMap<String, TableInfo.Column> _columnsCacheUploadProgress = new HashMap<String, TableInfo.Column>(10);
        // id is declared AUTOINCREMENT in SQL, but a Column records only name, type, nullability,
        // key position and default. The keyword therefore plays no part in the comparison.
        _columnsCacheUploadProgress.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUploadProgress.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUploadProgress.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUploadProgress.put("compress_state", new TableInfo.Column("compress_state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUploadProgress.put("compress_progress", new TableInfo.Column("compress_progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUploadProgress.put("compress_file_path", new TableInfo.Column("compress_file_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUploadProgress.put("upload_state", new TableInfo.Column("upload_state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUploadProgress.put("upload_bytes_read", new TableInfo.Column("upload_bytes_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUploadProgress.put("upload_total_bytes", new TableInfo.Column("upload_total_bytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCacheUploadProgress.put("upload_failure_cause", new TableInfo.Column("upload_failure_cause", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCacheUploadProgress = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCacheUploadProgress = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCacheUploadProgress = new TableInfo("cache_upload_progress", _columnsCacheUploadProgress, _foreignKeysCacheUploadProgress, _indicesCacheUploadProgress);
        final TableInfo _existingCacheUploadProgress = TableInfo.read(_db, "cache_upload_progress");
        if (!_infoCacheUploadProgress.equals(_existingCacheUploadProgress)) {
          return new RoomOpenHelper.ValidationResult(false, "cache_upload_progress(com.talbevio.aparat.android.cache.db.models.CacheUploadAndCompressState).\n"
                  + " Expected:\n" + _infoCacheUploadProgress + "\n"
                  + " Found:\n" + _existingCacheUploadProgress);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(2);
        _columnsSearchHistory.put("column_query", new TableInfo.Column("column_query", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSearchHistory.put("last_update", new TableInfo.Column("last_update", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
        final TableInfo _existingSearchHistory = TableInfo.read(_db, "search_history");
        if (!_infoSearchHistory.equals(_existingSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "search_history(com.talbevio.aparat.android.cache.db.models.SearchHistoryEntity).\n"
                  + " Expected:\n" + _infoSearchHistory + "\n"
                  + " Found:\n" + _existingSearchHistory);
        }
        // One-column table whose only column is also its key, at position 1.
        final HashMap<String, TableInfo.Column> _columnsShortSearchHistory = new HashMap<String, TableInfo.Column>(1);
        _columnsShortSearchHistory.put("column_query", new TableInfo.Column("column_query", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShortSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShortSearchHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShortSearchHistory = new TableInfo("short_search_history", _columnsShortSearchHistory, _foreignKeysShortSearchHistory, _indicesShortSearchHistory);
        final TableInfo _existingShortSearchHistory = TableInfo.read(_db, "short_search_history");
        if (!_infoShortSearchHistory.equals(_existingShortSearchHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "short_search_history(com.talbevio.aparat.android.cache.db.models.ShortSearchHistoryEntity).\n"
                  + " Expected:\n" + _infoShortSearchHistory + "\n"
                  + " Found:\n" + _existingShortSearchHistory);
        }
        // Reached only when all seven tables match. A false result makes RoomOpenHelper throw
        // during creation or migration.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c0aedf794a1cb404c2739953c6d3cd25", "e6c5a893735b249d1e96e3e3bcfc8cd5");
    // The file name comes from the builder configuration; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the builder picks the SQLite implementation, and the callback above ties it
    // to this schema.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Deleting every row blocks, so this asserts it is off the main thread before opening the
    // writable database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cache_category`");
      _db.execSQL("DELETE FROM `cache_profile`");
      _db.execSQL("DELETE FROM `cache_upload_video_info`");
      _db.execSQL("DELETE FROM `cache_upload_video_meta_data`");
      _db.execSQL("DELETE FROM `cache_upload_progress`");
      _db.execSQL("DELETE FROM `search_history`");
      _db.execSQL("DELETE FROM `short_search_history`");
      super.setTransactionSuccessful();
    } finally {
      // finally also runs after a failed delete. endTransaction then rolls back, and the
      // checkpoint and vacuum still run.
      super.endTransaction();
      // A full WAL checkpoint moves committed pages into the main file. The cursor is closed at
      // once because its rows are not needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection. Otherwise it shrinks the file after the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views, so both maps are empty. The names listed are the tables whose
    // writes notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cache_category","cache_profile","cache_upload_video_info","cache_upload_video_meta_data","cache_upload_progress","search_history","short_search_history");
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migrations are declared, so the provided spec map is not read.
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: no auto migration needs a spec instance from the builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO or spec class to the converter classes it needs. Room checks at init that an
    // instance of each listed class was given to the builder and throws if one is missing.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CategoryDao.class, CategoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ProfileDao.class, ProfileDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SearchMigrationSpec.class, SearchMigrationSpecs.getRequiredAutoMigrationSpecs());
    _typeConvertersMap.put(CacheConverterSpec.class, CacheConverters.getRequiredConverters());
    _typeConvertersMap.put(CacheMigrationSpec.class, CacheMigrationSpecs.getRequiredAutoMigrationSpecs());
    // CacheDao is paired with the list from SearchHistoryDaoImpl, the class getSearchHistoryDao
    // builds.
    _typeConvertersMap.put(CacheDao.class, SearchHistoryDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CacheSpec.class, CacheSpecsBase.getRequiredAutoMigrationSpecs());
    return _typeConvertersMap;
  }

  @Override
  public CacheDao getSearchHistoryDao() {
    // The volatile read skips the lock once the DAO exists. The second check under the lock stops
    // two threads from both building one.
    if (this.searchHistoryDao != null) {
      return this.searchHistoryDao;
    } else {
      // All three getters lock this database instance, so one DAO's first build briefly holds up
      // the others' first build.
      synchronized(this) {
        if(this.searchHistoryDao == null) {
          this.searchHistoryDao = new SearchHistoryDaoImpl(this);
        }
        return this.searchHistoryDao;
      }
    }
  }

  @Override
  public CategoryDao getItemDao() {
    // Same double-checked pattern as getSearchHistoryDao, filling cacheDao with a CategoryDaoImpl.
    if (this.cacheDao != null) {
      return this.cacheDao;
    } else {
      synchronized(this) {
        if(this.cacheDao == null) {
          this.cacheDao = new CategoryDaoImpl(this);
        }
        return this.cacheDao;
      }
    }
  }

  @Override
  public ProfileDao getPageDao() {
    // Same double-checked pattern, filling pageDao with a ProfileDaoImpl.
    if (this.pageDao != null) {
      return this.pageDao;
    } else {
      synchronized(this) {
        if(this.pageDao == null) {
          this.pageDao = new ProfileDaoImpl(this);
        }
        return this.pageDao;
      }
    }
  }
}
