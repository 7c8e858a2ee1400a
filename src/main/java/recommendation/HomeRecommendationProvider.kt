package recommendation

import android.content.Context
import androidx.core.net.toUri
import app.network.remote.ListRemoteSource
import com.talbevio.android.aparat.domain.models.Tags
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Recommends the first row of videos on the app's home list; each program opens the app.
 */
class HomeRecommendationProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val listRemoteSource: ListRemoteSource,
) : RecommendationProvider {
    override suspend fun getRecommendation(): Recommendation? {
        val row = listRemoteSource.fetchList(Tags.Home.id).body()?.dataContainer
            ?.firstOrNull { !it.video?.data.isNullOrEmpty() } ?: return null
        val appLink = context.appLinkUri()
        val programs = row.video!!.data!!.map { video ->
            Program(
                id = video.uid.orEmpty(),
                title = video.title,
                posterUrl = (video.big ?: video.small)?.toUri(),
                intentUri = appLink,
                previewVideoUrl = video.preview?.toUri(),
                description = video.description,
            )
        }
        return Recommendation(programs, row.title?.text, row.title?.caption)
    }
}
