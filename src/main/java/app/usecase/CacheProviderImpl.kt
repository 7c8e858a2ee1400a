package app.usecase

import app.list.ListMoreLinkUseCase.ListMoreLinkParams
import javax.inject.Inject

/**
 * The home screen's list: the main list's tag with its paging config.
 */
class CacheProviderImpl @Inject constructor() : CacheProvider {
    override fun getCache(): ListMoreLinkParams = ListMoreLinkParams.mainListDefault
}
