/*
 * Fragment base that injects its dependencies through Hilt's fragment component and wraps the host
 * context, so getContext and inflated views see the component's context. Both onAttach overloads
 * create the wrapper and then inject. The null check in createComponentManager and the injected
 * flag turn later calls into no-ops, so the order in which the framework calls the two overloads
 * does not matter. inject fills fields on SettingsFragment, so only that type can pass its cast.
 */
package app.profile.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import app.base.DisposableFragment;

import app.inject.AppScope;

import app.inject.NotificationReceiverComponent;

import app.permissions.PermissionsService;

import app.repository2.AppVersionWarningRepository;

import app.repository2.LoginStatusRepository;

import app.security.SecurityHub;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.content.ContextWrapper;

import navigation.Navigator2;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

import nz.co.dravonia.app.infrastructure.utils.Marker;

public abstract class InjectableFragment extends DisposableFragment {
    /**
     * Wrapped context. It is created once, on the first attach or the first getContext, and
     * getContext returns it from then on.
     */
    public ContextWrapper componentManager6;
    /**
     * Result of Hilt's get-context fix flag check. getContext reads it when the base context is
     * gone.
     */
    public boolean contextWrapped;
    public boolean injected = false;

    /**
     * Each field is assigned from the component's provider. The flag is set first, so a repeat
     * attach never injects twice. appVersionWarningRepository is filled from the activityRouter
     * provider.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            AppScope appScope = (AppScope) generatedComponent();
            SettingsFragment fragment = (SettingsFragment) this;
            NotificationReceiverComponent component = appScope.component;
            fragment.analytics = (FlagHolder) component.flagHolder.get();
            fragment.sessionManager = (LoginStatusRepository) component.loginStatusRepository.get();
            fragment.appVersionWarningRepository = (AppVersionWarningRepository) component.activityRouter.get();
            fragment.navigator = (Navigator2) component.navigator.get();
            fragment.appSettings = (Marker) component.marker.get();
            fragment.securityHub = (SecurityHub) component.securityHub.get();
            fragment.permissionsService = (PermissionsService) component.permissionsServiceProvider.get();
        }
    }

    public final void createComponentManager() {
        if(this.componentManager6 == null) {
            this.componentManager6 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapped = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override  // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach, or after detach when the flag is false, there is no base context and null
        // is returned. Otherwise the existing wrapper is reused.
        if(super.getContext() == null && !this.contextWrapped) {
            return null;
        }
        this.createComponentManager();
        return this.componentManager6;
    }

    @Override  // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.createComponentManager();
        this.inject();
    }

    @Override  // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater in a wrapped context lets views inflated by this fragment reach the
        // same component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override  // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManagerImpl = this.componentManager6;
        // Rejects a second attach to an activity other than the one the existing wrapper belongs
        // to, failing with the given message. The first attach passes because the wrapper is still
        // null.
        dagger.hilt.internal.Preconditions.checkState(componentManagerImpl == null || FragmentComponentManager.findActivity(componentManagerImpl) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.createComponentManager();
        this.inject();
    }
}
