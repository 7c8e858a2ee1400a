/*
 * Navigation arguments for the comments screen: a CommentUiModel and a background URI, both
 * required and non-null. fromBundle reads them back from a Bundle, checking presence, type and
 * nullness in a fixed order and throwing on the first failure.
 */
package app.comments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.talbevio.aparat.tv.core.model.CommentUiModel
import java.io.Serializable

data class CommentsFragmentArgs(
    val commentUiModel: CommentUiModel,
    val backgroundUri: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommentsFragmentArgs {
            // Sets the class loader so the CommentUiModel can be unmarshalled with the app's own
            // classes.
            bundle.classLoader = CommentsFragmentArgs::class.java.classLoader
            val result: CommentUiModel?
            if (bundle.containsKey("commentUiModel")) {
                // This checks the class, not the value: if CommentUiModel were neither Parcelable
                // nor Serializable, reading would fail with UnsupportedOperationException even
                // though the key is present.
                if (Parcelable::class.java.isAssignableFrom(CommentUiModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(CommentUiModel::class.java)
                ) {
                    result = bundle.get("commentUiModel") as CommentUiModel?
                    requireNotNull(result) { "Argument \"commentUiModel\" is marked as non-null but was passed a null value." }
                } else {
                    throw UnsupportedOperationException(
                        "${CommentUiModel::class.java.name} must implement Parcelable or Serializable " +
                            "or must be an Enum."
                    )
                }
                // This is reached only once commentUiModel is valid. For example, a bundle with
                // commentUiModel but no backgroundUri throws here, while a bundle missing both
                // reports commentUiModel.
                if (bundle.containsKey("backgroundUri")) {
                    val backgroundUri = bundle.getString("backgroundUri")
                    requireNotNull(backgroundUri) { "Argument \"backgroundUri\" is marked as non-null but was passed a null value." }
                    return CommentsFragmentArgs(result, backgroundUri)
                } else {
                    throw IllegalArgumentException("Required argument \"backgroundUri\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"commentUiModel\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
