package app.download.usecase

import kotlinx.coroutines.CoroutineDispatcher
import result.Result
import result.Success
import safecall.SafeSuspendCall
import video.download.VideoDownloadRepository

class SetDownloadFinishedUseCase(
    private val downloadDatabaseRepository: VideoDownloadRepository,
    private val ioDispatcher: CoroutineDispatcher,
) : SafeSuspendCall<SetDownloadFinishedUseCase.Param, Unit>() {

    override val dispatcher: CoroutineDispatcher
        get() = ioDispatcher

    /**
     * Returns Success once the state write returns; this method adds no failure path of its own.
     */
    override suspend fun execute(param: Param): Result<Unit> {
        downloadDatabaseRepository.setVideoFileState(param.fileId, param.isDownloadFinished)
        return Success(Unit)
    }

    /**
     * The flag is passed through as given, not forced to true.
     */
    data class Param(val fileId: String, val isDownloadFinished: Boolean)
}
