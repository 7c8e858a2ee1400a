/*
 * Classifies a notification as a user, comment or post event, or Unknown; being sealed, a when
 * over it needs no else branch.
 */
package com.talbevio.android.aparat.domain.models

sealed class NotificationType {
    data class User(private val type: NotificationUserType) : NotificationType()
    /**
     * Both the comment id and the reply id may be null.
     */
    data class Comment(
        private val type: NotificationCommentType,
        private val commentId: String?,
        private val replyId: String?
    ) : NotificationType()

    data class Post(private val type: NotificationPostType) : NotificationType()
    data object Unknown : NotificationType()
}
