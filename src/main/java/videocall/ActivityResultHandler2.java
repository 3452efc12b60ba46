/*
 * Answers the result of the settings screen that PermissionRequester opens by re-checking the
 * host's permissions, which runs its onGranted or onDenied callback. Id 0 and every other id,
 * through the default branch, take that same path.
 */
package videocall;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ui.conversation.ConversationScreensKt;

public final class ActivityResultHandler2 implements ActivityResultCallback
{
    /**
     * PermissionRequester passes 0 when the launcher is registered on a fragment and 1 when it is
     * registered on the activity.
     */
    public final int id;
    public final PermissionRequester host;

    public ActivityResultHandler2(PermissionRequester permissionRequester, int i) {
        this.id = i;
        this.host = permissionRequester;
    }

    @Override
    public final void onActivityResult(Object it) {
        int i = this.id;
        PermissionRequester permissionRequester = this.host;
        ActivityResult result = (ActivityResult) it;
        switch (i) {
            case 0:
                ConversationScreensKt.checkNotNullParameter(permissionRequester, "this$0");
                permissionRequester.checkPermissions();
                return;
            default:
                ConversationScreensKt.checkNotNullParameter(permissionRequester, "this$0");
                permissionRequester.checkPermissions();
                return;
        }
    }
}
