/*
 * Describes what a notification click carries: an action type and id, a target class and an
 * optional parcelable payload.
 */
package app.notification2

import android.os.Parcelable
import app.notification.NotificationAction as NotificationActionType

data class NotificationClick(
    var type: NotificationActionType? = null,
    val id: String? = null,
    var callingIntent: Class<*>? = null,
    var clickParcelable: Parcelable? = null,
)
