/*
 * A focusable leanback card that inflates its layout into itself and shows a border only while
 * selected.
 */
package view

import android.content.Context
import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.leanback.widget.BaseCardView
import com.talbevio.aparat.tv.databinding.ItemMoreLayoutBinding

class SelectableItemView(context: Context) : BaseCardView(context) {

    private var binding: ItemMoreLayoutBinding? = null

    init {
        binding = ItemMoreLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        // Focusable in touch mode too, so the card can take focus whether or not the device is in
        // touch mode.
        isFocusable = true
        isFocusableInTouchMode = true
    }

    override fun setSelected(selected: Boolean) {
        // binding is null until init runs, so a call made during base construction only updates
        // the base state.
        binding?.selectedBorder?.isVisible = selected
        super.setSelected(selected)
    }
}
