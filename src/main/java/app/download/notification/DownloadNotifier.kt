/*
 * Builds download notifications for each stage of a download (starting, progress, finished, failed
 * and paused) plus a summary of several downloads, using the notification DSL. The show methods
 * hand a configured builder to showNotification. The build methods return the Notification from
 * buildNotification and leave posting to the caller. Per-file IDs come from fileId.hashCode(), so
 * later calls for the same file replace the earlier notification. When hasSummaryNotification is
 * true, the complemented hash is used instead. Every action and click targets the
 * callbackBroadcastReceiver class, with the action type, item ID, DownloadRequest and the summary
 * flag as a string carried on the action.
 */
package app.download.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import app.download4.DownloadRequest
import app.notification.NotificationAction
import app.notification.dsl.addAction
import app.notification.dsl.addActions
import app.notification.dsl.buildNotification
import app.notification.dsl.configureBehavior
import app.notification.dsl.configureProgress
import app.notification.dsl.configureStyle
import app.notification.dsl.createNotificationBuilder
import app.notification.dsl.showNotification
import app.notification2.ChannelId
import logging.Logger
import logging.AppLogging
import com.talbevio.aparat.tv.R.string as R_strings

/**
 * Handles building and displaying download-related notifications.
 */
class DownloadNotifier(
    private val notificationContext: Context,
    private val callbackBroadcastReceiver: Class<*>
) {

    companion object

    /**
     * Shows an indeterminate progress bar, with the same formatted string as both title and body.
     * Its ID is the plain fileId hash, so a later showProgressNotification for the same fileId
     * replaces it.
     */
    fun showStartingNotification(fileId: String, fileTitle: String) {
        showNotification(createNotificationBuilder(notificationContext, notificationContext.getString(R_strings.download_starting_text, fileTitle))) {
            configureBehavior { body = notificationContext.getString(R_strings.download_starting_text, fileTitle) }
            channelId = ChannelId.DOWNLOAD
            notificationId = fileId.hashCode()
            configureProgress { isIndeterminate = true }
            configureStyle {
                callingIntent = callbackBroadcastReceiver
                type = NotificationAction.DownloadAction(NotificationAction.DownloadActionType.DOWNLOADS_LIST)
            }
            // Logging runs only when at least one logging tree is counted and the settings enable
            // it. It happens inside the builder lambda, so it runs whenever that lambda runs.
            val logConfig = AppLogging.settings()
            if (Logger.treeCount() != 0 && logConfig.isEnabled) {
                Logger.tag(logConfig.tag).log("showDownloadStartingNotification")
            }
        }

    }
    /**
     * Unlike showStartingNotification, this takes the ID from the caller, uses a fixed title
     * string without the file title, sets no body and returns the Notification instead of showing
     * it.
     */
    fun buildStartingNotification(notificationId: Int): Notification {
        return buildNotification(createNotificationBuilder(notificationContext, notificationContext.getString(R_strings.download_starting_title))) {
            channelId = ChannelId.DOWNLOAD
            this.notificationId = notificationId
            configureProgress { isIndeterminate = true }
            configureStyle {
                callingIntent = callbackBroadcastReceiver
                type = NotificationAction.DownloadAction(NotificationAction.DownloadActionType.DOWNLOADS_LIST)
            }
            val logConfig = AppLogging.settings()
            if (Logger.treeCount() != 0 && logConfig.isEnabled) {
                Logger.tag(logConfig.tag).log("buildDownloadStartingNotification")
            }
        }
    }

    /**
     * The ID is fileId.hashCode(), the same value notificationIdFor gives when
     * hasSummaryNotification is false. A finished, failed or paused notification shown without the
     * summary flag therefore replaces this one.
     */
    fun showProgressNotification(
        fileId: String,
        downloadProgress: Int,
        progressInfo: String,
        fileTitle: String,
        downloadRequest: DownloadRequest
    ) {
        showNotification(createNotificationBuilder(notificationContext, notificationContext.getString(R_strings.download_progress_title))) {
            channelId = ChannelId.DOWNLOAD
            notificationId = fileId.hashCode()
            configureBehavior {
                val notificationText = notificationContext.getString(R_strings.download_progress_text, fileTitle, progressInfo)
                body = notificationText
            }
            // Marked not cancelable while the download runs; only showPausedNotification sets this
            // to true.
            isCancelable = false
            configureProgress {
                isIndeterminate = false
                // The value is passed through without clamping, and isIndeterminate is false, so
                // the bar shows this determinate value.
                value = downloadProgress
            }
            configureStyle {
                callingIntent = callbackBroadcastReceiver
                type = NotificationAction.DownloadAction(NotificationAction.DownloadActionType.DOWNLOADS_LIST)
            }
            // Pause and cancel each carry the fileId and the DownloadRequest, so the receiver can
            // tell which download the tap refers to.
            addActions {
                addAction {
                    callbackBroadcast = callbackBroadcastReceiver
                    actionTitle = notificationContext.resources.getString(R_strings.action_pause)
                    actionItemID = fileId
                    actionItemType = NotificationAction.DownloadAction(NotificationAction.DownloadActionType.PAUSE_DOWNLOAD)
                    actionParcelable = downloadRequest
                }
                addAction {
                    callbackBroadcast = callbackBroadcastReceiver
                    actionTitle = notificationContext.resources.getString(R_strings.action_cancel)
                    actionItemID = fileId
                    actionItemType = NotificationAction.DownloadAction(NotificationAction.DownloadActionType.CANCEL_DOWNLOAD)
                    actionParcelable = downloadRequest
                }
            }
            val logConfig = AppLogging.settings()
            if (Logger.treeCount() != 0 && logConfig.isEnabled) {
                Logger.tag(logConfig.tag).log("showDownloadProgressNotification")
            }
        }
    }

    /**
     * The caller supplies the ID, and fileId is used only as the pause action's item ID. This
     * variant adds no cancel action and does no logging, unlike showProgressNotification.
     */
    fun buildProgressNotification(
        notificationId: Int,
        fileId: String,
        downloadProgress: Int,
        progressInfo: String,
        fileTitle: String,
        downloadRequest: DownloadRequest
    ): Notification {
        return buildNotification(createNotificationBuilder(notificationContext, notificationContext.getString(R_strings.download_progress_title))) {
            channelId = ChannelId.DOWNLOAD
            this.notificationId = notificationId
            configureBehavior {
                val notificationText = notificationContext.getString(R_strings.download_progress_text, fileTitle, progressInfo)
                body = notificationText
            }
            isCancelable = false
            configureProgress {
                isIndeterminate = false
                value = downloadProgress
            }
            configureStyle {
                callingIntent = callbackBroadcastReceiver
                type = NotificationAction.DownloadAction(NotificationAction.DownloadActionType.DOWNLOADS_LIST)
            }
            addActions {
                addAction {
                    callbackBroadcast = callbackBroadcastReceiver
                    actionTitle = notificationContext.resources.getString(R_strings.action_pause)
                    actionItemID = fileId
                    actionItemType = NotificationAction.DownloadAction(NotificationAction.DownloadActionType.PAUSE_DOWNLOAD)
                    actionParcelable = downloadRequest
                }
            }
        }
    }

    /**
     * The two lists are read separately: progresses feed the bar and the percentage text, and
     * titles feed the joined body text. The lists are not paired by index.
     */
    fun buildSummaryNotification(
        notificationId: Int,
        fileDownloadProgresses: List<Int>,
        fileTitles: List<String>
    ): Notification {
        return buildNotification(createNotificationBuilder(notificationContext, notificationContext.getString(R_strings.download_progress_title))) {
            channelId = ChannelId.DOWNLOAD
            this.notificationId = notificationId
            isCancelable = false
            // Computed once, so the bar value and the number in the text always agree. For
            // example, progresses [40, 90] give 130 / 2 = 65, which is used for both.
            val downloadProgress = averageProgress(fileDownloadProgresses)
            configureProgress {
                isIndeterminate = false
                value = downloadProgress
            }
            configureBehavior {
                // With titles ["A", "B"] and average 65, the format string receives "A, B" and
                // "65".
                val notificationText = notificationContext.getString(R_strings.download_summary_text,
                    joinTitles(fileTitles), downloadProgress.toString())
                body = notificationText
            }
            configureStyle {
                callingIntent = callbackBroadcastReceiver
                type = NotificationAction.DownloadAction(NotificationAction.DownloadActionType.DOWNLOADS_LIST)
            }
            addActions {
                addAction {
                    callbackBroadcast = callbackBroadcastReceiver
                    // Pause-all sets no item ID or parcelable, because it applies to every
                    // download rather than to one file.
                    actionTitle = notificationContext.resources.getString(R_strings.action_pause_all)
                    actionItemType = NotificationAction.DownloadAction(NotificationAction.DownloadActionType.PAUSE_ALL)
                }
            }
        }
    }

    /**
     * Cancels by the exact integer ID. Callers must pass the same ID used when posting, or the
     * cancel has no effect on that notification.
     */
    fun cancelNotification(notificationId: Int) {
        val notificationManager = notificationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notificationId)
    }

    /**
     * subtext and thumbImageUrl (the large icon) may be null. When hasSummaryNotification is true,
     * the ID is the complemented hash, so this does not replace a progress notification posted
     * under fileId.hashCode().
     */
    fun showFinishedNotification(
        fileId: String,
        uid: String,
        subtext: String?,
        fileTitle: String,
        downloadRequest: DownloadRequest,
        hasSummaryNotification: Boolean = false,
        thumbImageUrl: String? = null
    ) {
        // Tapping the body sends a PLAY download action with the DownloadRequest as
        // clickParcelable, rather than opening the downloads list as the other stages do.
        showNotification(createNotificationBuilder(notificationContext, notificationContext.getString(R_strings.download_finished_title))) {
            channelId = ChannelId.DOWNLOAD
            notificationId = notificationIdFor(fileId, hasSummaryNotification)
            configureBehavior {
                body = notificationContext.getString(R_strings.download_file_text, fileTitle)
                // subtext and thumbImageUrl may be null and are assigned as given.
                subText = subtext
                largeIcon = thumbImageUrl
            }
            configureStyle {
                callingIntent = callbackBroadcastReceiver
                type = NotificationAction.DownloadAction(NotificationAction.DownloadActionType.PLAY)
                clickParcelable = downloadRequest
            }
            addActions {
                addAction {
                    callbackBroadcast = callbackBroadcastReceiver
                    actionTitle = notificationContext.resources.getString(R_strings.action_share)
                    // Share is keyed by uid, while Play below is keyed by fileId.
                    actionItemID = uid
                    actionItemType = NotificationAction.DownloadAction(NotificationAction.DownloadActionType.SHARE)
                    actionParcelable = downloadRequest
                    // The summary flag travels as the string "true" or "false". A receiver can use
                    // it to rebuild the same notificationIdFor result when it later cancels or
                    // replaces this notification.
                    actionExtra = hasSummaryNotification.toString()
                }
                addAction {
                    callbackBroadcast = callbackBroadcastReceiver
                    actionTitle = notificationContext.resources.getString(R_strings.action_play)
                    actionItemID = fileId
                    // Play uses a DefaultAction rather than a DownloadAction, so its handling goes
                    // through the default action type.
                    actionItemType = NotificationAction.DefaultAction(NotificationAction.DefaultActionType.PLAY)
                    actionParcelable = downloadRequest
                    actionExtra = hasSummaryNotification.toString()
                }
            }
            val logConfig = AppLogging.settings()
            if (Logger.treeCount() != 0 && logConfig.isEnabled) {
                Logger.tag(logConfig.tag).log("showDownloadFinishedNotification")
            }
        }
    }

    fun showFailedNotification(
        fileId: String,
        fileTitle: String,
        downloadRequest: DownloadRequest,
        hasSummaryNotification: Boolean = false
    ) {
        // Failure reuses the generic download_file_text body with the file title, so no error
        // detail is shown.
        showNotification(createNotificationBuilder(notificationContext, notificationContext.getString(R_strings.download_failed_title))) {
            channelId = ChannelId.DOWNLOAD
            notificationId = notificationIdFor(fileId, hasSummaryNotification)
            configureBehavior {
                val failureReason = notificationContext.getString(R_strings.download_file_text, fileTitle)
                body = failureReason
            }
            configureStyle {
                callingIntent = callbackBroadcastReceiver
                type = NotificationAction.DownloadAction(NotificationAction.DownloadActionType.DOWNLOADS_LIST)
            }
            addActions {
                addAction {
                    callbackBroadcast = callbackBroadcastReceiver
                    actionTitle = notificationContext.resources.getString(R_strings.action_retry)
                    actionItemID = fileId
                    // Retry sends RESUME_DOWNLOAD with the same request, so a retry goes through
                    // the same path as resuming a paused download.
                    actionItemType = NotificationAction.DownloadAction(NotificationAction.DownloadActionType.RESUME_DOWNLOAD)
                    actionParcelable = downloadRequest
                    actionExtra = hasSummaryNotification.toString()
                }
                addAction {
                    callbackBroadcast = callbackBroadcastReceiver
                    actionTitle = notificationContext.resources.getString(R_strings.action_cancel)
                    actionItemID = fileId
                    actionItemType = NotificationAction.DownloadAction(NotificationAction.DownloadActionType.CANCEL_DOWNLOAD)
                    actionParcelable = downloadRequest
                    actionExtra = hasSummaryNotification.toString()
                }
            }
            val logConfig = AppLogging.settings()
            if (Logger.treeCount() != 0 && logConfig.isEnabled) {
                Logger.tag(logConfig.tag).log("showDownloadFailedNotification")
            }
        }
    }

    fun showPausedNotification(
        fileTitle: String,
        fileId: String,
        downloadRequest: DownloadRequest,
        hasSummaryNotification: Boolean = false
    ) {
        showNotification(createNotificationBuilder(notificationContext, notificationContext.getString(R_strings.download_paused_title))) {
            channelId = ChannelId.DOWNLOAD
            // Uses the same ID scheme as finished and failed, so a pause replaces a finished or
            // failed notification for the same file and flag, and vice versa.
            notificationId = notificationIdFor(fileId, hasSummaryNotification)
            configureBehavior {
                val text =  notificationContext.getString(R_strings.download_file_text, fileTitle)
                body = text
            }
            // Unlike the progress notification, a paused one can be dismissed.
            isCancelable = true
            configureStyle {
                callingIntent = callbackBroadcastReceiver
                type = NotificationAction.DownloadAction(NotificationAction.DownloadActionType.DOWNLOADS_LIST)
            }
            addActions {
                addAction {
                    callbackBroadcast = callbackBroadcastReceiver
                    actionTitle = notificationContext.resources.getString(R_strings.action_resume)
                    actionItemID = fileId
                    actionItemType = NotificationAction.DownloadAction(NotificationAction.DownloadActionType.RESUME_DOWNLOAD)
                    actionParcelable = downloadRequest
                    actionExtra = hasSummaryNotification.toString()
                }
            }
            val logConfig = AppLogging.settings()
            if (Logger.treeCount() != 0 && logConfig.isEnabled) {
                Logger.tag(logConfig.tag).log("showDownloadPausedNotification")
            }
        }
    }

    /**
     * hasSummaryNotification must match the flag used when the notification was shown. Otherwise
     * the computed ID differs, for example the hash h versus h.inv(), and the wrong notification,
     * or none, is cancelled.
     */
    fun cancelFileNotification(fileId: String, hasSummaryNotification: Boolean) {
        cancelNotification(notificationIdFor(fileId, hasSummaryNotification))
    }

    // Helper methods
    // The bitwise complement of the hash is used when the notification belongs to a summary group.
    private fun notificationIdFor(fileId: String, hasSummaryNotification: Boolean = false): Int {
        // Two distinct fileIds can share a hash and would then use the same notification ID.
        val hashCode = fileId.hashCode()
        // inv() flips every bit, giving -h - 1, so it never equals h. For example, a hash of 5
        // becomes -6 and a hash of 0 becomes -1.
        return if (hasSummaryNotification) hashCode.inv() else hashCode
    }

    /**
     * Returns the truncated integer mean of the list. [50, 75] gives 125 / 2 = 62. An empty list
     * gives 0. A sum of zero or below also gives 0, so all-zero or negative inputs show 0.
     */
    private fun averageProgress(progress: List<Int>): Int {
        var totalProgress = 0
        for (i in progress) {
            totalProgress += i
        }
        return if (progress.isNotEmpty() && totalProgress > 0) {
            totalProgress / progress.size
        } else {
            0
        }
    }

    /**
     * Joins the titles with ", " and no trailing separator: ["A", "B", "C"] gives "A, B, C", one
     * title is returned as is, and an empty list gives an empty string.
     */
    private fun joinTitles(titles: List<String>): String {
        var title = ""
        for ((index, t) in titles.withIndex()) {
            title += t
            if (index != titles.lastIndex) {
                title += ", "
            }
        }
        return title
    }
}
