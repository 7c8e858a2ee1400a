/*
 * Declares a Room database whose only abstract property exposes the extra download info DAO.
 */
package com.talbevio.aparat.android.download.db

import androidx.room.RoomDatabase
import dao.ExtraDownloadInfoDao

public abstract class DownloadDatabase : RoomDatabase() {
    public abstract val downloadDao: ExtraDownloadInfoDao
    public companion object
}
