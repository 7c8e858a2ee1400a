package com.talbevio.aparat.tv.core.model

import kotlinx.parcelize.Parcelize

/**
 * Where a card leads: a video's details or a category's list.
 */
sealed class Open : ClickAction() {
    @Parcelize
    data class Detail(val id: String, val title: Title, val coverArt: CoverArt) : Open()

    @Parcelize
    data class Category(val id: String) : Open()
}
