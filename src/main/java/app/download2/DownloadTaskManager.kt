/*
 * Creates and starts okdownload tasks and turns their listener events into plain callbacks: start,
 * total size, progress percent with size text, and then either the finished file path or an error.
 * The progress and size callbacks share the task's total length through a variable local to
 * `attachCallbacks`. A progress event that arrives before the info event therefore reports 0%.
 * `startDownload` returns a task that is already enqueued, so the caller can keep it to cancel
 * that download.
 */
package app.download2

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.Util
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.kotlin.enqueue4WithSpeed
import logging.AppLogging
import java.io.File

class DownloadTaskManager{

    /**
     * Goes through OkDownload's global dispatcher, so it cancels every running or queued task, not
     * only those started here.
     */
    fun cancelAll() {
        OkDownload.with().downloadDispatcher().cancelAll()
    }

    fun startDownload(
        filePath: File,
        fileUrl: String,
        fileName: String,
        onStart: () -> Unit,
        onProgressUpdated: (progress: Int, sizeText: String) -> Unit,
        onInfoReady: (totalSize: Long) -> Unit,
        onErrorHappened: (cause: EndCause, e: Exception?) -> Unit,
        onComplete: (filePath: String) -> Unit
    ): DownloadTask {
       // The task is enqueued inside `attachCallbacks` before it is returned, so the caller never
       // has to start it.
       return createTask(filePath, fileUrl, fileName)
            .let {
                attachCallbacks(
                    task = it,
                    onStart = onStart,
                    onInfoReady = onInfoReady,
                    onProgressUpdated = onProgressUpdated,
                    onErrorHappened = onErrorHappened,
                    onComplete = onComplete
                )
                it
            }
    }


    /**
     * A single connection per download; progress callbacks come at most once every 500 ms;
     * `setPassIfAlreadyCompleted(false)` downloads again even when a finished file already exists.
     */
    private fun createTask(
        filePath: File,
        fileUrl: String,
        fileName: String,
    ): DownloadTask =
        DownloadTask.Builder(fileUrl, filePath)
            .setFilename(fileName)
            .setConnectionCount(1)
            .setMinIntervalMillisCallbackProcess(500)
            .setPassIfAlreadyCompleted(false)
            .build()

    private fun attachCallbacks(
        task: DownloadTask,
        onStart: () -> Unit,
        onProgressUpdated: (progress: Int, sizeText: String) -> Unit,
        onInfoReady: (totalSize: Long) -> Unit,
        onErrorHappened: (cause: EndCause, e: Exception?) -> Unit,
        onComplete: (filePath: String) -> Unit
    ) {
        // Track total size
        var totalSize = 0L
        // Each call has its own `totalSize`: the info callback writes it and the progress callback
        // reads it, so parallel downloads do not mix their sizes.
        task.enqueue4WithSpeed(
            onTaskStart = { notifyStarted(onStart) },
            onInfoReadyWithSpeed = { _, info, _, _ ->
                handleInfoReady(
                    onFileSize = { totalSize = it },
                    onInfoReady = onInfoReady,
                    info = info
                )
            },
            onProgressWithSpeed = { _, currentOffset, _ ->
                handleProgress(
                    total = totalSize,
                    current = currentOffset,
                    onProgressUpdated = onProgressUpdated,
                )
            },
            onTaskEndWithSpeed = { task, cause, realCause, _ ->
                handleCompletion(
                    task = task,
                    onComplete = onComplete,
                    onErrorHappened = onErrorHappened,
                    cause = cause,
                    realCause = realCause,
                )
            },
        )
    }

    private fun notifyStarted(
        onStart: () -> Unit,
    ) {
        onStart()
    }

    private fun handleInfoReady(
        info: BreakpointInfo,
        onFileSize: (Long) -> Unit,
        onInfoReady: (fileSize: Long) -> Unit
    ) {
        // The size is stored for progress maths before the caller is told, so a progress event
        // that follows already sees the length.
        onFileSize(info.totalLength)
        onInfoReady(info.totalLength)
    }

    private fun handleProgress(
        total: Long,
        current: Long,
        onProgressUpdated: (progress: Int, downloadText: String) -> Unit
    ) {
        // A total of zero gives 0 and avoids dividing by zero. Example: current 5_242_880 and
        // total 10_485_760 give 0.5 * 100 = 50.
        val percent = if (total == 0L) 0 else ((current.toFloat() / total.toFloat()) * 100).toInt()
        // The `true` flag selects SI units (powers of 1000), so both parts of the "current/total"
        // text use the same scale.
        val totalString = Util.humanReadableBytes(total, true)
        val currentString = Util.humanReadableBytes(current, true)
        val downloadText = "$currentString/$totalString"
        onProgressUpdated(percent, downloadText)
        val logSettings = AppLogging.settings()
        // Logs only when a Timber tree is planted and app logging is turned on.
        if (timber.log.Timber.treeCount != 0 && logSettings.isEnabled) {
            timber.log.Timber.tag(logSettings.tag).d("progress: $percent ")
        }
    }

    private fun handleCompletion(
        task: DownloadTask,
        cause: EndCause,
        realCause: Exception?,
        onErrorHappened: (cause: EndCause, e: Exception?) -> Unit,
        onComplete: (filePath: String) -> Unit,
    ) {
        val logSettings = AppLogging.settings()
        if (timber.log.Timber.treeCount != 0 && logSettings.isEnabled) {
            timber.log.Timber.tag(logSettings.tag).d("task end $task $realCause")
        }
        if (cause == EndCause.COMPLETED) {
            // A COMPLETED end with no file path is still reported through `onErrorHappened`, with
            // cause COMPLETED and whatever `realCause` holds.
            task.file?.absolutePath?.let(onComplete) ?: onErrorHappened(cause, realCause)
        } else {
            onErrorHappened(cause, realCause)
        }
    }
}
