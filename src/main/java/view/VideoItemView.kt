/*
 * A focusable leanback card showing a Video through a data-binding layout; selecting it reveals a
 * border and channel info and drops the title's bottom margin, and deselecting reverses this.
 */
package view

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.leanback.widget.BaseCardView
import com.talbevio.aparat.tv.R
import com.talbevio.aparat.tv.core.model.Video
import com.talbevio.aparat.tv.databinding.ItemVideoLayoutBinding

class VideoItemView(context: Context) : BaseCardView(context) {

    private var binding: ItemVideoLayoutBinding? = null

    init {
        binding = ItemVideoLayoutBinding.inflate(LayoutInflater.from(context), this, true)

        isFocusable = true
        isFocusableInTouchMode = true
    }

    fun bindVideo(video: Video) {
        binding?.apply {
            setVideo(video)
            // Applies the binding now rather than on the next frame, so the new video shows before
            // the card is measured or drawn.
            executePendingBindings()
        }
    }

    override fun setSelected(selected: Boolean) {
        binding?.apply {
            selectedBorder.isVisible = selected
            channelInfo.isVisible = selected

            // The title gets a bottom margin only while the item is not selected
            val params = titleText.layoutParams as ConstraintLayout.LayoutParams
            // getDimension returns pixels as a float, which toInt truncates; the other three
            // margins are kept.
            params.setMargins(
                params.leftMargin,
                params.topMargin,
                params.rightMargin,
                if (!selected) context.resources.getDimension(R.dimen.dimen_1dp).toInt() else 0
            )
            // Assigning layoutParams again requests a new layout, which changing the margins in
            // place alone would not.
            titleText.layoutParams = params
        }

        super.setSelected(selected)
    }
}
