/*
 * Injects the account-success fragment's dependencies through Hilt and hands out component-bound
 * contexts. Both onAttach overloads first create a wrapper around the host context and then fill
 * the fragment's fields once from the component's providers. getContext returns that wrapper, and
 * the layout inflater is cloned onto a fresh wrapper. As a result, views and lookups made through
 * either resolve against this fragment's component. The Activity overload also checks that a
 * second attach comes from the same activity as the first.
 */
package app.welcome.signup;

import app.contacts2.InviteContactsFragment;

import app.inject.AppScope;
import app.inject.NotificationReceiverComponent;

import app.media.MediaComponents;

import app.repository2.ActivityRouter;
import app.repository2.LoginStatusRepository;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import navigation.Navigator2;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.ui.welcome.signup.AccountSuccessFragment;

import preferences.DeviceSettingsProvider;


public abstract class AccountSuccessHiltFragment extends InviteContactsFragment {
    /**
     * Created lazily on first need and then reused, so later attaches keep the first wrapper.
     */
    public ContextWrapper componentManager;
    /**
     * Set from FragmentGetContextFix. When true, getContext keeps returning the wrapper even after
     * the host context is gone.
     */
    public boolean contextWrapped;
    /**
     * Makes injection run at most once, so repeated attach calls do not replace fields that were
     * already set.
     */
    public boolean injected = false;

    @Override
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            AppScope accountSuccessFragment_Hilt_GeneratedInjector = (AppScope) generatedComponent();
            // Only an AccountSuccessFragment subclass gets through this cast; any other subclass
            // fails here with ClassCastException.
            AccountSuccessFragment accountSuccessFragment = (AccountSuccessFragment) this;
            NotificationReceiverComponent notificationReceiverComponent = accountSuccessFragment_Hilt_GeneratedInjector.component;
            accountSuccessFragment.analytics = (FlagHolder) notificationReceiverComponent.flagHolder.get();
            accountSuccessFragment.sessionManager = (LoginStatusRepository) notificationReceiverComponent.loginStatusRepository.get();
            accountSuccessFragment.appVersionWarningRepository = (app.repository2.AppVersionWarningRepository) notificationReceiverComponent.activityRouter.get();
            // The contact mapper is built directly rather than taken from the component.
            accountSuccessFragment.selectableLocalContactMapper = new MediaComponents(0);
            accountSuccessFragment.navigator = (Navigator2) notificationReceiverComponent.navigator.get();
            accountSuccessFragment.deviceSettingsProvider = (DeviceSettingsProvider) notificationReceiverComponent.deviceSettingsProvider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Gives null only when there is no host context and the flag did not ask for the wrapper
        // to be kept.
        if (super.getContext() == null && !this.contextWrapped) {
            return null;
        }
        ensureOwnComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureOwnComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get a context that can reach this fragment's
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void ensureOwnComponentManager() {
        if (this.componentManager == null) {
            // Called with the host context at attach time; if the host context is still null at
            // this point, the wrapper wraps null.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper l_2Var = this.componentManager;
        // This fails when a wrapper already exists but belongs to another activity, meaning the
        // same fragment instance was attached to a new host.
        Preconditions.checkState(l_2Var == null || FragmentComponentManager.findActivity(l_2Var) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureOwnComponentManager();
        injectOnce();
    }
}
