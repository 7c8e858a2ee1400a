// STAND-IN for wasabeef's transformers-coil ColorFilterTransformation (no registry here serves that library):
// the image with the colour drawn over it (SRC_ATOP, so transparent pixels stay transparent).
package jp.wasabeef.transformers.coil

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import coil.size.Size
import coil.transform.Transformation

class ColorFilterTransformation(private val color: Int) : Transformation {

    override val cacheKey = "${ColorFilterTransformation::class.java.name}-$color"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val output = Bitmap.createBitmap(input.width, input.height, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply { colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP) }
        Canvas(output).drawBitmap(input, 0f, 0f, paint)
        return output
    }
}
