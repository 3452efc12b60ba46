/*
 * Picks the first sign-in screen. On a fresh start it reads a saved boolean preference and shows
 * either a PIN fragment or a SignInFragment whose reset-PIN argument is false. The settings
 * provider must be set before onCreate, and it must be a DevicePrefs, because onCreate casts it to
 * read the preference.
 */
package nz.co.dravonia.app.ui.welcome.signin;

import preferences.DeviceSettingsProvider;
import preferences.DevicePrefs;

import videocall.InjectableActivity;
import videocall.BaseActivity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import logging.AppLogger;

import app.login.PinFragment;

import nz.co.dravonia.app.R;

import app.ui.signin.SignInFragment;

public final class SignInActivity extends InjectableActivity {

    public static final int FLAGS_NONE = 0;

    /**
     * Not assigned in this class; it must be set before onCreate, where it is cast to DevicePrefs.
     */
    public DeviceSettingsProvider deviceSettingsProvider;

    public SignInActivity() {
        super(5);
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sign_in);

        // Skipped on recreation so that the restored fragment is neither replaced nor duplicated.
        if (savedInstanceState == null) {
            // The preference defaults to false, so a device that never stored it gets the
            // SignInFragment branch.
            if (((DevicePrefs) deviceSettingsProvider).prefs.getBoolean("key-pin-login-enabled", false)) {
                AppLogger.INSTANCE.debug("showPinFragment");
                BaseActivity.changeFragment$default(this, new PinFragment(),false, false, 14);
            } else {
                Bundle arguments = new Bundle();
                // The fragment reads this flag from its arguments, and it is set to false
                // explicitly here.
                arguments.putBoolean(SignInFragment.RESET_PIN_ARG, false);
                Fragment fragment = new SignInFragment();
                fragment.setArguments(arguments);
                BaseActivity.changeFragment$default(this, fragment,false, false, 14);
            }
        }
    }
}
