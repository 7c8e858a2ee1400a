/*
 * Two-case result: Failed, or Complete carrying a Uri.
 */
package com.talbevio.android.aparat.domain.models

import android.net.Uri

sealed class Compress {

    data object Failed : Compress()

    data class Complete(val uri: Uri) : Compress()
}
