package filter

import android.content.Context
import android.graphics.PointF

class VignetteTransformation(
    context: Context,
    private val center: PointF = PointF(0.5f, 0.5f),
    private val color: FloatArray = floatArrayOf(0.0f, 0.0f, 0.0f),
    private val vignetteStart: Float = 0.0f,
    private val vignetteEnd: Float = 0.75f,
) : GpuFilterTransformation(context) {

    /**
     * Computed once at construction from the class name and every parameter the filter uses.
     */
    private val cacheKey = "${VignetteTransformation::class.java.name}-$center-$color-" +
        "$vignetteStart-$vignetteEnd"

    override fun a(): String {
        return cacheKey
    }

    override fun createGpuFilter(): gc.a_2 {
        // Applies all four constructor settings to the filter before returning it.
        return gc.b_2().apply {
            p(center)
            q(color)
            s(vignetteStart)
            r(vignetteEnd)
        }
    }
}
