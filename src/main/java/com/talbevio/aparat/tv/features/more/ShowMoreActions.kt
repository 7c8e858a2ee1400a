/*
 * Builds navigation directions that carry a show-more link. Callers use Factory.create, which
 * wraps the string in a private NavDirections with a fixed action id. Its equality and hash depend
 * only on the link.
 */
package com.talbevio.aparat.tv.features.more

import android.os.Bundle
import androidx.navigation.NavDirections

abstract class ShowMoreActions {

    companion object Factory {
        fun create(showMoreLink: String): NavDirections = ShowMoreAction(showMoreLink)
    }

    private class ShowMoreAction(private val showMoreLink: String) : NavDirections {
        override val actionId: Int = 2131428177

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so changes to a returned bundle never reach
                // the stored link.
                val bundle = Bundle()
                bundle.putString("show_more_link", showMoreLink)
                return bundle
            }

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            if (other !is ShowMoreAction)
                return false
            if (showMoreLink != other.showMoreLink)
                return false

            return true
        }

        override fun hashCode(): Int = showMoreLink.hashCode()

        override fun toString(): String = "ToShowMore(showMoreLink=$showMoreLink)"
    }
}
