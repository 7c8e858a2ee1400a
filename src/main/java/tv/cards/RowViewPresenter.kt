package tv.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.W_2
import androidx.leanback.widget.d0_2
import com.talbevio.aparat.tv.R
import extensions.withTheme

class RowViewPresenter : d0_2() {
    override fun e(parent: ViewGroup): W_2.a_2 {
        // Passing parent gives the inflated view its layout params. With false, the view is not
        // added to parent.
        val cardView = LayoutInflater.from(parent.context).withTheme(R.style.CardTheme)
            .inflate(R.layout.layout_rows_item, parent, false)
        return d0_2.a_2(cardView)
    }

}
