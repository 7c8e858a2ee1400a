package app.storage

/**
 * Reads from [source] inside its reader scope and returns what [DataReader.read] gives.
 */
suspend fun <T> awaitResult(source: ScopedReader<T>): T =
    source.withReader({ reader, _ -> reader.read() })
