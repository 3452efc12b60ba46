/*
 * Base for ContactProfileSheet, a dialog fragment, that owns its dependency-injection component
 * and fills the sheet's fields when it attaches. The component manager is created lazily under a
 * lock, and onAttach builds the context wrapper once and then injects imageUrlResolver, navigator
 * and viewModelFactory once. getContext, the layout inflater and the default ViewModel factory are
 * all routed through the component, so ViewModels and inflated views see the injected
 * dependencies.
 */
package profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.appcompat.app.AppCompatDialogFragment;
import app.inject.AppComponent;
import app.inject.FragmentComponent;
import app.inject.ViewModelFactory;

import dagger.hilt.internal.GeneratedComponentManager;

import navigation.Navigator2;

import nz.co.dravonia.app.infrastructure.utils.Marker;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltActivity extends AppCompatDialogFragment implements GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public android.content.ContextWrapper contextWrapper;
    public boolean contextIsBase;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile componentManager lets the first check skip the lock
        // once the manager is set, and the second check inside the lock stops two threads from
        // each creating a manager.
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
            this.contextIsBase = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Requires this to be a ContactProfileSheet and the component to implement the injector,
     * FragmentComponent and app.inject.AppScope, otherwise a cast throws. imageUrlResolver is the
     * Marker that ProfileStateUpdater later casts to MediaUrlBuilder to resolve photo URLs, and
     * navigator is the one its share click uses.
     */
    public final void injectActivity() {
        if (!this.injected) {
            this.injected = true;
            ContactProfileSheet_GeneratedInjector injector = (ContactProfileSheet_GeneratedInjector) this.generatedComponent();
            ContactProfileSheet sheet = (ContactProfileSheet) this;
            FragmentComponent fragmentComponent = (FragmentComponent) injector;
            AppComponent appComponent = fragmentComponent.appComponent;
            sheet.imageUrlResolver = (Marker) appComponent.markerProvider.get();
            sheet.navigator = (Navigator2) appComponent.navigatorProvider.get();
            sheet.viewModelFactory = (ViewModelFactory) ((app.inject.AppScope) injector).provider3.get();
        }
    }

    @Override
    public final Context getContext() {
        // Null before the first attach, because contextIsBase is still false and the parent has no
        // context. After that, the flag decides whether the kept wrapper is returned once the
        // parent loses its context.
        if (super.getContext() == null && !this.contextIsBase) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the parent's default factory, so ViewModels requested without an explicit factory
        // go through Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectActivity();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Passes only when no wrapper exists yet or FragmentComponentManager.findActivity of the wrapper is this same activity.
     * Otherwise checkState throws.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(this.contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectActivity();
    }
}
