package model

import java.util.Date

/**
 * A row of cache_category: one category of the category list and when the list was stored.
 */
data class CategoryEntity(
    val id: String,
    val title: String?,
    val link: String?,
    val image: String?,
    val lastUpdate: Date,
)
