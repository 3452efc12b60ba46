// Stand-in for the identity SDK's CaptureActivity (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the capture screen: its buttons and dialogs close the dialog or finish the screen with a result.
// The flow the client (IxsafenFactory) starts runs here: no camera, a plain screen whose "Capture" stands for the
// document and face captures taken and uploaded (the flow completed, RESULT_OK) and "Cancel" for leaving it.
package com.ixsafen.android.sdk.capture.ui.camera;

import com.ixsafen.android.sdk.capture.internal.camera.IxsafenImage;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class CaptureActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Capture your ID document and your face");
        layout.addView(title);
        Button capture = new Button(this);
        capture.setText("Capture");
        capture.setOnClickListener(view -> onPrimaryButtonClick(this, view));
        layout.addView(capture);
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(view -> onSecondaryButtonClick(this, view));
        layout.addView(cancel);
        setContentView(layout);
    }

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
