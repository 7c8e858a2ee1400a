/*
 * Progress state for a notification: an optional value or an indeterminate flag.
 */
package app.notification2

data class NotificationProgress(
    var value: Int? = null,
    var isIndeterminate: Boolean = false
)
