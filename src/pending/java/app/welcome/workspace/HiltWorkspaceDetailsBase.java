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
import dagger.hilt.android.internal.managers.l_2;

import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.ui.welcome.signup.addworkspace.WorkspaceDetailsFragment;

import navigation.Navigator2;

import videocall.BaseFragment;

/**
 * Base for WorkspaceDetailsFragment. It has the same lazy context wrapper and one-time injection
 * as the select-screen base and also supplies the navigator.
 */
public abstract class HiltWorkspaceDetailsBase extends BaseFragment {
    public l_2 componentManager;
    public boolean disableGetContext;
    public boolean injected;

    /**
     * Built once, from the context present at the first call. Later calls keep the first wrapper.
     */
    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context context = super.getContext();
            this.componentManager = new l_2(context, this);
            this.disableGetContext = A5.x_2.y0(super.getContext());
        }
    }

    public final Context getContext() {
        // Null comes back only when there is no base context and disableGetContext is false.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void injectFields() {
        // Guarding with injected keeps the repeated onAttach overloads from injecting twice.
        if (!this.injected) {
            this.injected = true;
            WorkspaceDetailsGeneratedComponent generatedComponent = (WorkspaceDetailsGeneratedComponent) generatedComponent();
            // Only WorkspaceDetailsFragment may extend this base; any other subclass fails the
            // cast.
            WorkspaceDetailsFragment workspaceDetailsFragment = (WorkspaceDetailsFragment) this;
            NotificationReceiverComponent notificationReceiverComponent = ((AppScope) generatedComponent).component;
            workspaceDetailsFragment.analytics = (FlagHolder) notificationReceiverComponent.flagHolderProvider.get();
            workspaceDetailsFragment.sessionManager = (LoginStatusRepository) notificationReceiverComponent.loginStatusRepositoryProvider.get();
            workspaceDetailsFragment.appVersionWarningRepository = (ActivityRouter) notificationReceiverComponent.activityRouterProvider.get();
            // navigator is set only here. ContactClickListener throws if a click arrives while it
            // is still null.
            workspaceDetailsFragment.navigator = (Navigator2) notificationReceiverComponent.navigatorProvider.get();
        }
    }

    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectFields();
    }

    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // A fresh wrapper is made per inflater call, apart from componentManager.
        return inflater.cloneInContext(new l_2(inflater, this));
    }

    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        l_2 contextWrapper = this.componentManager;
        // Passes on a first attach, or when the wrapper already belongs to the same activity.
        A5.x_2.N(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectFields();
    }
}
