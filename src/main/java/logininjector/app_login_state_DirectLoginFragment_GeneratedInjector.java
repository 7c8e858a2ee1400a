package logininjector;

import com.talbevio.aparat.tv.features.direclogin.DirectLoginFragment;

/**
 * Injects DirectLoginFragment; HiltDirectLoginFragment casts its fragment component (ViewModelComponent) to it.
 */
public interface app_login_state_DirectLoginFragment_GeneratedInjector {
    void injectDirectLoginFragment(DirectLoginFragment directLoginFragment);
}
