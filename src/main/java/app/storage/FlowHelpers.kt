package app.storage

import androidx.datastore.core.ReadScope
import androidx.datastore.core.StorageConnection

/**
 * Reads from [source] inside its reader scope and returns what [ReadScope.readData] gives.
 */
suspend fun <T> awaitResult(source: StorageConnection<T>): T =
    source.readScope { readData() }
