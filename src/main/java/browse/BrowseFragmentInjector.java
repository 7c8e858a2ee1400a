package browse;

/**
 * The fragment component's injector for the browse fragment.
 */
public interface BrowseFragmentInjector {
}
