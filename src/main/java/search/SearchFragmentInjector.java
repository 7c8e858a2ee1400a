package search;

/**
 * The fragment component's injector for the search fragment.
 */
public interface SearchFragmentInjector {
}
