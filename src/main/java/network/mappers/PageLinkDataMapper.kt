package network.mappers

import com.talbevio.android.aparat.domain.models.ListContainer
import com.talbevio.aparat.android.network.model.NetworkList
import javax.inject.Inject
import mapper.Mapper

/**
 * A list's link to its next page; a missing link is empty.
 */
class PageLinkDataMapper @Inject constructor() : Mapper<NetworkList.PageLink, ListContainer.PageLink> {
    override fun map(input: NetworkList.PageLink): ListContainer.PageLink = ListContainer.PageLink(input.nextPageUrl.orEmpty())
}
