/*
 * Handles activity results for RalnoRelDetailsFragment, with the event chosen by the type given at
 * construction: 0 sends the picked item as DepartmentSelected, and any other value sends it as
 * WorkspaceSelected. A result counts only when its code is RESULT_OK, it carries an Intent, and
 * the Intent's extras hold an IDName under "result.selectedItem". Any other result is dropped
 * without an event.
 */
package workspace;

import app.ui.conversation.ConversationScreensKt;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.welcome.workspace.DepartmentSelected;
import app.welcome.workspace.WorkspaceSelected;
import nz.co.dravonia.app.infrastructure.models.IDName;
import nz.co.dravonia.app.ui.workspace.RalnoRelDetailsFragment;

public final class RalnoRelResultCallback implements ActivityResultCallback<ActivityResult> {
	public final int type;
    public final RalnoRelDetailsFragment fragment;

	public RalnoRelResultCallback(RalnoRelDetailsFragment ralnoRelDetailsFragment, int i) {
		this.type = i;
        this.fragment = ralnoRelDetailsFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
		switch (this.type) {
			case 0:
				ActivityResult activityResult = obj;
				ConversationScreensKt.checkParameterNotNull(this.fragment, "this$0");
				// -1 is Activity.RESULT_OK, so a cancelled picker (result code 0) or a result with
				// no Intent changes nothing.
				if (-1 == activityResult.getResultCode() && activityResult.getData() != null) {
					Bundle extras = activityResult.getData().getExtras();
					// getExtras can return null when the Intent has no extras, so that case is
					// treated the same as a missing item.
					IDName selectedDepartment = extras != null ? (IDName) extras.getParcelable("result.selectedItem") : null;
					if (selectedDepartment != null) {
						this.fragment.getViewModel().handleEvent(new DepartmentSelected(selectedDepartment));
						return;
					}
					return;
				}
				return;
			default:
				// Mirrors case 0 with the same key, but reports the item as the chosen workspace
				// instead of a department.
				ActivityResult activityResult2 = obj;
				ConversationScreensKt.checkParameterNotNull(this.fragment, "this$0");
				if (-1 == activityResult2.getResultCode() && activityResult2.getData() != null) {
					Bundle extras2 = activityResult2.getData().getExtras();
					IDName selectedWorkspace = extras2 != null ? (IDName) extras2.getParcelable("result.selectedItem") : null;
					if (selectedWorkspace != null) {
						this.fragment.getViewModel().handleEvent(new WorkspaceSelected(selectedWorkspace));
						return;
					}
					return;
				}
				return;
		}
    }
}
