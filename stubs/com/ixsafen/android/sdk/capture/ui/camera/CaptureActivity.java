// Stand-in for the identity SDK's CaptureActivity (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the capture screen: its buttons and dialogs close the dialog or finish the screen with a result.
package com.ixsafen.android.sdk.capture.ui.camera;

import com.ixsafen.android.sdk.capture.internal.camera.IxsafenImage;
import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class CaptureActivity extends AppCompatActivity {

    public static void onBottomSheetPrimaryClick(BottomSheetDialog dialog, CaptureActivity activity, View view) {
        dialog.dismiss();
    }

    public static void onBottomSheetSecondaryClick(BottomSheetDialog dialog, CaptureActivity activity, View view) {
        dialog.dismiss();
        activity.finish();
    }

    public static void onPrimaryButtonClick(CaptureActivity activity, View view) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    public static void onSecondaryButtonClick(CaptureActivity activity, View view) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    public static void onDialogConfirmClick(CaptureActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onDialogRetryClick(CaptureActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onDialogCancelClick(CaptureActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }

    /** The last image the camera delivered. */
    public IxsafenImage lastImage;

    public static void onImageCaptured(CaptureActivity activity, IxsafenImage image) {
        activity.lastImage = image;
    }

    public static void onErrorDialogClosed(CaptureActivity activity) {
        activity.finish();
    }

    public static void onErrorDialogDismissed(CaptureActivity activity) {
        activity.finish();
    }

    public static void onDialogCancel(CaptureActivity activity, DialogInterface dialog) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
