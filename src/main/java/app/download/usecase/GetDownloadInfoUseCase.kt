/*
 * Looks up stored download details for a file id on the IO dispatcher and wraps the outcome in a
 * Result.
 */
package app.download.usecase

import app.download4.DownloadExtraInfo
import dispatchers.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import result.Failure
import result.Result
import result.Success
import safecall.SafeSuspendCall
import video.download.VideoDownloadRepository

class GetDownloadInfoUseCase @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val downloadInfoRepository: VideoDownloadRepository,
) : SafeSuspendCall<GetDownloadInfoUseCase.Param, DownloadExtraInfo>() {

    override val dispatcher: CoroutineDispatcher
        get() = ioDispatcher

    /**
     * A null from the repository becomes a Failure carrying a "not found" Throwable instead of an
     * exception, so callers branch on the Result.
     */
    override suspend fun execute(param: Param): Result<DownloadExtraInfo> =
        when (val downloadInfo = downloadInfoRepository.getDownloadItem(param.fileId)) {
            null -> Failure(Throwable("not found"))
            else -> Success(downloadInfo)
        }

    data class Param(val fileId: String)
}
