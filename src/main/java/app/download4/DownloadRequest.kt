/*
 * Pairs a download's uid with its URL and passes both through an Android Parcel, writing uid and
 * then url and reading them back in that order.
 */
package app.download4

import android.os.Parcel
import android.os.Parcelable

data class DownloadRequest(
    val uid: String,
    val url: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<DownloadRequest> {
        override fun createFromParcel(parcel: Parcel): DownloadRequest {
            // A null string at either position makes !! throw.
            return DownloadRequest(
                parcel.readString()!!,
                parcel.readString()!!,

                )

        }

        override fun newArray(size: Int): Array<DownloadRequest?> {
            return arrayOfNulls(size)
        }
    }
}
