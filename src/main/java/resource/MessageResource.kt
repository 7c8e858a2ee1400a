package resource

import android.content.Context
import androidx.annotation.StringRes

/** A message for the user, kept as a string resource until a context shows it. */
data class MessageResource(@StringRes val resId: Int) {
    fun resolve(context: Context): String = context.getString(resId)
}
