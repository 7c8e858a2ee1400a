package util

import android.content.ContentResolver
import android.net.Uri
import java.io.File

val Uri.isContentUri: Boolean
    get() = scheme == ContentResolver.SCHEME_CONTENT

fun Uri.toFileOrNull(): File? = path?.let(::File)
