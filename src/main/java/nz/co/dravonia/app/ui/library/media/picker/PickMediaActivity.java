/*
 * Hosts a MediaGridFragment, passing it the launching intent's extras as arguments, and acts as
 * its MediaPickerHost.
 */
package nz.co.dravonia.app.ui.library.media.picker;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.media5.MediaGridFragment;
import mediapicker.MediaPickerHost;

import videocall.BaseActivity;
import videocall.VideoCallBaseActivity;

public final class PickMediaActivity extends VideoCallBaseActivity implements MediaPickerHost {
    public static final int STABILITY = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added only on first creation; after recreation the fragment manager restores the
        // existing one.
        if (savedInstanceState == null) {
            Fragment f = new MediaGridFragment();
            f.setArguments(BaseActivity.bundleFromIntent(getIntent()));
            BaseActivity.changeFragment(this, f, false, false, 14);
        }
    }
}
