/*
 * Shows or hides the edit-workspace activity's support action bar each time the navigation
 * controller reaches a new destination, deciding only by the destination's id. The listener keeps
 * the activity it was built with and changes nothing else.
 */
package workspace;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import app.ui.conversation.ConversationScreensKt;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.ui.workspace.EditWorkspaceActivity;

public final class ActionBarDestinationListener implements NavController.OnDestinationChangedListener {
    public final EditWorkspaceActivity activity;

    public ActionBarDestinationListener(EditWorkspaceActivity editWorkspaceActivity) {
        this.activity = editWorkspaceActivity;
    }

    @Override
    public final void onDestinationChanged(NavController fragmentNavigator, NavDestination fragmentNavigator2, Bundle bundle) {
        EditWorkspaceActivity editWorkspaceActivity = this.activity;
        // These checks throw before any action bar work if the activity, the controller or the
        // destination is null. The controller is otherwise not used.
        ConversationScreensKt.checkParameterNotNull(editWorkspaceActivity, "this$0");
        ConversationScreensKt.checkParameterNotNull(fragmentNavigator, "<anonymous parameter 0>");
        ConversationScreensKt.checkParameterNotNull(fragmentNavigator2, "destination");
        // The action bar is hidden only on the admin address screen.
        if (fragmentNavigator2.getId() == R.id.editAdminAddress) {
            ActionBar supportActionBar = editWorkspaceActivity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.hide();
                return;
            }
            return;
        }
        // Any destination other than the admin address one shows the bar again, so leaving that
        // screen undoes the hide. A null support action bar is skipped in both branches.
        ActionBar supportActionBar2 = editWorkspaceActivity.getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.show();
        }
    }
}
