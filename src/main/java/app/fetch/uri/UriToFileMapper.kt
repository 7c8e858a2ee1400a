/*
 * A Coil mapper that turns URIs naming an absolute local path into a File. It returns null for
 * content URIs, for schemes other than file, and for relative paths.
 */
package app.fetch.uri

import android.content.ContentResolver
import android.net.Uri
import coil.map.Mapper
import coil.request.Options
import util.isContentUri
import util.toFileOrNull
import java.io.File

class UriToFileMapper : Mapper<Uri, File> {

    private fun isLocalFile(uri: Uri): Boolean {
        if (uri.isContentUri) return false

        val scheme = uri.scheme
        if (scheme != null && scheme != "file") return false

        // Uris pointing to a local file should have absolute paths.
        val path = uri.path.orEmpty()
        if (!path.startsWith('/')) return false

        return uri.toFileOrNull() != null
    }

    override fun map(input: Uri, options: Options): File? {
        if (!isLocalFile(input)) return null
        return if (input.scheme == ContentResolver.SCHEME_FILE) {
            input.path?.let(::File)
        } else {
            File(input.toString())
        }
    }
}
