/*
 * Describes a category by id, name, link, a video count kept as text, and an icon. Parcelize makes
 * it Parcelable so it can be passed in Android bundles and intents. The icon and background types
 * allow null sources and colors, and CategoryIcon offers a shared empty instance with a blank
 * source.
 */
package com.talbevio.android.aparat.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryData(
        val id: String,
        val name: String,
        val link: String,
        val videoCount: String,
        val icon: CategoryIcon
) : Parcelable {

    companion object {
        private val EMPTY = CategoryData("", "", "", "", CategoryIcon.getEmpty())
    }

    @Parcelize
    data class CategoryIcon(val iconSource: String?) : Parcelable {

        companion object {
            private val EMPTY = CategoryIcon("")

            fun getEmpty(): CategoryIcon {
                return EMPTY
            }
        }
    }

    @Parcelize
    data class CategoryBackground(val color: String?, val backgroundSource: String?) : Parcelable {
        companion object {
            private val EMPTY = CategoryBackground("", "")
        }
    }

}
