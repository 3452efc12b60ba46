/*
 * Hilt base for the workspace details screen, following the same wrapper-then-inject sequence on
 * attach as the other Hilt base. The fragment context is wrapped once, getContext and the layout
 * inflater hand out that wrapper, and injectOnce fills fields a single time. Here the cast target
 * is WorkspaceDetailsFragment. Besides the analytics, session and app-version fields, it sets
 * navigator, which the click listener reads and treats as uninitialized when null.
 */
package app.welcome.workspace;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.inject.AppScope;
import app.inject.NotificationReceiverComponent;
import app.repository2.ActivityRouter;
import app.repository2.LoginStatusRepository;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.ui.welcome.signup.addworkspace.WorkspaceDetailsFragment;

import navigation.Navigator2;

import videocall.BaseFragment;

public abstract class HiltWorkspaceDetailsBase extends BaseFragment {
    public ContextWrapper componentManager;
    public boolean disableGetContext;
    public boolean injected;

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read right after the wrapper is made, so later getContext calls use the
            // value from the first attach.
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final Context getContext() {
        // Example: before attach the base context is null, so with the fix enabled this returns
        // null rather than building a wrapper over nothing.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void injectOnce() {
        if (!this.injected) {
            // Repeat attaches return at the check above, so the fields keep the instances from the
            // first injection.
            this.injected = true;
            AppScope generatedComponent = (AppScope) generatedComponent();
            WorkspaceDetailsFragment workspaceDetailsFragment = (WorkspaceDetailsFragment) this;
            NotificationReceiverComponent notificationReceiverComponent = generatedComponent.component;
            workspaceDetailsFragment.analytics = (FlagHolder) notificationReceiverComponent.flagHolderProvider.get();
            workspaceDetailsFragment.sessionManager = (LoginStatusRepository) notificationReceiverComponent.loginStatusRepositoryProvider.get();
            workspaceDetailsFragment.appVersionWarningRepository = (app.repository2.AppVersionWarningRepository) notificationReceiverComponent.activityRouterProvider.get();
            workspaceDetailsFragment.navigator = (Navigator2) notificationReceiverComponent.navigatorProvider.get();
        }
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context wrapped around the inflater's own, so views created from
        // this fragment's layout can reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }
}
