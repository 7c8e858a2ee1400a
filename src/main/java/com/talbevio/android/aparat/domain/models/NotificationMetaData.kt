/*
 * Optional notification details: each one of its four fields may be null.
 */
package com.talbevio.android.aparat.domain.models

data class NotificationMetaData(
    private var postId: String?,
    private var parentCommentId: String?,
    private var postCover: String?,
    private var text: String?
)
