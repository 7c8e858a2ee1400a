/*
 * Models a paged list: a next-page link plus data containers, each with a title, layout and output
 * types, paging links and the videos or channels it shows. Every level has an empty default built
 * from its children's empty values.
 */
package com.talbevio.android.aparat.domain.models

data class ListContainer(
    val links: PageLink,
    val dataContainer: List<DataContainer>
) {
    data class PageLink(
        val nextPageUrl: String
    ) {
        companion object {
            val empty = PageLink(nextPageUrl = "")
        }
    }

    data class DataContainer(
        val id: String,
        val title: Title,
        val ads: Boolean,
        val lineCount: Int,
        val button: Button,
        val channel: Channel,
        val channelId: String,
        val moreType: MoreType,
        val moreLink: MoreLink,
        val displayAdUrl: String,
        val outputType: OutputType,
        val videos: List<ListVideo>,
        val channelsList: List<Channel>,
        val discoveryAds: List<Any> = emptyList(),
    ) {
        companion object {
            /**
             * This default is not bare: videos and channelsList each hold one placeholder entry
             * and channelId is "ALL". So isEmpty on those lists returns false for it.
             */
            val empty = DataContainer(
                id = "",
                title = Title.empty,
                ads = false,
                lineCount = 0,
                button = Button.getEmpty(),
                channel = Channel.EMPTY,
                channelId = "ALL",
                moreType = MoreType.NONE,
                moreLink = MoreLink.empty,
                displayAdUrl = "",
                outputType = OutputType.NONE,
                videos = listOf(ListVideo.empty),
                channelsList = listOf(Channel.EMPTY),
                discoveryAds = emptyList()
            )
        }


        /**
         * toListVideoOutputType maps these entries by ordinal. Adding or reordering entries here
         * changes which ListVideo type each one becomes, and an ordinal past the end of
         * ListVideo.OutputType throws IndexOutOfBoundsException.
         */
        enum class OutputType {
            VIDEO, CHANNEL, LIVE,NONE
        }

        enum class MoreType {
            SLIDER, GRID, INFINITY, DETAILSIDE, SINGLE,NONE
        }
        data class MoreLink(
            val showAll: String,
            val next: String,
            val hasMoreRecords: Boolean,
            val previous: String,
            val first: String,
            val self: String
        ) {
            companion object {
                val empty = MoreLink(
                    showAll = "",
                    next = "",
                    hasMoreRecords = false,
                    previous = "",
                    first = "",
                    self = ""
                )
            }
        }
        data class Title(
            val text: String,
            val caption: String
        ) {
            companion object {
                val empty = Title(text = "", caption = "")
            }
        }
    }

    companion object {
        /**
         * As with DataContainer.empty, dataContainer holds one empty entry rather than none.
         */
        val empty = ListContainer(
            links = PageLink.empty,
            dataContainer = listOf(DataContainer.empty)
        )
    }
}
