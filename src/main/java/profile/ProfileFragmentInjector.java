package profile;

/**
 * The fragment component's injector for the profile fragments.
 */
public interface ProfileFragmentInjector {
}
