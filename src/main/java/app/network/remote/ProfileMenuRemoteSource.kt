/*
 * Injectable holder of a ProfileMenuApiService, with no body or methods of its own.
 */
package app.network.remote

import com.talbevio.aparat.android.network.service.ProfileMenuApiService
import javax.inject.Inject

class ProfileMenuRemoteSource @Inject constructor(
    private val profileMenuApiService: ProfileMenuApiService
)
