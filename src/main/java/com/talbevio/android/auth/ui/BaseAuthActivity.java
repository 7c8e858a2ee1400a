/*
 * Base activity for the auth screen that wires in Hilt dependency injection. The constructor
 * registers a context-available listener, and that listener calls inject() once to fill the
 * activity from the component built lazily by getComponentManager. onCreate and onDestroy set up
 * and clear the saved-state handle holders, but only when the application is itself a
 * GeneratedComponentManager. The default view-model factory is wrapped so Hilt's factory is tried
 * before the superclass one.
 */
package com.talbevio.android.auth.ui;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import di.AuthActivity_GeneratedInjector;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class BaseAuthActivity extends AppCompatActivity implements GeneratedComponentManager {

  /**
   * volatile, so the double-checked locking in getComponentManager publishes a fully built manager
   * to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object lock = new Object();

  /**
   * Set before the injector call, so a second context callback or a subclass calling inject()
   * again does nothing. If injection throws, no retry happens.
   */
  private boolean injected = false;

  /**
   * Package-private, so subclasses must sit in this package. Registering here puts the listener in
   * place before any context is attached.
   */
  BaseAuthActivity() {
    registerInjectCallback();
  }

  public final ActivityComponentManager getComponentManager() {
    // First check without the lock avoids synchronizing on every call once the manager exists. The
    // second check, inside the lock, stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private void injectIfNeeded() {
    // Runs only when the application is a GeneratedComponentManager; the holders give saved-state
    // view models their creation extras.
    if (getApplication() instanceof GeneratedComponentManager) {
      getComponentManager().initSavedStateHandleHolders();
    }
  }

  private void registerInjectCallback() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected void inject() {
    if (!injected) {
      // Flag is flipped before injectAuthActivity runs. The cast assumes the component implements
      // AuthActivity_GeneratedInjector and throws ClassCastException otherwise.
      injected = true;
      ((AuthActivity_GeneratedInjector) generatedComponent()).injectAuthActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's DefaultViewModelFactories gets the superclass factory as its fallback, so view models
    // Hilt does not provide are still created the usual way.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Nothing was set up when the application is not a GeneratedComponentManager.
    if (getApplication() instanceof GeneratedComponentManager) {
      // Pairs with the initSavedStateHandleHolders call in injectIfNeeded, under the same
      // application check.
      getComponentManager().clearSavedStateHandleHolders();
    }
  }
}
