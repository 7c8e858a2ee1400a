package app.data

import app.network.remote.AboutRemoteSource
import com.talbevio.android.aparat.domain.models.About
import common.extractBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import mapper.Mapper

class AboutRepository(
    private val aboutNetworkDataSource: AboutRemoteSource,
    private val aboutDataMapper: Mapper<AboutResponse, About>,
    private val aboutV2DataMapper: Mapper<AboutV2Response, About>,
) : app.data.AboutRepository {
    /**
     * The catch turns any exception from the fetch, body extraction or mapping into one failure
     * emission. Exceptions thrown by the collector are not caught.
     */
    override fun getAbout(): Flow<Result<About>> = flow {
        val response = aboutNetworkDataSource.fetchAbout()
        emit(
            Result.success(
                aboutDataMapper.map(
                    response.extractBody(),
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
