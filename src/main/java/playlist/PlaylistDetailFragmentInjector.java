package playlist;

/**
 * The fragment component's injector for the playlist detail fragment.
 */
public interface PlaylistDetailFragmentInjector {
}
