/*
 * Describes one on-device video (id, MIME type, duration, size, content URI, title) and makes it
 * Parcelable by hand. writeToParcel and CREATOR.createFromParcel must keep the same field order:
 * long, string, long, string, long, string, string. The companion empty value has zeroed numbers
 * and empty strings.
 */
package com.talbevio.android.aparat.domain.models

import android.os.Parcel
import android.os.Parcelable

data class DeviceVideo(
    val id: Long,
    val mimeType: String,
    val durationInMillisecond: Long,
    val readableDuration: String,
    val sizeInByte: Long,
    val contentUri: String,
    val title: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the parcel layout, and createFromParcel reads by position, so reordering or
     * adding a field here needs the same change there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(mimeType)
        writeLong(durationInMillisecond)
        writeString(readableDuration)
        writeLong(sizeInByte)
        writeString(contentUri)
        writeString(title)
    }

    companion object {
        val empty: DeviceVideo =
            DeviceVideo(
                id = 0,
                mimeType = "",
                durationInMillisecond = 0L,
                readableDuration = "",
                sizeInByte = 0,
                contentUri = "",
                title = ""
            )

        @JvmField
        val CREATOR: Parcelable.Creator<DeviceVideo> = object :
            Parcelable.Creator<DeviceVideo> {
            override fun createFromParcel(parcel: Parcel): DeviceVideo =
                with(parcel) {
                    DeviceVideo(
                        readLong(),
                        readString()!!,
                        readLong(),
                        readString()!!,
                        readLong(),
                        readString()!!,
                        readString()!!
                    )
                }

            override fun newArray(size: Int): Array<DeviceVideo?> =
                arrayOfNulls(size)
        }
    }
}
