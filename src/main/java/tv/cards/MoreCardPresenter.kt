/*
 * Presents More cards as SelectableItemViews. The injected context is wrapped with
 * DefaultCardTheme before it reaches the superclass, so views created from the inherited context
 * carry that theme.
 */
package tv.cards

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import com.talbevio.aparat.tv.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import com.talbevio.aparat.tv.core.model.More
import presenter.CardPresenter
import view.SelectableItemView

class MoreCardPresenter@Inject constructor(@ApplicationContext activityContext: Context) : CardPresenter<More, SelectableItemView>(
    ContextThemeWrapper(
        activityContext,
        R.style.DefaultCardTheme
    )
) {

    override fun onBindViewHolder(card: More, cardView: SelectableItemView) {
        // Binding only styles the view; nothing from the More card is read.
        styleCard(card, cardView)
    }

    private fun styleCard(card: More, cardView: SelectableItemView) {
        // Clears the background to transparent on each bind, so a recycled view shows no
        // background from earlier styling.
        cardView.setBackgroundColor(cardView.resources.getColor(android.R.color.transparent))
    }

    /**
     * Builds each card view from the context held by CardPresenter, not from the raw injected one.
     */
    override fun createCardView(): SelectableItemView = SelectableItemView(context)

}
