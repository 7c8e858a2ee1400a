/*
 * Runs one video download as a foreground WorkManager job. It reads the request from input data
 * and fetches the file into a MediaStore URI through OkDownload. doWork shows the starting
 * notification, resolves the target URI, then suspends in downloadFile until OkDownload's end
 * callback resumes it with a Result chosen from the end cause. Progress callbacks post
 * notifications and push "not finished" updates into progressChannel, which a coroutine launched
 * at task start drains into the finish use case. On completion a second coroutine waits for that
 * drain, records the finish and hands the file to the MediaStore repository, and doWork joins both
 * before returning.
 */
package com.talbevio.aparat.android.download.downloader

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import video.download.VideoDownloadRepository
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import video.VideoFileNames.Companion.toFileName
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import logging.Logger
import app.download2.MediaStoreRepository
import app.download4.DownloadRequest
import app.download.notification.DownloadNotifier
import com.liulishuo.okdownload.kotlin.enqueue4WithSpeed
import app.download.usecase.SetDownloadFinishedUseCase
import workdata.fromWorkData
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dispatchers.IoDispatcher

internal class DownloadWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val downloadNotificationHandler: DownloadNotifier,
    private val downloadDatabaseRepository: VideoDownloadRepository,
    private val updateDownloadExtraInfoUsecase: SetDownloadFinishedUseCase,
    private val mediaStoreRepository: MediaStoreRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutineWorker(context, workerParams) {

    /**
     * A separate scope with its own Job, so the drain and copy coroutines can be cancelled
     * together from invokeOnCancellation, apart from the worker's own coroutine.
     */
    private val scope = CoroutineScope(ioDispatcher + Job())
    private lateinit var fileUri: Uri
    private var copyJob: Job? = null
    private var downloadJob: Job? = null
    /**
     * Recomputed from the request on every read; the same value names the MediaStore entry and the
     * downloaded file.
     */
    private val downloadId: String
        get() = request.toFileName()

    /**
     * Conflated, so only the newest update is held; if the use case runs slower than the progress
     * callbacks, older updates are dropped.
     */
    private val progressChannel = Channel<SetDownloadFinishedUseCase.Param>(Channel.CONFLATED)
    /**
     * Parsing waits until the first read of request inside doWork's try, so bad input data ends in
     * Result.failure rather than an uncaught throw.
     */
    private val requestLazy = lazy { createRequestFromInput() }
    private val request by requestLazy

    override suspend fun doWork(): Result {
        try {
            val title = getTitleForUid(request.uid)
            downloadNotificationHandler.cancelFileNotification(request.uid, hasSummaryNotification = true)

            // Run as a foreground worker with the starting notification
            setForeground(
                ForegroundInfo(
                    request.uid.hashCode(),
                    downloadNotificationHandler.buildStartingNotification(request.uid.hashCode()),
                ),
            )

            // Must be assigned before the task is built and before the COMPLETED branch reads
            // fileUri, since it is lateinit.
            fileUri = mediaStoreRepository.getOrCreateUri(downloadId)

            val url = request.url
            val task = buildDownloadTask(url, fileUri, downloadId)

            val result = downloadFile(task, request, title)

            awaitCopyJob()
            return result
        } catch (e: Exception) {
            // Logs only when a logging tree is planted; any exception in the try block, including
            // one from reading the input, fails the work.
            if (Logger.treeCount() != 0) Logger.d(e, "download failed")
            return Result.failure()
        }
    }

    private fun getTitleForUid(uid: String) = downloadDatabaseRepository.getDownloadItem(uid)?.title ?: ""

    private fun notifyProgressInternal(
        request: DownloadRequest,
        progress: Int,
        notificationTitle: String,
    ) {
        downloadNotificationHandler.showProgressNotification(
            fileId = request.uid,
            downloadProgress = progress,
            progressInfo = progress.toString(),
            fileTitle = notificationTitle,
            downloadRequest = request,
        )
        // trySend never suspends the callback; once the channel is cancelled at task end, a late
        // send just fails without throwing.
        progressChannel.trySend(SetDownloadFinishedUseCase.Param(request.uid, false))
    }

    private fun createRequestFromInput() = fromWorkData(inputData)

    private fun buildDownloadTask(
        downloadUrl: String,
        fileUri: Uri,
        fileName: String,
    ): DownloadTask {
        return DownloadTask.Builder(downloadUrl, fileUri)
            .setFilename(fileName)
            .setConnectionCount(1)
            .setMinIntervalMillisCallbackProcess(500)
            .setAutoCallbackToUIThread(true)
            .build()
    }

    private fun collectDownloadRequests() {
        downloadJob = scope.launch {
            // The loop ends when the channel is cancelled at task end or when scope is cancelled.
            progressChannel.consumeEach {
                updateDownloadExtraInfoUsecase.runSafely(it)
            }
        }
    }

    private fun buildWorkResult(
        task: DownloadTask,
        request: DownloadRequest,
        notificationTitle: String,
        cause: EndCause,
    ): Result {
        return when (cause) {
            EndCause.COMPLETED -> {
                copyJob = scope.launch {
                    // Waits for the drain loop to finish so no late "not finished" update can be
                    // written after the finished flag.
                    downloadJob?.join()
                    updateDownloadExtraInfoUsecase.runSafely(SetDownloadFinishedUseCase.Param(request.uid, true))
                    mediaStoreRepository.onFileSaved(task.file!!, downloadId, fileUri)
                }
                downloadNotificationHandler.showFinishedNotification(
                    fileId = request.uid,
                    uid = request.uid,
                    subtext = null,
                    fileTitle = notificationTitle,
                    downloadRequest = request,
                    hasSummaryNotification = true,
                )
                Result.success()
            }

            // A cancelled download is shown as paused but still reported to WorkManager as
            // success.
            EndCause.CANCELED -> {
                downloadNotificationHandler.showPausedNotification(
                    fileId = request.uid,
                    fileTitle = notificationTitle,
                    downloadRequest = request,
                    hasSummaryNotification = true,
                )
                Result.success()
            }

            else -> {
                downloadNotificationHandler.showFailedNotification(
                    fileId = request.uid,
                    fileTitle = notificationTitle,
                    downloadRequest = request,
                    hasSummaryNotification = true,
                )
                Result.failure()
            }
        }
    }

    private fun startTask(request: DownloadRequest, notificationTitle: String) {
        downloadNotificationHandler.showStartingNotification(request.uid, notificationTitle)
        // The drain loop is launched only when OkDownload reports the start, and not if the worker
        // was already stopped.
        collectDownloadRequests()
    }

    private suspend fun awaitCopyJob() {
        // copyJob exists only after a COMPLETED end; for other causes only the drain job is
        // awaited.
        copyJob?.join()
        downloadJob?.join()
    }

    private suspend fun downloadFile(
        task: DownloadTask,
        request: DownloadRequest,
        notificationTitle: String,
    ): Result = suspendCancellableCoroutine { continuation ->
        var totalLength = 0L
        // Every callback checks isStopped first and cancels the task instead of updating state
        // once WorkManager has stopped the worker.
        task.enqueue4WithSpeed(
            onTaskStart = {
                if (isStopped) task.cancel()
                else startTask(request, notificationTitle)
            },
            onInfoReadyWithSpeed = { _, info, _, _ ->
                if (isStopped) {
                    task.cancel()
                } else {
                    totalLength = info.totalLength
                }
            },
            onProgressWithSpeed = { _, currentOffset, _ ->
                if (isStopped) task.cancel()
                else {
                    // Example: currentOffset 250 of totalLength 1000 gives 25; while the length is
                    // still unknown at 0, progress stays 0 instead of dividing by zero.
                    val progress =
                        if (totalLength == 0L) 0 else (currentOffset.toFloat() / totalLength * 100).toInt()
                    notifyProgressInternal(request, progress, notificationTitle)
                }
            },
            onTaskEndWithSpeed = { _, cause, realCause, _ ->
                if (isStopped) task.cancel()
                else {
                    if (realCause != null && Logger.treeCount() != 0) {
                        Logger.d(realCause, "okDownload Failed")
                    }
                    // Cancelling the channel before building the result ends the drain loop, which
                    // the copy job joins on.
                    progressChannel.cancel()
                    continuation.resume(buildWorkResult(task, request, notificationTitle, cause)) {
                    }
                }
            },
        )
        // If doWork's coroutine is cancelled, the OkDownload task, the channel and every coroutine
        // in scope are cancelled with it.
        continuation.invokeOnCancellation {
            task.cancel()
            progressChannel.cancel()
            scope.cancel()
        }
    }

    companion object
}
