/*
 * Hosts a MediaSearchFragment with no arguments, adding it only on first creation so that
 * recreation keeps the restored fragment.
 */
package nz.co.dravonia.app.ui.library.media.search;

import android.os.Bundle;

import app.search.photos.MediaSearchFragment;

import videocall.BaseActivity;
import videocall.VideoCallBaseActivity;

public final class SearchPhotoActivity extends VideoCallBaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            BaseActivity.changeFragment(this, new MediaSearchFragment(), false, false, 14);
        }
    }
}
