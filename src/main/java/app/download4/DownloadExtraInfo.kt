/*
 * Carries a download's metadata as a Parcelable: uid, text, thumbnail and page URLs, watch
 * position and duration in milliseconds, channel details, and a finished flag stored as an Int.
 * Writing and reading follow one fixed order of ten fields. The nested ChannelInfo goes through
 * its own writeToParcel and createFromParcel, so its three values sit between readableDuration and
 * url.
 */
package app.download4

import android.os.Parcel
import android.os.Parcelable

data class DownloadExtraInfo(
    val uid: String,
    val title: String,
    val description: String,
    val thumbImageUrl: String,
    val lastWatchPositionInMillis: Long,
    val durationInMillis: Long,
    val readableDuration: String,
    val channelInfo: ChannelInfo,
    val url: String,
    val isDownloadFinished: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(thumbImageUrl)
        parcel.writeLong(lastWatchPositionInMillis)
        parcel.writeLong(durationInMillis)
        parcel.writeString(readableDuration)
        // The channel is written inline, not as a Parcelable object, so the reader must call
        // ChannelInfo.createFromParcel at exactly this position.
        channelInfo.writeToParcel(parcel, flags)
        parcel.writeString(url)
        parcel.writeInt(isDownloadFinished)

    }

    companion object CREATOR : Parcelable.Creator<DownloadExtraInfo> {
        override fun createFromParcel(parcel: Parcel): DownloadExtraInfo {

            return DownloadExtraInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                ChannelInfo.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt()
            )

        }

        override fun newArray(size: Int): Array<DownloadExtraInfo?> {
            return arrayOfNulls(size)
        }
    }
}
