/*
 * Describes one selectable media track, with its format, whether it is current, and its track,
 * group and renderer indices, and makes it Parcelable. writeToParcel and ParcelCreator walk the
 * fields in one fixed order, so each read picks up the value written in the same slot. Track
 * groups and selection override are always written as null, so any copy rebuilt from a parcel has
 * both set to null.
 */
package app.home.rows

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import android.os.Parcel
import android.os.Parcelable

data class PlaybackTrack(
    val format: Format?,
    var isCurrent: Boolean,
    val trackGroups: TrackGroupArray?,
    val trackIndex: Int,
    val selectionOverride: DefaultTrackSelector.SelectionOverride?,
    val groupIndex: Int,
    val rendererIndex: Int,
    val trackType: Int
): Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeValue(format)
            writeInt(if (isCurrent) 1 else 0)
            // track groups and selection override are not parcelled
            writeValue(null)
            writeInt(trackIndex)
            // selectionOverride also gets a null slot, which keeps the reader's order in step.
            writeValue(null)
            writeInt(groupIndex)
            writeInt(rendererIndex)
            writeInt(trackType)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PlaybackTrack> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<PlaybackTrack> {
        /**
         * The reads must mirror the write order exactly, because value slots and ints alternate
         * and one step out of order would put values in the wrong fields. The class loader lets
         * readValue rebuild the Format; the two null slots come back as null.
         */
        override fun createFromParcel(parcel: Parcel) =
            PlaybackTrack(
                format = parcel.readValue(PlaybackTrack::class.java.classLoader) as Format?,
                isCurrent = parcel.readInt() != 0,
                trackGroups = parcel.readValue(PlaybackTrack::class.java.classLoader) as TrackGroupArray?,
                trackIndex = parcel.readInt(),
                selectionOverride = parcel.readValue(PlaybackTrack::class.java.classLoader) as DefaultTrackSelector.SelectionOverride?,
                groupIndex = parcel.readInt(),
                rendererIndex = parcel.readInt(),
                trackType = parcel.readInt(),
            )

        override fun newArray(size: Int): Array<PlaybackTrack?> {
            return arrayOfNulls(size)
        }
    }
}
