// STAND-IN for wasabeef's transformers-coil BlurTransformation (no registry here serves that library): the
// image blurred by GPUImage's gaussian blur, through the app's GPU filter transformation.
package jp.wasabeef.transformers.coil

import android.content.Context
import filter.GpuFilterTransformation
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter

class BlurTransformation(context: Context) : GpuFilterTransformation(context) {

    override val cacheKey = BlurTransformation::class.java.name

    override fun createGpuFilter(): GPUImageFilter = GPUImageGaussianBlurFilter()
}
