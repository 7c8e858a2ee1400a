/*
 * Pairs a big and a small Image, which are parcelled in that order by Image's own parcel code;
 * cover returns the object itself.
 */
package com.talbevio.aparat.tv.core.model

import android.os.Parcel
import android.os.Parcelable

data class CoverArt(
        val bigImage: Image,
        val smallImage: Image
) : HasCover, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        bigImage.writeToParcel(parcel, flags)
        smallImage.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    val cover: CoverArt
        get() = this

    fun getCoverImage(): Image {
        // The small image wins whenever its url is non-empty; for example, a small url of ""
        // returns bigImage instead.
        return if (smallImage.url.isNotEmpty()) smallImage else bigImage
    }

    companion object CREATOR : Parcelable.Creator<CoverArt> {
        override fun createFromParcel(parcel: Parcel): CoverArt {
            return CoverArt(
                    Image.CREATOR.createFromParcel(parcel),
                    Image.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CoverArt?> {
            return arrayOfNulls(size)
        }

        private val DEFAULT = CoverArt(Image.getEmpty(), Image.getEmpty())
    }
}
