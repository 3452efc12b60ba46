/*
 * Hilt base for WorkspaceRemovedFragment. It wraps the fragment's context in a component-aware
 * wrapper and, on the first attach, injects analytics, the login status repository and the version
 * warning repository. Both onAttach overloads create the wrapper before calling inject. The
 * injected flag makes later attaches skip injection, and the Activity overload rejects a reattach
 * to a different activity.
 */
package workspace;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.inject.AppScope;
import app.inject.NotificationReceiverComponent;
import app.repository2.LoginStatusRepository;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import nz.co.dravonia.app.infrastructure.utils.FlagHolder;
import nz.co.dravonia.app.ui.workspace.WorkspaceRemovedFragment;
import videocall.BaseFragment;

public abstract class WorkspaceRemovedFragmentBase extends BaseFragment {

	/**
	 * Guards inject so the fields are assigned only on the first attach.
	 */
	public boolean injected = false;

	public final void inject() {
		if (!injected) {
			injected = true;
			WorkspaceRemovedComponent component = (WorkspaceRemovedComponent) generatedComponent();
			// The cast requires this instance to be a WorkspaceRemovedFragment; any other subclass
			// fails here with a ClassCastException.
			BaseFragment fragment = (WorkspaceRemovedFragment) this;
			NotificationReceiverComponent receiverComponent = ((AppScope)component).component;
			fragment.analytics = (FlagHolder) receiverComponent.analyticsProvider.get();
			fragment.sessionManager = (LoginStatusRepository) receiverComponent.loginStatusRepositoryProvider.get();
			// The object from activityRouterProvider is stored as an AppVersionWarningRepository,
			// so that provider must yield one or the cast throws.
			fragment.appVersionWarningRepository = (app.repository2.AppVersionWarningRepository) receiverComponent.activityRouterProvider.get();
		}
	}

	public ViewComponentManager.FragmentContextWrapper componentContext;
	/**
	 * When true, getContext keeps returning the wrapper even when the base context is null.
	 */
	public boolean usesHiltContext;

	public final void ensureComponentManager() {
        if (this.componentContext == null) {
			Context context = super.getContext();
			this.componentContext = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(context, this);
            // Both fields are set together, only while componentContext is null, so every later
            // call keeps the first wrapper.
            this.usesHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null before attach, or whenever the base context is gone, unless usesHiltContext
        // was set. Otherwise it returns the wrapper, creating it if needed.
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
		// Cloning the inflater into a wrapped context lets views inflated for this fragment reach
		// its Hilt component.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper componentManager = this.componentContext;
        // An existing wrapper must belong to the same activity; a reattach to another activity
        // fails this state check.
        dagger.hilt.internal.Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        inject();
	}
}
