package tv.channel.banner

import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.Presenter

/**
 * Presenter for rows of [ChannelBannerListRow]s.
 */
class ChannelBannerRowPresenter : ListRowPresenter(2, false) {
    init {
        selectEffectEnabled = false
        shadowEnabled = false
    }

    override fun onBindViewHolder(
        holder: Presenter.ViewHolder?,
        item: Any?,
        payloads: List<Any?>?,
    ) {
        // A first payload that is not an ArrayList counts as none. The keys handled below are
        // removed from it in place, so super sees the list without them.
        val payload = payloads?.firstOrNull() as? ArrayList<Any>
        val viewHolder = getRowViewHolder(holder)

        // Update the adapter item when a notification of banner change is received
        if (payload != null && payload.remove("content_change")) {
            val row = viewHolder.row as ChannelBannerListRow
            // Diffs the bound row's adapter against the new item's items instead of replacing the
            // row.
            row.adapter.setItems((item as ChannelBannerListRow).adapter.unmodifiableList<ChannelBanner>(), ChannelBannerDiffCallback)
        }
        // Update the header when a notification of header change is received
        if (payload != null && payload.remove("header_change")) {
            headerPresenter.onBindViewHolder(viewHolder.headerViewHolder, item)
        }
        // The part below takes care of any other type notifications we pass
        if (payload == null || payload.isNotEmpty()) {
            // A full bind runs when there was no payload or when unhandled keys remain.
            super.onBindViewHolder(holder, item, payloads)
        }
    }
}
