package com.talbevio.aparat.android.download.db

import androidx.room.RoomDatabase
import downloads.ExtraDownloadInfoDao

/**
 * Room generates this class; the empty companion allows extension members.
 */
public abstract class DownloadDatabase : RoomDatabase() {
    public abstract fun getDownloadDao(): ExtraDownloadInfoDao
    public companion object
}
