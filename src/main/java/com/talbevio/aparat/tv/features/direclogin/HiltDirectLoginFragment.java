/*
 * Adds Hilt support to a login fragment: on attach it wraps the host context in a
 * FragmentComponentManager wrapper and injects the fragment once. getContext and
 * onGetLayoutInflater both hand out wrapped contexts, so lookups and inflated views inside the
 * fragment resolve through its component. The default ViewModel factory is also routed through
 * Hilt. The wrapper and the injection guard are each set at most once per instance, and the
 * Activity overload of onAttach checks that any earlier wrapper belongs to the activity being
 * attached.
 */
package com.talbevio.aparat.tv.features.direclogin;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import logininjector.app_login_state_DirectLoginFragment_GeneratedInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltDirectLoginFragment extends Fragment implements GeneratedComponentManager {

  private ContextWrapper contextWrapper;

  /**
   * Read once from the host context. While it is false, getContext returns null whenever the
   * fragment has no host context.
   */
  private boolean disableGetContextFix;

  private void initializeComponentContext() {
    // Only the first call builds the wrapper, so later calls keep the same wrapper even if
    // super.getContext changes.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @Nullable
  public Context getContext() {
    // With the fix enabled and no host context, this returns null rather than a wrapper around a
    // context the fragment no longer has.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /** Returns the component manager for this. */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectIfNecessary();
  }

  @Override
  @CallSuper
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone keeps the inflater's settings but uses a wrapper context, so views inflated by
    // this fragment can find its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private boolean injected = false;

  /**
   * Inject the Fragment if it hasn't been injected yet.
   */
  protected void injectIfNecessary() {
    // Both onAttach overloads call this, and the framework may invoke both during one attach, so
    // the flag keeps injection to once.
    if (!injected) {
      injected = true;
      ((app_login_state_DirectLoginFragment_GeneratedInjector) generatedComponent()).injectDirectLoginFragment(UnsafeCasts.<DirectLoginFragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // An existing context wrapper must belong to the activity being attached
    ContextWrapper contextWrapper = this.contextWrapper;
    // A wrapper already bound to a different activity means the fragment outlived its host. The
    // check fails rather than reuse components from the old activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNecessary();
  }
}
