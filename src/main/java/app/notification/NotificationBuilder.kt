/*
 * Turns an AppNotification into an Android Notification and posts it. buildNotification starts a
 * NotificationCompat builder with icon, title and body. It passes the builder through addActions,
 * addLargeIcon and applyProgress in turn, then sets a big-text style and the content and delete
 * intents. Every intent comes from createPendingIntent, which packs click data into extras of a
 * broadcast whose request code derives from the action key and item id. showNotification builds
 * the notification and posts it under the notification's id.
 */
package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Parcelable

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import app.notification2.AppNotification
import app.notification2.NotificationActionList
import app.notification2.NotificationContent
import app.notification2.NotificationProgress

import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Scale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import java.util.ArrayList

fun buildNotification(appNotification: AppNotification): Notification {
    val context = appNotification.context
    val content = appNotification.notificationContent
    val primaryBuilder = NotificationCompat.Builder(context, appNotification.channelId.name)
        .setSmallIcon(content.smallIcon)
        .setLargeIcon(content.loadBitmap(context))
        .setContentTitle(appNotification.title)
        .setContentText(content.body)
    // Each click field is null when notificationClick is null; createPendingIntent then returns
    // null because callingIntent is null.
    val click = appNotification.notificationClick
    val clickType = click?.type
    val callingIntent = click?.callingIntent
    val clickItemId = click?.id
    val clickParcelable = click?.clickParcelable

    val builder = primaryBuilder
        .let { addActions(it, context, appNotification.notificationActions) }
        .let { addLargeIcon(it, context, content) }
        .let { applyProgress(it, appNotification.notificationProgress) }
        .setStyle(
            NotificationCompat.BigTextStyle().bigText(content.body)
        )
        .setContentIntent(
            createPendingIntent(
                context,
                type = clickType,
                callingIntent = callingIntent,
                itemId = clickItemId,
                page = appNotification.title,
                click = appNotification.callbacks,
                extras = null,
                parcelable = clickParcelable
            )
        )
        .setDeleteIntent(
            createPendingIntent(context, click = appNotification.callbacks)
        )
        .setAutoCancel(appNotification.isCancelable)
        .setOngoing(appNotification.isOngoing)

    return builder.build()
}

/**
 * Runs only when bigImageUrl is set. It builds a BigPictureStyle at the default 512x256 dp (at 320
 * dpi that is 1024x512 px) and sets it on the builder right away. The bitmap is fetched later in a
 * GlobalScope coroutine on the main dispatcher and written into that same style object after this
 * method has returned.
 */
private fun addLargeIcon(
    builder: NotificationCompat.Builder,
    context: Context,
    content: NotificationContent,
    width: Float = 512F,
    height: Float = 256F
): NotificationCompat.Builder {
    if (content.bigImageUrl != null) {
        val width = dpToPx(width, context).toInt()
        val height = dpToPx(height, context).toInt()
        val image = NotificationCompat.BigPictureStyle()
        // The try covers only the launch call; exceptions thrown inside the coroutine body do not
        // reach this catch.
        try {
            // The picture is loaded asynchronously and attached to the style once available.
            GlobalScope.launch(Dispatchers.Main) {
                context.imageLoader.let { imageLoader ->
                    val request = ImageRequest
                        .Builder(context)
                        .data(content.bigImageUrl)
                        .scale(Scale.FILL) // Scale the image to fill the requested size.
                        .size(width, height)
                        .build()

                    // A failed request or a drawable that is not a BitmapDrawable makes the
                    // coroutine return early, so the style keeps no picture.
                    image.bigPicture(
                        ((imageLoader.execute(request) as? SuccessResult)?.drawable as? BitmapDrawable)?.bitmap
                            ?: return@launch
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        builder.setStyle(image)
    }
    return builder
}

private fun addActions(
    builder: NotificationCompat.Builder,
    context: Context,
    actions: ArrayList<NotificationActionList.NotificationAction>
): NotificationCompat.Builder {
    // Each action gets its own broadcast intent. Two actions with the same type key and item id
    // get the same request code, so with FLAG_UPDATE_CURRENT they can resolve to one PendingIntent
    // whose extras are replaced by the later action's.
    actions.forEach { action ->
        val intent = createPendingIntent(
            context,
            action.actionItemType,
            action.callbackBroadcast,
            action.actionItemID,
            action.actionTitle,
            action.callBackUrl,
            action.actionExtra,
            action.actionParcelable
        )
        // A null icon drawable is passed as 0, meaning no icon resource.
        builder.addAction(action.actionIconDrawable ?: 0, action.actionTitle, intent)
    }
    return builder
}

private fun applyProgress(
    builder: NotificationCompat.Builder,
    notificationProgress: NotificationProgress?
): NotificationCompat.Builder {
    // Progress is shown only when a value exists or the bar is indeterminate. The max is fixed at
    // 100, so the value acts as a percentage; for example, 40 fills 40%. An indeterminate bar with
    // a null value passes 0.
    if (notificationProgress != null && (notificationProgress.value != null || notificationProgress.isIndeterminate)) {
        builder
            .setProgress(
                100,
                notificationProgress.value ?: 0,
                notificationProgress.isIndeterminate
            )
    }
    return builder
}

fun createPendingIntent(
    context: Context,
    type: NotificationAction? = null,
    callingIntent: Class<*>? = null,
    itemId: String? = null,
    page: String? = null,
    click: String? = null,
    extras: String? = null,
    parcelable: Parcelable? = null,
): PendingIntent? {
    // Without a target class there is nothing to send, so the caller gets null and that intent
    // stays unset on the builder.
    if (callingIntent == null) return null
    val intent = Intent(context, callingIntent)
    intent.putExtra("extra_notification_click", click)
    intent.putExtra("extra_notification_type", type?.key)
    intent.putExtra("extra_notification_item_id", itemId)
    intent.putExtra("extra_notification_title", page)
    intent.putExtra("extra_notification_extras", extras)
    intent.putExtra("extra_notification_parcelable", parcelable)
    intent.action = type?.key

    // The request code is the hash of "key|itemId"; with no type and no item id that string is
    // "null|null". An existing PendingIntent with the same code and a matching intent has its
    // extras updated, and FLAG_IMMUTABLE stops senders from altering the intent.
    return PendingIntent.getBroadcast(
        context,
        "${type?.key}|$itemId".hashCode(),
        intent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )
}

fun showNotification(appNotification: AppNotification) {
    val notification = buildNotification(appNotification)
    NotificationManagerCompat.from(appNotification.context).notify(appNotification.notificationId, notification)
}

/**
 * Uses the 160 dpi baseline, so px = dp * densityDpi / 160; for example, 512 dp at 480 dpi gives
 * 1536 px.
 */
fun dpToPx(dp: Float, context: Context): Float {
    return dp * (context.resources.displayMetrics.densityDpi / 160f)
}
