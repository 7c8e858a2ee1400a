package app.ui

import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import app.video.VideoChannel
import app.video.Video
import app.video.VideoRow
import com.talbevio.android.aparat.domain.models.ListVideo
import kotlinx.collections.immutable.toImmutableList
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Fixed sample videos and rows built from one placeholder video.
 */
object SampleData {
    /**
     * Uid, images and ids are empty; the copies below replace only uid or rowId.
     */
    val placeholderVideo =
        Video(
            id = "",
            hls = "https://video.example/video/hls/manifest/visittype/androidtv/videohash/qxrh168/f/qxrh168.m3u8?k=34fbc",
            title = "منچستریونایتد ۴-۲ استون ویلا | خلاصه بازی | انتقام گرفته شد!",
            preview = "",
            isLive = false,
            bigImage = "",
            duration = "1:32:57",
            viewCount = "۷.۵ هزار",
            smallImage = "",
            description = "در هفته دوم مسابقات فوتبال جام رمضان، دو تیم آمریکایی کنفرادیسون غرب و شرق مقابل هم قرار گرفتند که...",
            releaseDate = "۲۱ دقیقه پیش",
            channel =
                VideoChannel(
                    id = "",
                    name = "کانال نمونه",
                    photo = "",
                    username = "",
                    isVerified = true,
                ),
            outputType = ListVideo.OutputType.VIDEO,
        )

    /**
     * Nine copies that share every field except uid, which is a fresh random value per copy.
     */
    private val sampleVideos: List<Video> =
        List(9) {
            placeholderVideo.copy(id = randomUuid())
        }

    private val latestVideos: VideoRow =
        VideoRow(
            rowId = "",
            title = "آخرین ویدیوها",
            videos = sampleVideos.toImmutableList(),
        )

    /**
     * Six rows, each holding the same nine videos under its own random rowId.
     */
    private val categories: List<VideoRow> =
        List(6) {
            latestVideos.copy(rowId = randomUuid())
        }

    /**
     * One PagingData emission; all three load states are NotLoading with endOfPaginationReached
     * false.
     */
    private val categoriesFlow: Flow<PagingData<VideoRow>> =
        flowOf(
            PagingData.from(
                categories,
                LoadStates(LoadState.NotLoading(false), LoadState.NotLoading(false), LoadState.NotLoading(false)),
            ),
        )

    private val videosFlow: Flow<PagingData<Video>> =
        flowOf(
            PagingData.from(
                sampleVideos,
                LoadStates(LoadState.NotLoading(false), LoadState.NotLoading(false), LoadState.NotLoading(false)),
            ),
        )

    /**
     * Random per call, so ids change each time this object is initialized.
     */
    private fun randomUuid(): String = UUID.randomUUID().toString()
}
