/*
 * Lets a subclass supply a GPUImage filter and applies it to each bitmap Coil transforms,
 * returning the filtered result.
 */
package filter

import android.content.Context
import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

abstract class GpuFilterTransformation(private val context: Context) : Transformation {

    override suspend fun transform(input: Bitmap, pool: Size): Bitmap {

        // A new GPUImage is built on every call, and the image is set before the filter, which
        // createGpuFilter creates again each time.
        return GPUImage(context).let { gpuImage ->
            gpuImage.setImage(input)
            gpuImage.setFilter(createGpuFilter())
            gpuImage.bitmapWithFilterApplied
        }
    }

    abstract fun createGpuFilter(): GPUImageFilter
}
