/*
 * Styles the leanback guided action list used for track selection. Each action is sorted into a
 * separator header, a primary header for actions with checkSetId 0, or the stock types, and each
 * kind gets its own typeface, size or colour. getItemViewType picks the type, and
 * onCreateViewHolder builds both header types from the base layout. onBindViewHolder adds header
 * styling after the base binding, and onAnimateItemFocused swaps text colour and background as
 * focus moves.
 */
package app.tv.trackselection

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.content.ContextCompat
import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionsStylist

import com.talbevio.aparat.tv.R

class TrackSelectionPresenter : GuidedActionsStylist() {

    private fun applyTypeface(viewHolder: GuidedActionsStylist.ViewHolder, primary: Boolean) {
        viewHolder.titleView.typeface =
            ResourcesCompat.getFont(viewHolder.titleView.context, 2131296259)
    }

    private fun applyHighlight(viewHolder: GuidedActionsStylist.ViewHolder) {
        // Separator rows get a font, a fixed 18sp size and the grey15 colour. This runs after the
        // base binding, so it overrides whatever that binding set.
        val headerTitleView = viewHolder.titleView
        headerTitleView.typeface =
            ResourcesCompat.getFont(headerTitleView.context, 2131296262)
        headerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        headerTitleView.setTextColor(
            ContextCompat.getColor(
                viewHolder.itemView.context,
                R.color.grey15
            )
        )
    }

    private fun applyBackground(view: View, selected: Boolean) {
        // A focused row shows the item_selector_primary drawable, and an unfocused row gets null,
        // which removes any background the row had.
        val background = if (selected) {
            ContextCompat.getDrawable(view.context, R.drawable.item_selector_primary)
        } else {
            null
        }
        view.background = background
    }

    private fun applyTextColor(view: TextView, selected: Boolean) {
        // Focus turns the title greyDark15 and losing focus returns it to grey15, in step with the
        // background swap in applyBackground.
        val colorId = if (selected) {
            R.color.greyDark15
        } else {
            R.color.grey15
        }
        view.setTextColor(ContextCompat.getColor(view.context, colorId))
    }

    /**
     * Both header view types are created as view type 0, so they share the base layout; only the
     * binding in onBindViewHolder tells them apart.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuidedActionsStylist.ViewHolder {
        return when (viewType) {
            TYPE_HEADER_SEPARATOR, TYPE_HEADER_PRIMARY -> {
                super.onCreateViewHolder(parent, 0)
            }

            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    /**
     * The SEPARATOR_ID check runs first, so such an item is a separator even when its checkSetId is 0.
     */
    override fun getItemViewType(action: GuidedAction): Int {
        return when {
            action.id == SEPARATOR_ID -> TYPE_HEADER_SEPARATOR
            // Any other action with checkSetId 0 becomes type 11. An action with a nonzero check
            // set, for example id 3 and checkSetId 2, falls through to the base stylist's type.
            action.checkSetId == 0 -> TYPE_HEADER_PRIMARY
            else -> super.getItemViewType(action)
        }
    }

    override fun onAnimateItemFocused(viewHolder: GuidedActionsStylist.ViewHolder?, selected: Boolean) {
        super.onAnimateItemFocused(viewHolder, selected)
        // Both calls are null-safe, so a null holder gets only the base animation.
        viewHolder?.titleView?.let { applyTextColor(it, selected) }
        viewHolder?.itemView?.let { applyBackground(it, selected) }
    }

    override fun onBindViewHolder(viewHolder: GuidedActionsStylist.ViewHolder?, item: GuidedAction?) {
        super.onBindViewHolder(viewHolder, item)
        viewHolder ?: return
        when (viewHolder.itemViewType) {
            TYPE_HEADER_SEPARATOR -> applyHighlight(viewHolder)
            // A null item is treated as unchecked and passes false.
            TYPE_HEADER_PRIMARY -> applyTypeface(viewHolder, item?.isChecked ?: false)
        }
    }

    companion object {

        const val TYPE_HEADER_PRIMARY = 11
        const val TYPE_HEADER_SEPARATOR = 10

        const val SEPARATOR_ID = 500L
    }
}
