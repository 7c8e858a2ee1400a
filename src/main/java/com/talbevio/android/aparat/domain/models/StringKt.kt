package com.talbevio.android.aparat.domain.models

/** The empty string, for the models' placeholder values. */
val String.Companion.empty: String
    get() = ""
