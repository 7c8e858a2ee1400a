/*
 * Builds the player settings menu entries from string resources and track data. It creates a
 * default resolution entry, a slider speed entry, a list of speed presets and one resolution entry
 * for each available video track.
 */
package app.mappers

import com.talbevio.aparat.tv.R.array as ArrayResources
import com.talbevio.aparat.tv.R.string as StringResources
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.TrackSelectionParameters
import android.content.Context
import app.player.detail.MenuItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import app.player.quality.VideoEntry

/**
 * Clearing overrides on the default track parameters leaves track choice to the player, and the
 * empty resolution marks this entry as the automatic option.
 */
fun createDefaultItem(context: Context) = MenuItem.Resolution(
    id = 0,
    primary = context.getString(StringResources.defaultPrimary),
    secondary = context.getString(StringResources.defaultSecondary),
    resolution = "",
    params = TrackSelectionParameters.getDefaults(context)
        .buildUpon()
        .clearOverrides()
        .build()
)

fun createSliderItem(context: Context) = MenuItem.Speed(
    id = 2,
    primary = context.getString(StringResources.sliderPrimary),
    params = PlaybackParameters.DEFAULT
)

fun createSpeedOptions(context: Context): ImmutableList<MenuItem.Speed> {
    val speedLabels: Array<String> = context.resources.getStringArray(ArrayResources.speedLabels)
    val speedValues = context.resources.getStringArray(ArrayResources.speedValues)

    // zip stops at the shorter array, so extra labels or values are dropped. With labels
    // ["0.5x","1x"] and values ["0.5","1.0"] you get ids 0 and 1 with speeds 0.5 and 1.0. toFloat
    // throws if a value is not numeric.
    val items = speedLabels.zip(speedValues).mapIndexed { index, item ->
        MenuItem.Speed(
            id = index,
            primary = item.first,
            params = PlaybackParameters(item.second.toFloat())
        )
    }.toImmutableList()
    return items
}

/**
 * Each id is the entry's list position, and its track parameters pass through unchanged.
 */
fun List<VideoEntry>.toSettingsItems(context: Context) = mapIndexed { index: Int, videoEntry: VideoEntry ->
    MenuItem.Resolution(
        id = index,
        primary = videoEntry.name,
        // Only the first entry gets the secondary label
        secondary = if (index == 0) {
            context.getString(
                StringResources.defaultSecondary)
        } else "",
        resolution = videoEntry.path,
        height = videoEntry.height,
        params = videoEntry.tracks,
    )
}
