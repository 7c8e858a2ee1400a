/*
 * Three item kinds: WEB, LIST, or NONE.
 */
package com.talbevio.android.aparat.domain.models

enum class ItemType {
    WEB,
    LIST,
    NONE
}
