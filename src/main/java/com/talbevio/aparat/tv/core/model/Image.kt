/*
 * Image model pairing a URL with an aspect ratio. Image parcels its url first and then hands the
 * ratio to Ratio's own parcelling, and CREATOR reads both back in that order. Ratio marks which
 * case it is with a leading int tag: 0 for Unspecified, or 1 for Specified followed by the aspect
 * string. getEmpty always returns one shared instance with an empty URL and Unspecified ratio.
 */
package com.talbevio.aparat.tv.core.model

import android.os.Parcel
import android.os.Parcelable

data class Image(
        val url: String,
        val ratio: Ratio
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        // writeParcelable records the ratio's class as well as its data, so CREATOR must read it
        // back with readParcelable and a class loader.
        parcel.writeParcelable(ratio,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private val EMPTY = Image("", Ratio.Unspecified)

        @JvmStatic
        fun getEmpty(): Image = EMPTY

        @JvmField
        val CREATOR = object : Parcelable.Creator<Image> {
            override fun createFromParcel(parcel: Parcel): Image {
                // Reads fields in write order; the !! throws if either was written as null.
                return Image(
                        parcel.readString()!!,
                        parcel.readParcelable<Ratio>(Image::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<Image?> {
                return arrayOfNulls(size)
            }
        }
    }

    open class Ratio : Parcelable {
        object Unspecified : Ratio()

        data class Specified(val aspect: String) : Ratio()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, p1: Int) {
            // Specified is tested first; any other subclass is written as tag 2 with no payload.
            when (this) {
                is Specified -> {
                    parcel.writeInt(1)
                    parcel.writeString(aspect)
                }
                is Unspecified -> parcel.writeInt(0)
                else -> parcel.writeInt(2)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Ratio> {
                override fun createFromParcel(parcel: Parcel): Ratio {
                    // Tags must match writeToParcel: 0 gives the Unspecified object, 1 reads the
                    // aspect string, and any other tag gives a plain Ratio.
                    return when (parcel.readInt()) {
                        0 -> Unspecified
                        1 -> Specified(parcel.readString()!!)
                        else -> Ratio()
                    }
                }

                override fun newArray(size: Int): Array<Ratio?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
