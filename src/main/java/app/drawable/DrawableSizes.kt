package app.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size

object DrawableSizes {

    @JvmStatic
    fun sizeOf(drawable: Drawable): Size {
        return computeSize(drawable)
    }

    @JvmStatic
    fun mainHandler(): Handler {
        return getMainHandler()
    }

    private fun computeSize(drawable: Drawable): Size {
        val width = drawable.intrinsicWidth
        val height = drawable.intrinsicHeight
        // Negative intrinsic sizes mean the drawable has no intrinsic size, so the fallback value
        // is returned instead of Size(width, height).
        return if (width >= 0 && height >= 0) Size(width.toFloat(), height.toFloat()) else Size.Unspecified
    }

    /**
     * NONE takes no lock, so concurrent first calls may each build a Handler, all on the main
     * looper.
     */
    private val mainHandlerLazy = lazy(LazyThreadSafetyMode.NONE, MainHandlerFactory)

    private fun getMainHandler(): Handler = mainHandlerLazy.value

    private object MainHandlerFactory : Function0<Handler> {
        override fun invoke(): Handler {
            return Handler(Looper.getMainLooper())
        }
    }
}
