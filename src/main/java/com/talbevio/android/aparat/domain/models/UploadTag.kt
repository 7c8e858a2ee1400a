/*
 * Wraps a list of tag entries, each holding an id and a tag name; the nested type's empty()
 * returns one shared blank entry.
 */
package com.talbevio.android.aparat.domain.models

data class UploadTag(
    val uploadTagContainer: List<UploadTagContainer>
) {
    data class UploadTagContainer(
        val id: String,
        val tagName: String
    ) {
        companion object {
            private val emptyContainer = UploadTagContainer(
                id = "",
                tagName = ""
            )

            fun empty(): UploadTagContainer = emptyContainer
        }
    }

    companion object {
        /**
         * Holds a one-element list containing the blank entry, so its list is never empty.
         */
        private val empty = UploadTag(
            uploadTagContainer = listOf(UploadTagContainer.empty())
        )
    }
}
