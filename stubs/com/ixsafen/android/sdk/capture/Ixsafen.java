// Stand-in for the identity SDK's Ixsafen (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the SDK client.
package com.ixsafen.android.sdk.capture;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.ixsafen.android.sdk.capture.errors.IxsafenException;
import com.ixsafen.android.sdk.capture.upload.Captures;

public interface Ixsafen {

    /** Starts the capture flow of the config from the fragment, for a result under requestCode. */
    void startActivityForResult(Fragment fragment, int requestCode, IxsafenConfig config);

    /** Reports the flow's result to the listener. */
    void handleActivityResult(int resultCode, Intent data, IxsafenResultListener listener);

    /** Told how a capture flow ended. */
    interface IxsafenResultListener {
        void userCompleted(Captures captures);

        void userExited(ExitCode exitCode);

        void onError(IxsafenException exception);
    }
}
