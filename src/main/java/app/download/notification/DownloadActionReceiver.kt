package app.download.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notification.NotificationAction.DownloadActionType
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadService
import com.talbevio.aparat.android.download.service.StreamDownloadService

/**
 * The receiver of the download notifications' clicks and actions (DownloadNotifier's
 * callbackBroadcastReceiver): pausing, resuming and cancelling go to StreamDownloadService, where
 * stop reason 1 is the one it shows as paused. The list, play and share actions open screens this
 * app has not, so they do nothing.
 */
class DownloadActionReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val service = StreamDownloadService::class.java
        val id = intent.getStringExtra("extra_notification_item_id")
        when (intent.action) {
            DownloadActionType.PAUSE_ALL.name -> DownloadService.sendPauseDownloads(context, service, false)
            DownloadActionType.PAUSE_DOWNLOAD.name -> DownloadService.sendSetStopReason(context, service, id, 1, false)
            DownloadActionType.RESUME_DOWNLOAD.name ->
                DownloadService.sendSetStopReason(context, service, id, Download.STOP_REASON_NONE, false)
            DownloadActionType.CANCEL_DOWNLOAD.name -> if (id != null) DownloadService.sendRemoveDownload(context, service, id, false)
        }
    }
}
