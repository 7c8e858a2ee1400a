package app.injection;

import android.app.Application;

import com.talbevio.aparat.tv.App;

public abstract class BaseApplication extends Application implements Ib.b_2 {
    private final Gb.d_2 componentHolder = new Gb.d_2(new Gb.e_2() {
        @Override
        public Object get() {
            return DaggerAppComponent.builder().contextModule(new Hb.a_2(BaseApplication.this)).build();
        }
    });
    private boolean injected = false;

    public final Gb.d_2 getComponentHolder() {
        return this.componentHolder;
    }

    protected void injectIfNeeded() {
        // The flag is set before inject runs, so a repeated or reentrant call returns without
        // injecting twice.
        if (!this.injected) {
            this.injected = true;
            ((AppInjector) e()).inject((App) Ib.d_2.a(this));
        }
    }

    @Override
    public final Object e() {
        return getComponentHolder().e();
    }

    @Override
    public void onCreate() {
        // Injection happens before super.onCreate, so injected fields are set first.
        injectIfNeeded();
        super.onCreate();
    }
}
