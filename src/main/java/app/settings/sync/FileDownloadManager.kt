/*
 * Downloads a file from a URL into a configured directory and publishes its progress as a
 * StateFlow of FileUpdateDownloadState. setToken launches fetchFile in the main scope. fetchFile
 * derives the target path from the URL; if a file already exists there, it reports Completed at
 * once. Otherwise it hands the work to DownloadTaskManager, whose callbacks move the state through
 * Started and Progress to Completed, Failed or Cancelled. cancel asks the task manager to stop
 * every task; a CANCELED cause that then reaches the error callback becomes Cancelled.
 */
package app.settings.sync

import android.content.Context
import android.webkit.URLUtil
import com.liulishuo.okdownload.core.cause.EndCause as DownloadCause
import com.liulishuo.okdownload.core.cause.EndCause.CANCELED
import app.download.state.FileUpdateDownloadState
import app.download.state.FileUpdateDownloadState.Cancelled
import app.download.state.FileUpdateDownloadState.Completed
import app.download.state.FileUpdateDownloadState.Failed
import app.download.state.FileUpdateDownloadState.Idle
import app.download.state.FileUpdateDownloadState.Progress
import app.download.state.FileUpdateDownloadState.Started
import app.download2.DownloadTaskManager
import app.session.LoginConnection
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * FileDownloadManager downloads a file into the download directory and exposes the
 * download state as a flow.
 */
class FileDownloadManager(
    private val appContext: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val fileDownloader: DownloadTaskManager,
    private val downloadDir: File?,
) : LoginConnection, CoroutineScope by MainScope() {

    /**
     * Starts as Idle; each callback replaces the whole value, so the flow holds only the latest
     * event.
     */
    private val resultState = MutableStateFlow<FileUpdateDownloadState>(Idle)
    override fun getState(): StateFlow<FileUpdateDownloadState> = resultState.asStateFlow()

    /**
     * Each call launches a separate fetch, so repeated calls can run side by side and write to the
     * same state.
     */
    override fun setToken(url: String) {
        launch {
            fetchFile(url, "")
        }
    }

    override fun cancel() {
        fileDownloader.cancelAll()
    }

    /**
     * Returns null when downloadDir is null; otherwise returns the directory, creating it on the
     * IO dispatcher first if it does not exist.
     */
    private suspend fun ensureDownloadDir(): File? {
        return withContext(ioDispatcher) {
            downloadDir?.apply {
                if (!exists()) mkdirs()
            }
        }
    }

    private suspend fun fetchFile(fileUrl: String, fileName: String) {
        val targetDirectory = ensureDownloadDir()
        // The name is taken from the URL path, so a URL ending in /a/b.apk gives b.apk.
        val storedFileName: String = URLUtil.guessFileName(fileUrl, null, null)
        // Joins directory and name, so /data/dl and b.apk give /data/dl/b.apk.
        val filePath = "${File(targetDirectory.toString())}${File.separator}$storedFileName"
        val localFile = File(filePath)
        // An existing file with that name counts as already downloaded, so no task is started.
        if (localFile.exists()) {
            resultState.update {
                Completed(localFile.absolutePath)
            }
            return
        }

        // The task manager receives the directory rather than the full file path, along with the
        // derived name.
        val fileToCreate = File(File(targetDirectory.toString()).absolutePath)

        // fileUrl receives the URL and fileName the local name; outcomes arrive only through
        // the callbacks.
        fileDownloader.startDownload(
            filePath = fileToCreate,
            fileUrl = fileUrl,
            fileName = storedFileName,
            onStart = {
                onDownloadStarted()
            },
            onProgressUpdated = { downloadProgress, _ ->
                onProgressUpdate(downloadProgress)
            },
            onInfoReady = { contentLength ->
                onInfoReady(contentLength)
            },
            onErrorHappened = { reason, exception ->
                onErrorHappened(reason, exception)
            }
        ) { resultFilePath ->
            onResultReady(resultFilePath)
        }
    }

    private fun onErrorHappened(reason: DownloadCause?, exception: Exception?) {
        if (timber.log.Timber.treeCount != 0) timber.log.Timber.d("onErrorHappened(), reason=[$reason], exception=$exception")
        // A CANCELED cause becomes Cancelled; any other cause, including null, becomes Failed with
        // the exception.
        if (reason != CANCELED) {
            resultState.update {
                Failed(exception)
            }
        } else {
            resultState.update { Cancelled }
        }
    }

    private fun onResultReady(resultFilePath: String) {
        resultState.update { Completed(resultFilePath) }
    }

    private fun onDownloadStarted() {
        resultState.update { Started }
    }

    /**
     * Adding 0f widens the Int to Float, so 42 becomes Progress(0, 0, 42f), and the first two
     * fields stay zero.
     */
    private fun onProgressUpdate(progress: Int) {
        resultState.update {
            Progress(0, 0, progress + 0f)
        }
    }

    /**
     * The content length is only logged and never stored in the state.
     */
    private fun onInfoReady(contentLength: Long) {
        if (timber.log.Timber.treeCount != 0) timber.log.Timber.d("onInfoReady=[$contentLength]")
    }
}
