package com.talbevio.aparat.android.base.utils

import preferences.PreferenceStore

/**
 * Holds the app's unique identifier (uuid), kept in preferences.
 */

object UniqueIdentifiers : PreferenceStore() {
    /**
     * Read-only here; returns the default until a value is stored.
     */
    val uuid: String by stringPreference(default = "")
}
