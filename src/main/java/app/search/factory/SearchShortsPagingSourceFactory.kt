package app.search.factory

import javax.inject.Inject

class SearchShortsPagingSourceFactory @Inject constructor()
