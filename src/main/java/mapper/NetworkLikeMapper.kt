/*
 * Converts a NetworkLike into a domain Like, passing its toggle info to the injected delegate
 * mapper.
 */
package mapper

import javax.inject.Inject
import com.talbevio.android.aparat.domain.models.Like
import com.talbevio.aparat.android.network.model.NetworkLike

class NetworkLikeMapper @Inject constructor(
    private val delegate: Mapper<NetworkLike.LikeToggleInfo, Like.LikeToggleInfo>
) : Mapper<NetworkLike, Like> {

    override fun map(input: NetworkLike): Like {
        // A null toggle info skips the delegate and yields Like.LikeToggleInfo.empty.
        return Like(
            input.likeToggleInfo?.let(delegate::map)
                ?: Like.LikeToggleInfo.empty
        )
    }
}
