// Stand-in for the identity SDK's CaptureInfoFragment (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the capture info screen.
package com.ixsafen.android.sdk.capture.ui.camera.capture.ui.flowscreen;

import android.view.View;
import androidx.fragment.app.Fragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class CaptureInfoFragment extends Fragment {

    /** Retake closes the info sheet and goes back to the camera. */
    public static void onRetakeClick(CaptureInfoFragment fragment, BottomSheetDialog dialog, View view) {
        dialog.dismiss();
        fragment.getParentFragmentManager().popBackStack();
    }

    public static void onDismissClick(CaptureInfoFragment fragment, BottomSheetDialog dialog, View view) {
        dialog.dismiss();
    }
}
