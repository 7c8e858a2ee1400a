/*
 * Post notification kinds carried by NotificationType.Post, including an UNKNOWN value.
 */
package com.talbevio.android.aparat.domain.models

enum class NotificationPostType {
    UNKNOWN,
    LIKE,
    MENTION_POST,
    SHARE,
    DELETE_VIDEO,
    NEW_CONTENT
}
