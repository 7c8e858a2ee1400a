package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

import app.date.DateFormatter;
import app.download.file.DownloadFileInfo;

/**
 * Room's implementation of ExtraDownloadInfoDao over the extra_download_info table, whose columns
 * DownloadFileInfo's fields hold in table order; last_update is kept as DateFormatter's text.
 */
public final class ExtraDownloadInfoDaoImpl implements ExtraDownloadInfoDao {

  private final RoomDatabase database;
  private final DateFormatter dateConverter = new DateFormatter();
  private final SharedSQLiteStatement updateDownloadFlagStatement;

  public ExtraDownloadInfoDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.updateDownloadFlagStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        return "UPDATE extra_download_info SET is_download_finished = ? WHERE file_id = ?";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public DownloadFileInfo getDownloadRecord(final String fileId) {
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM extra_download_info WHERE file_id = ?", 1);
    statement.bindString(1, fileId);
    database.assertNotSuspendingTransaction();
    final Cursor cursor = DBUtil.query(database, statement, false, null);
    try {
      if (!cursor.moveToFirst()) {
        return null;
      }
      return new DownloadFileInfo(
          cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "file_id")),
          text(cursor, "file_title"),
          text(cursor, "column_desc"),
          dateConverter.parse(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "last_update"))),
          text(cursor, "thumb_image_url"),
          cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "last_watch_position_s")),
          cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "duration_s")),
          cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "is_download_finished")),
          text(cursor, "view_count"),
          text(cursor, "channel_name"),
          cursor.isNull(CursorUtil.getColumnIndexOrThrow(cursor, "release_date")) ? null
              : cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "release_date")),
          text(cursor, "column_url"));
    } finally {
      cursor.close();
      statement.release();
    }
  }

  @Override
  public void updateDownloadFlag(final String fileId, final int flag) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement statement = updateDownloadFlagStatement.acquire();
    statement.bindLong(1, flag);
    statement.bindString(2, fileId);
    try {
      database.beginTransaction();
      try {
        statement.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      updateDownloadFlagStatement.release(statement);
    }
  }

  private static String text(Cursor cursor, String column) {
    final int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
    return cursor.isNull(index) ? null : cursor.getString(index);
  }
}
