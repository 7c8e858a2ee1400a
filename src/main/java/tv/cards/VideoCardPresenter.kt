/*
 * Presents Video cards as VideoItemViews created from a context themed with DefaultCardTheme.
 * Binding passes the Video to the view's bindVideo and then makes the background transparent.
 */
package tv.cards

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import com.talbevio.aparat.tv.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import com.talbevio.aparat.tv.core.model.Video
import presenter.CardPresenter
import view.VideoItemView

class VideoCardPresenter@Inject constructor(@ApplicationContext activityContext: Context) : CardPresenter<Video, VideoItemView>(
    ContextThemeWrapper(
        activityContext,
        R.style.DefaultCardTheme
    )
) {

    /**
     * Keeps the injected context unwrapped, so it is separate from the DefaultCardTheme wrapper
     * given to the superclass.
     */
    private val activityContext = activityContext

    override fun onBindViewHolder(card: Video, cardView: VideoItemView) {
        bindCard(card, cardView)
    }

    private fun bindCard(card: Video, cardView: VideoItemView) {
        cardView.bindVideo(card)
        // Runs after bindVideo, so the transparent background takes effect over any background
        // bindVideo sets.
        cardView.setBackgroundColor(cardView.resources.getColor(android.R.color.transparent))
    }


    /**
     * Builds each card view from the context held by CardPresenter, not from activityContext.
     */
    override fun createCardView(): VideoItemView = VideoItemView(context)
}
