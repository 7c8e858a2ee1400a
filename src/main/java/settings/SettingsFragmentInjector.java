package settings;

/**
 * The fragment component's injector for the settings fragment.
 */
public interface SettingsFragmentInjector {
}
