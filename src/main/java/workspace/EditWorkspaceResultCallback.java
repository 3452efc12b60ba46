/*
 * Handles activity results delivered to the workspace details fragment, with the type fixed at
 * construction deciding what to do. Type 0 ignores the result and reloads the current workspace
 * through the view model. Any other type reads a picked department from the result extras and
 * writes it into the view model state. Both paths need fragment.viewModel to be set and throw if
 * it is not.
 */
package workspace;

import app.ui.conversation.ConversationScreensKt;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;


import nz.co.dravonia.app.infrastructure.models.IDName;
import nz.co.dravonia.app.ui.workspace.EditWorkspaceDetailsFragment;

public final class EditWorkspaceResultCallback implements ActivityResultCallback<ActivityResult> {
    /**
     * Set once in the constructor. It picks the branch for every result this callback receives.
     */
    public final int type;
    public final EditWorkspaceDetailsFragment fragment;

    public EditWorkspaceResultCallback(EditWorkspaceDetailsFragment editWorkspaceDetailsFragment, int type) {
        this.type = type;
        this.fragment = editWorkspaceDetailsFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        int type = this.type;
        EditWorkspaceDetailsFragment fragment = this.fragment;
        ActivityResult result = obj;
        // Type 0 reloads the details; any other type applies a picked department.
        switch (type) {
            case 0: {
                ConversationScreensKt.checkParameterNotNull(fragment, "this$0");
                EditWorkspaceDetailsViewModel editWorkspaceDetailsViewModel = fragment.viewModel;
                // The reload path never looks at the result code, so it also runs when the
                // launched activity was cancelled.
                if (editWorkspaceDetailsViewModel != null) {
                    // Reloads the workspace, e.g. after a primary e-mail was added.
                    editWorkspaceDetailsViewModel.withState((kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) continuation ->
                            LoadCurrentWorkspaceCoroutineKt.LoadCurrentWorkspaceCoroutine(editWorkspaceDetailsViewModel, continuation));
                } else {
                    ConversationScreensKt.throwUninitialized("viewModel");
                    throw null;
                }
                return;
            }
            default: {
                ConversationScreensKt.checkParameterNotNull(fragment, "this$0");
                // -1 is Activity.RESULT_OK. A cancelled result, missing data, missing extras or a
                // missing selectedItem parcel each leave the state unchanged without an error.
                if (-1 == result.getResultCode()) {
                    Intent data = result.getData();
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            IDName selectedItem = (IDName) extras.getParcelable("result.selectedItem");
                            if (selectedItem != null) {
                                EditWorkspaceDetailsViewModel editWorkspaceDetailsViewModel = fragment.viewModel;
                                if (editWorkspaceDetailsViewModel == null) {
                                    ConversationScreensKt.throwUninitialized("viewModel");
                                    throw null;
                                }
                                String id = selectedItem.getId();
                                String name = selectedItem.getName();
                                // Both the id and the name of the picked item must be non-null, or
                                // this throws before any state change.
                                ConversationScreensKt.checkParameterNotNull(id, "departmentId");
                                ConversationScreensKt.checkParameterNotNull(name, "departmentName");
                                EditWorkspaceDetailsViewState current = editWorkspaceDetailsViewModel.currentState;
                                // saveEnabled becomes true only when the picked id differs from
                                // the one currently selected. For example, current "d1" with
                                // picked "d1" gives false, and picked "d2" gives true. A null
                                // current state compares as null, so the result is true. The mask
                                // 2047 & ~1030 = 1017 leaves every other field taken from the
                                // existing state.
                                boolean changed = !kotlin.jvm.internal.Intrinsics.areEqual(current != null ? current.selectedDepartmentId : null, id);
                                // Only the department id and name (bits 2 and 4) and saveEnabled
                                // (bit 1024) are replaced.
                                editWorkspaceDetailsViewModel.setState(editWorkspaceDetailsViewModel.updateState(state ->
                                        EditWorkspaceDetailsViewState.copy$default((EditWorkspaceDetailsViewState) state, null, id, name, null, null, false, false, false, false, null, changed, 2047 & ~(2 | 4 | 1024))));
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
