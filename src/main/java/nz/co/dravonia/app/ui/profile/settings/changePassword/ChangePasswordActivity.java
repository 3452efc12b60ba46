/*
 * Hosts the password-change screen: when the bundle is null, meaning a first start rather than a
 * recreation, it places a new PasswordFragment through BaseActivity.changeFragment.
 */
package nz.co.dravonia.app.ui.profile.settings.changePassword;

import app.account.ui.PasswordFragment;

import videocall.BaseActivity;
import videocall.VideoCallBaseActivity;

import android.os.Bundle;

public final class ChangePasswordActivity extends VideoCallBaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle == null) {
            BaseActivity.changeFragment(this, new PasswordFragment(), false, false, 14);
        }
    }
}
