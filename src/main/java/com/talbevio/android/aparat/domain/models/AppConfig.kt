/*
 * Holds private, mutable build settings that default to false, zero and empty strings.
 */
package com.talbevio.android.aparat.domain.models

data class AppConfig(
        private var isDebug: Boolean = false,
        private var versionCode: Int = 0,
        private var versionName: String = "",
        private var applicationId: String = ""
)
