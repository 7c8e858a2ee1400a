/*
 * Adapts ListContainerMapper.mapContainerModels to the ListMapper interface. The whole list is
 * forwarded in one call rather than element by element, because the tags and the channel list that
 * every model shares are built from the entire input.
 */
package network.mappers

import android.content.Context
import com.talbevio.android.aparat.domain.models.ListContainerModel
import com.talbevio.aparat.android.network.model.NetworkList
import javax.inject.Inject
import mapper.ListMapper

class ContainerModelsDataMapper @Inject constructor(
    private val context: Context,
    private val mapper: ListContainerMapper
) : ListMapper<NetworkList.DataContainer, ListContainerModel> {
    override fun map(input: List<NetworkList.DataContainer>): List<ListContainerModel> {
        return mapContainerModels(input)
    }

    private fun mapContainerModels(input: List<NetworkList.DataContainer>): List<ListContainerModel> {
        return mapper.mapContainerModels(input)
    }
}
