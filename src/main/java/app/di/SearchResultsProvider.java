/*
 * Supplies SearchResults from NetworkModule.provideSearchResults; it takes exactly the same
 * parameters as SearchResultsPagingProvider but calls a different module method, and null throws
 * NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import data.SearchQuery;
import data.SearchResults;

import java.util.Set;

public abstract class SearchResultsProvider implements Factory {
  public static SearchResults provideSearchResults(SearchQuery query,
      Set availableSortMethods, boolean hasVideos,
      Set categories) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.Companion.provideSearchResults(query, availableSortMethods, hasVideos, categories));
  }
}
