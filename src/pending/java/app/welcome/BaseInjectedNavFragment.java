package app.welcome;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.data.DataManager;

import app.inject.AppComponent;
import app.inject.AppScope;

import app.modules.ContextModules;

import reporting.CrashReporter;

import app.repository2.ActivityRouter;
import app.repository2.LoginStatusRepository;

import app.security.SecurityStore;

import app.support.Helpers;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import nz.co.dravonia.app.infrastructure.utils.AppHelper;

import videocall.BaseFragment;

/**
 * Wraps the landing page's context for component lookups. Injects LandingPageFragment fields once.
 */
public abstract class BaseInjectedNavFragment extends BaseFragment {
    public ContextWrapper componentContext;
    public boolean injected = false;
    public boolean disableGetContextFix;

    @Override
    public final void inject() {
        // The flag keeps repeated onAttach calls from overwriting injected fields.
        if (!injected) {
            injected = true;
            LandingPageFragmentInjector injector = (LandingPageFragmentInjector) generatedComponent();
            LandingPageFragment fragment = (LandingPageFragment) this;
            AppComponent appComponent = ((AppScope) injector).appComponent;
            fragment.appHelper = (AppHelper) appComponent.appHelperProvider.get();
            fragment.loginStatusRepository = (LoginStatusRepository) appComponent.loginStatusRepositoryProvider.get();
            fragment.activityRouter = (ActivityRouter) appComponent.activityRouterProvider.get();
            fragment.securityStore = (SecurityStore) appComponent.securityStoreProvider.get();
            // appContext comes from the application context module, not from the fragment's
            // wrapped context.
            fragment.appContext = ContextModules.provideContext(appComponent.applicationContextModule);
            fragment.dataManager = (DataManager) appComponent.dataManagerProvider.get();
            fragment.crashReporter = (CrashReporter) appComponent.crashReporterProvider.get();
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    public final void ensureComponentManager() {
        // Created on the first attach only. Later calls keep the first wrapper.
        if (componentContext == null) {
            componentContext = ViewComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = Helpers.hasBaseContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, unless disableGetContextFix was set. In that case the cached
        // wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a wrapped context, so view-level injection reaches this fragment.
        return inflater.cloneInContext(ViewComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = componentContext;
        // Fails when the fragment is attached to a different activity than its cached wrapper
        // points to.
        Helpers.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }
}
