/*
 * Declares a Room database with three abstract accessors, one each for the profile, category and
 * cache DAOs.
 */
package com.talbevio.aparat.android.cache.db

import androidx.room.RoomDatabase
import app.cache.dao.CacheDao
import app.cache.dao.CategoryDao
import app.cache.dao.ProfileDao

abstract class CacheDatabase : RoomDatabase() {
    abstract fun getPageDao(): ProfileDao
    abstract fun getItemDao(): CategoryDao
    abstract fun getSearchHistoryDao(): CacheDao

    companion object
}
