package search;

import com.talbevio.aparat.tv.features.search.SearchFragment;

/**
 * The fragment component's injector for the search fragment.
 */
public interface SearchFragmentInjector {
    void injectSearchFragment(SearchFragment searchFragment);
}
