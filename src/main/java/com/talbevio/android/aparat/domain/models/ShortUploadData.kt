/*
 * One selectable upload option carrying ids, a selected flag and a comment policy.
 */
package com.talbevio.android.aparat.domain.models

data class ShortUploadData(
    val id:Int,
    val titleId:Int,
    val isSelected:Boolean,
    val mode: ShortCommentPolicy
)
