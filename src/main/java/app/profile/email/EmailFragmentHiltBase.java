/*
 * Base for the email confirmation fragment that supplies a component-aware context and runs field
 * injection once from the app's shared component. Unlike the other bases here, its lifecycle
 * methods and injectOnce are not final, so a subclass may replace them. Attach callbacks build the
 * ContextWrapper if needed and then inject. getContext and onGetLayoutInflater return wrapped
 * contexts.
 */
package app.profile.email;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import app.inject.AppScope;
import app.inject.NotificationReceiverComponent;
import navigation.Navigator2;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import app.repository2.AppVersionWarningRepository;
import app.repository2.LoginStatusRepository;
import videocall.BaseFragment;

public abstract class EmailFragmentHiltBase extends BaseFragment {
    /**
     * ContextWrapper made on first need and reused by getContext after that.
     */
    public ContextWrapper componentManager4;
    /**
     * Fix-disabled flag recorded when the wrapper is created; it decides whether getContext may
     * return the wrapper without a host.
     */
    public boolean hasContext;
    /**
     * Guards against injecting twice across the two onAttach paths.
     */
    public boolean injected = false;

    @Override
    public void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            EmailFragmentEntryPoint emailFragmentEntryPoint = (EmailFragmentEntryPoint) generatedComponent();
            // Because of this cast, only ConfirmEmailFragment and its subclasses can use this
            // base; any other class throws ClassCastException here.
            ConfirmEmailFragment confirmEmailFragment = (ConfirmEmailFragment) this;
            AppScope appScope = (AppScope) emailFragmentEntryPoint;
            NotificationReceiverComponent notificationReceiverComponent = appScope.component;
            // Sets analytics, sessionManager, appVersionWarningRepository and helper, each from
            // its own provider on the component.
            confirmEmailFragment.analytics = (FlagHolder) notificationReceiverComponent.flagHolderProvider.get();
            confirmEmailFragment.sessionManager = (LoginStatusRepository) notificationReceiverComponent.loginStatusRepositoryProvider.get();
            confirmEmailFragment.appVersionWarningRepository = (AppVersionWarningRepository) notificationReceiverComponent.activityRouterProvider.get();
            confirmEmailFragment.helper = (Navigator2) notificationReceiverComponent.navigator2Provider.get();
        }
    }

    public final void ensureComponentManager() {
        if (this.componentManager4 == null) {
            this.componentManager4 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no host context and the fix flag is off; otherwise it
        // builds the wrapper if needed and returns it.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager4;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection follows wrapper creation, and both steps are skipped after the first attach.
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a fresh wrapper around the parent inflater's context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager4;
        // Passes on the first attach, while componentManager4 is still null; a later attach must
        // pass the findActivity comparison with this activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }
}
