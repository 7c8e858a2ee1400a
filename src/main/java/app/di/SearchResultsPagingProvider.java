package app.di;

import Jb.c_2;
import Jb.d_2;
import data.SearchQuery;
import data.SearchResults;

import java.util.Set;

public abstract class SearchResultsPagingProvider implements d_2 {
  /**
   * Same inputs as provideSearchResults, but built by provideSearchResultsPaging. Both Set
   * parameters are raw.
   */
  public static SearchResults provideSearchResultsPaging(SearchQuery query,
      Set availableSortMethods, boolean hasVideos,
      Set categories) {
    return c_2.c(NetworkModule.Companion.provideSearchResultsPaging(query, availableSortMethods, hasVideos, categories));
  }
}
