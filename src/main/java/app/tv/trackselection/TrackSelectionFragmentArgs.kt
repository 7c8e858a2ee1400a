/*
 * Rebuilds the track selection fragment's navigation arguments from a Bundle. It fails fast when
 * the single required TrackSelectionArgs value is missing or null, or when its type is one a
 * Bundle cannot carry.
 */
package app.tv.trackselection

import android.os.Bundle
import android.os.Parcelable

import com.talbevio.aparat.tv.features.trackSelection.TrackSelectionArgs

import androidx.navigation.NavArgs

import java.io.Serializable

data class TrackSelectionFragmentArgs(
    val trackSelectionArgs: TrackSelectionArgs
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): TrackSelectionFragmentArgs {
            // Setting the class loader before any read lets the bundle unparcel the app's own
            // TrackSelectionArgs class when it is fetched below.
            bundle.classLoader = TrackSelectionFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("trackSelectionArgs")) {
                throw IllegalArgumentException("Required argument \"trackSelectionArgs\" is missing and does not have an android:defaultValue")
            }

            if (!Parcelable::class.java.isAssignableFrom(TrackSelectionArgs::class.java) &&
                !Serializable::class.java.isAssignableFrom(TrackSelectionArgs::class.java)
            ) {
                throw UnsupportedOperationException(TrackSelectionArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // A key that exists but maps to null passes the containsKey check, so requireNotNull
            // is what rejects it.
            @Suppress("DEPRECATION")
            val args = bundle.get("trackSelectionArgs") as TrackSelectionArgs?
            requireNotNull(args) { "Argument \"trackSelectionArgs\" is marked as non-null but was passed a null value." }
            return TrackSelectionFragmentArgs(args)
        }
    }
}
