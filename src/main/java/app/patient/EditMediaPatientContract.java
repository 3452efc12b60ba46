/*
 * Activity result contract that opens the same EditPatientDetailsActivity for a media item and
 * maps its result to a MediaDetailsModel. createIntent stores the media input under the key the
 * conversation contract also uses. parseResult returns a model only when the result code is
 * success and the extras hold one.
 */
package app.patient;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.result.contract.ActivityResultContract;

import app.ui.conversation.ConversationScreensKt;

import nz.co.dravonia.app.clean.presentation.patientdetails.EditPatientDetailsActivity;
import nz.co.dravonia.app.infrastructure.models.MediaDetailsModel;

public final class EditMediaPatientContract extends ActivityResultContract {
    @Override
    public final Intent createIntent(Context context, Object obj) {
        EditMediaPatientDetailsInputData input = (EditMediaPatientDetailsInputData) obj;
        ConversationScreensKt.checkParameterNotNull(context, "context");
        ConversationScreensKt.checkParameterNotNull(input, "input");
        int i = EditPatientDetailsActivity.DEFAULT_VALUE;
        Intent intent = new Intent(context, EditPatientDetailsActivity.class);
        // This is the same key the conversation flow uses.
        // IntentExtras.readEditMediaPatientDetailsInput reads it back and asks for the media input
        // type instead.
        intent.putExtra("extra.conversation.patient.details", input);
        return intent;
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        Parcelable parcelable = null;
        // -1 is Activity.RESULT_OK. Any other code returns null without looking at the intent.
        if (i == -1) {
            Parcelable parcelable2 = null;
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // Above API 33 the class-typed Bundle read is used. Otherwise the untyped
                    // value is kept only if it is a MediaDetailsModel.
                    if (Build.VERSION.SDK_INT > 33) {
                        parcelable2 = (Parcelable) IntentExtras.readMediaDetailsResult(extras);
                    } else {
                        Parcelable parcelable3 = extras.getParcelable("extra.result");
                        if (parcelable3 instanceof MediaDetailsModel) {
                            parcelable2 = parcelable3;
                        }
                    }
                }
            }
            // A null intent or null extras leaves parcelable2 null, so even a success code can
            // give a null result.
            if (parcelable2 instanceof MediaDetailsModel) {
                parcelable = parcelable2;
            }
            return (MediaDetailsModel) parcelable;
        }
        return null;
    }
}
