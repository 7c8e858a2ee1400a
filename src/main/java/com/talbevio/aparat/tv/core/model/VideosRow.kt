/*
 * Row of videos with an id, title and more link. newTitle prefers rowTitle and otherwise wraps the
 * persian title as plain text. items exposes videos.
 */
package com.talbevio.aparat.tv.core.model

import app.text.UiText

data class VideosRow(
        override val id: String,
        override val title: Title,
        private val rowTitle: UiText? = null,
        private val videos: List<Video>,
        override val more: More
) : BaseRow<Video>(), HasTitle, HasNewTitle {

    override val newTitle: UiText get() = rowTitle ?: UiText.Plain(title.persian)

    override val items: List<Video> get() = videos
}
