package app.notification2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.notification.DefaultValues
import e4.h_2
import e4.r_2
import kotlinx.coroutines.runBlocking
import S3.k_2

data class NotificationContent(
    var body: String? = null,
    val bigImageUrl: String? = null,
    val smallIcon: Int = DefaultValues.smallIcon,
    var largeIcon: String? = null
) {
    fun loadBitmap(context: Context): Bitmap? {
        // Returns null at once, without loading, when largeIcon is unset.
        val url = largeIcon ?: return null
        return try {
            // Blocks until the large icon is loaded; only a bitmap result is kept
            runBlocking {
                val request = h_2.a_2(context).e(url).a(false).b()
                val result = k_2.a(context).e(request)
                // Other result types or non-BitmapDrawable images yield null.
                val image = (result as? r_2)?.a()
                (image as? BitmapDrawable)?.bitmap
            }
        } catch (e: Exception) {
            // Load failures also yield null instead of propagating.
            null
        }
    }
}
