/*
 * Converts a container output type to the ListVideo type at the same ordinal.
 */
package com.talbevio.android.aparat.domain.models

fun ListContainer.DataContainer.OutputType.toListVideoOutputType(): ListVideo.OutputType {
    return ListVideo.OutputType.entries[this.ordinal]
}
