/*
 * A Coil mapper that rewrites name-based android.resource URIs into id-based ones. It returns null
 * for any other URI, which Coil treats as not applicable.
 */
package app.fetch.uri

import android.content.ContentResolver
import android.net.Uri
import coil.map.Mapper
import coil.request.Options

class AndroidResourceUriMapper : Mapper<Uri, Uri> {
    private fun isAndroidResourceUri(uri: Uri): Boolean {
        return uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
            !uri.authority.isNullOrBlank() &&
            uri.pathSegments.size == 2
    }

    override fun map(input: Uri, options: Options): Uri? {
        if (!isAndroidResourceUri(input)) return null
        val packageName = input.authority.orEmpty()
        val resources =
            options.context.packageManager.getResourcesForApplication(packageName)
        val type = input.pathSegments[0]
        val name = input.pathSegments[1]
        // getIdentifier returns 0 when no resource matches, and the check turns that into an
        // IllegalStateException. An unknown package already throws from
        // getResourcesForApplication.
        val id = resources.getIdentifier(name, type, packageName)
        check(id != 0) { "Invalid android.resource URI: $input" }

        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$id")
    }
}
