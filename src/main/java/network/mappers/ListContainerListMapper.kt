/*
 * Turns network containers into domain containers through ListContainerMapper.mapContainer. It
 * then keeps only those that have a more type and at least one video, preserving their order.
 */
package network.mappers

import javax.inject.Inject
import com.talbevio.android.aparat.domain.models.ListContainer
import com.talbevio.aparat.android.network.model.NetworkList
import mapper.ListMapper

class ListContainerListMapper @Inject constructor(
    private val mapper: ListContainerMapper,
) : ListMapper<NetworkList.DataContainer, ListContainer.DataContainer> {
    override fun map(input: List<NetworkList.DataContainer>): List<ListContainer.DataContainer> {
        return mapContainerList(input)
    }

    private fun mapContainerList(input: List<NetworkList.DataContainer>): List<ListContainer.DataContainer> {
        return input.map(mapper::mapContainer)
            .mapNotNull { container ->
                // Drops containers without a more type or without videos
                if (container?.moreType == ListContainer.DataContainer.MoreType.NONE || container?.videos.isNullOrEmpty()
                ) {
                    null
                } else {
                    container
                }
            }
    }
}
