/*
 * Comment notification kinds carried by NotificationType.Comment, including an UNKNOWN value.
 */
package com.talbevio.android.aparat.domain.models

enum class NotificationCommentType {
    UNKNOWN,
    COMMENT,
    LIKE_COMMENT,
    REPLAY_COMMENT,
    MENTION_COMMENT
}
