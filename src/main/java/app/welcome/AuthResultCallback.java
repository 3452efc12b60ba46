/*
 * Receives the result of a sign-in or sign-up activity for AuthenticationActivity. Mode 0 handles
 * login results and every other mode handles sign-up results. The two differ only in the debug log
 * line. Only an OK result is passed on to the activity's handleAuthResult.
 */
package app.welcome;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;

import nz.co.dravonia.app.ui.welcome.AuthenticationActivity;

public final class AuthResultCallback implements ActivityResultCallback<ActivityResult> {
    public final AuthenticationActivity activity;
    /**
     * Picks the branch in onActivityResult: 0 for login, any other value for sign-up.
     */
    public final int mode;

    public AuthResultCallback(AuthenticationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (mode) {
            default: {
                final ActivityResult activityResult = result;
                AuthenticationActivity this$0 = activity;
                int n = AuthenticationActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // -1 is Activity.RESULT_OK; a cancelled result (0) or any other code is dropped
                // without a log line.
                if (activityResult.getResultCode() == -1) {
                    Timber.Forest.d("sign up result");
                    this$0.handleAuthResult(activityResult);
                    return;
                }
                break;
            }
            case 0: {
                final ActivityResult activityResult2 = result;
                AuthenticationActivity this$2 = activity;
                int n2 = AuthenticationActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(this$2, "this$0");
                // Same OK-only rule on the login path, so a backed-out sign-in leaves the activity
                // as it was.
                if (activityResult2.getResultCode() == -1) {
                    Timber.Forest.d("login result");
                    this$2.handleAuthResult(activityResult2);
                    return;
                }
                break;
            }
        }
    }
}
