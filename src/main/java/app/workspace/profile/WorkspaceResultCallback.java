/*
 * One ActivityResultCallback class serves two launched activities, chosen by mode. Mode 0 finishes
 * the host activity on success, and any other mode asks the view model to refresh the user info on
 * success. Results with any code other than -1 do nothing.
 */
package app.workspace.profile;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import nz.co.dravonia.app.ui.mynetwork.workspace.WorkspaceProfileFragment;

public final class WorkspaceResultCallback implements ActivityResultCallback<ActivityResult> {

    /**
     * 0 selects the finish branch; every other value, not just 1, selects the refresh branch.
     */
    public final int mode;
    public final WorkspaceProfileFragment fragment;

    public WorkspaceResultCallback(WorkspaceProfileFragment workspaceProfileFragment, int mode) {
        this.mode = mode;
        this.fragment = workspaceProfileFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult obj) {
        switch (this.mode) {
            case 0:
                WorkspaceProfileFragment workspaceProfileFragment = this.fragment;
                ActivityResult result = obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workspaceProfileFragment, "this$0");
                // -1 is Activity.RESULT_OK; cancelled or custom codes leave the activity open.
                if (result.getResultCode() == -1) {
                    workspaceProfileFragment.requireActivity().finish();
                }
                return;
            default:
                WorkspaceProfileFragment workspaceProfileFragment2 = this.fragment;
                ActivityResult result2 = obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workspaceProfileFragment2, "this$0");
                if (result2.getResultCode() == -1) {
                    WorkspaceProfileViewModel workspaceProfileViewModel = workspaceProfileFragment2.viewModel;
                    // Only this branch needs the view model, and it throws if the view model was
                    // never assigned.
                    if (workspaceProfileViewModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The view model is copied into a final local so the lambda can capture it;
                    // the lambda builds the refresh continuation that launchWithState runs.
                    final WorkspaceProfileViewModel viewModel = workspaceProfileViewModel;
                    viewModel.launchWithState((kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) continuation ->
                            RefreshUserInfoContinuationKt.refreshUserInfoContinuation(viewModel, continuation), null);
                }
                return;
        }
    }
}
