/*
 * Row header presenter that inflates layout_rows_item with CardTheme applied through the withTheme
 * extension. The inflated view is wrapped in a RowHeaderPresenter.ViewHolder.
 */
package tv.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.RowHeaderPresenter
import com.talbevio.aparat.tv.R
import extensions.withTheme

class RowViewPresenter : RowHeaderPresenter() {
    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        // Inflating against parent with attachToRoot false supplies layout params without
        // attaching the view, leaving attachment to the hosting list.
        val cardView = LayoutInflater.from(parent.context).withTheme(R.style.CardTheme)
            .inflate(R.layout.layout_rows_item, parent, false)
        return RowHeaderPresenter.ViewHolder(cardView)
    }

}
