/*
 * Holds one category entry: its text, its type and an optional count.
 */
package app.category.ui

data class CategoryItem(val text: String, val type: String, val count: Int?)
