package downloads

/**
 * The files of the old download directory, named "<id with _>p.mp4" (ab_cd_480p.mp4), and the name
 * each has in the video directory, "<file id>.mp4" (ab-cd-480.mp4): the file id the download
 * database's migrations to version 4 derive from the old name.
 */
object DownloadFileNames {
    private val legacyName = Regex("(.+)p\\.mp4")

    fun matcher(): Regex = legacyName

    fun resolveName(name: String): String? =
        legacyName.matchEntire(name)?.let { it.groupValues[1].replace('_', '-') + ".mp4" }
}
