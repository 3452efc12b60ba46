/*
 * Base fragment that sets up Hilt for WorkspaceProfileFragment. On attach it wraps the host
 * context in a component context, then copies dependencies from the generated component into the
 * fragment's fields once. getContext returns that stored wrapper, and onGetLayoutInflater builds a
 * fresh wrapper for inflation, so both resolve through this fragment. Both onAttach overloads call
 * ensureComponentManager before inject, so the wrapper exists before any field is filled.
 */
package app.workspace.profile;

import app.inject.AppScope;
import app.inject.NotificationReceiverComponent;
import app.inject.SettingsProvider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import navigation.Navigator;

import app.repository2.ActivityRouter;
import app.repository2.LoginStatusRepository;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.infrastructure.utils.Marker;
import nz.co.dravonia.app.ui.mynetwork.workspace.WorkspaceProfileFragment;

import videocall.BaseFragment;

public abstract class InjectableFragment extends BaseFragment {

    /**
     * Created once from the first attached context and never cleared, so later calls reuse it.
     */
    public ContextWrapper componentManager8;
    /**
     * Holds whether Hilt's getContext fix is disabled; when true, getContext keeps returning the
     * wrapper even after the base context is gone.
     */
    public boolean contextReady;
    /**
     * Guards inject so dependencies are assigned at most once per instance, even though both
     * onAttach overloads call it.
     */
    public boolean injected = false;

    /**
     * Casts itself to WorkspaceProfileFragment and the component to the generated injector and
     * AppScope, so any other subclass or component type fails with ClassCastException. Each
     * provider's get() result is stored directly in the matching fragment field.
     */
    public final void inject() {
        if (!injected) {
            injected = true;
            WorkspaceProfileFragment_GeneratedInjector injector = (WorkspaceProfileFragment_GeneratedInjector) generatedComponent();
            WorkspaceProfileFragment workspaceFragment = (WorkspaceProfileFragment) this;
            AppScope appScopeModule = (AppScope) injector;
            NotificationReceiverComponent receiverComponent = appScopeModule.component;
            FlagHolder flagHolder = (FlagHolder) receiverComponent.flagHolder.get();
            workspaceFragment.analytics = flagHolder;
            LoginStatusRepository loginStatusRepository = (LoginStatusRepository) receiverComponent.loginStatusRepository.get();
            workspaceFragment.sessionManager = loginStatusRepository;
            ActivityRouter activityRouter = (ActivityRouter) receiverComponent.activityRouter.get();
            workspaceFragment.appVersionWarningRepository = (app.repository2.AppVersionWarningRepository) activityRouter;
            SettingsProvider viewModelFactory = (SettingsProvider) appScopeModule.provider8.get();
            workspaceFragment.viewModelFactory = viewModelFactory;
            Marker imageUrlResolver = (Marker) receiverComponent.imageUrlResolver.get();
            workspaceFragment.imageUrlResolver = imageUrlResolver;
            navigation.Navigator2 navigator = (navigation.Navigator2) receiverComponent.navigator.get();
            workspaceFragment.navigator = navigator;
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only while detached with the fix enabled; otherwise it builds the wrapper
        // if needed and returns it.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager8;
    }

    public final void ensureComponentManager() {
        if (this.componentManager8 == null) {
            Context context = super.getContext();
            this.componentManager8 = FragmentComponentManager.createContextWrapper(context, this);
            this.contextReady = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager8;
        // A second attach to a different activity fails the check with IllegalStateException; a
        // first attach, with no wrapper yet, passes.
        boolean sameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater superInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a new wrapper bound to this fragment, so views it inflates
        // get that context rather than the plain host context.
        ContextWrapper componentManager = FragmentComponentManager.createContextWrapper(superInflater, this);
        return superInflater.cloneInContext(componentManager);
    }
}
