/*
 * Fragment base that wraps its context in a Hilt component wrapper and injects fields once on
 * attach. ensureInjected creates the wrapper lazily, and getContext and both onAttach overloads go
 * through it. injectOnce gets the component from generatedComponent, casts this to
 * PhonePrivacyControlsFragment and fills three of its fields from component providers. The
 * injected flag keeps injection to a single run, since both onAttach overloads call injectOnce.
 */
package app.ui.privacy;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.inject.AppScope;
import app.inject.NotificationReceiverComponent;

import app.repository2.AppVersionWarningRepository;
import app.repository2.LoginStatusRepository;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

import videocall.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import nz.co.dravonia.app.ui.profile.settings.privacy.phone.PhonePrivacyControlsFragment;

public abstract class BaseHiltFragment extends BaseFragment {
    /**
     * Null until ensureInjected first runs. The Activity onAttach compares it against the incoming
     * activity.
     */
    public ViewComponentManager.FragmentContextWrapper hiltManager;

    /**
     * Read from FragmentGetContextFix when the wrapper is made. When true, getContext returns the
     * wrapper even though the base context is null.
     */
    public boolean contextAttached;

    public boolean injected = false;

    @Override
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            Object injector = generatedComponent();
            // The cast throws ClassCastException for any subclass other than
            // PhonePrivacyControlsFragment.
            PhonePrivacyControlsFragment phonePrivacyControlsFragment = (PhonePrivacyControlsFragment) this;
            NotificationReceiverComponent notificationReceiverComponent = ((AppScope) injector).component;
            phonePrivacyControlsFragment.analytics = (FlagHolder) notificationReceiverComponent.flagHolderProvider.get();
            phonePrivacyControlsFragment.sessionManager = (LoginStatusRepository) notificationReceiverComponent.loginStatusRepositoryProvider.get();
            phonePrivacyControlsFragment.appVersionWarningRepository = (AppVersionWarningRepository) notificationReceiverComponent.activityRouterProvider.get();
        }
    }

    public final void ensureInjected() {
        if (this.hiltManager == null) {
            Context context = super.getContext();
            this.hiltManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            this.contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless the flag is set; otherwise the wrapper is created on
        // demand and returned.
        if (super.getContext() == null && !this.contextAttached)
            return null;
        ensureInjected();
        return (Context) this.hiltManager;
    }

    @Override
    public final void onAttach(Context paramContext) {
        super.onAttach(paramContext);
        ensureInjected();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(paramBundle);
        // The inflater is cloned around a wrapper, so views inflated for this fragment see the
        // component-aware context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity paramActivity) {
        super.onAttach(paramActivity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.hiltManager;
        // Throws IllegalStateException if a wrapper already exists for a different activity.
        dagger.hilt.internal.Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == paramActivity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureInjected();
        injectOnce();
    }
}
