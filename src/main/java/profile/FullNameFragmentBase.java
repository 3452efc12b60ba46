/*
 * Base for FullNameFragment that attaches a context wrapper and fills the fragment's injected
 * fields when the fragment is attached. Both onAttach overloads build the wrapper and inject, but
 * the contextWrapper null check and the injected flag limit each step to one run, so the order of
 * the calls does not matter. The component used for injection comes from generatedComponent, and
 * getContext and onGetLayoutInflater hand out contexts that carry this fragment.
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

import navigation.Navigator2;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.infrastructure.utils.Marker;
import nz.co.dravonia.app.ui.profile.FullNameFragment;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import videocall.BaseFragment;

public abstract class FullNameFragmentBase extends BaseFragment {
    public android.content.ContextWrapper contextWrapper;
    public boolean contextIsBase;
    public boolean injected = false;

    /**
     * Casts this to FullNameFragment, so any other subclass fails with ClassCastException. Each
     * field receives one get from an app-component provider, and the flag is set first so a repeat
     * call returns at once.
     */
    @Override
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            FullNameFragment_GeneratedInjector injector = (FullNameFragment_GeneratedInjector) generatedComponent();
            FullNameFragment fragment = (FullNameFragment) this;
            AppComponent appComponent = ((FragmentComponent) injector).appComponent;
            fragment.analytics = (FlagHolder) appComponent.flagHolderProvider.get();
            fragment.sessionManager = (LoginStatusRepository) appComponent.loginStatusRepositoryProvider.get();
            fragment.appVersionWarningRepository = (AppVersionWarningRepository) appComponent.activityRouterProvider.get();
            fragment.navigator = (Navigator2) appComponent.navigatorProvider.get();
            Marker marker = (Marker) appComponent.markerProvider.get();
        }
    }

    /**
     * Builds the wrapper from the parent context only once and records contextIsBase at the same
     * moment, so the flag stays false until the first call.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextIsBase = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Before the first attach this returns null, because the parent context is null and
     * contextIsBase is still false. After that, a true flag makes it return the kept wrapper even
     * once the parent context is gone.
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

    /**
     * Re-attaching fails checkState unless FragmentComponentManager.findActivity of the existing wrapper is this same activity.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(this.contextWrapper == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
