/*
 * Opens the picker through the fragment's injected navigator when a view is clicked, passing the
 * verified email and a result launcher taken from the fragment. The constructor's kind selects the
 * branch. Kind 0 also passes the id of the workspace held in the view model's current view state
 * and uses the secondary launcher. Every other value passes no id and uses the primary launcher.
 * The navigator must be an IntentNavigator for either branch to proceed.
 */
package app.welcome.workspace;

import android.content.Context;
import android.view.View;

import navigation.IntentNavigator;
import navigation.Navigator2;

import nz.co.dravonia.app.infrastructure.models.EmailVerification;
import nz.co.dravonia.app.ui.welcome.signup.addworkspace.WorkspaceDetailsFragment;

public final class ContactClickListener implements View.OnClickListener {
    public final EmailVerification emailVerification;
    public final WorkspaceDetailsFragment fragment;
    public final int kind;

    public ContactClickListener(WorkspaceDetailsFragment workspaceDetailsFragment, EmailVerification emailVerification, int kind) {
        this.kind = kind;
        this.fragment = workspaceDetailsFragment;
        this.emailVerification = emailVerification;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int departmentDefault = WorkspaceDetailsFragment.DEFAULT_VALUE;
                Navigator2 navigator = this.fragment.navigator;
                // The navigator is set during injection. A null here raises the
                // uninitialized-property exception, which always throws, so the throw after it
                // only closes the branch.
                if (navigator == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigator");
                    throw null;
                }
                Context context = this.fragment.requireContext();
                // The departments of the workspace picked before (the picker lists workspaces without one).
                ViewState state = (ViewState) this.fragment.getViewModel().viewState.getValue();
                // A missing state or no selected workspace gives a null id, which makes this call
                // match the default branch except for the launcher.
                String workspaceId = state == null || state.selectedWorkspace == null ? null : state.selectedWorkspace.getId();
                ((IntentNavigator) navigator).openWorkspaceDepartmentPicker(context, this.emailVerification.getEmail(), workspaceId, this.fragment.secondaryLauncher);
                return;
            default:
                int workspaceDefault = WorkspaceDetailsFragment.DEFAULT_VALUE;
                Navigator2 workspaceNavigator = this.fragment.navigator;
                if (workspaceNavigator == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("navigator");
                    throw null;
                }
                Context workspaceContext = this.fragment.requireContext();
                ((IntentNavigator) workspaceNavigator).openWorkspaceDepartmentPicker(workspaceContext, this.emailVerification.getEmail(), null, this.fragment.primaryLauncher);
                return;
        }
    }
}
