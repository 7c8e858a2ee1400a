package app.download2

import Y7.c_2
import logging.AppLogging
import task.b
import q9.FileSizeFormatter
import java.io.File

/**
 * Builds download tasks and converts their events into plain callbacks for progress, size, errors
 * and completion.
 */
internal class DownloadTaskManager{

    fun cancelAll() {
        Y7.e_2.k().e().b()
    }

    fun startDownload(
        filePath: File,
        fileUrl: String,
        fileName: String,
        onStart: () -> Unit,
        onProgressUpdated: (progress: Int, sizeText: String) -> Unit,
        onInfoReady: (totalSize: Long) -> Unit,
        onErrorHappened: (cause: b8.a_2, e: Exception?) -> Unit,
        onComplete: (filePath: String) -> Unit
    ): c_2 {
       // The task is handed back with every callback already attached.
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


    private fun createTask(
        filePath: File,
        fileUrl: String,
        fileName: String,
    ): c_2 =
        c_2.a_2(fileUrl, filePath)
            .c(fileName)
            .b(1)
            .d(500)
            .e(false)
            .a()

    private fun attachCallbacks(
        task: c_2,
        onStart: () -> Unit,
        onProgressUpdated: (progress: Int, sizeText: String) -> Unit,
        onInfoReady: (totalSize: Long) -> Unit,
        onErrorHappened: (cause: b8.a_2, e: Exception?) -> Unit,
        onComplete: (filePath: String) -> Unit
    ) {
        // Track total size
        var totalSize = 0L
        // totalSize is shared by these closures. Progress that arrives before info is ready sees 0
        // and reports 0%.
        task.b(
            onStarted = { notifyStarted(onStart) },
            onInfoReady = { _, info, _, _ ->
                handleInfoReady(
                    onFileSize = { totalSize = it },
                    onInfoReady = onInfoReady,
                    info = info
                )
            },
            onProgress = { _, currentOffset, _ ->
                handleProgress(
                    total = totalSize,
                    current = currentOffset,
                    onProgressUpdated = onProgressUpdated,
                )
            },
            onEnd = { task, cause, realCause, _ ->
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
        info: a8.c_2,
        onFileSize: (Long) -> Unit,
        onInfoReady: (fileSize: Long) -> Unit
    ) {
        // The size is stored before it is forwarded, so later progress events divide by the real
        // total.
        onFileSize(info.j())
        onInfoReady(info.j())
    }

    private fun handleProgress(
        total: Long,
        current: Long,
        onProgressUpdated: (progress: Int, downloadText: String) -> Unit
    ) {
        // The zero check avoids dividing by zero. Float keeps the fraction: 2_500_000 of
        // 10_000_000 gives 0.25 * 100 = 25. Results are truncated, so 99.9% shows as 99.
        val percent = if (total == 0L) 0 else ((current.toFloat() / total.toFloat()) * 100).toInt()
        val totalString = FileSizeFormatter.format(total)
        val currentString = FileSizeFormatter.format(current)
        // The current size comes first, then a slash, then the total.
        val downloadText = "$currentString/$totalString"
        onProgressUpdated(percent, downloadText)
        val logSettings = AppLogging.settings()
        if (zd.a_2.g() != 0 && logSettings.isEnabled) {
            zd.a_2.f(logSettings.tag).a("progress: $percent ")
        }
    }

    private fun handleCompletion(
        task: c_2,
        cause: b8.a_2,
        realCause: Exception?,
        onErrorHappened: (cause: b8.a_2, e: Exception?) -> Unit,
        onComplete: (filePath: String) -> Unit,
    ) {
        val logSettings = AppLogging.settings()
        // This logging runs before any callback, so the end of every task is logged.
        if (zd.a_2.g() != 0 && logSettings.isEnabled) {
            zd.a_2.f(logSettings.tag).a("task end $task $realCause")
        }
        if (cause == b8.a_2.COMPLETED) {
            // A COMPLETED task with no file is still sent to onErrorHappened with cause COMPLETED.
            task.n()?.absolutePath?.let(onComplete) ?: onErrorHappened(cause, realCause)
        } else {
            onErrorHappened(cause, realCause)
        }
    }
}
