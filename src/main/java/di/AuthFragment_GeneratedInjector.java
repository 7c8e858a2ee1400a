package di;

/**
 * Injects AuthFragment; BaseAuthFragment casts its fragment component (ViewModelComponent) to it.
 */
public interface AuthFragment_GeneratedInjector {
}
