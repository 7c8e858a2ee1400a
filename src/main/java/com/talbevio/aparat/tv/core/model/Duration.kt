/*
 * Wraps one human-readable duration string as a Parcelable written as a single string; the
 * duration property returns the object itself.
 */
package com.talbevio.aparat.tv.core.model

import android.os.Parcel
import android.os.Parcelable

data class Duration constructor(val readable: String) : HasDuration, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(readable)
    }

    override fun describeContents(): Int {
        return 0
    }

    val duration: Duration
        get() = this


    companion object CREATOR : Parcelable.Creator<Duration> {
        override fun createFromParcel(parcel: Parcel): Duration {
            // A null read from the parcel throws a NullPointerException at the !! instead of
            // producing a Duration.
            return Duration(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Duration?> {
            return arrayOfNulls(size)
        }

        private val EMPTY = Duration("")
    }
}
