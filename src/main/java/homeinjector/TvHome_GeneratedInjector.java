package homeinjector;

/**
 * Injects TvHomeActivity; HiltTvHomeActivity casts its activity component (ScreenComponent) to it.
 */
public interface TvHome_GeneratedInjector {
}
