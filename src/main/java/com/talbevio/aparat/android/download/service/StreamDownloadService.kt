/*
 * Runs background media downloads as a Hilt-injected ExoPlayer DownloadService and turns their
 * state into user notifications. The service hands out the injected DownloadManager with a
 * DownloadListener attached, and it builds the foreground notification from the list of active
 * downloads. It runs its scheduled work through WorkManager. The listener reacts to state changes.
 * It shows a paused notification for stop reason 1 and a failure notification on failure. On
 * completion it posts a finished notification at once, records the download as finished, and posts
 * the notification again with a thumbnail if a background lookup finds one. Every notification and
 * log line decodes the request's custom data as UTF-8 to get the file title.
 */
package com.talbevio.aparat.android.download.service

import android.app.Notification
import com.google.android.exoplayer2.ext.workmanager.WorkManagerScheduler
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.DownloadRequest as MediaDownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.scheduler.Scheduler
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import app.download4.DownloadRequest
import app.download.notification.DownloadNotifier
import com.talbevio.aparat.tv.R
import app.download.usecase.GetDownloadInfoUseCase
import app.download.usecase.SetDownloadFinishedUseCase
import logging.AppLogging
import util.ProcessInfo
import result.Success

/**
 * Every foreground notification built below passes the same id, 43321, that is given here as the
 * first argument.
 */
@AndroidEntryPoint
class StreamDownloadService : HiltDownloadService(
    43321,
    1000,
    "DOWNLOAD",
    R.string.channelName,
    R.string.channelDescription,
) {

    @Inject
    lateinit var exoDownloadManager: DownloadManager

    @Inject
    lateinit var getDownloadItemExtraInfoUsecase: GetDownloadInfoUseCase

    @Inject
    lateinit var downloadNotificationHandler: DownloadNotifier

    @Inject
    lateinit var updateDownloadExtraInfoUsecase: SetDownloadFinishedUseCase

    /**
     * Each call registers a new DownloadListener on the injected manager before returning that
     * manager.
     */
    override fun getDownloadManager(): DownloadManager {
        exoDownloadManager.addListener(
            DownloadListener(
                notificationHelper = downloadNotificationHandler,
                getDownloadItemExtraInfoUsecase = getDownloadItemExtraInfoUsecase,
                updateDownloadExtraInfoUsecase = updateDownloadExtraInfoUsecase
            )
        )
        return exoDownloadManager
    }

    /**
     * Picks a builder by list size: an empty list gives the starting notification, one item gives
     * a single-file progress notification, and two or more give a summary.
     */
    override fun getForegroundNotification(
        downloads: MutableList<Download>,
        notMetRequirements: Int
    ): Notification {
        return (if (downloads.isEmpty()) {
            // The log text is built only when at least one logging tree is planted and the app's
            // log settings are enabled, so string building is skipped otherwise.
            val logSettings = AppLogging.settings()
            if (Logger.treeCount() != 0 && logSettings.isEnabled) {
                Logger.tag(logSettings.tag).log("checking for download in ${ProcessInfo.processName(this)}")
            }
            downloadNotificationHandler.buildStartingNotification(43321)
        } else if (downloads.size == 1) {
            val logSettings = AppLogging.settings()
            if (Logger.treeCount() != 0 && logSettings.isEnabled) {
                Logger.tag(logSettings.tag).log(
                    "download started with one item id [${downloads.first().request.id}] progress [${downloads.first().percentDownloaded.toInt()}]"
                )
            }
            // A percentDownloaded of 42.7 gives a downloadProgress of 42 and a progressInfo of
            // "42". Float.toUInt clamps negative values to 0, so progressInfo is "0" for a
            // negative percentage while downloadProgress keeps the negative Int.
            downloadNotificationHandler.buildProgressNotification(
                notificationId = 43321,
                fileId = downloads.first().request.id,
                downloadProgress = downloads.first().percentDownloaded.toInt(),
                progressInfo = downloads.first().percentDownloaded.toUInt().toString(),
                fileTitle = String(downloads.first().request.data, Charsets.UTF_8),
                downloadRequest = downloads.first().request.fromRequest()
            )
        } else {
            val logSettings = AppLogging.settings()
            if (Logger.treeCount() != 0 && logSettings.isEnabled) {
                // This is a plain sum, not an average: two items at 30 and 50 percent log 80.
                val progress = downloads.map { it.percentDownloaded.toInt() }.sum()
                val ids = downloads.map { it.request.id }
                Logger.tag(logSettings.tag).log("download started with more items id [$ids] progress[$progress]")
            }
            // The progresses and titles are mapped from the same list in the same order, so index
            // i of both lists refers to the same download.
            downloadNotificationHandler.buildSummaryNotification(
                notificationId = 43321,
                fileDownloadProgresses = downloads.map { it.percentDownloaded.toInt() },
                fileTitles = downloads.map {
                    String(
                        it.request.data,
                        Charsets.UTF_8
                    )
                }
            )
        })
    }

    override fun getScheduler(): Scheduler? {
        // Scheduled download work is handed to WorkManager under the unique work name
        // "download_work_manager".
        return WorkManagerScheduler(this, "download_work_manager")
    }

    companion object {
        /**
         * Converts an ExoPlayer request into the app's request type. The request id becomes uid
         * and the URI becomes its string form, so notifications can carry enough to act on the
         * download.
         */
        private fun MediaDownloadRequest.fromRequest(): DownloadRequest {
            return DownloadRequest(
                uid = id,
                url = uri.toString(),
            )
        }
    }

    private class DownloadListener(
        private val notificationHelper: DownloadNotifier,
        private val getDownloadItemExtraInfoUsecase: GetDownloadInfoUseCase,
        private val updateDownloadExtraInfoUsecase: SetDownloadFinishedUseCase
    ) : DownloadManager.Listener {

        /**
         * Only the stopped, completed and failed states produce any action. Queued, downloading,
         * removing and restarting changes are ignored.
         */
        override fun onDownloadChanged(
            downloadManager: DownloadManager,
            download: Download,
            finalException: Exception?
        ) {
            when (download.state) {
                Download.STATE_STOPPED -> {
                    val logSettings = AppLogging.settings()
                    if (Logger.treeCount() != 0 && logSettings.isEnabled) {
                        Logger.tag(logSettings.tag).log(
                            "download stopped for[${String(download.request.data, Charsets.UTF_8)}] and id [${download.request.id}]"
                        )
                    }
                    // Only stop reason 1 shows the paused notification. A download stopped for any
                    // other reason is logged but gets no notification.
                    if (download.stopReason == 1) {
                        notificationHelper.showPausedNotification(
                            String(download.request.data, Charsets.UTF_8),
                            download.request.id,
                            download.request.fromRequest()
                        )
                    }
                }
                Download.STATE_COMPLETED -> {
                    val logSettings = AppLogging.settings()
                    if (Logger.treeCount() != 0 && logSettings.isEnabled) {
                        Logger.tag(logSettings.tag).log(
                            "download finished for[${String(download.request.data, Charsets.UTF_8)}] and id [${download.request.id}]"
                        )
                    }
                    // Posts the finished notification at once without a thumbnail, so the user
                    // sees completion even if the thumbnail lookup below fails or finds nothing.
                    notificationHelper.showFinishedNotification(
                        fileId = download.request.id,
                        uid = download.request.id,
                        subtext = null,
                        thumbImageUrl = null,
                        fileTitle = String(download.request.data, Charsets.UTF_8),
                        downloadRequest = download.request.fromRequest()
                    )
                    // Both calls return right away after launching their coroutines, so the two
                    // jobs run concurrently with no set order between them.
                    showDownloadNotification(download.request, notificationHelper)
                    markDownloadStopped(download.request.id)
                }
                Download.STATE_FAILED -> {
                    notificationHelper.showFailedNotification(
                        download.request.id,
                        String(download.request.data, Charsets.UTF_8),
                        download.request.fromRequest()
                    )
                }
                else -> {
                }
            }
        }

        /**
         * Fire-and-forget: the coroutine runs on a new IO scope that nothing cancels or joins, and
         * the result of runSafely is discarded. The true flag is passed with the file id.
         */
        private fun markDownloadStopped(fileId: String) {
            CoroutineScope(Dispatchers.IO).launch {
                updateDownloadExtraInfoUsecase.runSafely(
                    SetDownloadFinishedUseCase.Param(fileId, true)
                )
            }
        }

        private fun showDownloadNotification(
            request: MediaDownloadRequest,
            notificationHelper: DownloadNotifier
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                // Any result that is not a Success, such as a failure, turns into null through the
                // safe cast. In that case no second notification is posted.
                val downloadInfo = (getDownloadItemExtraInfoUsecase.runSafely(
                    GetDownloadInfoUseCase.Param(
                        request.id
                    )
                ) as? Success)?.data
                // The finished notification is posted again only when stored info exists and has a
                // thumbnail URL. It reuses the same file id and title as the first post, adding
                // only the thumbnail.
                if (downloadInfo != null && downloadInfo.thumbImageUrl != null)
                    notificationHelper.showFinishedNotification(
                        fileId = request.id,
                        uid = request.id,
                        subtext = null,
                        thumbImageUrl = downloadInfo.thumbImageUrl,
                        fileTitle = String(request.data, Charsets.UTF_8),
                        downloadRequest = request.fromRequest()
                    )
            }
        }
    }
}
