package tv.channel.banner

import android.view.ViewGroup
import android.widget.ImageView
import com.talbevio.aparat.tv.R
import e4.h_2
import S3.a_2
import ui.inflate
import ui.prepare

class ChannelBannerPresenter : androidx.leanback.widget.W_2() {
    /**
     * One field serves the whole presenter: each e call replaces it and f clears it.
     */
    private var imageView: ImageView? = null
    /**
     * Called when the presenter is ready to load data into the view.
     * @param viewHolder The ViewHolder for this Presenter.
     * @param item The item to be bound.
     */
    override fun c(
        viewHolder: androidx.leanback.widget.W_2.a_2?,
        item: Any?,
    ) {
        (item as? ChannelBanner)?.let {
            // Items that are not ChannelBanner, and calls made while imageView is null, load
            // nothing.
            imageView?.let { imageView ->
                a_2
                    .a(imageView.context)
                    .b(
                        h_2
                            .a_2(imageView.context)
                            .e(it.url)
                            .u(imageView)
                            .b(),
                    )
            }
        }
    }

    /**
     * Creates a view holder.
     * @param parent The ViewGroup parent.
     * @return The ViewHolder being created.
     */
    override fun e(parent: ViewGroup): androidx.leanback.widget.W_2.a_2 {
        // The parent is changed as well as the inflated view, so it stops being focusable too.
        parent.isFocusable = false
        val view = parent.inflate(R.layout.item_channel_banner)
        view.isFocusable = false
        view.prepare()
        // Must run after inflate. If the layout lacks this id, findViewById returns null and
        // nothing is ever loaded.
        imageView = view.findViewById(R.id.item_channel_banner_image_view)
        return androidx.leanback.widget.W_2.a_2(view)
    }

    /**
     * Unbinds a given ViewHolder.
     * @param viewHolder The ViewHolder to be unbound.
     */
    override fun f(viewHolder: androidx.leanback.widget.W_2.a_2?) {
        imageView = null
    }
}
