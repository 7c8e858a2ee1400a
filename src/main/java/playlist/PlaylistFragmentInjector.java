package playlist;

/**
 * The fragment component's injector for the playlist fragment.
 */
public interface PlaylistFragmentInjector {
}
