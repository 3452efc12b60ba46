// Stand-in for the identity SDK's ConfirmationStepButtons (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the confirmation step's buttons: it records the last button pressed.
package com.ixsafen.android.sdk.capture.ui.camera;

import android.view.View;
import com.ixsafen.android.sdk.capture.ui.widget.Button;

public class ConfirmationStepButtons {

    /** Name of the last button pressed. */
    public String lastClicked;

    private static void clicked(ConfirmationStepButtons buttons, String name) {
        buttons.lastClicked = name;
    }

    public static void onConfirmClick(ConfirmationStepButtons buttons, View view) { clicked(buttons, "confirm"); }

    public static void onRetakeClick(ConfirmationStepButtons buttons, View view) { clicked(buttons, "retake"); }

    public static void onSecondaryClick(ConfirmationStepButtons buttons, View view) { clicked(buttons, "secondary"); }

    public static void onProceedClick(ConfirmationStepButtons buttons, View view) { clicked(buttons, "proceed"); }

    public static void onDiscardClick(ConfirmationStepButtons buttons, View view) { clicked(buttons, "discard"); }

    public static void onUploadClick(ConfirmationStepButtons buttons, View view) { clicked(buttons, "upload"); }

    public static void onBackClick(ConfirmationStepButtons buttons, View view) { clicked(buttons, "back"); }

    public static void requestButtonFocus(Button button) {
        button.requestFocus();
    }

    public static void updateButtonState(Button button) {
        button.refreshDrawableState();
    }
}
