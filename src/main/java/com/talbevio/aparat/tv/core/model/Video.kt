/*
 * Card model for one video, built from title, description, cover art, click action, channel info
 * and duration, with each matching interface delegated to that part. It also carries a ListVideo
 * output type. Parcelling writes the parts in a fixed order, and CREATOR rebuilds them in that
 * same order, so the writer and reader must change together.
 */
package com.talbevio.aparat.tv.core.model

import android.os.Parcel
import android.os.Parcelable
import com.talbevio.android.aparat.domain.models.ListVideo

class Video(
        override val title: Title,
        private val description: Description,
        val coverArt: CoverArt,
        val clickAction: ClickAction,
        private val channelInfo: VideoChannel,
        val duration: Duration,
        private val outputType: ListVideo.OutputType
) : HasClickAction by clickAction,
        HasChannelInfo by channelInfo,
        HasTitle by title,
        HasDuration by duration,
        HasCover by coverArt,
        HasDescription by description,
        Parcelable {

    fun getOutputType(): ListVideo.OutputType = outputType

    /** The card dims its thumbnail behind the title while there is a title to read. */
    fun isBackgroundEnabled(): Boolean = title.persian.isNotEmpty()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(title,flags)
        parcel.writeParcelable(description,flags)
        // Cover art is written without a class header, so CREATOR must read it with
        // CoverArt.CREATOR directly, not with readParcelable.
        coverArt.writeToParcel(parcel,flags)
        parcel.writeParcelable(clickAction,flags)
        parcel.writeParcelable(channelInfo,flags)
        parcel.writeParcelable(duration,flags)
        // The enum is stored by name; valueOf on read throws IllegalArgumentException if that name
        // no longer exists in OutputType.
        parcel.writeString(outputType.name)

    }



    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<Video> {
            override fun createFromParcel(parcel: Parcel): Video {
                // Each !! throws if the matching part was written as null.
                return Video(
                        parcel.readParcelable<Title>(Video::class.java.classLoader)!!,
                parcel.readParcelable<Description>(Video::class.java.classLoader)!!,
                CoverArt.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<ClickAction>(Video::class.java.classLoader)!!,
                parcel.readParcelable<VideoChannel>(Video::class.java.classLoader)!!,
                parcel.readParcelable<Duration>(Video::class.java.classLoader)!!,
                ListVideo.OutputType.valueOf(parcel.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<Video?> {
                return arrayOfNulls(size)
            }
        }
    }
}
