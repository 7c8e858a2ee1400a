package homeinjector;

import com.talbevio.aparat.tv.features.home.TvHomeActivity;

/**
 * Injects TvHomeActivity; HiltTvHomeActivity casts its activity component (ScreenComponent) to it.
 */
public interface TvHome_GeneratedInjector {
    void injectTvHomeActivity(TvHomeActivity activity);
}
