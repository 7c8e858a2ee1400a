package app.data.mapper2

import javax.inject.Inject
import com.talbevio.android.aparat.domain.models.VideoDetails
import com.talbevio.aparat.android.network.model.NetworkVideoDetails

import mapper.Mapper

/**
 * An input ordinal beyond the domain enum's last constant throws ArrayIndexOutOfBoundsException.
 */
class VideoCommentEnableMapper @Inject constructor() : Mapper<NetworkVideoDetails.CommentEnable, VideoDetails.CommentEnable> {
    // Relies on both enums declaring their constants in the same order
    override fun map(
        input: NetworkVideoDetails.CommentEnable
    ): VideoDetails.CommentEnable = VideoDetails.CommentEnable.values()[input.ordinal]
}
