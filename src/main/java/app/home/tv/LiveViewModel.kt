package app.home.tv

import androidx.media3.datasource.cache.CacheDataSource
import app.list.ListMoreLinkUseCase.ListMoreLinkParams
import app.list.ListMorePagedUseCase
import app.usecase.CacheProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The drawer's live section: the home list's rows, for the live list's tag.
 */
@HiltViewModel
class LiveViewModel @Inject constructor(
    cacheDataSourceFactory: CacheDataSource.Factory,
    getPagedList: ListMorePagedUseCase
) : HomeViewModel(cacheDataSourceFactory, CacheProvider { ListMoreLinkParams.mainListExtended }, getPagedList)
