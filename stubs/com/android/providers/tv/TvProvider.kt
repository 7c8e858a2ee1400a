// STAND-IN for the TV launcher's content provider (the system's TV provider, authority android.media.tv):
// it keeps the channels and preview programs written to it, and each channel's logo file. It runs only under
// Robolectric, where the tests and the launcher register it; the app's manifest does not name it.
package com.android.providers.tv

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.media.tv.TvContract
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File

class TvProvider : ContentProvider() {
    /** Rows by table ("channel", "preview_program") and id. */
    private val tables = mutableMapOf<String, MutableMap<Long, ContentValues>>()
    private var nextId = 1L

    override fun onCreate() = true

    /** The rows a uri names: one row by id, a channel's programs, or the whole table. */
    private fun rows(uri: Uri): Map<Long, ContentValues> {
        val table = tables.getOrPut(uri.pathSegments[0]) { mutableMapOf() }
        val channel = uri.getQueryParameter(TvContract.PARAM_CHANNEL)?.toLong()
        return when {
            uri.pathSegments.size > 1 -> table.filterKeys { it == uri.pathSegments[1].toLong() }
            channel != null -> table.filterValues { it.getAsLong(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID) == channel }
            else -> table
        }
    }

    @Synchronized
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor {
        val rows = rows(uri)
        val columns = projection ?: (rows.values.flatMap { it.keySet() }.toSet() + TvContract.BaseTvColumns._ID).toTypedArray()
        return MatrixCursor(columns).apply {
            rows.forEach { (id, values) ->
                addRow(columns.map { if (it == TvContract.BaseTvColumns._ID) id else values.get(it) })
            }
        }
    }

    @Synchronized
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val id = nextId++
        tables.getOrPut(uri.pathSegments[0]) { mutableMapOf() }[id] = ContentValues(values)
        return ContentUris.withAppendedId(uri, id)
    }

    @Synchronized
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
        val rows = rows(uri)
        rows.values.forEach { row -> values?.let(row::putAll) }
        return rows.size
    }

    @Synchronized
    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int {
        val ids = rows(uri).keys.toList()
        tables[uri.pathSegments[0]]?.keys?.removeAll(ids)
        return ids.size
    }

    override fun getType(uri: Uri): String? = null

    /** channel/{id}/logo: the logo's file, written and read as it is. */
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = File(context!!.cacheDir, "tv-provider/logo-${uri.pathSegments[1]}.png").apply { parentFile?.mkdirs() }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }
}
