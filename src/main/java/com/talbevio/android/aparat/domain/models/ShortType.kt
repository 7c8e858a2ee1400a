/*
 * Two kinds of short: main or temporary.
 */
package com.talbevio.android.aparat.domain.models

enum class ShortType{
    MAIN,
    TEMPORARY,
}
