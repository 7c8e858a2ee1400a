/*
 * Pairs a link key with a click action; empty returns one shared instance with an empty key and
 * ClickAction.Nothing.
 */
package com.talbevio.aparat.tv.core.model

data class More(
        val linkKey: String,
        val clickAction: ClickAction
) {

    companion object{
        private val EMPTY =
        More("", ClickAction.Nothing)

        val empty
                @JvmStatic
                get() = EMPTY
    }


}
