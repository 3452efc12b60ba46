/*
 * Receives a picker activity's result and, when it succeeded with a selected item, forwards that
 * item to the fragment's view model as an event. Kind 0 wraps the item in DepartmentSelected; any
 * other kind wraps it in WorkspaceSelected. Both branches apply the same checks.
 */
package app.welcome.workspace;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import nz.co.dravonia.app.infrastructure.models.IDName;
import nz.co.dravonia.app.ui.welcome.signup.addworkspace.WorkspaceDetailsFragment;

public final class SelectionResultCallback implements ActivityResultCallback {
    public final int kind;
    public final WorkspaceDetailsFragment fragment;

    public SelectionResultCallback(WorkspaceDetailsFragment workspaceDetailsFragment, int kind) {
        this.kind = kind;
        this.fragment = workspaceDetailsFragment;
    }

    @Override
    public final void onActivityResult(Object value) {
        switch (this.kind) {
            case 0:
                ActivityResult departmentResult = (ActivityResult) value;
                int departmentDefault = WorkspaceDetailsFragment.DEFAULT_VALUE;
                // -1 is Activity.RESULT_OK; a cancelled or failed result leaves the view state
                // unchanged.
                if (-1 == departmentResult.getResultCode()) {
                    Intent departmentIntent = departmentResult.getData();
                    Bundle departmentExtras = departmentIntent != null ? departmentIntent.getExtras() : null;
                    // Each step tolerates null: no data intent, no extras or no parcelable under
                    // this key all end with no event sent.
                    IDName department = departmentExtras != null ? (IDName) departmentExtras.getParcelable("result.selectedItem") : null;
                    if (department != null) {
                        // handleEvent applies the update through updateState, whose LiveData
                        // setValue needs the main thread, where activity results are delivered.
                        this.fragment.getViewModel().handleEvent(new DepartmentSelected(department));
                    }
                }
                return;
            default:
                ActivityResult workspaceResult = (ActivityResult) value;
                int workspaceDefault = WorkspaceDetailsFragment.DEFAULT_VALUE;
                if (-1 == workspaceResult.getResultCode()) {
                    Intent workspaceIntent = workspaceResult.getData();
                    Bundle workspaceExtras = workspaceIntent != null ? workspaceIntent.getExtras() : null;
                    IDName workspace = workspaceExtras != null ? (IDName) workspaceExtras.getParcelable("result.selectedItem") : null;
                    if (workspace != null) {
                        this.fragment.getViewModel().handleEvent(new WorkspaceSelected(workspace));
                    }
                    return;
                }
                return;
        }
    }
}
