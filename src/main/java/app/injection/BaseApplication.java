/*
 * An Application base that builds the Dagger application component on demand through a Hilt
 * ApplicationComponentManager. It injects the App subclass once, from onCreate. generatedComponent
 * defers to that manager, and injectIfNeeded casts the resulting component to AppInjector.
 */
package app.injection;

import android.app.Application;

import com.talbevio.aparat.tv.App;

public abstract class BaseApplication extends Application implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * The manager calls this supplier to build the component, wrapping this application in an
     * ApplicationContextModule.
     */
    private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentHolder = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder().contextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseApplication.this)).build();
        }
    });
    private boolean injected = false;

    public final dagger.hilt.android.internal.managers.ApplicationComponentManager getComponentHolder() {
        return this.componentHolder;
    }

    protected void injectIfNeeded() {
        // The flag turns later calls into no-ops. The cast to App throws ClassCastException unless
        // this object is an App.
        if (!this.injected) {
            this.injected = true;
            ((AppInjector) generatedComponent()).inject((App) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentHolder().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so App's fields are set before the framework
        // callback proceeds.
        injectIfNeeded();
        super.onCreate();
    }
}
