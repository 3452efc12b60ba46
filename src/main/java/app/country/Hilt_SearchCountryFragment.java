/*
 * Base for the search-country fragment that ties Hilt injection to its lifecycle. On attach it
 * wraps the host context in a component context wrapper once. It then fills the fragment's
 * analytics, session, version-warning and crash-reporting fields from the app component, at most
 * once per instance. getContext and the layout inflater return component-aware contexts, so views
 * the fragment creates can reach the same components.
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
import nz.co.dravonia.app.ui.selectcountry.SearchCountryFragment;

import crash.CrashReporter;

public abstract class Hilt_SearchCountryFragment extends BaseFragment {
    /**
     * Created on the first attach or getContext call and reused afterward, so it stays tied to the
     * first host.
     */
    public ContextWrapper componentManager;
    /**
     * Read from the host context when the wrapper is created. When false, getContext returns null
     * while the fragment is detached.
     */
    public boolean contextFixDisabled;
    /**
     * Guards inject so the two onAttach overloads, which can both run on one attach, set the
     * fields only once.
     */
    public boolean injected = false;

    public final void inject() {
        if (!injected) {
            injected = true;
            Object generatedComponent = generatedComponent();
            SearchCountryFragment fragment = (SearchCountryFragment) this;
            // The generated component is cast to AppScope to reach the app component's providers.
            AppComponent notificationComponent = ((AppScope) generatedComponent).component;
            fragment.analytics = (FlagHolder) notificationComponent.flagHolderProvider.get();
            fragment.sessionManager = (LoginStatusRepository) notificationComponent.loginStatusRepositoryProvider.get();
            fragment.appVersionWarningRepository = (AppVersionWarningRepository) notificationComponent.activityRouterProvider.get();
            fragment.crashReport = (CrashReporter) notificationComponent.crashReporterProvider.get();
        }
    }


    public final void initComponentManager() {
        // A non-null componentManager means both fields are already set, so later calls change
        // nothing.
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With the fix on (contextFixDisabled false), a detached fragment reports no context. With
        // it off, the wrapper created earlier is returned even after detach.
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
        // Cloning the inflater over a component wrapper gives views inflated by this fragment the
        // component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextManager = componentManager;
        // A retained fragment re-attached to another activity would keep a stale context
        Preconditions.checkState(contextManager == null || FragmentComponentManager.findActivity(contextManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Both overloads end the same way; the injected flag turns the second inject call into a
        // no-op.
        initComponentManager();
        inject();
    }
}
