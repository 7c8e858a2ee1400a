package app.common

import android.content.Context

/**
 * Holds a context that strings and resources are read through.
 */
interface ContextHolder {
    fun context(): Context
}
