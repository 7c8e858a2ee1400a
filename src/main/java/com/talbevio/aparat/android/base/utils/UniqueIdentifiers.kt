package com.talbevio.aparat.android.base.utils

import com.chibatching.kotpref.KotprefModel

/**
 * Holds the app's unique identifier (uuid), kept in preferences.
 */

object UniqueIdentifiers : KotprefModel() {
    /**
     * Read-only here; returns the default until a value is stored.
     */
    val uuid: String by stringPref(default = "")
}
