package app.download.usecase

import android.content.Context

class DownloadInitializer(private val context: Context) {

    fun initialize() {
    }
}
