/*
 * Pairs a playlist title and publish type with a selection flag.
 */
package com.talbevio.android.aparat.domain.models

data class NewPlaylist(
    private var title: String,
    private var type: Playlist.PublishType,
    private var isSelected: Boolean
)
