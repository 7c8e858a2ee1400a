/*
 * Links a mention's text to the user id it refers to.
 */
package com.talbevio.android.aparat.domain.models

data class ShortCommentMention(val text:String,val userId:String)
