/*
 * Presents browse rows with a custom header presenter and rounded card shadows. On partial rebinds
 * it handles known payload markers itself: content changes are diffed into the existing row's
 * adapter, and header changes rebind only the header.
 */
package tv.main

import android.content.Context
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.ShadowOverlayHelper
import com.talbevio.aparat.tv.R
import ixsalor.VideoDiffCallback
import tv.cards.RowViewPresenter

class MainVideosPresenter(
    context: Context
) : ListRowPresenter(2, false) {

    private val cornerRadius =
        context.resources.getDimension(R.dimen.lb_browse_item_card_corner_radius).toInt()


    init {
        headerPresenter = RowViewPresenter()
    }


    override fun createShadowOverlayOptions(): ShadowOverlayHelper.Options =
        ShadowOverlayHelper.Options().roundedCornerRadius(cornerRadius)


    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?, payloads: List<Any>?) {
        // Only the first payload is inspected, and only if it is an ArrayList; handled markers are
        // removed from it so that what remains decides the fallback.
        val modifiedPayloads = payloads?.firstOrNull() as? ArrayList<Any?>
        val rowViewHolder = getRowViewHolder(viewHolder)

        if (modifiedPayloads?.remove("content_change") == true) {
            val row = rowViewHolder
                .row as MainVideosListRow
            val newRow = item as MainVideosListRow
            row.adapter.setItems(newRow.adapter.unmodifiableList<Any>(), VideoDiffCallback)
        }
        if (modifiedPayloads?.remove("header_change") == true) {
            headerPresenter.onBindViewHolder(rowViewHolder.headerViewHolder, item)
        }
        // The full default bind runs with no payload list or with leftover unknown payloads; a
        // list holding only the content marker ends empty and skips it.
        if (modifiedPayloads == null || modifiedPayloads.isNotEmpty())
            super.onBindViewHolder(viewHolder, item, payloads)
    }
}
