/*
 * Turns the track selector's current mapping into a list of selectable video qualities, each with
 * track selection parameters that pin one track. getVideoTracks walks the renderers, keeps the
 * handled tracks of video renderers, sorts them by height and puts an automatic entry first. The
 * helpers filter renderers and tracks and build the parameters for each track. The list stays
 * empty until tracks are mapped.
 */
package ads.player

import android.content.Context
import androidx.media3.common.C
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.MappingTrackSelector.MappedTrackInfo
import app.player.quality.VideoEntry
import com.talbevio.aparat.tv.R

object TrackOptions {
    /**
     * The auto entry uses default parameters with every override cleared, so no track is pinned.
     */
    fun createAutoTrack(context: Context) = VideoEntry(
        name = context.getString(R.string.auto),
        path = "",
        tracks = TrackSelectionParameters.getDefaults(context).buildUpon().clearOverrides().build()
    )

    fun getVideoTracks(trackSelector: DefaultTrackSelector): List<VideoEntry> = buildList {
        // This return leaves getVideoTracks itself, giving an empty list when the selector has no
        // context.
        val context = trackSelector.context ?: return emptyList()
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo
        // Before any tracks are mapped the info is null and the count is 0, so nothing is
        // returned, not even the auto entry.
        val rendererCount = mappedTrackInfo?.rendererCount ?: 0

        // Audio and text renderers pass hasSupportedTracks but add nothing, since only video
        // renderers are read below.
        for (rendererIndex in 0..<rendererCount) {
            // Skip if no supported tracks
            if (!hasSupportedTracks(mappedTrackInfo, rendererIndex)) continue

            // Get type and track groups of the renderer
            val type = mappedTrackInfo?.getRendererType(rendererIndex)
            val trackGroups = mappedTrackInfo?.getTrackGroups(rendererIndex)
            val groupCount = trackGroups?.length!!

            // If video type, get video tracks
            if (type == C.TRACK_TYPE_VIDEO) {
                for (groupIndex in 0..<groupCount) {
                    val group = trackGroups!![groupIndex]
                    for (trackIndex in 0..<group.length) {
                        if (!isTrackSupported(
                                mappedTrackInfo,
                                rendererIndex,
                                groupIndex,
                                trackIndex
                            )
                        ) continue

                        // Get size and quality of selected track
                        val format = trackGroups[groupIndex].getFormat(trackIndex)
                        // For a 1920 x 1080 format this gives the size "1920 x 1080" and the
                        // quality "1080p".
                        val size = "${format.width} x ${format.height}"
                        val quality = "${format.height}p"
                        val trackSelection = buildTrackSelection(
                            context = context,
                            group = trackGroups[groupIndex],
                            index = trackIndex,
                        )
                        add(VideoEntry(quality, size, format.height, trackSelection))
                    }
                }
            }
        }

        // Add auto track if not empty list and sort list by quality
        // sortBy is stable, so entries with equal heights keep their discovery order.
        if (size > 1) sortBy { it.height }
        // The auto entry is added after sorting so that it stays first; for heights 720, 360 and
        // 1080 the list becomes auto, 360, 720, 1080.
        if (isNotEmpty()) add(0, createAutoTrack(context))
    }

    /**
     * Starts from fresh default parameters, so applying the result replaces any earlier settings,
     * and it pins only the given track index within the group.
     */
    private fun buildTrackSelection(
        context: Context,
        group: TrackGroup,
        index: Int,
    ): TrackSelectionParameters = TrackSelectionParameters.Builder(context)
        .clearOverridesOfType(C.TRACK_TYPE_VIDEO)
        .addOverride(TrackSelectionOverride(group, listOf(index)))
        .build()

    private fun hasSupportedTracks(info: MappedTrackInfo?, index: Int): Boolean {
        val trackGroups = info?.getTrackGroups(index)
        return when {
            // A renderer with no track groups is skipped; when info is null every branch fails, so
            // the result is also false.
            trackGroups != null && trackGroups.length == 0 -> false
            info?.getRendererType(index) == C.TRACK_TYPE_VIDEO -> true
            info?.getRendererType(index) == C.TRACK_TYPE_AUDIO -> true
            info?.getRendererType(index) == C.TRACK_TYPE_TEXT -> true
            else -> false
        }
    }

    /**
     * Only FORMAT_HANDLED counts, so tracks reported as exceeding the device's capabilities or as
     * unsupported are left out.
     */
    private fun isTrackSupported(
        info: MappedTrackInfo?,
        rendererIndex: Int,
        groupIndex: Int,
        trackIndex: Int,
    ): Boolean = info!!.getTrackSupport(rendererIndex, groupIndex, trackIndex) == C.FORMAT_HANDLED
}
