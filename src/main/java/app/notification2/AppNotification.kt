/*
 * Describes one complete notification as a data class; everything except context, title and
 * content has a default, and most fields are var so they can be changed after construction.
 */
package app.notification2

import android.content.Context
import app.notification2.NotificationActionList.NotificationAction

data class AppNotification(
    val context: Context,
    var channelId: ChannelId = ChannelId.DEFAULT,
    var notificationId: Int = 43209,
    var notificationProgress: NotificationProgress? = null,
    val title: String,
    var notificationContent: NotificationContent,//required
    var notificationClick: NotificationClick? = null,
    var isCancelable: Boolean = true,
    val isOngoing: Boolean = false,
    val notificationActions: ArrayList<NotificationAction> = arrayListOf(),
    val callbacks: NotificationCallbacks? = null
) {
    /**
     * Empty companion object, which gives extension functions an AppNotification.Companion
     * receiver.
     */
    companion object
}
