/*
 * Click handler for the landing page's auth buttons, picking its action from an int mode. Mode 0
 * opens SignUpActivity, and every other mode opens SignInActivity. Both paths first make the
 * fragment start a session purge. They then launch through the hosting AuthenticationActivity's
 * own result launcher, so the outcome goes back to that activity.
 */
package app.welcome;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import nz.co.dravonia.app.ui.welcome.AuthenticationActivity;
import nz.co.dravonia.app.ui.welcome.signin.SignInActivity;
import nz.co.dravonia.app.ui.welcome.signup.SignUpActivity;

public final class AuthButtonClickListener implements View.OnClickListener {
    public final LandingPageFragment fragment;
    /**
     * 0 selects sign-up; any other value, for example 1, falls to the default branch and selects
     * sign-in.
     */
    public final int mode;

    public AuthButtonClickListener(LandingPageFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        AuthenticationActivity activity = null;
        // Java runs the default branch for every value except 0, whatever order the branches are
        // written in.
        switch (mode) {
            default: {
                LandingPageFragment this$0 = fragment;
                int default_FLAGS = LandingPageFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The purge starts before the host is checked, so it runs even when nothing is
                // launched afterwards.
                this$0.startSessionPurge();
                FragmentActivity activity2 = this$0.getActivity();
                // A fragment with no host or with another kind of activity leaves activity null,
                // and the click then does nothing more.
                if (activity2 instanceof AuthenticationActivity) {
                    activity = (AuthenticationActivity) activity2;
                }
                if (activity != null) {
                    // The sign-in launcher belongs to the activity, so the result is delivered to
                    // the activity's callback and not to this fragment.
                    final ActivityResultLauncher launcher = activity.signInLauncher;
                    Intrinsics.checkNotNullParameter(launcher, "resultLauncher");
                    launcher.launch(new Intent(activity, SignInActivity.class));
                    return;
                }
                break;
            }
            case 0: {
                LandingPageFragment this$2 = fragment;
                int default_FLAGS2 = LandingPageFragment.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(this$2, "this$0");
                // The sign-up path makes the same purge call before it checks the host.
                this$2.startSessionPurge();
                FragmentActivity activity3 = this$2.getActivity();
                if (activity3 instanceof AuthenticationActivity) {
                    activity = (AuthenticationActivity) activity3;
                }
                if (activity != null) {
                    // The sign-up launcher; its result also goes to the hosting activity.
                    final ActivityResultLauncher launcher = activity.signUpLauncher;
                    Intrinsics.checkNotNullParameter(launcher, "resultLauncher");
                    launcher.launch(new Intent(activity, SignUpActivity.class));
                    return;
                }
                break;
            }
        }
    }
}
