/*
 * Applies a GPU vignette to a bitmap, darkening or tinting its edges using a center, color and
 * start and end values fixed at construction; the base class runs the filter.
 */
package filter

import android.content.Context
import android.graphics.PointF
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter

class VignetteTransformation(
    context: Context,
    private val center: PointF = PointF(0.5f, 0.5f),
    private val color: FloatArray = floatArrayOf(0.0f, 0.0f, 0.0f),
    private val vignetteStart: Float = 0.0f,
    private val vignetteEnd: Float = 0.75f,
) : GpuFilterTransformation(context) {

    /**
     * Coil compares this key between transformations, so it joins the class name and each
     * parameter with hyphens.
     */
    override val cacheKey = "${VignetteTransformation::class.java.name}-$center-$color-" +
        "$vignetteStart-$vignetteEnd"

    /**
     * Builds a fresh filter from the stored values on each call, so one instance can serve many
     * bitmaps.
     */
    override fun createGpuFilter(): GPUImageFilter {
        return GPUImageVignetteFilter().apply {
            setVignetteCenter(center)
            setVignetteColor(color)
            setVignetteStart(vignetteStart)
            setVignetteEnd(vignetteEnd)
        }
    }
}
