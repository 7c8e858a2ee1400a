package tv.channel.banner

import android.view.ViewGroup
import android.widget.ImageView
import com.talbevio.aparat.tv.R
import androidx.leanback.widget.Presenter
import coil.Coil
import coil.request.ImageRequest
import ui.inflate
import ui.prepare

class ChannelBannerPresenter : Presenter() {
    /**
     * Called when the presenter is ready to load data into the view.
     * @param viewHolder The ViewHolder for this Presenter.
     * @param item The item to be bound.
     */
    override fun onBindViewHolder(
        viewHolder: Presenter.ViewHolder?,
        item: Any?,
    ) {
        (item as? ChannelBanner)?.let {
            // Items that are not ChannelBanner, and holders without the image view, load
            // nothing.
            viewHolder?.view?.findViewById<ImageView>(R.id.item_channel_banner_image_view)?.let { imageView ->
                Coil
                    .imageLoader(imageView.context)
                    .enqueue(
                        ImageRequest
                            .Builder(imageView.context)
                            .data(it.url)
                            .target(imageView)
                            .build(),
                    )
            }
        }
    }

    /**
     * Creates a view holder.
     * @param parent The ViewGroup parent.
     * @return The ViewHolder being created.
     */
    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        // The parent is changed as well as the inflated view, so it stops being focusable too.
        parent.isFocusable = false
        val view = parent.inflate(R.layout.item_channel_banner)
        view.isFocusable = false
        view.prepare()
        return Presenter.ViewHolder(view)
    }

    /**
     * Unbinds a given ViewHolder.
     * @param viewHolder The ViewHolder to be unbound.
     */
    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {
    }
}
