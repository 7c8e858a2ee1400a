package metadata

import androidx.leanback.widget.FocusHighlight
import androidx.leanback.widget.ListRowPresenter

/**
 * Presenter for the [ChannelMetadataRow]: the card sits flat, without zoom, shadow or dimming.
 */
class ChannelMetadataRowPresenter : ListRowPresenter(FocusHighlight.ZOOM_FACTOR_NONE, false) {
    init {
        selectEffectEnabled = false
        shadowEnabled = false
    }
}
