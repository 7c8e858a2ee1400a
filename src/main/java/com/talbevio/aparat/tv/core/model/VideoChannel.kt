/*
 * Channel details for a video, with getters implementing HasChannelInfo. Parcelling writes the
 * username, channel name and image URL, then the official flag as an int, and CREATOR reads them
 * in that same order.
 */
package com.talbevio.aparat.tv.core.model

import android.os.Parcel
import android.os.Parcelable

data class VideoChannel(
    private val username: String,
    private val channelName: String,
    private val imageUrl: String,
    private val isOfficial: Boolean

) : HasChannelInfo, Parcelable {
    override fun getImageUrl(): String = imageUrl

    override fun getChannelName(): String = channelName

    override fun getUsername(): String = username

    override fun isOfficial(): Boolean = isOfficial

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        parcel.writeString(channelName)
        parcel.writeString(imageUrl)
        // Parcel has no boolean writer used here, so true becomes 1 and false becomes 0; on read,
        // any nonzero int counts as true.
        parcel.writeInt(if (isOfficial) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        private val EMPTY = VideoChannel("", "", "", false)

        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoChannel> {
            override fun createFromParcel(parcel: Parcel): VideoChannel {
                // Each !! throws if that string was written as null.
                return VideoChannel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt()!=0
                )
            }

            override fun newArray(size: Int): Array<VideoChannel?> {
                return arrayOfNulls(size)
            }
        }
    }


}
