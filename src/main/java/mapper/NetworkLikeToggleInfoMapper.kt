/*
 * Maps network toggle info to domain toggle info, turning a null link or count into an empty
 * string.
 */
package mapper

import javax.inject.Inject
import com.talbevio.android.aparat.domain.models.Like
import com.talbevio.aparat.android.network.model.NetworkLike

class NetworkLikeToggleInfoMapper @Inject constructor() : Mapper<NetworkLike.LikeToggleInfo, Like.LikeToggleInfo> {

    override fun map(input: NetworkLike.LikeToggleInfo): Like.LikeToggleInfo {
        with(input) {
            // Status is matched by ordinal, so the network status enum must list its constants in
            // the same order as LikeStatus; a null status becomes UNLIKE.
            return Like.LikeToggleInfo(
                link ?: "",
                count ?: "",
                status?.let { Like.LikeToggleInfo.LikeStatus.values()[it.ordinal] }
                    ?: Like.LikeToggleInfo.LikeStatus.UNLIKE
            )
        }
    }
}
