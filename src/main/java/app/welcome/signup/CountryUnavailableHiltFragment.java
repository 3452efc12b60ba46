/*
 * Injects the country-unavailable fragment's dependencies through Hilt and hands out
 * component-bound contexts. Both onAttach overloads create a wrapper around the host context
 * before injecting the analytics, session, app-version and navigator fields once. getContext
 * returns the wrapper, and the layout inflater is cloned onto a fresh wrapper. Views and lookups
 * therefore resolve against this fragment's component. The Activity overload refuses a second
 * attach from a different activity.
 */
package app.welcome.signup;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import navigation.Navigator2;

import app.inject.AppScope;
import app.inject.NotificationReceiverComponent;

import app.repository2.ActivityRouter;
import app.repository2.LoginStatusRepository;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.ui.welcome.signup.CountryUnavailableFragment;


import videocall.BaseFragment;

public abstract class CountryUnavailableHiltFragment extends BaseFragment {
    /**
     * Built once on first need; every later getContext call returns this same wrapper.
     */
    public ContextWrapper componentManager;
    public boolean contextWrapped;
    /**
     * Makes the assignments in injectOnce run only on the first attach.
     */
    public boolean injected = false;

    @Override
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            AppScope countryUnavailableFragment_Hilt_GeneratedInjector = (AppScope) generatedComponent();
            // Only CountryUnavailableFragment can be the concrete subclass; anything else fails
            // this cast.
            CountryUnavailableFragment countryUnavailableFragment = (CountryUnavailableFragment) this;
            NotificationReceiverComponent notificationReceiverComponent = countryUnavailableFragment_Hilt_GeneratedInjector.component;
            countryUnavailableFragment.analytics = (FlagHolder) notificationReceiverComponent.flagHolder.get();
            countryUnavailableFragment.sessionManager = (app.repository2.LoginStatusRepository) notificationReceiverComponent.loginStatusRepository.get();
            countryUnavailableFragment.appVersionWarningRepository = (app.repository2.AppVersionWarningRepository) notificationReceiverComponent.activityRouter.get();
            countryUnavailableFragment.navigator = (Navigator2) notificationReceiverComponent.navigator.get();
        }
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Wraps the host context at the moment of the first call, and the
            // FragmentGetContextFix flag is read from that same context.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Gives null when detached unless the flag asked for the wrapper to outlive the host.
        if (super.getContext() == null && !this.contextWrapped) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater's own context is wrapped, not the stored wrapper, so each inflater request
        // gets a new wrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper l_2Var = this.componentManager;
        // This passes on the first attach, or when the existing wrapper's activity is the one now
        // attaching.
        Preconditions.checkState(l_2Var == null || FragmentComponentManager.findActivity(l_2Var) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }
}
