/*
 * Holds a channel's name, a millisecond timestamp and a view count kept as text, and moves them
 * through an Android Parcel. writeToParcel and createFromParcel handle the three fields in the
 * same order, so the two must change together.
 */
package app.download4

import android.os.Parcel
import android.os.Parcelable

data class ChannelInfo(
    val name : String,
    var dateSinceReleaseMillis : Long ,
    var viewCount : String) : Parcelable {



    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, defaultFlags: Int) {
        parcel.writeString(name)
        parcel.writeLong(dateSinceReleaseMillis)
        parcel.writeString(viewCount)
    }


    companion object CREATOR : Parcelable.Creator<ChannelInfo> {

        /**
         * This single instance is shared, and its two var fields can be changed by any holder.
         */
        val EMPTY = ChannelInfo("",0,"")

        override fun createFromParcel(parcel: Parcel): ChannelInfo {
            return ChannelInfo(
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!
            )
        }
        override fun newArray(size: Int): Array<ChannelInfo?> {
            return arrayOfNulls(size)
        }
    }

}
