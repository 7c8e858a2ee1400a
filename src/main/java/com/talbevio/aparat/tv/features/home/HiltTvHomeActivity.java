/*
 * Adds Hilt injection and ViewModel support to the TV home activity. The constructor registers a
 * context-available listener, so inject runs inside super.onCreate, and injected fields are ready
 * once a subclass's call to super.onCreate returns. One lazily created ActivityComponentManager
 * serves injection, the ViewModel factory, and the saved-state holder setup in onCreate and
 * teardown in onDestroy.
 */
package com.talbevio.aparat.tv.features.home;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.locale.LocalizedActivity;

import homeinjector.TvHome_GeneratedInjector;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

public abstract class HiltTvHomeActivity extends LocalizedActivity implements GeneratedComponentManagerHolder {

  HiltTvHomeActivity() {
    super();
    // Registered in the constructor because context-available listeners must be added before
    // onCreate dispatches them.
    registerOnContextAvailableListener();
  }

  private void registerOnContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point injection through the listener has already
    // happened.
    setupViewModelStateHolder();
  }

  /**
   * Hilt View Model
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Nothing was set up when the application provides no component. Otherwise clear releases the
    // saved state handles.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager().clearSavedStateHandleHolders();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that Hilt-provided ViewModels are created through this
    // activity's component.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /** Returns the component manager for this. */
  public final ActivityComponentManager componentManager() {
    // Double-checked on a private lock so that injection, the ViewModel factory and the holder
    // calls all share one manager.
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
   * Creates a new component manager {@link ActivityComponentManager}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private boolean injected = false;

  protected void inject() {
    // The flag keeps injection to once per instance, however many times inject is called.
    if (!injected) {
      injected = true;
      ((TvHome_GeneratedInjector) generatedComponent()).injectTvHomeActivity(UnsafeCasts.<TvHomeActivity>unsafeCast(this));
    }
  }

  /**
   * Hilt View Model
   */
  private void setupViewModelStateHolder() {
    // The holders are set up only when the application provides a component.
    if (getApplication() instanceof GeneratedComponentManager) {
      componentManager().initSavedStateHandleHolders();
    }
  }
}
