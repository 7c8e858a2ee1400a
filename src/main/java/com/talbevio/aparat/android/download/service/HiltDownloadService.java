/*
 * Hooks Hilt injection into an ExoPlayer DownloadService subclass: onCreate injects once through a
 * lazily created ServiceComponentManager, then hands over to the base service's start-up.
 */
package com.talbevio.aparat.android.download.service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import downloadinjector.StreamDownloadService_GeneratedInjector;

import com.google.android.exoplayer2.offline.DownloadService;

public abstract class HiltDownloadService extends DownloadService implements GeneratedComponentManager {

  /**
   * Passes the foreground notification id, update interval, channel id, channel importance and
   * title string id unchanged to DownloadService.
   */
  HiltDownloadService(int foregroundNotificationId, long foregroundNotificationUpdateInterval,
      String channelId , int channelImportance, int titleStringId) {
    super(foregroundNotificationId, foregroundNotificationUpdateInterval, channelId , channelImportance, titleStringId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection must come before super.onCreate, because the base onCreate asks the subclass for
    // its download manager, which may use injected fields.
    injectIfNecessary();
    super.onCreate();
  }

  private volatile ServiceComponentManager componentManager;
  private final Object componentManagerLock = new Object();

  /** Returns the component manager for this. */
  public final ServiceComponentManager componentManager() {
    // Double-checked creation on a private lock keeps one manager per service, even if
    // generatedComponent is reached from two threads.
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
   * Creates a new component manager {@link ServiceComponentManager}.
   */
  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  private boolean injected = false;

  /**
   * Inject the Service if it hasn't been injected yet.
   */
  protected void injectIfNecessary() {
    // The flag turns repeated calls into no-ops, so each instance is injected at most once.
    if (!injected) {
      injected = true;
      ((StreamDownloadService_GeneratedInjector) generatedComponent()).injectStreamDownloadService(UnsafeCasts.<StreamDownloadService>unsafeCast(this));
    }
  }
}
