/*
 * Wraps one Persian text as a Parcelable written as a single string; the description property
 * returns the object itself.
 */
package com.talbevio.aparat.tv.core.model

import android.os.Parcel
import android.os.Parcelable

data class Description(val persian: String) : HasDescription, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(persian)
    }

    override fun describeContents(): Int {
        return 0
    }

    val description: Description
        get() = this

    companion object CREATOR : Parcelable.Creator<Description> {
        override fun createFromParcel(parcel: Parcel): Description {
            // A null read from the parcel throws a NullPointerException at the !! instead of
            // producing a Description.
            return Description(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Description?> {
            return arrayOfNulls(size)
        }

        private val EMPTY = Description("")
    }
}
