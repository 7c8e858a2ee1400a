/*
 * Holds a menu as an ordered list of items, each item a set of strings plus an icon link, with
 * value equality written out by hand. ProfileMenu's equality and hash defer to the list, which
 * compares items one by one with ProfileMenuItem.equals. So two menus match only when they have
 * the same items in the same order. Each class offers a shared empty instance built from blank
 * fields.
 */
package com.talbevio.android.aparat.domain.models

class ProfileMenu(
    val menuItems: List<ProfileMenuItem>,
) {

    /**
     * Every field, unread included, is a String, and all seven take part in equals and hashCode,
     * so items that differ only in their unread text are unequal.
     */
    class ProfileMenuItem(
        val id: String,
        val name: String,
        val iconLink: IconLink,
        val title: String,
        val text: String,
        val link: String,
        val unread: String,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProfileMenuItem) return false

            if (id != other.id) return false
            if (name != other.name) return false
            if (iconLink != other.iconLink) return false
            if (title != other.title) return false
            if (text != other.text) return false
            if (link != other.link) return false
            if (unread != other.unread) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + iconLink.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + text.hashCode()
            result = 31 * result + link.hashCode()
            result = 31 * result + unread.hashCode()
            return result
        }

        override fun toString(): String {
            return "ProfileMenuItem(id=$id, name=$name, iconLink=$iconLink, title=$title, text=$text, link=$link, unread=$unread)"
        }

        companion object {
            private val EMPTY = ProfileMenuItem(
                id = "",
                name = "",
                iconLink = IconLink.empty,
                title = "",
                text = "",
                link = "",
                unread = ""
            )
            val empty: ProfileMenuItem
                get() = EMPTY
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileMenu) return false

        if (menuItems != other.menuItems) return false

        return true
    }

    override fun hashCode(): Int {
        return menuItems.hashCode()
    }

    override fun toString(): String {
        return "ProfileMenu(menuItems=$menuItems)"
    }

    companion object {
        /**
         * The empty menu holds one blank item rather than no items, so menuItems.isEmpty() is
         * false on it and its size is 1.
         */
        private val EMPTY = ProfileMenu(menuItems = listOf(ProfileMenuItem.empty))
        val empty: ProfileMenu
            get() = EMPTY
    }
}
