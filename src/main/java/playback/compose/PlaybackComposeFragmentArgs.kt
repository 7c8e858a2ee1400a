/*
 * Holds the four navigation arguments for the playback screen and rebuilds them from either a
 * Bundle or a SavedStateHandle. Both readers check keys in the same order: the optional
 * playbackArgs first, then videoId, isLive and channelUsername, which must all be present. A
 * missing required key, or a null videoId or channelUsername, throws IllegalArgumentException. A
 * Video type that is neither Parcelable nor Serializable throws UnsupportedOperationException when
 * playbackArgs is present.
 */
package playback.compose

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.talbevio.aparat.tv.core.model.Video
import java.io.Serializable

/**
 * The JvmName annotations pin the getter names that Java callers see.
 */
data class PlaybackComposeFragmentArgs(
    @get:JvmName("getVideoId")
    val videoId: String,
    @get:JvmName("isLive")
    val isLive: Boolean,
    @get:JvmName("getChannelUsername")
    val channelUsername: String,
    val playbackArgs: Video?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlaybackComposeFragmentArgs {
            // Without this class loader the bundle may be unable to unmarshal the stored Video.
            bundle.setClassLoader(PlaybackComposeFragmentArgs::class.java.classLoader)
            var videoId: String?
            var isLive: Boolean
            var channelUsername: String?
            var playbackArgs: Video?
            if (bundle.containsKey("playbackArgs")) {
                if (Parcelable::class.java.isAssignableFrom(Video::class.java) ||
                        Serializable::class.java.isAssignableFrom(Video::class.java)) {
                    // A present key that holds null also yields null here, and the cast allows it.
                    playbackArgs = bundle.get("playbackArgs") as Video?
                } else {
                    throw UnsupportedOperationException(Video::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing playbackArgs is not an error and simply becomes null.
                playbackArgs = null
            }
            if (!bundle.containsKey("videoId")) {
                throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue")
            } else {
                // getString also returns null for a key that exists but holds null, so presence
                // and non-null are checked separately.
                videoId = bundle.getString("videoId")
                if (videoId == null) {
                    throw IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.")
                } else {
                    if (!bundle.containsKey("isLive")) {
                        throw IllegalArgumentException("Required argument \"isLive\" is missing and does not have an android:defaultValue")
                    } else {
                        // getBoolean has no null result. If the stored value is not a boolean it
                        // returns false rather than throwing.
                        isLive = bundle.getBoolean("isLive")
                        if (!bundle.containsKey("channelUsername")) {
                            throw IllegalArgumentException("Required argument \"channelUsername\" is missing and does not have an android:defaultValue")
                        } else {
                            channelUsername = bundle.getString("channelUsername")
                            if (channelUsername == null) {
                                throw IllegalArgumentException("Argument \"channelUsername\" is marked as non-null but was passed a null value.")
                            } else {
                                // The constructor runs only after every required key has passed
                                // its checks.
                                return PlaybackComposeFragmentArgs(videoId, isLive, channelUsername, playbackArgs)
                            }
                        }
                    }
                }
            }
        }

        /**
         * This reader sets no class loader. Unlike the Bundle path, it rejects a stored null
         * isLive, because the handle can return a nullable Boolean.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PlaybackComposeFragmentArgs {
            var videoId: String?
            var isLive: Boolean
            var channelUsername: String?
            var playbackArgs: Video?
            if (savedStateHandle.contains("playbackArgs")) {
                if (Parcelable::class.java.isAssignableFrom(Video::class.java) || Serializable::class.java.isAssignableFrom(Video::class.java)) {
                    playbackArgs = savedStateHandle.get<Video?>("playbackArgs") as Video?
                } else {
                    throw UnsupportedOperationException(Video::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                playbackArgs = null as Video?
            }
            if (!savedStateHandle.contains("videoId")) {
                throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue")
            } else {
                videoId = savedStateHandle.get<String>("videoId")
                if (videoId == null) {
                    throw IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value")
                } else {
                    if (!savedStateHandle.contains("isLive")) {
                        throw IllegalArgumentException("Required argument \"isLive\" is missing and does not have an android:defaultValue")
                    } else {
                        // The value is read as Boolean? so that a stored null reaches the explicit
                        // check below instead of failing inside the cast.
                        val tmpIsLive = savedStateHandle.get<Boolean>("isLive") as Boolean?
                        if (tmpIsLive == null) {
                            throw IllegalArgumentException("Argument \"isLive\" of type boolean does not support null values")
                        } else {
                            isLive = tmpIsLive
                            if (!savedStateHandle.contains("channelUsername")) {
                                throw IllegalArgumentException("Required argument \"channelUsername\" is missing and does not have an android:defaultValue")
                            } else {
                                channelUsername = savedStateHandle.get<String>("channelUsername")
                                if (channelUsername == null) {
                                    throw IllegalArgumentException("Argument \"channelUsername\" is marked as non-null but was passed a null value")
                                } else {
                                    return PlaybackComposeFragmentArgs(videoId, isLive, channelUsername, playbackArgs)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
