/*
 * Groups a type, an id and a list of social entries, with field-by-field equality and a hash that
 * multiplies by 31 and adds each field in declared order.
 */
package com.talbevio.android.aparat.domain.models

class ProfileMore(
    val type: String,
    val id: String,
    val socials: List<ProfileSocial>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileMore) return false

        if (type != other.type) return false
        if (id != other.id) return false
        if (socials != other.socials) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + socials.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProfileMore(type=$type, id=$id, socials=$socials)"
    }

    companion object {
        /**
         * Like ProfileMenu.empty, the blank instance carries one ProfileSocial.empty in socials
         * rather than an empty list, so socials has size 1.
         */
        private val EMPTY = ProfileMore(
            type = "",
            id = "",
            socials = listOf(ProfileSocial.empty),
        )
        val empty: ProfileMore
            get() = EMPTY
    }
}
