package com.talbevio.android.aparat.domain.models

/**
 * Represents item of a video list
 */
data class ListVideo(
    val title: String,
    val uid: String,
    val description: String,
    val senderInfo: Channel,
    val poster: Poster,
    val readableUploadDate: String,
    val exactUploadDate: String,
    val durationInSeconds: Long,
    val readableDuration: String,
    val watchProgressInPercent: Int,
    val readableVisitCount: String,
    val exactOnlineCount: String,
    val isNotPublished: Boolean,
    val isNew: Boolean,
    val officialChannel: OfficialChannel,
    val videoProcess: VideoProcess,
    val hls: String,
    val preview: String,
    val displayAdUrl: String = "",
    val outputType: OutputType,
    val deleteUrl: String?,
) {

    /**
     * Computed once when the object is built. Being outside the constructor, it is left out of
     * equals, hashCode and toString, and copy() recomputes it from the new outputType.
     */
    val isLive: Boolean = outputType == OutputType.LIVE

    companion object {
        /**
         * Shared placeholder with zero numbers, null deleteUrl and the NONE or NO_STAT enum
         * values. displayAdUrl keeps its default.
         */
        val empty = ListVideo(
            title = String.empty,
            uid = String.empty,
            description = String.empty,
            senderInfo = Channel.EMPTY,
            poster = Poster.EMPTY,
            readableUploadDate = String.empty,
            exactUploadDate = String.empty,
            durationInSeconds = 0L,
            readableDuration = String.empty,
            watchProgressInPercent = 0,
            readableVisitCount = String.empty,
            exactOnlineCount = String.empty,
            isNotPublished = false,
            isNew = false,
            officialChannel = OfficialChannel.NONE,
            videoProcess = VideoProcess.NO_STAT,
            hls = String.empty,
            preview = String.empty,
            outputType = OutputType.NONE,
            deleteUrl = null,
        )
    }

    /**
     * NONE keeps "state not known" apart from an explicit NO.
     */
    enum class OfficialChannel {
        /**
         * Represents items that is in official channel.
         */
        YES,

        /**
         * Represents items that is in not official channel.
         */
        NO,

        /**
         * Represents items with no official channel state.
         */
        NONE
    }

    enum class VideoProcess {
        /**
         * processing of the video is done.
         */
        DONE,

        /**
         * Unknown status of the processing of the video.
         */
        NO_STAT,

        /**
         * Represents a pending video that is processing
         */
        TRANSFERRING,

        /**
         * failure in processing video.
         */
        FAIL
    }

    /**
     * LIVE is the only value that makes isLive true.
     */
    enum class OutputType {
        /**
         * Default type of normal video content.
         */
        VIDEO,

        /**
         * Type of channel content.
         */
        CHANNEL,

        /**
         * Type of live stream channel.
         */
        LIVE,

        /**
         * Default value when there is no set type for content.
         */
        NONE
    }
}
