/*
 * Supplies SearchResults from NetworkModule.provideSearchResultsPaging, given a query, raw sets of
 * sort methods and categories, and the hasVideos flag; same inputs as SearchResultsProvider, null
 * throws NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import data.SearchQuery;
import data.SearchResults;

import java.util.Set;

public abstract class SearchResultsPagingProvider implements Factory {
  public static SearchResults provideSearchResultsPaging(SearchQuery query,
      Set availableSortMethods, boolean hasVideos,
      Set categories) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideSearchResultsPaging(query, availableSortMethods, hasVideos, categories));
  }
}
