/*
 * Two kinds of list link: the main list and show-all.
 */
package com.talbevio.android.aparat.domain.models

enum class ListMoreLinkType {
    MAIN_LIST, SHOW_ALL
}
