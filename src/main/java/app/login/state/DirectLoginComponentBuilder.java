package app.login.state;

import logininjector.app_login_state_DirectLoginFragment_GeneratedInjector;

/**
 * The fragment component's side of the direct-login injector.
 */
public interface DirectLoginComponentBuilder extends app_login_state_DirectLoginFragment_GeneratedInjector {
}
