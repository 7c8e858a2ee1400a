/*
 * Holds a channel start date in two text forms, Gregorian and Jalali, and makes it Parcelable. It
 * writes and reads them in that order. ChannelInfoArgs embeds these two strings directly in its
 * own parcel.
 */
package app.channel.models

import android.os.Parcel
import android.os.Parcelable

data class ChannelStartDateUiModel(
    val gregorianDate: String,
    val jalaliDate: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gregorianDate)
        parcel.writeString(jalaliDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChannelStartDateUiModel> {
        override fun createFromParcel(parcel: Parcel): ChannelStartDateUiModel {
            // The read order must match writeToParcel, so gregorianDate comes first and jalaliDate
            // second.
            return ChannelStartDateUiModel(
                gregorianDate = parcel.readString()!!,
                jalaliDate = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ChannelStartDateUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
