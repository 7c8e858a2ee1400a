/*
 * Pairs an ad id with a status string; empty holds two empty strings.
 */
package com.talbevio.android.aparat.domain.models

data class DiscoveryAdTracker(val id: String, val status: String) {
    companion object {
        val empty: DiscoveryAdTracker = DiscoveryAdTracker("", "")
    }
}
