/*
 * Wraps a title's persian text. Parcelling writes just that one string, and CREATOR reads it back,
 * throwing if it was null.
 */
package com.talbevio.aparat.tv.core.model

import android.os.Parcel
import android.os.Parcelable

data class Title(
        val persian: String
) : HasTitle, Parcelable {
    /**
     * Returning itself lets a Title satisfy HasTitle directly, as Video does by delegating
     * HasTitle to its title.
     */
    override val title: Title
        get() = this

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        parcel.writeString(persian)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Title> {
            override fun createFromParcel(parcel: Parcel): Title {
                return Title(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Title?> {
                return arrayOfNulls(size)
            }
        }

        private val EMPTY = Title("")

        private val BLANK = Title("")

        /**
         * Returns one shared instance with empty text rather than a new one each call.
         */
        val empty: Title
            @JvmStatic
            get() = EMPTY

    }

}
