package app.tv.background

import android.app.Activity
import android.content.Context

/**
 * The screen's background: the image at a URL (null for the placeholder), darkened on request.
 */
interface BackgroundManager {
    fun attach(activity: Activity)

    fun updateBackground(context: Context, title: String?, darken: Boolean)

    /** Like [updateBackground], after a short pause that later calls replace. */
    fun scheduleBackground(context: Context, title: String?, darken: Boolean)

    fun onDestroy()
}
