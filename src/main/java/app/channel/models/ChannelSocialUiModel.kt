/*
 * Holds one social link with a title, a target link and a light/dark icon pair, and makes it
 * Parcelable. The outer model writes its two strings and then has the nested icon model append its
 * own two strings to the same parcel. This gives four strings in a fixed order. The creators read
 * them back in that order, so both sides must stay in step. ChannelInfoArgs relies on this layout
 * when it writes a list of these entries one after another.
 */
package app.channel.models

import android.os.Parcel
import android.os.Parcelable

data class ChannelSocialUiModel(
    val title: String,
    val link: String,
    val iconUiModel: ChannelSocialIconUiModel
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(link)
        // The icon is written inline rather than as a separate Parcelable, so it is read back by
        // calling its CREATOR directly.
        iconUiModel.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChannelSocialUiModel> {
        override fun createFromParcel(parcel: Parcel): ChannelSocialUiModel {
            return ChannelSocialUiModel(
                title = parcel.readString()!!,
                link = parcel.readString()!!,
                iconUiModel = ChannelSocialIconUiModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ChannelSocialUiModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Holds two icon variants, one per theme, which are written light first and then dark.
     */
    data class ChannelSocialIconUiModel(
        val light: String,
        val dark: String
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(light)
            parcel.writeString(dark)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ChannelSocialIconUiModel> {
            override fun createFromParcel(parcel: Parcel): ChannelSocialIconUiModel {
                return ChannelSocialIconUiModel(
                    light = parcel.readString()!!,
                    dark = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ChannelSocialIconUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
