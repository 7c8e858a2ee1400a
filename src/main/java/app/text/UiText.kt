package app.text

import android.content.Context
import androidx.annotation.StringRes

/**
 * A text to show: given as it is, or a string resource read when shown.
 */
sealed class UiText {
    data class Plain(val text: String) : UiText()

    data class Resource(@StringRes val resId: Int) : UiText()

    fun asString(context: Context): String = when (this) {
        is Plain -> text
        is Resource -> context.getString(resId)
    }
}
