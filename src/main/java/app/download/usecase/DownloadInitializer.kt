/*
 * Holds an injected Android Context and exposes an initialize entry point.
 */
package app.download.usecase

import android.content.Context
import javax.inject.Inject

class DownloadInitializer @Inject constructor(private val context: Context) {

    fun initialize() {
    }
}
