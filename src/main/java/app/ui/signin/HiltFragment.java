/*
 * Gives the sign-in fragment a Hilt context and fills its fields once. Both onAttach overloads
 * create a wrapped context through ensureComponentManager and then call injectOnce. injectOnce
 * reads providers from the AppComponent held by the generated component, fills the SignInFragment
 * fields and builds a new SignInPresenter from six of those providers. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups and inflated views see the fragment
 * component. The componentManager, contextAvailable and injected fields are shared state that keep
 * the wrapper and the injection from being done twice.
 */
package app.ui.signin;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import videocall.BaseFragment;

import app.inject.AppComponent;
import app.inject.AppScope;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.storage.NetworkStatusInteractor;

import app.auth2.SignInApi;

import app.repository2.ActivityRouter;
import app.repository2.LoginStatusRepository;

import app.permissions.CallPreferences;
import app.notifications2.ConnectivityMonitor;
import navigation.Navigator2;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import preferences.DeviceSettingsProvider;
import reporting.CrashReporter;
import app.security.DataClearRepository;

/**
 * Common fragment logic to provide dependency injection capabilities.
 */
public abstract class HiltFragment extends BaseFragment {
    /**
     * Wrapper around the host context, built once by ensureComponentManager and reused after that.
     */
    public ContextWrapper componentManager;
    /**
     * Taken from FragmentGetContextFix when the wrapper is built. When true, getContext keeps
     * returning the wrapper even after the base context has gone null.
     */
    public boolean contextAvailable;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach, both the base context and the flag are unset, so null is returned. After
        // detach, the wrapper is still returned only when contextAvailable is true.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }

        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a Hilt wrapper, so views inflated for this fragment get the
        // fragment-scoped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // A fragment re-attached to a different activity would still hold a wrapper around the old
        // one, so this check fails at once. On first attach the wrapper is null and the check
        // passes.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            // Uses super.getContext() because this class's getContext calls back into this method,
            // which would recurse while the wrapper is still null.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    public final void injectOnce() {
        // The flag is set before any field is filled. Both onAttach overloads call this method, so
        // the second call leaves the fields and the presenter untouched.
        if(!injected){
            injected = true;
            AppScope signInFragmentGeneratedInjector = (AppScope) generatedComponent();
            // This cast ties the base class to SignInFragment; any other subclass throws
            // ClassCastException here.
            SignInFragment fragment = (SignInFragment) this;
            AppComponent component = signInFragmentGeneratedInjector.component;
            fragment.analytics = (FlagHolder) component.flagHolderProvider.get();
            fragment.sessionManager = (app.repository2.LoginStatusRepository) component.loginStatusRepositoryProvider.get();
            fragment.appVersionWarningRepository = (app.repository2.AppVersionWarningRepository) component.activityRouterProvider.get();
            // The presenter is built here with new rather than taken from a provider, so each
            // injected fragment gets its own presenter.
            fragment.presenter = new SignInPresenter(
                    (SignInApi) component.signInInteractorProvider.get(),
                    (NetworkStatusInteractor) component.networkStatusInteractorProvider.get(),
                    (ConnectivityMonitor) component.connectivityMonitorProvider.get(),
                    (DeviceSettingsProvider) component.deviceSettingsProviderProvider.get(),
                    (CallPreferences) component.callPreferencesProvider.get(),
                    (DataClearRepository) component.serviceHolderProvider.get()
            );
            fragment.crashReport = (CrashReporter) component.crashReporterProvider.get();

            fragment.navigator = (Navigator2) component.navigatorProvider.get();
        }
    }
}
