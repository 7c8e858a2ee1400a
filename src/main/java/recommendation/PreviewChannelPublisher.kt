/*
 * Publishes recommendations to an Android TV home-screen preview channel. All of the work runs on
 * the injected IO dispatcher. On API 26 and above, the first channel the helper returns is reused
 * and its programs are deleted; if there is none, a new channel is inserted. Either way, the
 * channel's metadata and logo are written, it is marked browsable, and each program is inserted as
 * a preview program. On older APIs the call goes to resolveFallback, which returns when no
 * provider is set.
 */
package recommendation

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.tvprovider.media.tv.Channel
import androidx.tvprovider.media.tv.ChannelLogoUtils
import androidx.tvprovider.media.tv.PreviewChannelHelper
import androidx.tvprovider.media.tv.PreviewProgram
import androidx.tvprovider.media.tv.TvContractCompat
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import dagger.Lazy
import timber.log.Timber

class PreviewChannelPublisher(
    private val ioDispatcher: CoroutineDispatcher,
    private val appContext: Context,
    private val appLinkInternalUri: Uri,
    private val defaultChannelName: String,
    private val displayName: String,
    private val defaultDescription: String,
    @DrawableRes private val logoResId: Int,
    private val dataProvider: Lazy<*>? = null
) :
    ChannelPublisher {

    override suspend fun publishRecommendation(recommendation: Recommendation) {
        // Content-resolver queries, inserts and deletes block, so the whole publish runs on the IO
        // dispatcher.
        withContext(ioDispatcher) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val programs = recommendation.getProgramList()
                val title = recommendation.title
                val description = recommendation.description

                val channelRepository = PreviewChannelHelper(appContext)
                // Only the first channel returned is reused, so repeated publishes update one
                // channel instead of adding new ones.
                val defaultChannel = channelRepository.getAllChannels().firstOrNull()

                Timber.d("defaultChannel=[%s]", defaultChannel)

                val channel = Channel.Builder()
                    .setType("TYPE_PREVIEW")
                    .setInternalProviderId("APARAT_RECOMMENDED_CHANNEL")
                    .setDisplayName(title ?: defaultChannelName)
                    .setAppLinkIntentUri(appLinkInternalUri)
                    .setDisplayName(displayName)
                    .setDescription(description ?: defaultDescription)
                    .build()

                // The branch yields the id for the later steps. It is the existing row's id, or
                // the id parsed from the last segment of the URI returned by the insert.
                val channelId = if (defaultChannel != null) {
                    val uri = TvContractCompat.buildPreviewProgramsUriForChannel(defaultChannel.id)
                    // Clearing every preview program first makes each publish replace the
                    // channel's contents instead of adding to them.
                    appContext.contentResolver.delete(uri, null, null)
                    appContext.contentResolver.update(
                        TvContractCompat.buildChannelUri(defaultChannel.id),
                        channel.toContentValues(),
                        null,
                        null
                    )
                    defaultChannel.id
                } else {
                    val uri =
                        appContext.contentResolver.insert(
                            TvContractCompat.Channels.CONTENT_URI,
                            channel.toContentValues()
                        )
                    ContentUris.parseId(uri!!)
                }

                Timber.d("channelId=[%s]", channelId)

                // The logo is stored again on every publish, from an android.resource URI that
                // points at the given drawable.
                ChannelLogoUtils.storeChannelLogo(appContext, channelId, buildResourceUri(logoResId))

                // This asks the system to show the channel on the home screen.
                TvContractCompat.requestChannelBrowsable(appContext, channelId)

                publishPrograms(programs, channelId)
            } else {
                resolveFallback(recommendation)
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun publishPrograms(programs: List<Program>, channelId: Long) {
        // Each program becomes its own provider insert through a fresh helper, and the result of
        // each call is logged. An empty list leaves the channel with no programs.
        programs.forEach { program ->
            val previewProgram = PreviewProgram.Builder()
                .setChannelId(channelId)
                .setInternalProviderId(program.id)
                .setType(4)
                .setTitle(program.title)
                .setPosterArtUri(program.posterUrl)
                .setIntentUri(program.intentUri)
                .setPreviewVideoUri(program.previewVideoUrl)
                .setPosterArtAspectRatio(0)
                .setDescription(program.description)
                .build()

            Timber.d(
                "publishPreviewProgram=%s",
                PreviewChannelHelper(appContext).publishPreviewProgram(previewProgram)
            )
        }

    }

    private fun buildResourceUri(@DrawableRes resId: Int): Uri {
        val res: Resources = appContext.resources
        return Uri.Builder()
            .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
            .authority(res.getResourcePackageName(resId))
            .appendPath(res.getResourceTypeName(resId))
            .appendPath(res.getResourceEntryName(resId))
            .build()
    }

    private suspend fun resolveFallback(recommendation: Recommendation) {
        val dataProvider = dataProvider ?: return

        // Below API 26 there is no usable fallback; once a provider is set this always fails.
        dataProvider.get()
        throw NullPointerException()
    }
}
