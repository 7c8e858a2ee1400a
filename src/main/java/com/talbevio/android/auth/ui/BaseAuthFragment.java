/*
 * Base fragment for the auth flow that injects dependencies through Hilt and exposes a context
 * wrapped by Hilt's FragmentComponentManager. Both onAttach overloads build that wrapper once and
 * then call inject(), which a flag limits to the first attach. getContext and onGetLayoutInflater
 * both hand out the wrapped context, so views the fragment inflates can reach its component. The
 * component manager is created lazily with double-checked locking.
 */
package com.talbevio.android.auth.ui;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import di.AuthFragment_GeneratedInjector;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseAuthFragment extends Fragment implements GeneratedComponentManager {
  /**
   * Built once by initializeContext and kept across reattaches. The check in onAttach(Activity)
   * requires any later attach to be to the same activity.
   */
  private ContextWrapper baseContext;

  /**
   * Read from the library flag at the first attach. When true, getContext returns the stored
   * wrapper even after the host context has gone null.
   */
  private boolean contextDisabled;

  private volatile FragmentComponentManager fragmentComponentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  /**
   * The layout id goes to Fragment, so its default onCreateView inflates that layout.
   */
  BaseAuthFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public final FragmentComponentManager getComponentManager() {
    if (fragmentComponentManager == null) {
      synchronized (lock) {
        if (fragmentComponentManager == null) {
          fragmentComponentManager = createComponentManager();
        }
      }
    }
    return fragmentComponentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Deprecated
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = baseContext;
    // A wrapper from an earlier attach must belong to this activity. A fragment moved to another
    // activity would keep a stale wrapper, so checkState throws instead.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  private void initializeContext() {
    if (baseContext == null) {
      // Both values come from the host context of the first attach and are never refreshed, since
      // baseContext stays non-null afterwards.
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A null host context means the fragment is detached. That null is returned unless the flag
    // says to keep serving the wrapper.
    if (super.getContext() == null && !contextDisabled) {
      return null;
    }
    initializeContext();
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      // Flag is set before the injector call, so a second onAttach does not inject again.
      injected = true;
      ((AuthFragment_GeneratedInjector) generatedComponent()).injectAuthFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a Hilt wrapper of itself, so inflated views resolve the
    // fragment's component through their context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
