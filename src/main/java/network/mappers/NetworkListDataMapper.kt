/*
 * Maps a NetworkList page into a ListContainer. Page links go through linksDataMapper and
 * containers through the injected list mapper; null links become PageLink.empty and a null
 * container list becomes an empty list, so neither field is null.
 */
package network.mappers

import javax.inject.Inject
import com.talbevio.android.aparat.domain.models.ListContainer
import com.talbevio.aparat.android.network.model.NetworkList
import mapper.ListMapper
import mapper.Mapper

class NetworkListDataMapper @Inject constructor(
    private val linksDataMapper: Mapper<NetworkList.PageLink, ListContainer.PageLink>,
    private val dataContainerDataMapper: ListMapper<NetworkList.DataContainer, ListContainer.DataContainer>
) : Mapper<NetworkList, ListContainer> {

    override fun map(input: NetworkList): ListContainer {
        return mapNetworkList(input)
    }

    private fun mapNetworkList(input: NetworkList): ListContainer {
        return ListContainer(
            links = input.links?.let(linksDataMapper::map) ?: ListContainer.PageLink.empty,
            dataContainer = input.dataContainer
                ?.let(dataContainerDataMapper::map) ?: emptyList()
        )
    }
}
