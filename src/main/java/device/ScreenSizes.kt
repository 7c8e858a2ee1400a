/*
 * Reads the current window size in pixels and formats it as width X height. The private lookup
 * picks the window manager by API level, then reads the window metrics bounds on API 30 and above,
 * or the default display metrics below that. The public formatter only wraps that lookup.
 */
package device

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.view.WindowManager

object ScreenSizes {

    data class ScreenSize(val width: Int, val height: Int)

    private fun getScreenSize(context: Context): ScreenSize {
        @Suppress("DEPRECATION")    // this is available from API 23, so can be used.
        val windowManager =
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
                context.applicationContext.getSystemService(WindowManager::class.java)
            } else {
                context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            }

        val width: Int
        val height: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager?.currentWindowMetrics
            val insetsType = WindowInsets.Type.systemBars()
            windowMetrics?.windowInsets?.getInsetsIgnoringVisibility(insetsType)

            // A null window manager or null metrics yields 0 for each side.
            width = windowMetrics?.bounds?.width() ?: 0
            height = windowMetrics?.bounds?.height() ?: 0
        } else {
            @Suppress("DEPRECATION")
            val displayMetrics = DisplayMetrics()

            @Suppress("DEPRECATION")
            windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            width = displayMetrics.widthPixels
            height = displayMetrics.heightPixels
        }
        return ScreenSize(width, height)
    }

    fun formatScreenSize(context: Context): String {
        val screenSize = getScreenSize(context)
        // For example, 1080 by 2340 gives "1080X2340"; the separator is an uppercase X with no
        // spaces.
        return "${screenSize.width}X${screenSize.height}"
    }
}
