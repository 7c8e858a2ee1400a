package logininjector;

/**
 * Injects DirectLoginFragment; HiltDirectLoginFragment casts its fragment component (ViewModelComponent) to it.
 */
public interface app_login_state_DirectLoginFragment_GeneratedInjector {
}
