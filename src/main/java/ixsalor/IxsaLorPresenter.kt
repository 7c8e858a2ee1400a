/*
 * A leanback row presenter that applies partial updates to a row in place instead of rebuilding
 * it. When a bind carries an ArrayList payload, "content_change" diffs the new row's items into
 * the existing row's adapter, and "header_change" rebinds only the header. Each handled key is
 * removed from the payload list, and a full rebind through the superclass runs only when the list
 * still has entries or no list was passed. Rows must be IxsaLorListRow for the content path.
 */
package ixsalor

import android.content.Context
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.ShadowOverlayHelper
import com.talbevio.aparat.tv.R
import tv.cards.RowViewPresenter

class IxsaLorPresenter(
    context: Context,
) : ListRowPresenter() {

    /**
     * The shadow-size dimension is truncated to whole pixels and reused as the corner radius of
     * the shadow overlay.
     */
    private val cornerRadius = context.resources
        .getDimension(R.dimen.lb_shadow_size_normal)
        .toInt()

    init {
        selectEffectEnabled = false
        headerPresenter = RowViewPresenter()
    }

    override fun createShadowOverlayOptions(): ShadowOverlayHelper.Options {
        return ShadowOverlayHelper.Options().roundedCornerRadius(cornerRadius)
    }

    override fun onBindViewHolder(
        viewHolder: Presenter.ViewHolder,
        item: Any?,
        payloads: MutableList<Any>?
    ) {
        // If there is no payload, or the first payload is not an ArrayList, this is null and the
        // method falls through to a full bind.
        val payloadList = payloads?.firstOrNull() as? ArrayList<Any>
        val rowViewHolder = getRowViewHolder(viewHolder)

        if (payloadList?.remove("content_change") == true) {
            val rowPresenterView = rowViewHolder.row as IxsaLorListRow
            val rowAdapter = rowPresenterView.getArrayAdapter()
            // The items come from the incoming row, but they are set on the adapter already bound
            // to the view, so VideoDiffCallback can animate only the changed cards.
            rowAdapter.setItems(
                (item as IxsaLorListRow).getArrayAdapter().unmodifiableList<Any>(),
                VideoDiffCallback
            )
        }

        if (payloadList?.remove("header_change") == true) {
            headerPresenter.onBindViewHolder(rowViewHolder.headerViewHolder, item)
        }

        // Every payload was handled above, so a full rebind is not needed.
        if (payloadList != null && payloadList.isEmpty()) return
        // Receives the payload list with the handled keys removed, so a payload of
        // ["content_change", "x"] reaches here as ["x"].
        super.onBindViewHolder(viewHolder, item, payloads)
    }
}
