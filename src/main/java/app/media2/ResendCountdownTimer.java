/*
 * Caps a camera recording at 30 seconds. Every second it writes the elapsed time into the camera
 * screen's timer label; when the time runs out it shows a snackbar message and stops the
 * recording.
 */
package app.media2;

import app.ui.conversation.ConversationScreensKt;
import android.os.CountDownTimer;
import android.widget.TextView;


import app.binding.CameraBinding;

import nz.co.dravonia.app.infrastructure.utils.AppUtils;


public final class ResendCountdownTimer extends CountDownTimer {
    public final CameraFragment fragment;

    public ResendCountdownTimer(CameraFragment cameraFragment) {
        // The timer runs 30000 ms in total with a tick every 1000 ms.
        super(30000L, 1000L);
        fragment = cameraFragment;
    }

    @Override
    public final void onFinish() {
        AppUtils.showSnackbarRes(fragment, 2132017300);
        int unsetMarker = CameraFragment.UNSET;
        // The snackbar is shown before stopRecording is called.
        fragment.stopRecording();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        CameraBinding binding = fragment.binding;
        if (binding != null) {
            // Shows the elapsed seconds out of the 30-second limit.
            binding.timerTextView.setText(
                    fragment.getString(
                            2132017306,
                            kotlin.text.StringsKt.padStart(String.valueOf((30000 - millisUntilFinished) / 1000), 2, '0'),
                            "30"));
        } else {
            ConversationScreensKt.throwUninitialized("binding");
            throw null;
        }
    }
}
