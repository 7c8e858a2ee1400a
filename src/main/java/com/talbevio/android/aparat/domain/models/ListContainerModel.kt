/*
 * Pairs one data container with untyped lists of tags and channels.
 */
package com.talbevio.android.aparat.domain.models

data class ListContainerModel(
    val tags: List<Any>,
    val channels: List<Any>,
    val data: ListContainer.DataContainer
)
