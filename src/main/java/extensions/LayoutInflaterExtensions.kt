package extensions

import android.view.LayoutInflater
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper

/**
 * This inflater with [theme] over its context's theme.
 */
fun LayoutInflater.withTheme(@StyleRes theme: Int): LayoutInflater =
    cloneInContext(ContextThemeWrapper(context, theme))
