/*
 * Gives the add-primary-email fragment a component-aware context and fills its dependencies once
 * from the app's shared component. Both onAttach overloads build the ContextWrapper if none exists
 * and then call injectOnce. Whichever attach comes first does the work, and later ones find the
 * wrapper and the injected flag already set. getContext hands out that wrapper, and
 * onGetLayoutInflater clones the inflater onto a wrapper, so inflation and lookups go through the
 * component rather than the bare host.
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
import nz.co.dravonia.app.clean.presentation.profile.AddPrimaryEmailFragment;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import app.repository2.AppVersionWarningRepository;
import app.repository2.LoginStatusRepository;
import videocall.BaseFragment;

public abstract class AddPrimaryEmailFragmentHiltBase extends BaseFragment {
    /**
     * Wrapper around the host context; it is created on first need and then kept for the
     * fragment's lifetime.
     */
    public ContextWrapper componentManager3;
    /**
     * Holds the value of isFragmentGetContextFixDisabled, read when the wrapper is made; when it
     * is true, getContext keeps returning the wrapper even after the host context is null.
     */
    public boolean hasContext;
    /**
     * Once this is true, injectOnce does nothing, so the fields are set at most once per instance.
     */
    public boolean injected = false;

    @Override
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            // The casts require the generated component to be both an AddEmailEntryPoint and an
            // AppScope, and this object to be an AddPrimaryEmailFragment; any mismatch throws
            // ClassCastException.
            AddEmailEntryPoint addEmailEntryPoint = (AddEmailEntryPoint) generatedComponent();
            AddPrimaryEmailFragment addPrimaryEmailFragment = (AddPrimaryEmailFragment) this;
            AppScope appScope = (AppScope) addEmailEntryPoint;
            NotificationReceiverComponent notificationReceiverComponent = appScope.component;
            // Each field comes from one provider: analytics from flagHolderProvider,
            // sessionManager from loginStatusRepositoryProvider, and appVersionWarningRepository
            // from activityRouterProvider.
            addPrimaryEmailFragment.analytics = (FlagHolder) notificationReceiverComponent.flagHolderProvider.get();
            addPrimaryEmailFragment.sessionManager = (LoginStatusRepository) notificationReceiverComponent.loginStatusRepositoryProvider.get();
            addPrimaryEmailFragment.appVersionWarningRepository = (AppVersionWarningRepository) notificationReceiverComponent.activityRouterProvider.get();
        }
    }

    public final void ensureComponentManager() {
        if (this.componentManager3 == null) {
            // Only the first call builds the wrapper; later calls keep it even if the host context
            // has changed.
            this.componentManager3 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach, or after the host context is gone, this returns null unless the recorded
        // fix flag says to keep handing out the wrapper.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager3;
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
        // A fresh wrapper is built on every call, separate from componentManager3, and inflated
        // views resolve through it.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager3;
        // Passes on the first attach, while no wrapper exists; later attaches must pass the findActivity
        // comparison with this activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }
}
