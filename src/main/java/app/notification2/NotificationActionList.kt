/*
 * An ArrayList subclass whose elements are NotificationAction entries, each describing one
 * notification action button.
 */
package app.notification2

import android.os.Parcelable
import app.notification.NotificationAction as NotificationActionType

class NotificationActionList() : ArrayList<NotificationActionList.NotificationAction>() {

    /**
     * Every field is optional, so an entry may set only a URL callback, only a broadcast class, or
     * neither.
     */
    data class NotificationAction(
        var actionTitle: String? = null,
        var actionExtra: String? = null,
        var actionParcelable: Parcelable? = null,
        val actionIconDrawable: Int? = null,
        var actionItemType: NotificationActionType? = null,
        var actionItemID: String? = null,
        val callBackUrl: String? = null,
        var callbackBroadcast: Class<*>? = null,
    )

}
