package filter

import android.content.Context
import android.graphics.Bitmap

abstract class GpuFilterTransformation(private val context: Context) : h4.b_2 {

    override suspend fun b(input: Bitmap, pool: f4.i_2): Bitmap {

        return fc.a_2(context).let { gpuImage ->
            gpuImage.g(input)
            gpuImage.f(createGpuFilter())
            gpuImage.b()
        }
    }

    abstract fun createGpuFilter(): gc.a_2
}
