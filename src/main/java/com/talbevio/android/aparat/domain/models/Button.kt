/*
 * Pairs button text with a link made of an item type and key. The empty instances use
 * ItemType.NONE and blank strings.
 */
package com.talbevio.android.aparat.domain.models

data class Button(val text: String, val link: Link) {

    companion object {

        private val EMPTY = Button("", Link.getEmpty())

        fun getEmpty() = EMPTY

    }

    data class Link(val type: ItemType, val key: String) {

        companion object {

            private val EMPTY = Button.Link(ItemType.NONE, "")

            fun getEmpty(): Link = EMPTY

        }

    }
}
