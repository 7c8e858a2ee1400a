package app.notification2

/**
 * The callback a notification's click and dismissal carry (the builder's extra_notification_click).
 */
typealias NotificationCallbacks = String
