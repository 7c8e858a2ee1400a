package browse;

import com.talbevio.aparat.tv.features.more.ShowMoreFragment;

/**
 * The fragment component's injector for the browse fragment.
 */
public interface BrowseFragmentInjector {
    void injectShowMoreFragment(ShowMoreFragment showMoreFragment);
}
