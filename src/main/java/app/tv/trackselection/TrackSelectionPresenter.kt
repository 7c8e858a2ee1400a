package app.tv.trackselection

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.h_2
import androidx.core.content.b_2
import androidx.leanback.widget.C_2
import androidx.leanback.widget.w_2

import com.talbevio.aparat.tv.R

class TrackSelectionPresenter : C_2() {

    private fun applyTypeface(viewHolder: g_2, primary: Boolean) {
        viewHolder.T().typeface =
            h_2.g(viewHolder.T().context, 2131296259)
    }

    private fun applyHighlight(viewHolder: g_2) {
        val headerTitleView = viewHolder.T()
        headerTitleView.typeface =
            h_2.g(headerTitleView.context, 2131296262)
        headerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        headerTitleView.setTextColor(
            b_2.getColor(
                viewHolder.a.context,
                R.color.grey15
            )
        )
    }

    private fun applyBackground(view: View, selected: Boolean) {
        val background = if (selected) {
            b_2.getDrawable(view.context, R.drawable.item_selector_primary)
        } else {
            null
        }
        view.background = background
    }

    private fun applyTextColor(view: TextView, selected: Boolean) {
        val colorId = if (selected) {
            R.color.greyDark15
        } else {
            R.color.grey15
        }
        view.setTextColor(b_2.getColor(view.context, colorId))
    }

    /**
     * Both header view types are created as view type 0, so they share the base layout; only the
     * binding in x tells them apart.
     */
    override fun A(parent: ViewGroup, viewType: Int): g_2 {
        return when (viewType) {
            TYPE_HEADER_SEPARATOR, TYPE_HEADER_PRIMARY -> {
                super.A(parent, 0)
            }

            else -> {
                super.A(parent, viewType)
            }
        }
    }

    /**
     * The SEPARATOR_ID check runs first, so such an item is a separator even when its j() is 0.
     */
    override fun i(action: w_2): Int {
        return when {
            action.b() == SEPARATOR_ID -> TYPE_HEADER_SEPARATOR
            action.j() == 0 -> TYPE_HEADER_PRIMARY
            else -> super.i(action)
        }
    }

    /**
     * Text colour and background are set after the super call on every selection change; an
     * unselected item has its background cleared to null.
     */
    override fun r(viewHolder: g_2?, selected: Boolean) {
        super.r(viewHolder, selected)
        viewHolder?.T()?.let { applyTextColor(it, selected) }
        viewHolder?.a?.let { applyBackground(it, selected) }
    }

    override fun x(viewHolder: g_2?, item: w_2?) {
        super.x(viewHolder, item)
        viewHolder ?: return
        // Only separator and primary header types get extra styling; every other view type keeps
        // the base binding.
        when (viewHolder.n()) {
            TYPE_HEADER_SEPARATOR -> applyHighlight(viewHolder)
            TYPE_HEADER_PRIMARY -> applyTypeface(viewHolder, item?.A() ?: false)
        }
    }

    companion object {

        const val TYPE_HEADER_PRIMARY = 11
        const val TYPE_HEADER_SEPARATOR = 10

        const val SEPARATOR_ID = 500L
    }
}
