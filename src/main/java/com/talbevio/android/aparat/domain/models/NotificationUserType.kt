/*
 * User notification kinds carried by NotificationType.User, including an UNKNOWN value.
 */
package com.talbevio.android.aparat.domain.models

enum class NotificationUserType {
    UNKNOWN,
    FOLLOW,
    NEW_USER
}
