/*
 * Base for VerificationDialog that owns its dependency-injection component and fills navigator and
 * flagHolder when it is attached. The component manager is created lazily under a lock, and the
 * context wrapper and the injection each run once behind their own guards. getContext, the layout
 * inflater and the default ViewModel factory are all routed through this fragment. The
 * contextIsBase flag comes from StateChecks.isContextFixDisabled and governs what getContext
 * returns once the parent context is gone.
 */
package profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.inject.AppComponent;
import app.inject.FragmentComponent;

import components.ComponentOwner;

import navigation.Navigator2;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

import support.StateChecks;

import viewmodel.ViewModelFactories;

public abstract class HiltFragment extends androidx.fragment.app.s_2 implements ComponentOwner {
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public android.content.ContextWrapper contextWrapper;
    public boolean contextIsBase;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: volatile lets the unlocked check see a manager published by
        // another thread, and the second check inside the lock stops two threads from each
        // creating one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is taken once, together with the wrapper, from the parent context, and is
            // later read by getContext.
            this.contextIsBase = StateChecks.isContextFixDisabled(super.getContext());
        }
    }

    /**
     * Casts this to VerificationDialog and the component to the injector and FragmentComponent, so
     * another subclass or component fails with ClassCastException. The flag is set first so later
     * calls return at once.
     */
    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            VerificationDialog_GeneratedInjector injector = (VerificationDialog_GeneratedInjector) this.generatedComponent();
            VerificationDialog dialog = (VerificationDialog) this;
            AppComponent appComponent = ((FragmentComponent) injector).appComponent;
            dialog.navigator = (Navigator2) appComponent.navigatorProvider.get();
            dialog.flagHolder = (FlagHolder) appComponent.flagHolderProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Null before the first attach, while the parent context is null and contextIsBase is
        // still false.
        if (super.getContext() == null && !this.contextIsBase) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands this fragment and the parent's default factory to
        // ViewModelFactories.withDefaultFactory, and returns its result as the default ViewModel
        // factory.
        return ViewModelFactories.withDefaultFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Passes only when no wrapper exists yet or FragmentComponentManager.findActivity of the wrapper is this same activity.
     * Otherwise checkState fails with the message.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        StateChecks.checkState(this.contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectFragment();
    }
}
