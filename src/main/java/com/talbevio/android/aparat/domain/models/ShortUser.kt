/*
 * User profile data; id defaults to 0 and date to empty.
 */
package com.talbevio.android.aparat.domain.models

data class ShortUser(
    val id: Long=0L,
    val name: String,
    val avatar: String,
    val username: String,
    val followLink: String,
    val isFollowed: Boolean,
    val isVerified: Boolean,
    val date:String="",
){
    /**
     * Set once at construction and left out of equals, hashCode and toString.
     */
    val hasUsername = username.isNotEmpty()

}
