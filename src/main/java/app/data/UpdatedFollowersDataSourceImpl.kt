/*
 * Bridges the domain's UpdatedFollowersDataSource interface to UpdatedFollowersRepository,
 * forwarding every follower update unchanged to updateFollowers.
 */
package app.data

import com.talbevio.android.aparat.domain.models.UpdatedFollowers
import domain.UpdatedFollowersDataSource

internal class UpdatedFollowersDataSourceImpl(
    private val dataSource: UpdatedFollowersRepository
) : UpdatedFollowersDataSource {

    override fun onUpdatedFollowers(updatedFollowers: UpdatedFollowers) {
        dataSource.updateFollowers(updatedFollowers)
    }
}
