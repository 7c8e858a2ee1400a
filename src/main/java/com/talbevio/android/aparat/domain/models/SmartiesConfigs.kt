/*
 * Mutable holder of a URL plus access and refresh token strings, with a no-argument constructor
 * that leaves all three blank.
 */
package com.talbevio.android.aparat.domain.models

data class SmartiesConfigs(
    var url: String,
    var accessToken: String,
    var refreshToken: String
) {
    constructor() : this(
        url = "",
        accessToken = "",
        refreshToken = ""
    )
}
