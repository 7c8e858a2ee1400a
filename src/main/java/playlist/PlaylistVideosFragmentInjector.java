package playlist;

/**
 * The fragment component's injector for the playlist videos fragment.
 */
public interface PlaylistVideosFragmentInjector {
}
