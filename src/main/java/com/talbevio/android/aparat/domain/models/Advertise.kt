/*
 * Describes one advertisement: its type, the item it points to, a title, colors and image URLs.
 * Each nested type has a shared empty instance. The outer empty instance combines Type.NONE with
 * those nested empties, so callers can use it in place of null.
 */
package com.talbevio.android.aparat.domain.models

data class Advertise(
        val type: Type,
        val itemType: String,
        val itemId: String,
        val title: String,
        val visualConfig: VisualConfig,
        val images: Images
) {
    companion object {

        private val EMPTY = Advertise(Type.NONE, "", "", "", VisualConfig.getEmpty(), Images.getEmpty())

        fun getEmpty(): Advertise {
            return EMPTY
        }
    }

    enum class Type {
        WEB,
        NONE
    }

    data class Images(val iconUrl: String, val imageUrl: String) {
        companion object {
            private val EMPTY = Images("", "")

            fun getEmpty(): Images {
                return EMPTY
            }
        }
    }

    data class VisualConfig(val bgColor: String, val textColor: String) {
        companion object {
            private val EMPTY = VisualConfig("", "")

            fun getEmpty(): VisualConfig {
                return EMPTY
            }
        }
    }
}
