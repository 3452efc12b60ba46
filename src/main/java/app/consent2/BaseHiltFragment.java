/*
 * Base fragment that supplies a Hilt context wrapper and injects dependencies once per instance.
 * Attaching builds the wrapper lazily around the host context, then fills four fields of
 * ConsentLibraryFragment from the app component's providers. getContext and the layout inflater
 * both return Hilt-wrapped contexts. Attaching again to a different activity is rejected by a
 * state check.
 */
package app.consent2;

import app.inject.AppComponent;
import app.inject.NotificationReceiverComponent;
import app.inject.AppScope;
import app.repository2.ActivityRouter;
import app.repository2.AppVersionWarningRepository;
import app.repository2.LoginStatusRepository;

import android.app.Activity;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import crash.CrashReporter;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

import videocall.BaseFragment;

public abstract class BaseHiltFragment extends BaseFragment {
    public ContextWrapper componentManager31;
    public boolean isContextSet;
    public boolean isInjected = false;

    @Override
    public final void injectOnce() {
        // isInjected is set before the fields are filled, so a repeat onAttach skips injection.
        // The cast below throws ClassCastException unless this is a ConsentLibraryFragment.
        if (!this.isInjected) {
            this.isInjected = true;
            AppScope appScope = (AppScope) generatedComponent();
            ConsentLibraryFragment consentLibraryFragment = (ConsentLibraryFragment) this;
            NotificationReceiverComponent component = appScope.component;
            consentLibraryFragment.analytics = (FlagHolder) component.flagHolderProvider.get();
            consentLibraryFragment.sessionManager = (LoginStatusRepository) component.loginStatusRepositoryProvider.get();
            consentLibraryFragment.appVersionWarningRepository = (AppVersionWarningRepository) component.activityRouterProvider.get();
            consentLibraryFragment.crashReport = (reporting.CrashReporter) component.crashReporterProvider.get();
        }
    }

    public final void initComponentManager() {
        // The wrapper is built only the first time; later calls keep it, and onAttach(Activity)
        // checks that the activity has not changed.
        if (this.componentManager31 == null) {
            this.componentManager31 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // isContextSet stores whether the FragmentGetContextFix flag is disabled for this
            // context; getContext reads it when the fragment has no base context.
            this.isContextSet = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no base context and isContextSet false, this returns null. Otherwise it returns the
        // wrapper, creating it first if needed.
        if (super.getContext() == null) {
            if (!this.isContextSet) {
                return null;
            }
        }
        initComponentManager();
        return this.componentManager31;
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first, so the wrapper and injection below see the newly attached
        // base context.
        super.onAttach(context);
        initComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Returns a clone of the inflater whose context is a fresh Hilt wrapper built around it,
        // so layouts inflated here get that wrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = false;
        ContextWrapper contextWrapper = this.componentManager31;
        // The check passes when no wrapper exists yet or the wrapper's activity is this same
        // activity. A second attach with another activity makes checkState throw
        // IllegalStateException with the message below.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            z = true;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        injectOnce();
    }
}
