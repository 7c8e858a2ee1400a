package app.injection

import android.os.Bundle
import android.os.Parcelable
import com.talbevio.aparat.tv.core.model.Video
import g3.A_2
import java.io.Serializable

/**
 * The concrete direction classes are private, so instances come only from these factories.
 */
abstract class FragmentDirections {
  companion object {
    fun toPlayback(
      videoId: String,
      isLive: Boolean,
      channelUsername: String,
      playbackArgs: Video?,
    ): A_2 = ToPlaybackFragment(
      videoId = videoId,
      isLive = isLive,
      channelUsername = channelUsername,
      playbackArgs = playbackArgs,
    )

    fun toErrorFragment(errorFragmentMessage: String): A_2 = ToErrorFragment(errorFragmentMessage)

    fun toComposeChannel(
      id: String,
      name: String,
      photo: String,
      username: String,
      isVerified: Boolean,
    ): A_2 = ToComposeChannelFragment(
      id = id,
      name = name,
      photo = photo,
      username = username,
      isVerified = isVerified,
    )
  }

  /**
   * Bundle keys repeat the field names; keep them in step with whatever reads these arguments.
   */
  private data class ToPlaybackFragment(
    private val videoId: String,
    private val isLive: Boolean,
    private val channelUsername: String,
    private val playbackArgs: Video?,
  ) : A_2 {
    private val actionId: Int = R.id.to_playback

    override fun a(): Int = actionId

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Uses Parcelable when Video implements it, else Serializable; if Video implements neither,
      // playbackArgs is left out of the bundle.
      if (Parcelable::class.java.isAssignableFrom(Video::class.java)) {
        // A null playbackArgs is stored as a null value under the key.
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

  private data class ToErrorFragment(private val errorFragmentMessage: String) : A_2 {
    private val actionId: Int = R.id.to_error

    override fun a(): Int = actionId

    override fun getArguments(): Bundle {
      val result = Bundle()
      // This key is snake_case, unlike the camelCase keys of the other directions.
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
  ) : A_2 {
    private val actionId: Int = R.id.to_compose_channel

    override fun a(): Int = actionId

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("id", this.id)
      result.putString("name", this.name)
      result.putString("photo", this.photo)
      result.putString("username", this.username)
      result.putBoolean("isVerified", this.isVerified)
      return result
    }
  }
}
