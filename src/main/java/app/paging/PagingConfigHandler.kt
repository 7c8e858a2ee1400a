package app.paging

import app.list.ListMoreLinkUseCase.ListMoreLinkParams
import javax.inject.Inject

/**
 * The home screen's list: the main list's tag with its paging config.
 */
class PagingConfigHandler @Inject constructor() {
    fun get(): ListMoreLinkParams = ListMoreLinkParams.mainListDefault
}
