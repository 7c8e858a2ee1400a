/*
 * Supplies the comment-specific parts to BaseListRowFactory. Comment.CommentData items are drawn
 * by the injected CommentPresenter, the more card is drawn by MoreCardPresenter, and headers take
 * their text from a UiText resolved with the activity context.
 */
package app.comments

import android.content.Context
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.Presenter
import app.text.UiText
import app.tv.rows.BaseListRowFactory
import com.talbevio.android.aparat.domain.models.Comment
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject
import tv.cards.MoreCardPresenter

class CommentRowsBuilder @Inject constructor(
        private val commentCardPresenter: dagger.Lazy<CommentPresenter>,
        private val moreCardPresenter: dagger.Lazy<MoreCardPresenter>,
        @ActivityContext private val context: Context
) : BaseListRowFactory() {

    override fun configureSelector(presenterSelector: ClassPresenterSelector) {
        // dagger.Lazy builds the presenter on the first get() and returns that same instance on
        // later calls.
        presenterSelector.addClassPresenter(Comment.CommentData::class.java, commentCardPresenter.get())
    }

    override fun createMorePresenter(): Presenter {
        return moreCardPresenter.get()
    }

    override fun createHeader(title: UiText): HeaderItem = HeaderItem(title.asString(context))
}
