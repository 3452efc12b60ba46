/*
 * Hilt base for a fragment. It wraps the fragment's context in a component wrapper, serves that
 * wrapper from getContext and from a cloned layout inflater, and injects dependencies once on
 * attach. Both onAttach overloads create the wrapper before calling injectOnce, and the injected
 * flag keeps a second attach from injecting again. The injection casts this to
 * WorkspaceSelectFragment and fills its analytics, session and app-version fields from the app
 * component's providers, so only that subclass can use it.
 */
package app.welcome.workspace;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;
import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.inject.AppScope;
import app.inject.NotificationReceiverComponent;
import app.repository2.ActivityRouter;
import app.repository2.LoginStatusRepository;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;

import videocall.BaseFragment;

public abstract class HiltBaseFragment extends BaseFragment {
    public ContextWrapper componentManager;
    public boolean disableGetContext;
    public boolean injected;

    /**
     * Builds the wrapper only the first time, and reads the get-context fix flag from the same
     * base context at that moment.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final Context getContext() {
        // With no base context, null is returned unless the fix flag is disabled, in which case
        // the wrapper is built or reused anyway.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            AppScope generatedComponent = (AppScope) generatedComponent();
            WorkspaceSelectFragment workspaceSelectFragment = (WorkspaceSelectFragment) this;
            NotificationReceiverComponent notificationReceiverComponent = generatedComponent.component;
            workspaceSelectFragment.analytics = (FlagHolder) notificationReceiverComponent.flagHolderProvider.get();
            workspaceSelectFragment.sessionManager = (LoginStatusRepository) notificationReceiverComponent.loginStatusRepositoryProvider.get();
            workspaceSelectFragment.appVersionWarningRepository = (app.repository2.AppVersionWarningRepository) notificationReceiverComponent.activityRouterProvider.get();
        }
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // A wrapper already built for another activity means the fragment was kept across
        // attaches, which the check rejects with an IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }
}
