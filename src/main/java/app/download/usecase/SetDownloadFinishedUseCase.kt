/*
 * Records through the repository whether a file's download has finished, on the IO dispatcher.
 */
package app.download.usecase

import dispatchers.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import result.Result
import result.Success
import safecall.SafeSuspendCall
import video.download.VideoDownloadRepository

class SetDownloadFinishedUseCase @Inject constructor(
    private val downloadDatabaseRepository: VideoDownloadRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : SafeSuspendCall<SetDownloadFinishedUseCase.Param, Unit>() {

    override val dispatcher: CoroutineDispatcher
        get() = ioDispatcher

    /**
     * Returns Success(Unit) once setVideoFileState returns; nothing here turns a repository error
     * into a Failure, so any thrown exception leaves this method uncaught.
     */
    override suspend fun execute(param: Param): Result<Unit> {
        downloadDatabaseRepository.setVideoFileState(param.fileId, param.isDownloadFinished)
        return Success(Unit)
    }

    data class Param(val fileId: String, val isDownloadFinished: Boolean)
}
