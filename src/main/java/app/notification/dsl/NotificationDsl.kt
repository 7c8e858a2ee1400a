/*
 * Builds a lambda-based DSL over AppNotification. createNotificationBuilder makes an instance with
 * an empty NotificationContent. The configure and addActions extensions fill its parts, and the
 * two wrappers run a final block before handing the instance to the imported build or show
 * functions. Each configure call creates a new part object, so calling one twice keeps only the
 * last block's result.
 */
package app.notification.dsl

import android.app.Notification
import android.content.Context
import app.notification.buildNotification
import app.notification.showNotification
import app.notification2.AppNotification
import app.notification2.NotificationActionList
import app.notification2.NotificationClick
import app.notification2.NotificationContent
import app.notification2.NotificationProgress

fun AppNotification.addActions(
    block: NotificationActionList.() -> Unit
) {
    // Actions are collected in a fresh list and then appended, so repeated addActions calls add up
    // rather than replace earlier ones.
    notificationActions.addAll(NotificationActionList().apply(block))
}

fun NotificationActionList.addAction(
    block: NotificationActionList.NotificationAction.() -> Unit
) {
    add(NotificationActionList.NotificationAction().apply(block))
}

fun AppNotification.configureProgress(
    block: NotificationProgress.() -> Unit
) {
    notificationProgress = NotificationProgress().apply(block)
}

fun AppNotification.configureBehavior(
    block: NotificationContent.() -> Unit
) {
    notificationContent = NotificationContent().apply(block)
}

fun AppNotification.configureStyle(
    block: NotificationClick.() -> Unit
) {
    notificationClick = NotificationClick().apply(block)
}

fun createNotificationBuilder(
    notificationContext: Context,
    title: String
): AppNotification {
    return AppNotification(
        context = notificationContext,
        title = title,
        notificationContent = NotificationContent()
    )
}

/**
 * The block runs first; the one-argument call then resolves to the imported builder, not back to
 * this overload.
 */
fun buildNotification(
    appNotification: AppNotification,
    block: AppNotification.() -> Unit
): Notification = buildNotification(appNotification.apply(block))

/**
 * As with the build wrapper, the block is applied first, and the one-argument call then goes to
 * the imported showNotification.
 */
fun showNotification(
    appNotification: AppNotification,
    block: AppNotification.() -> Unit
) = showNotification(appNotification.apply(block))
