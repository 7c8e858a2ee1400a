/*
 * Sealed base for rows that expose an id, a typed item list and a More; Unknown is an empty
 * placeholder row.
 */
package com.talbevio.aparat.tv.core.model

sealed class BaseRow<T> {

    abstract val id: String
    abstract val items: List<T>
    abstract val more: More


    object Unknown: BaseRow<Any>() {
        override val id: String = "-1L"
        override val items: List<Any> = emptyList()
        override val more: More = More.empty
    }


    companion object
}
