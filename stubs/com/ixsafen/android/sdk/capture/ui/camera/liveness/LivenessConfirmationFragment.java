// Stand-in for the identity SDK's LivenessConfirmationFragment (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; a plain screen whose buttons go back.
package com.ixsafen.android.sdk.capture.ui.camera.liveness;

import android.view.View;
import androidx.fragment.app.Fragment;

public class LivenessConfirmationFragment extends Fragment {

    /** Both buttons leave this screen. */
    public static void onRetryClick(LivenessConfirmationFragment fragment, View view) {
        fragment.getParentFragmentManager().popBackStack();
    }

    public static void onConfirmClick(LivenessConfirmationFragment fragment, View view) {
        fragment.getParentFragmentManager().popBackStack();
    }
}
