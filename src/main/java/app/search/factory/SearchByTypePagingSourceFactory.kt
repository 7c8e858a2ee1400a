package app.search.factory

import javax.inject.Inject

class SearchByTypePagingSourceFactory @Inject constructor()
