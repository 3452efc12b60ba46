/*
 * Hilt fragment base placed over ConfirmEmailFragment for the confirm-primary-email screen, with
 * its own wrapper field, context-fix flag and injection flag. Each onAttach overload builds the
 * ContextWrapper when it is missing and then injects once. Injection takes analytics, session,
 * app-version and navigation dependencies from the shared component. getContext and
 * onGetLayoutInflater expose component-aware contexts in place of the raw host.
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
import nz.co.dravonia.app.clean.presentation.profile.ConfirmPrimaryEmailFragment;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import app.repository2.AppVersionWarningRepository;
import app.repository2.LoginStatusRepository;

public abstract class ConfirmPrimaryEmailFragmentHiltBase extends ConfirmEmailFragment {
    /**
     * Wrapper for this layer; it stays null until ensureComponentManager2 first runs and is kept
     * afterwards.
     */
    public ContextWrapper componentManager5;
    /**
     * Fix-disabled flag captured together with the wrapper; it lets getContext keep returning the
     * wrapper once the host context is gone.
     */
    public boolean hasContext2;
    /**
     * Stops a second injection when both attach callbacks fire.
     */
    public boolean injected2 = false;

    @Override
    public final void injectOnce() {
        if (!this.injected2) {
            this.injected2 = true;
            // Requires the generated component to implement ConfirmEmailEntryPoint and to be an
            // AppScope, and this object to be a ConfirmPrimaryEmailFragment; otherwise
            // ClassCastException is thrown.
            ConfirmEmailEntryPoint confirmEmailEntryPoint = (ConfirmEmailEntryPoint) generatedComponent();
            ConfirmPrimaryEmailFragment confirmPrimaryEmailFragment = (ConfirmPrimaryEmailFragment) this;
            AppScope appScope = (AppScope) confirmEmailEntryPoint;
            NotificationReceiverComponent notificationReceiverComponent = appScope.component;
            // Four fields are set, one per provider; helper, a Navigator2, is the one the
            // add-email base does not set.
            confirmPrimaryEmailFragment.analytics = (FlagHolder) notificationReceiverComponent.flagHolderProvider.get();
            confirmPrimaryEmailFragment.sessionManager = (LoginStatusRepository) notificationReceiverComponent.loginStatusRepositoryProvider.get();
            confirmPrimaryEmailFragment.appVersionWarningRepository = (AppVersionWarningRepository) notificationReceiverComponent.activityRouterProvider.get();
            confirmPrimaryEmailFragment.helper = (Navigator2) notificationReceiverComponent.navigator2Provider.get();
        }
    }

    @Override
    public final Context getContext() {
        // Returns null when there is no host context and the fix flag is off, so it never builds a
        // wrapper around a null context.
        if (super.getContext() == null && !this.hasContext2) {
            return null;
        }
        ensureComponentManager2();
        return this.componentManager5;
    }

    public final void ensureComponentManager2() {
        if (this.componentManager5 == null) {
            // The flag is read from the same host context that the wrapper wraps.
            this.componentManager5 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContext2 = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Every attach path runs ensure and then inject, and both become no-ops after the first
        // run.
        ensureComponentManager2();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // A new wrapper is made on every call, separate from componentManager5.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager5;
        // The first attach passes because no wrapper exists yet; a later attach must resolve to
        // the same activity, or checkState throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager2();
        injectOnce();
    }
}
