/*
 * Holds the five required arguments of the channel compose screen and rebuilds them from an
 * Android Bundle. fromBundle reads the keys in a fixed order (id, name, photo, username,
 * isVerified), and the first key that fails stops the read with an IllegalArgumentException. A
 * string fails when its key is absent, or when the key is present but holds null. The boolean can
 * only fail by being absent, because getBoolean returns a primitive.
 */
package channel

import android.os.Bundle
import androidx.navigation.NavArgs

public data class ChannelComposeFragmentArgs(
    public val id: String,
    public val name: String,
    public val photo: String,
    public val username: String,
    public val isVerified: Boolean,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ChannelComposeFragmentArgs {
            // Sets the class loader the Bundle uses when it unmarshals its contents, before any
            // value is read.
            bundle.setClassLoader(ChannelComposeFragmentArgs::class.java.classLoader)
            val __id : String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
                // containsKey can be true while the stored value is null, so presence alone does
                // not satisfy the non-null property.
                if (__id == null) {
                    throw IllegalArgumentException(
                        "Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            val __name : String?
            if (bundle.containsKey("name")) {
                __name = bundle.getString("name")
                if (__name == null) {
                    throw IllegalArgumentException(
                        "Argument \"name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            val __photo : String?
            if (bundle.containsKey("photo")) {
                __photo = bundle.getString("photo")
                if (__photo == null) {
                    throw IllegalArgumentException(
                        "Argument \"photo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"photo\" is missing and does not have an android:defaultValue")
            }
            val __username : String?
            if (bundle.containsKey("username")) {
                __username = bundle.getString("username")
                if (__username == null) {
                    throw IllegalArgumentException(
                        "Argument \"username\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue")
            }
            val __isVerified : Boolean
            if (bundle.containsKey("isVerified")) {
                // getBoolean yields false, rather than throwing, when the key holds null or a
                // non-Boolean value.
                __isVerified = bundle.getBoolean("isVerified")
            } else {
                throw IllegalArgumentException("Required argument \"isVerified\" is missing and does not have an android:defaultValue")
            }
            // Positional arguments must keep the constructor order: id, name, photo, username,
            // isVerified.
            return ChannelComposeFragmentArgs(__id, __name, __photo, __username, __isVerified)
        }
    }
}
