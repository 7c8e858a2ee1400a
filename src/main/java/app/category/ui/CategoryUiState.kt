/*
 * Holds screen state: the id of the selected category and an immutable list of categories.
 */
package app.category.ui

import kotlinx.collections.immutable.ImmutableList

data class CategoryUiState(val selectedId: String, val categories: ImmutableList<CategoryItem>)
