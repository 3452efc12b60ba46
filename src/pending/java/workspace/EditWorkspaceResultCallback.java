package workspace;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;


import nz.co.dravonia.app.infrastructure.models.IDName;
import nz.co.dravonia.app.ui.workspace.EditWorkspaceDetailsFragment;

/**
 * One class serves two launchers. The type, fixed at construction, picks the branch.
 */
public final class EditWorkspaceResultCallback implements ActivityResultCallback {
    public final int type;
    public final EditWorkspaceDetailsFragment fragment;

    public EditWorkspaceResultCallback(EditWorkspaceDetailsFragment editWorkspaceDetailsFragment, int type) {
        this.type = type;
        this.fragment = editWorkspaceDetailsFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int type = this.type;
        EditWorkspaceDetailsFragment fragment = this.fragment;
        ActivityResult result = (ActivityResult) obj;
        // Type 0 reloads the details; any other type applies a picked department.
        switch (type) {
            // This branch ignores the result code, so a cancelled return also reloads.
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                EditWorkspaceDetailsViewModel editWorkspaceDetailsViewModel = fragment.viewModel;
                if (editWorkspaceDetailsViewModel != null) {
                    editWorkspaceDetailsViewModel.withState(new SubmitResultCoroutine(editWorkspaceDetailsViewModel, null));
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // -1 is Activity.RESULT_OK. Any other code, or missing data, extras or selected
                // item, returns without any change.
                if (-1 == result.getResultCode()) {
                    Intent data = result.getData();
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            IDName selectedItem = (IDName) extras.getParcelable("result.selectedItem");
                            if (selectedItem != null) {
                                // viewModel is checked only once an item exists, so an empty
                                // result never throws here.
                                EditWorkspaceDetailsViewModel editWorkspaceDetailsViewModel = fragment.viewModel;
                                if (editWorkspaceDetailsViewModel == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                String id = selectedItem.getId();
                                String name = selectedItem.getName();
                                // The department id and name both come from the picked IDName, and
                                // both must be non-null.
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "departmentId");
                                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "departmentName");
                                editWorkspaceDetailsViewModel.execute(new SelectDepartmentLambda(editWorkspaceDetailsViewModel, id, name, null), null);
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
