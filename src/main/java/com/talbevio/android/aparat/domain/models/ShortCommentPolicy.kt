/*
 * Two comment policies: open to everyone or to nobody.
 */
package com.talbevio.android.aparat.domain.models

enum class ShortCommentPolicy{
    EVERYONE,
    NOBODY,

}
