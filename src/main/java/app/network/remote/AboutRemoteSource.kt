/*
 * Thin remote source that passes the about request straight to the injected AboutApiService.
 */
package app.network.remote

import com.talbevio.aparat.android.network.service.AboutApiService
import javax.inject.Inject

class AboutRemoteSource @Inject constructor(
    private val aboutApiService: AboutApiService
) {
    suspend fun fetchAbout() = aboutApiService.getAbout()
}
