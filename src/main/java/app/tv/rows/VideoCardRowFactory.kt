/*
 * Fills in BaseListRowFactory for video rows. Video items are drawn by the video card presenter
 * and the More card by the more card presenter. Headers get their text from the UiText resolved
 * against the application context.
 */
package app.tv.rows

import android.content.Context

import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.Presenter

import app.text.UiText

import com.talbevio.aparat.tv.core.model.Video

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Provider
import tv.cards.MoreCardPresenter
import tv.cards.VideoCardPresenter
import javax.inject.Inject

class VideoCardRowFactory @Inject constructor(
    private val videoThumbnailCardPresenter: Provider<VideoCardPresenter>,
    private val moreCardPresenter: Provider<MoreCardPresenter>,
    @ApplicationContext
    private val context: Context
) : BaseListRowFactory() {

    override fun configureSelector(selector: ClassPresenterSelector) {
        // Each created row asks the Provider for a presenter, and no other item class is
        // registered here.
        selector.addClassPresenter(Video::class.java, videoThumbnailCardPresenter.get())
    }

    override fun createHeader(title: UiText): HeaderItem {
        return HeaderItem(title.asString(context))
    }

    override fun createMorePresenter(): Presenter {
        return moreCardPresenter.get()
    }
}
