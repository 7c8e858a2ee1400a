/*
 * Holds one persisted string preference, read through Kotpref's SharedPreferences-backed delegate.
 */
package com.talbevio.android.auth.models

import com.chibatching.kotpref.KotprefModel

object UniqueIdentifiers : KotprefModel() {
    /**
     * Declared val, so this object exposes no setter for it.
     */
    val uuid by stringPref("")
}
