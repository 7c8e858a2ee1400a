package di;

import com.talbevio.android.auth.ui.AuthActivity;

/**
 * Injects AuthActivity; BaseAuthActivity casts its activity component (ScreenComponent) to it.
 */
public interface AuthActivity_GeneratedInjector {
    void injectAuthActivity(AuthActivity activity);
}
