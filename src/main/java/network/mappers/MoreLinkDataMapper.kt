package network.mappers

import com.talbevio.android.aparat.domain.models.ListContainer
import com.talbevio.aparat.android.network.model.NetworkList
import javax.inject.Inject
import mapper.Mapper

/**
 * A row's links: its full list, its next page and the others; missing ones become empty.
 */
class MoreLinkDataMapper @Inject constructor() :
    Mapper<NetworkList.DataContainer.MoreLink, ListContainer.DataContainer.MoreLink> {
    override fun map(input: NetworkList.DataContainer.MoreLink) = ListContainer.DataContainer.MoreLink(
        showAll = input.showAll.orEmpty(),
        next = input.next.orEmpty(),
        hasMoreRecords = input.hasMoreRecords == true,
        previous = input.previous.orEmpty(),
        first = input.first.orEmpty(),
        self = input.self.orEmpty(),
    )
}
