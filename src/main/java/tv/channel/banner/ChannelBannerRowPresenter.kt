package tv.channel.banner

/**
 * Presenter for rows of [ChannelBannerListRow]s.
 */
class ChannelBannerRowPresenter : androidx.leanback.widget.M_2(2, false) {
    init {
        F(false)
        Z(false)
    }

    override fun d(
        holder: androidx.leanback.widget.W_2.a_2?,
        item: Any?,
        payloads: List<Any?>?,
    ) {
        // A first payload that is not an ArrayList counts as none. The keys handled below are
        // removed from it in place, so super sees the list without them.
        val payload = payloads?.firstOrNull() as? ArrayList<Any>
        val viewHolder = m(holder)

        // Update the adapter item when a notification of banner change is received
        if (payload != null && payload.remove("content_change")) {
            val row = viewHolder.f() as ChannelBannerListRow
            // Diffs the bound row's adapter against the new item's items instead of replacing the
            // row.
            row.adapter.w((item as ChannelBannerListRow).adapter.x(), ChannelBannerDiffCallback)
        }
        // Update the header when a notification of header change is received
        if (payload != null && payload.remove("header_change")) {
            l().c(viewHolder.b(), item)
        }
        // The part below takes care of any other type notifications we pass
        if (payload == null || payload.isNotEmpty()) {
            // A full bind runs when there was no payload or when unhandled keys remain.
            super.d(holder, item, payloads)
        }
    }
}
