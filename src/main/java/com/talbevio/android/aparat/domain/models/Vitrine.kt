/*
 * Holds one showcase row of media: an id, a title, a button, a maximum item count and the items
 * themselves, all private so the class offers only value equality, hashing and a readable string.
 */
package com.talbevio.android.aparat.domain.models

import kotlinx.collections.immutable.ImmutableList

class Vitrine(
    private var id: String,
    private var title: String,
    private var button: Button,
    private var maxItems: Int,
    private var items: ImmutableList<Media>,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Vitrine) return false
        if (this.id != other.id) return false
        if (this.title != other.title) return false
        if (this.button != other.button) return false
        if (this.maxItems != other.maxItems) return false
        if (this.items != other.items) return false
        return true
    }

    /**
     * Folds the five fields in the same order equals compares them, so any two instances equal
     * field by field hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + button.hashCode()
        result = 31 * result + maxItems.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "Vitrine(id=$id, title=$title, button=$button, maxItems=$maxItems, items=$items)"
    }
}
