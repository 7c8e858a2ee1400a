/*
 * Models one notification: actor, message, readable time, like count, target entity id, its
 * NotificationType variant and optional metadata.
 */
package com.talbevio.android.aparat.domain.models

data class Notification(
    private var id: String,
    private var seen: Boolean,
    private var actor: ShortUser,
    private var message: String,
    private var readableTime: String,
    private var likeCount: Int,
    private var entityId: String,
    private var type: NotificationType,
    private var metaData: NotificationMetaData?
)
