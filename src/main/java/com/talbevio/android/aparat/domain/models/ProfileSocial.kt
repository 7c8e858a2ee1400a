/*
 * Pairs a title and a link with a SocialIcon, and keeps hashCode consistent with equals by folding
 * the same three fields in the same order that equals compares them.
 */
package com.talbevio.android.aparat.domain.models

class ProfileSocial(
    val title: String,
    val link: String,
    val icon: SocialIcon,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileSocial) return false

        if (title != other.title) return false
        if (link != other.link) return false
        if (icon != other.icon) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + icon.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProfileSocial(title=$title, link=$link, icon=$icon)"
    }

    companion object {
        /**
         * The icon comes from SocialIcon.empty(), a function call, where the other defaults read a
         * property. EMPTY is built once, so each read of empty returns this same object.
         */
        private val EMPTY = ProfileSocial(
            title = "",
            link = "",
            icon = SocialIcon.empty()
        )
        val empty: ProfileSocial
            get() = EMPTY
    }
}
