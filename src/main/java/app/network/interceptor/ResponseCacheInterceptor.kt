package app.network.interceptor

import java.io.IOException
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Answers a GET from the HTTP cache when the network fails, so that screens seen before still
 * show; without a cached answer the network's exception stands.
 */
class ResponseCacheInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return try {
            chain.proceed(request)
        } catch (e: IOException) {
            if (request.method != "GET") throw e
            val cached = chain.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build())
            if (!cached.isSuccessful) {
                cached.close()
                throw e
            }
            cached
        }
    }
}
