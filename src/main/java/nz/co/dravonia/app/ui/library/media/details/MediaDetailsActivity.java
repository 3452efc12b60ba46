/*
 * Shows a media item's details in Compose and sends the outcome back to the caller when it
 * finishes. onCreate reads the media ID and whether a remove option is shown, and passes them to
 * MediaDetailsContent together with this activity. finish turns the fields removeRequested,
 * mediaId and patientData into the activity result.
 */
package nz.co.dravonia.app.ui.library.media.details;

import android.content.Intent;
import android.os.Bundle;


import app.media.details.MediaDetailsContent;


import app.media.details.MediaDetailsOutputData;

import nz.co.dravonia.app.infrastructure.models.PatientData;

import videocall.VideoCallBaseActivity;

public final class MediaDetailsActivity extends VideoCallBaseActivity {
    public static final int STABILITY = 0;
    public String mediaId;
    public PatientData patientData;
    public boolean removeRequested;

    @Override
    public final void finish() {
        // Removal wins: if it is requested, only the media ID is returned, even when patientData
        // is also set. Otherwise updated patient data is returned, and with neither the result is
        // RESULT_CANCELED (0).
        if (this.removeRequested) {
            Intent putExtra = new Intent().putExtra("extra.result", new MediaDetailsOutputData(this.mediaId, null));
            setResult(-1, putExtra);
        } else if (this.patientData != null) {
            Intent putExtra2 = new Intent().putExtra("extra.result", new MediaDetailsOutputData(null, this.patientData));
            setResult(-1, putExtra2);
        } else {
            setResult(0);
        }
        super.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String mediaId2 = getIntent().getStringExtra("extra.media.id");
        boolean showRemove = getIntent().getBooleanExtra("extra.show.remove", false);
        // A null or empty ID ends the activity at once; finish then reports RESULT_CANCELED, since
        // neither removeRequested nor patientData is set yet.
        if (mediaId2 == null || mediaId2.length() == 0) {
            finish();
            return;
        }
        this.mediaId = mediaId2;
        androidx.activity.compose.ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1665613325, true, new MediaDetailsContent(mediaId2, showRemove, this).getContent()));
    }
}
