// Stand-in for the identity SDK's IxsafenFactory (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the SDK's entry point.
package com.ixsafen.android.sdk.capture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.ixsafen.android.sdk.capture.ui.camera.CaptureActivity;
import com.ixsafen.android.sdk.capture.upload.Captures;

public class IxsafenFactory {

    /** Extra holding the SDK token in the capture screen's intent. */
    public static final String EXTRA_SDK_TOKEN = "ixsafen.sdk_token";

    private final Context context;

    private IxsafenFactory(Context context) {
        this.context = context;
    }

    public static IxsafenFactory create(Context context) {
        return new IxsafenFactory(context.getApplicationContext());
    }

    /**
     * The client: the flow runs in the capture screen stand-in (CaptureActivity), and RESULT_OK
     * counts as completed; anything else as the user leaving.
     */
    public Ixsafen getClient() {
        return new Ixsafen() {
            @Override
            public void startActivityForResult(Fragment fragment, int requestCode, IxsafenConfig config) {
                Intent intent = new Intent(fragment.requireContext(), CaptureActivity.class);
                intent.putExtra(EXTRA_SDK_TOKEN, config.getSdkToken());
                fragment.startActivityForResult(intent, requestCode);
            }

            @Override
            public void handleActivityResult(int resultCode, Intent data, IxsafenResultListener listener) {
                if (resultCode == Activity.RESULT_OK) {
                    listener.userCompleted(new Captures());
                } else {
                    listener.userExited(ExitCode.USER_LEFT_ACTIVITY);
                }
            }
        };
    }
}
