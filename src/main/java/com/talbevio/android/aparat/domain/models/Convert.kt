/*
 * Two-case result: Failed, or Complete holding an output string.
 */
package com.talbevio.android.aparat.domain.models

sealed class Convert {

    object Failed : Convert()

    data class Complete(val output: String) : Convert()
}
