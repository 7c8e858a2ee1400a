package common

import androidx.leanback.widget.OnItemViewSelectedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.talbevio.aparat.tv.core.model.Video
import javax.inject.Inject

/**
 * Follows the selection in a rows screen: a selected video's cover for the background, and a
 * request for more rows each time a video is selected.
 */
class VideoItemSelectedListener @Inject constructor() : OnItemViewSelectedListener {

    private val loadMore = MutableLiveData<Boolean>()
    val loadMoreRequested: LiveData<Boolean> get() = loadMore

    private val title = MutableLiveData<String?>()
    val selectedTitle: LiveData<String?> get() = title

    override fun onItemSelected(
        itemViewHolder: Presenter.ViewHolder?,
        item: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?,
    ) {
        if (item is Video) {
            title.value = item.coverArt.bigImage.url
        }
        loadMore.value = item is Video
    }
}
