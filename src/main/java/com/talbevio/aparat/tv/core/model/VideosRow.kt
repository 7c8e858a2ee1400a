package com.talbevio.aparat.tv.core.model

import text.Text

data class VideosRow(
        private val id: String,
        private val rowTitle: Title,
        private val title: Text? = null,
        private val data: List<Video>,
        private val more: More
) : BaseRow<Video>(), HasTitle, HasNewTitle {

    override fun getNewTitle(): Text = title ?: Text.Literal(rowTitle.persian)

    override fun getItems(): List<Video> = data

    override fun getId(): String = id

    override fun getMore(): More = more

    override fun getTitle(): Title = rowTitle
}
