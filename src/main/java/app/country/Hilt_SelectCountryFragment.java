/*
 * Base for the select-country fragment that ties Hilt injection to its lifecycle. The first attach
 * creates one component context wrapper around the host context, then sets the fragment's
 * analytics, session, version-warning and crash-reporting fields from the app component, only once
 * per instance. getContext and onGetLayoutInflater return component-aware contexts, so inflated
 * views share the fragment's components.
 */
package app.country;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import videocall.BaseFragment;

import app.inject.AppScope;
import app.inject.AppComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.repository2.AppVersionWarningRepository;
import app.repository2.LoginStatusRepository;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.ui.selectcountry.SelectCountryFragment;

import crash.CrashReporter;

public abstract class Hilt_SelectCountryFragment extends BaseFragment {
    /**
     * Built lazily by initComponentManager and kept for the fragment's lifetime, so it stays bound
     * to the first host activity.
     */
    public ContextWrapper componentManager;
    /**
     * Captured with the wrapper. When false, getContext reports null whenever the base fragment
     * has no context.
     */
    public boolean contextFixDisabled;
    /**
     * Set before any field is assigned, so a second onAttach overload in the same attach skips
     * injection.
     */
    public boolean injected = false;

    public final void inject() {
        if (!injected) {
            injected = true;
            Object generatedComponent = generatedComponent();
            SelectCountryFragment fragment = (SelectCountryFragment) this;
            // The AppScope cast exposes the app component whose providers supply each field below.
            AppComponent notificationComponent = ((AppScope) generatedComponent).component;
            fragment.analytics = (FlagHolder) notificationComponent.flagHolderProvider.get();
            fragment.sessionManager = (LoginStatusRepository) notificationComponent.loginStatusRepositoryProvider.get();
            fragment.appVersionWarningRepository = (AppVersionWarningRepository) notificationComponent.activityRouterProvider.get();
            fragment.crashReport = (CrashReporter) notificationComponent.crashReporterProvider.get();
        }
    }


    public final void initComponentManager() {
        // Creation happens only once, and the flag is read from the same host context at that
        // time.
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // While detached with the fix on, this returns null instead of the kept wrapper. With the
        // fix off, it returns the old wrapper.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a component context wrapper around the fragment's inflater instead of
        // the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextManager = componentManager;
        // A retained fragment re-attached to another activity would keep a stale context
        Preconditions.checkState(contextManager == null || FragmentComponentManager.findActivity(contextManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // initComponentManager and inject are both idempotent, so running them from both attach
        // overloads is harmless.
        initComponentManager();
        inject();
    }

}
