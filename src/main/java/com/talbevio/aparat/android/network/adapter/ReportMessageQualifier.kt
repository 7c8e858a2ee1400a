/*
 * Moshi qualifier kept at runtime so Moshi can see it when choosing adapters.
 */
package com.talbevio.aparat.android.network.adapter

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ReportMessageQualifier
