/*
 * Wraps a single SmartiesConfigs value as the shorts configuration.
 */
package com.talbevio.android.aparat.domain.models

data class ShortConfigs(
    val smartiesConfigs: SmartiesConfigs
)
