// STAND-IN for androidx.tvprovider:tvprovider (androidx.tvprovider.media.tv), which no registry serves: the
// preview-channel members the app calls, each reading or writing the framework's TvContract (API 26+).
package androidx.tvprovider.media.tv

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.tv.TvContract
import android.net.Uri

class Channel private constructor(private val values: ContentValues) {
    fun toContentValues() = ContentValues(values)

    class Builder {
        private val values = ContentValues()
        fun setType(type: String) = apply { values.put(TvContract.Channels.COLUMN_TYPE, type) }
        fun setInternalProviderId(id: String) = apply { values.put(TvContract.Channels.COLUMN_INTERNAL_PROVIDER_ID, id) }
        fun setDisplayName(name: String) = apply { values.put(TvContract.Channels.COLUMN_DISPLAY_NAME, name) }
        fun setAppLinkIntentUri(uri: Uri) = apply { values.put(TvContract.Channels.COLUMN_APP_LINK_INTENT_URI, uri.toString()) }
        fun setDescription(description: String) = apply { values.put(TvContract.Channels.COLUMN_DESCRIPTION, description) }
        fun build() = Channel(ContentValues(values))
    }
}

class PreviewChannel(val id: Long)

class PreviewProgram private constructor(private val values: ContentValues) {
    fun toContentValues() = ContentValues(values)

    class Builder {
        private val values = ContentValues()
        fun setChannelId(channelId: Long) = apply { values.put(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID, channelId) }
        fun setInternalProviderId(id: String) = apply { values.put(TvContract.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_ID, id) }
        fun setType(type: Int) = apply { values.put(TvContract.PreviewPrograms.COLUMN_TYPE, type) }
        fun setTitle(title: String?) = apply { values.put(TvContract.PreviewPrograms.COLUMN_TITLE, title) }
        fun setDescription(description: String?) = apply { values.put(TvContract.PreviewPrograms.COLUMN_SHORT_DESCRIPTION, description) }
        fun setPosterArtUri(uri: Uri?) = apply { values.put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_URI, uri?.toString()) }
        fun setPosterArtAspectRatio(ratio: Int) = apply { values.put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_ASPECT_RATIO, ratio) }
        fun setIntentUri(uri: Uri?) = apply { values.put(TvContract.PreviewPrograms.COLUMN_INTENT_URI, uri?.toString()) }
        fun setPreviewVideoUri(uri: Uri?) = apply { values.put(TvContract.PreviewPrograms.COLUMN_PREVIEW_VIDEO_URI, uri?.toString()) }
        fun build() = PreviewProgram(ContentValues(values))
    }
}

/** The TV provider returns only the calling app's channels; of those, the preview channels are listed. */
class PreviewChannelHelper(private val context: Context) {
    fun getAllChannels(): List<PreviewChannel> =
        context.contentResolver.query(
            TvContract.Channels.CONTENT_URI,
            arrayOf(TvContract.Channels._ID, TvContract.Channels.COLUMN_TYPE), null, null, null
        )?.use { cursor ->
            buildList {
                while (cursor.moveToNext()) {
                    if (cursor.getString(1) == TvContract.Channels.TYPE_PREVIEW) add(PreviewChannel(cursor.getLong(0)))
                }
            }
        } ?: emptyList()

    /** Returns the new program's id, or -1 when the provider did not insert it. */
    fun publishPreviewProgram(program: PreviewProgram): Long =
        context.contentResolver.insert(TvContract.PreviewPrograms.CONTENT_URI, program.toContentValues())
            ?.let(ContentUris::parseId) ?: -1L
}

object ChannelLogoUtils {
    /** Decodes the image at logoUri and stores it as the channel's PNG logo; false when either side fails. */
    @JvmStatic
    fun storeChannelLogo(context: Context, channelId: Long, logoUri: Uri): Boolean {
        val bitmap = context.contentResolver.openInputStream(logoUri)?.use(BitmapFactory::decodeStream) ?: return false
        return context.contentResolver.openOutputStream(TvContract.buildChannelLogoUri(channelId))
            ?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
    }
}

object TvContractCompat {
    @JvmStatic
    fun buildChannelUri(channelId: Long): Uri = TvContract.buildChannelUri(channelId)

    @JvmStatic
    fun buildPreviewProgramsUriForChannel(channelId: Long): Uri = TvContract.buildPreviewProgramsUriForChannel(channelId)

    @JvmStatic
    fun requestChannelBrowsable(context: Context, channelId: Long) = TvContract.requestChannelBrowsable(context, channelId)

    object Channels {
        @JvmField
        val CONTENT_URI: Uri = TvContract.Channels.CONTENT_URI
    }
}
