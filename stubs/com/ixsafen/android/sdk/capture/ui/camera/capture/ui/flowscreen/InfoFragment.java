// Stand-in for the identity SDK's InfoFragment (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; a plain screen whose buttons go back.
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen;

import android.view.View;
import androidx.fragment.app.Fragment;

public class InfoFragment extends Fragment {

    /** Both buttons leave this screen. */
    public static void onRetakeClick(InfoFragment fragment, View view) {
        fragment.getParentFragmentManager().popBackStack();
    }

    public static void onDismissClick(InfoFragment fragment, View view) {
        fragment.getParentFragmentManager().popBackStack();
    }
}
