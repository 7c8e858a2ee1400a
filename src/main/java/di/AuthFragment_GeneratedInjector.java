package di;

import com.talbevio.android.auth.ui.AuthFragment;

/**
 * Injects AuthFragment; BaseAuthFragment casts its fragment component (ViewModelComponent) to it.
 */
public interface AuthFragment_GeneratedInjector {
    void injectAuthFragment(AuthFragment fragment);
}
