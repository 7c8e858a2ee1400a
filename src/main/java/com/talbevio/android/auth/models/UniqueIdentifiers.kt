package com.talbevio.android.auth.models

import preferences.BasePreferences

object UniqueIdentifiers : BasePreferences() {
    /**
     * Declared val, so this delegate gives callers no setter.
     */
    val uuid by stringPref("")
}
