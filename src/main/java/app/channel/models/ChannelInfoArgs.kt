/*
 * Carries a channel's profile details as a Parcelable so they can pass between Android components.
 * writeToParcel writes six strings, then lets the start-date model write itself, then writes a
 * count followed by each social entry. createFromParcel reads the values back in exactly that
 * order, so adding, removing or reordering a field must change both sides together.
 */
package app.channel.models

import android.os.Parcel
import android.os.Parcelable

data class ChannelInfoArgs(
    val username: String,
    val userId: String,
    val name: String,
    val cover: String,
    val avatar: String,
    val channelDescription: String,
    val startDateUiModel: ChannelStartDateUiModel,
    val socialUiModels: List<ChannelSocialUiModel>
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        parcel.writeString(userId)
        parcel.writeString(name)
        parcel.writeString(cover)
        parcel.writeString(avatar)
        parcel.writeString(channelDescription)
        startDateUiModel.writeToParcel(parcel, flags)
        // The size prefix tells the reader how many entries follow: two social links write 2 and
        // then two entries, and an empty list writes 0 and reads back as an empty list.
        parcel.writeInt(socialUiModels.size)
        socialUiModels.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ChannelInfoArgs> {
        override fun createFromParcel(parcel: Parcel): ChannelInfoArgs {
            // Each `!!` throws if its slot reads back as null, so a parcel written in a different
            // order fails here.
            return ChannelInfoArgs(
                username = parcel.readString()!!,
                userId = parcel.readString()!!,
                name = parcel.readString()!!,
                cover = parcel.readString()!!,
                avatar = parcel.readString()!!,
                channelDescription = parcel.readString()!!,
                startDateUiModel = ChannelStartDateUiModel.CREATOR.createFromParcel(parcel),
                socialUiModels = List(parcel.readInt()) { ChannelSocialUiModel.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<ChannelInfoArgs?> {
            return arrayOfNulls(size)
        }
    }
}
