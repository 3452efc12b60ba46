/*
 * Hilt base for WorkspaceInviteFragment. On the first attach it sets up a component-aware context
 * and injects analytics, the login status repository, the activity router and the navigator from
 * the inner component, plus a session factory from the scope. Both onAttach overloads build the
 * context wrapper before inject runs, and the injected flag makes later attaches skip injection.
 * getContext and the layout inflater hand out wrapped contexts tied to this fragment.
 */
package workspace;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.inject.AppScope;
import app.inject.NotificationReceiverComponent;
import app.inject.SessionFactory;
import app.repository2.ActivityRouter;
import app.repository2.LoginStatusRepository;
import checks.StateChecks;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import navigation.Navigator2;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.ui.workspace.WorkspaceInviteFragment;
import videocall.BaseFragment;

public abstract class WorkspaceInviteFragmentBase extends BaseFragment {

	/**
	 * Set on the first inject so a reattach does not reassign fields that are already set.
	 */
	public boolean injected = false;

	@Override
	public final void inject() {
		if (!injected) {
			injected = true;
			// The generated component must also be an AppScope, whose component and
			// sessionFactoryProvider feed the fields below.
			ForgotPasswordBindingBase base = (ForgotPasswordBindingBase) generatedComponent();
			WorkspaceInviteFragment fragment = (WorkspaceInviteFragment) this;
			AppScope appScope = (AppScope) base;
			NotificationReceiverComponent receiverComponent = appScope.component;
			fragment.analytics = (FlagHolder) receiverComponent.analyticsProvider.get();
			fragment.sessionManager = (LoginStatusRepository) receiverComponent.loginStatusRepositoryProvider.get();
			fragment.appVersionWarningRepository = (ActivityRouter) receiverComponent.activityRouterProvider.get();
			fragment.navigator = (Navigator2) receiverComponent.navigatorProvider.get();
			// The session factory comes from the AppScope's own provider rather than from the
			// inner component.
			fragment.sessionFactory = (SessionFactory) appScope.sessionFactoryProvider.get();
		}
	}

	public ViewComponentManager.FragmentContextWrapper componentContext;
	public boolean usesHiltContext;

	public final void ensureComponentManager() {
        if (this.componentContext == null) {
			Context context = super.getContext();
			// The wrapper is created once and reused, and usesHiltContext is computed from the
			// same base context at that moment.
			this.componentContext = new ViewComponentManager.FragmentContextWrapper(context, this);
            this.usesHiltContext = StateChecks.isHiltContext(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, or whenever the base context is gone, unless usesHiltContext
        // was set.
        if (super.getContext() == null && !this.usesHiltContext) {
            return null;
        }
        ensureComponentManager();
		return this.componentContext;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        inject();
    }

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Each inflater gets a new wrapper around itself, so views inflated for this fragment
		// resolve through its component.
		return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
	}

	@Override
	public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentManager = this.componentContext;
        // A wrapper from an earlier attach must point at the same activity; otherwise checkState
        // fails with the retained-fragment message.
        StateChecks.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
	}
}
