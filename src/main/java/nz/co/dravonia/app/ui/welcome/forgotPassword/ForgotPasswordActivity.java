/*
 * Hosts the forgot-password flow: the layout comes from getLayoutResId, and onCreate adds a
 * ForgotPasswordFragment only on a fresh start.
 */
package nz.co.dravonia.app.ui.welcome.forgotPassword;

import videocall.BaseActivity;

import android.os.Bundle;

import forgotpassword.ForgotPasswordView;
import forgotpassword.ForgotPasswordFragment;

import nz.co.dravonia.app.R;

public final class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordView {

    /**
     * Called when the activity is first created.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            changeFragment(this, new ForgotPasswordFragment(),false, false, 14);
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_forgot_password;
    }
}
