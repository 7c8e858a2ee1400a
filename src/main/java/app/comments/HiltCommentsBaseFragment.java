/*
 * Connects the comments grid fragment to Hilt: on attach it wraps the host context in a
 * fragment-scoped wrapper, then injects the fragment once by casting the generated component to
 * CommentsFragmentInjector and itself to CommentsFragment. The component manager is built lazily
 * under a lock. getContext, the layout inflater and the default ViewModel factory all go through
 * Hilt wrappers, so inflated views and view models can reach the fragment's component.
 */
package app.comments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.leanback.app.VerticalGridSupportFragment;
import androidx.lifecycle.ViewModelProvider;

import com.talbevio.aparat.tv.features.comment.CommentsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltCommentsBaseFragment extends VerticalGridSupportFragment implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    /**
     * Set from isFragmentGetContextFixDisabled; while it is true, getContext returns the wrapper
     * even after the fragment's own context is gone.
     */
    private boolean contextInitialized = false;
    /**
     * Volatile so that the unlocked first read in getComponentManager sees a fully built manager;
     * the second read inside the lock keeps creation to one.
     */
    private volatile FragmentComponentManager componentManager = null;
    private final Object componentLock = new Object();
    /**
     * Both onAttach overloads call inject, and super.onAttach(context) can itself call the
     * Activity overload, so this flag keeps injection to one run.
     */
    private boolean injected = false;

    private void initContext() {
        // Built once; later attaches keep this wrapper, which the Activity overload of onAttach
        // then checks.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((CommentsFragmentInjector) generatedComponent()).injectCommentsFragment((CommentsFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // The kept wrapper must come from this same activity, so a later attach to a different
        // activity throws here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }
}
