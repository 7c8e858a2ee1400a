/*
 * Builds the navigation actions that open the playback, error and channel screens. Each companion
 * factory wraps its arguments in a private data class. That class's actionId names the navigation
 * action, and its arguments getter packs the fields into a Bundle under fixed string keys, which
 * the destination must read back by the same keys. Because they are data classes, two directions
 * with equal arguments compare equal.
 */
package app.injection

import android.os.Bundle
import android.os.Parcelable
import com.talbevio.aparat.tv.R
import com.talbevio.aparat.tv.core.model.Video
import androidx.navigation.NavDirections
import java.io.Serializable

abstract class FragmentDirections {
  companion object {
    fun toPlayback(
      videoId: String,
      isLive: Boolean,
      channelUsername: String,
      playbackArgs: Video?,
    ): NavDirections = ToPlaybackFragment(
      videoId = videoId,
      isLive = isLive,
      channelUsername = channelUsername,
      playbackArgs = playbackArgs,
    )

    fun toErrorFragment(errorFragmentMessage: String): NavDirections = ToErrorFragment(errorFragmentMessage)

    fun toComposeChannel(
      id: String,
      name: String,
      photo: String,
      username: String,
      isVerified: Boolean,
    ): NavDirections = ToComposeChannelFragment(
      id = id,
      name = name,
      photo = photo,
      username = username,
      isVerified = isVerified,
    )
  }

  private data class ToPlaybackFragment(
    private val videoId: String,
    private val isLive: Boolean,
    private val channelUsername: String,
    private val playbackArgs: Video?,
  ) : NavDirections {
    override val actionId: Int = R.id.to_playback

    override val arguments: Bundle
      get() {
      // A new Bundle is built on every read, so changing one returned bundle does not affect later
      // reads.
      val result = Bundle()
      // The Video is stored as Parcelable if its class implements that, otherwise as Serializable.
      // If it implements neither, "playbackArgs" is left out of the bundle. A null playbackArgs is
      // still put under the key as a null value.
      if (Parcelable::class.java.isAssignableFrom(Video::class.java)) {
        result.putParcelable("playbackArgs", this.playbackArgs as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Video::class.java)) {
        result.putSerializable("playbackArgs", this.playbackArgs as Serializable?)
      }
      result.putString("videoId", this.videoId)
      result.putBoolean("isLive", this.isLive)
      result.putString("channelUsername", this.channelUsername)
      return result
    }
  }

  private data class ToErrorFragment(private val errorFragmentMessage: String) : NavDirections {
    override val actionId: Int = R.id.to_error

    override val arguments: Bundle
      get() {
      val result = Bundle()
      // This key is snake_case, unlike the camelCase keys of the other directions, and must be
      // read back exactly as written.
      result.putString("error_fragment_message", this.errorFragmentMessage)
      return result
    }
  }

  private data class ToComposeChannelFragment(
    private val id: String,
    private val name: String,
    private val photo: String,
    private val username: String,
    private val isVerified: Boolean,
  ) : NavDirections {
    override val actionId: Int = R.id.to_compose_channel

    override val arguments: Bundle
      get() {
      val result = Bundle()
      // All five channel fields are always written, so the destination never finds a key missing.
      result.putString("id", this.id)
      result.putString("name", this.name)
      result.putString("photo", this.photo)
      result.putString("username", this.username)
      result.putBoolean("isVerified", this.isVerified)
      return result
    }
  }
}
