/*
 * Loads the about data as a cold flow. Each collection fetches from the remote source, unwraps the
 * response with orThrow, maps it to About and emits one success.
 */
package app.data

import app.network.remote.AboutRemoteSource
import com.talbevio.android.aparat.domain.models.About
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import com.talbevio.aparat.android.network.model.NetworkAbout
import javax.inject.Inject
import mapper.Mapper
import network.orThrow

class AboutRepository @Inject constructor(
    private val aboutNetworkDataSource: AboutRemoteSource,
    private val aboutDataMapper: Mapper<NetworkAbout, About>,
) : repository.AboutRepository {
    override fun getAbout(): Flow<Result<About>> = flow {
        val response = aboutNetworkDataSource.fetchAbout()
        // Any exception from the fetch, orThrow or the mapper becomes one emitted failure through
        // catch, so the flow ends with a value instead of throwing.
        emit(
            Result.success(
                aboutDataMapper.map(
                    response.orThrow(),
                ),
            ),
        )
    }.catch { throwable ->
        emit(
            Result.failure(
                throwable,
            ),
        )
    }
}
