/*
 * Carries a channel's identity, follow state and notification state between screens as a
 * Parcelable. The seven constructor values are compared, hashed and printed field by field, as a
 * data class would do it. The parcel holds seven unlabelled strings, so writeToParcel and
 * CREATOR.createFromParcel must keep the same field order. The two enum values travel as their
 * names and are rebuilt with valueOf.
 */
package app.channel

import android.os.Parcel
import android.os.Parcelable
import com.talbevio.android.aparat.domain.models.Channel
import com.talbevio.android.aparat.domain.models.Channel.Follow.Notify.NotifyStatus

class ChannelDetailsArgs(
    val channelUsername: String,
    private val channelName: String,
    private val channelAvatar: String,
    private val followLink: String,
    private val followStatus: Channel.Follow.Status,
    private val toggleNotifyLink: String,
    private val notifyStatus: NotifyStatus,
) : Parcelable {

    /**
     * Two instances are equal only when all seven values match; hashCode uses the same seven, so
     * equal args always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelDetailsArgs) return false
        if (channelUsername != other.channelUsername) return false
        if (channelName != other.channelName) return false
        if (channelAvatar != other.channelAvatar) return false
        if (followLink != other.followLink) return false
        if (followStatus != other.followStatus) return false
        if (toggleNotifyLink != other.toggleNotifyLink) return false
        if (notifyStatus != other.notifyStatus) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds each field in with the usual 31 multiplier, so for fields a then b the result is
        // 31 * a.hashCode() + b.hashCode(); overflow simply wraps.
        var result = channelUsername.hashCode()
        result = 31 * result + channelName.hashCode()
        result = 31 * result + channelAvatar.hashCode()
        result = 31 * result + followLink.hashCode()
        result = 31 * result + followStatus.hashCode()
        result = 31 * result + toggleNotifyLink.hashCode()
        result = 31 * result + notifyStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChannelDetailsArgs(channelUsername=$channelUsername, channelName=$channelName, channelAvatar=$channelAvatar, followLink=$followLink, followStatus=$followStatus, toggleNotifyLink=$toggleNotifyLink, notifyStatus=$notifyStatus)"
    }

    /**
     * Zero because only strings are written and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(channelUsername)
        dest.writeString(channelName)
        dest.writeString(channelAvatar)
        dest.writeString(followLink)
        // Stored by enum name, so renaming a constant makes a parcel written before the rename
        // fail in valueOf.
        dest.writeString(followStatus.name)
        dest.writeString(toggleNotifyLink)
        dest.writeString(notifyStatus.name)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparceling.
     */
    companion object CREATOR : android.os.Parcelable.Creator<ChannelDetailsArgs> {
        override fun createFromParcel(`in`: Parcel): ChannelDetailsArgs {
            // Reads back in exactly the write order. A null string fails at !!, and an unknown
            // enum name makes valueOf throw IllegalArgumentException.
            return ChannelDetailsArgs(
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString()!!,
                Channel.Follow.Status.valueOf(`in`.readString()!!),
                `in`.readString()!!,
                NotifyStatus.valueOf(`in`.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ChannelDetailsArgs?> {
            return arrayOfNulls(size)
        }
    }
}
