/*
 * Base for PreferredNameFragment that sets up a context wrapper and, on attach, injects the
 * fragment's analytics, session, app-version warning, session marker and team callback fields. The
 * wrapper is created once and injection runs once, guarded by contextWrapper and injected, so both
 * onAttach overloads can run the steps without repeating them. getContext and the layout inflater
 * then expose contexts bound to this fragment.
 */
package profile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.inject.AppComponent;
import app.inject.FragmentComponent;
import app.repository2.AppVersionWarningRepository;
import app.repository2.LoginStatusRepository;
import app.repository2.SessionMarker;
import app.repository2.TeamCallback;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.ui.profile.PreferredNameFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import videocall.BaseFragment;

public abstract class PreferredNameFragmentBase extends BaseFragment {
    public android.content.ContextWrapper contextWrapper;
    public boolean contextIsBase;
    public boolean injected = false;

    /**
     * Requires the concrete class to be PreferredNameFragment and the component to implement both
     * the injector and FragmentComponent, otherwise a cast throws. Setting injected before the
     * gets makes later calls no-ops.
     */
    @Override
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            PreferredNameFragment_GeneratedInjector injector = (PreferredNameFragment_GeneratedInjector) generatedComponent();
            PreferredNameFragment fragment = (PreferredNameFragment) this;
            AppComponent appComponent = ((FragmentComponent) injector).appComponent;
            fragment.analytics = (FlagHolder) appComponent.flagHolderProvider.get();
            fragment.sessionManager = (LoginStatusRepository) appComponent.loginStatusRepositoryProvider.get();
            fragment.appVersionWarningRepository = (AppVersionWarningRepository) appComponent.activityRouterProvider.get();
            fragment.sessionMarker = (SessionMarker) appComponent.sessionMarkerProvider.get();
            fragment.teamCallback = (TeamCallback) appComponent.teamCallbackProvider.get();
        }
    }

    /**
     * Creates the wrapper from the parent context on first use and stores contextIsBase alongside
     * it; nothing here resets either one afterwards.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextIsBase = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Null before any attach, because the flag is still false. After attach it returns the same
     * wrapper each time, and when the parent context is later null the stored flag decides between
     * null and that wrapper.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextIsBase) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on the first attach, or when FragmentComponentManager.findActivity of the existing wrapper is this same activity.
        boolean z2 = this.contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.contextWrapper) == activity;
        Preconditions.checkState(z2, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
