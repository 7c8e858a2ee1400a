/*
 * Holds a notification's text and image references. It can also turn the large icon URL into a
 * Bitmap by loading it synchronously through Coil's shared image loader.
 */
package app.notification2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.notification.DefaultValues
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlinx.coroutines.runBlocking

data class NotificationContent(
    var body: String? = null,
    val bigImageUrl: String? = null,
    val smallIcon: Int = DefaultValues.smallIcon,
    var largeIcon: String? = null,
    var subText: String? = null,
) {
    fun loadBitmap(context: Context): Bitmap? {
        // With no large icon set, no request is made and the result is null.
        val url = largeIcon ?: return null
        return try {
            // Blocks until the large icon is loaded; only a bitmap result is kept
            runBlocking {
                // Hardware bitmaps are disabled so that the loaded image is a regular software
                // Bitmap.
                val request = ImageRequest.Builder(context).data(url).allowHardware(false).build()
                val result = context.imageLoader.execute(request)
                val image = (result as? SuccessResult)?.drawable
                (image as? BitmapDrawable)?.bitmap
            }
        } catch (e: Exception) {
            // Any exception during loading yields null, the same result as a failed request or a
            // drawable that is not a BitmapDrawable.
            null
        }
    }
}
