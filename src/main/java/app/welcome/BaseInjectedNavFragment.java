/*
 * Hilt base for LandingPageFragment that runs the parent's injection and then adds this class's
 * own fields. Either onAttach overload makes the component context wrapper once and then calls
 * injectOnce. The wrapper is returned from getContext and is also used to clone the layout
 * inflater, so inflated views share the fragment's component. The dependencies injected here are a
 * storage purger, an IO dispatcher, call preferences and a crash reporter, all taken from the
 * AppComponent's providers.
 */
package app.welcome;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.inject.AppComponent;
import app.inject.AppScope;

import reporting.CrashReporter;

import app.permissions.CallPreferences;

import app.storage.LocalStoragePurger;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import videocall.BaseFragment;

public abstract class BaseInjectedNavFragment extends BaseFragment {
    public ContextWrapper componentContext;
    /**
     * This flag guards only this class's block; the parent's injection keeps its own state.
     */
    public boolean injected = false;
    public boolean disableGetContextFix;

    @Override
    public final void injectOnce() {
        // The base fields (analytics, session, version warnings) come first.
        super.injectOnce();
        // Checked after the parent call, so a repeated onAttach re-enters super.injectOnce, and
        // only this block is skipped.
        if (!injected) {
            injected = true;
            // The cast fails with ClassCastException for any subclass other than
            // LandingPageFragment.
            LandingPageFragment fragment = (LandingPageFragment) this;
            AppComponent appComponent = ((AppScope) generatedComponent()).component;
            fragment.localStoragePurger = (LocalStoragePurger) appComponent.localStoragePurgerProvider.get();
            fragment.ioDispatcher = (CoroutineDispatcher) appComponent.ioDispatcherProvider.get();
            fragment.clientSession = (CallPreferences) appComponent.callPreferencesProvider.get();
            fragment.crashReport = (CrashReporter) appComponent.crashReporterProvider.get();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    public final void ensureComponentManager() {
        if (componentContext == null) {
            // The wrapper and the fix flag are both read from the host context at first use and
            // kept after that.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach the raw context is null, and null is returned unless the fix flag was found
        // disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone resolve Hilt dependencies from this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = componentContext;
        // A wrapper made for one activity must not be reused when the fragment is attached to
        // another.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }
}
