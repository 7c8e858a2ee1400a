package di;

/**
 * Injects AuthActivity; BaseAuthActivity casts its activity component (ScreenComponent) to it.
 */
public interface AuthActivity_GeneratedInjector {
}
