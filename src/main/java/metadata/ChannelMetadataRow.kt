package metadata

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ListRow

/**
 * The row holding the channel's [ChannelMetadata] card alone.
 */
class ChannelMetadataRow(
    val adapter: ArrayObjectAdapter,
) : ListRow(ChannelMetadataRowId, null, adapter)

private const val ChannelMetadataRowId: Long = 1235
