/*
 * Sets the profile layout as its content and adds nothing beyond the base class setup.
 */
package nz.co.dravonia.app.ui.profile;

import android.os.Bundle;

import nz.co.dravonia.app.R;

import videocall.VideoCallBaseActivity;

/**
 * Activity to show user profile
 */

public final class ProfileActivity extends VideoCallBaseActivity {

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_profile);
  }
}
