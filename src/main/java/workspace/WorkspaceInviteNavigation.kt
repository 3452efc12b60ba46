package workspace

import android.app.Activity
import android.content.Intent
import navigation.Navigator
import nz.co.dravonia.app.clean.presentation.workspace.WorkspaceInviteActivity

/**
 * Opens the invite screen of the workspace [workspaceId] (WorkspaceInviteActivity, which hands its
 * extras to the invite graph: "companyID", as WorkspaceInviteFragmentArgs reads it), the same way
 * the workspace profile opens it. [isBusinessSetup] is the caller's flow; no screen or argument in
 * the tree reads it, so it is not passed on.
 */
fun Navigator.openWorkspaceInvite(activity: Activity, workspaceId: String, isBusinessSetup: Boolean) {
    activity.startActivity(Intent(activity, WorkspaceInviteActivity::class.java).putExtra("companyID", workspaceId))
}
