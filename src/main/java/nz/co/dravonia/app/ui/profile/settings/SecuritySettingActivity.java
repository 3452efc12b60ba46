/*
 * Hosts a ProfileSettingsFragment with no arguments, adding it only when there is no saved state,
 * so recreation does not add it twice.
 */
package nz.co.dravonia.app.ui.profile.settings;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.notifications.ProfileSettingsFragment;

import videocall.BaseActivity;
import videocall.VideoCallBaseActivity;

public final class SecuritySettingActivity extends VideoCallBaseActivity {
  public static final int defaultValue = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState == null) {
      Fragment fragment = new ProfileSettingsFragment();
      BaseActivity.changeFragment(this, fragment, false, false, 14);
    }
  }

}
