/*
 * Id and message returned after posting a comment; EMPTY blanks both.
 */
package com.talbevio.android.aparat.domain.models

data class PostCommentResponse(
    val id: String,
    val message: String
) {
    companion object {
        val EMPTY = PostCommentResponse("", "")
    }
}
