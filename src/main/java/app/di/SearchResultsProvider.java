package app.di;

import Jb.c_2;
import Jb.d_2;
import data.SearchQuery;
import data.SearchResults;

import java.util.Set;

public abstract class SearchResultsProvider implements d_2 {
  /**
   * Both Set parameters are raw, so element types are not checked at compile time.
   */
  public static SearchResults provideSearchResults(SearchQuery query,
      Set availableSortMethods, boolean hasVideos,
      Set categories) {
    return c_2.c(NetworkModule.Companion.provideSearchResults(query, availableSortMethods, hasVideos, categories));
  }
}
