/*
 * Turns MediaExportInputData into an intent that starts MediaExportActivity and returns the
 * activity's result code as the contract's output. createIntent copies the four input fields into
 * extras, and parseResult ignores the returned intent.
 */
package app.ui.export;

import static app.ui.conversation.ConversationScreensKt.checkParameterNotNull;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import nz.co.dravonia.app.ui.emr.MediaExportActivity;

public final class MediaExportContract extends ActivityResultContract {
    @Override
    public final Intent createIntent(Context context, Object input) {
        MediaExportInputData mediaExportInputData = (MediaExportInputData) input;
        checkParameterNotNull(context, "context");
        checkParameterNotNull(mediaExportInputData, "input");
        int none = MediaExportActivity.NONE;
        Intent intent = new Intent(context, MediaExportActivity.class);
        // The extra keys must match the ones the receiving activity reads.
        intent.putExtra("extra.photoId", mediaExportInputData.photoId);
        intent.putExtra("extra.patientData", mediaExportInputData.patientData);
        intent.putExtra("extra.consentForm", mediaExportInputData.consentForm);
        intent.putExtra("extra.exportedIds", mediaExportInputData.exportedIds);
        return intent;
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        // The result code is boxed; MediaExportStateCollector sets -1 on success, so a successful
        // export yields Integer -1.
        return Integer.valueOf(i);
    }
}
