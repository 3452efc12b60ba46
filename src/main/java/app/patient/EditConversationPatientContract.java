/*
 * Activity result contract that opens EditPatientDetailsActivity for a conversation and maps that
 * screen's result back to a Conversation. createIntent puts the input under the shared
 * patient-details extra key. parseResult reads the returned "extra.result" only when the result
 * code is success, using a class-typed Bundle read on newer API levels.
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
import nz.co.dravonia.app.infrastructure.models.Conversation;

public final class EditConversationPatientContract extends ActivityResultContract {
    @Override
    public final Intent createIntent(Context context, Object obj) {
        EditConversationPatientDetailsInputData input = (EditConversationPatientDetailsInputData) obj;
        ConversationScreensKt.checkParameterNotNull(context, "context");
        ConversationScreensKt.checkParameterNotNull(input, "input");
        int i = EditPatientDetailsActivity.DEFAULT_VALUE;
        Intent intent = new Intent(context, EditPatientDetailsActivity.class);
        // IntentExtras.readEditPatientDetailsInput reads this same key back and asks for the
        // conversation input type.
        intent.putExtra("extra.conversation.patient.details", input);
        return intent;
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        Parcelable parcelable = null;
        // -1 is Activity.RESULT_OK. Any other code, or a null intent, returns null.
        if (i == -1 && intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                Parcelable parcelable2;
                // Above API 33 the class-typed getParcelable is called through IntentExtras. Older
                // levels use the untyped read, and the instanceof test turns a value of another
                // type into null.
                if (Build.VERSION.SDK_INT > 33) {
                    parcelable2 = (Parcelable) IntentExtras.readConversationResult(extras);
                } else {
                    Parcelable parcelable3 = extras.getParcelable("extra.result");
                    parcelable2 = (Conversation) (!(parcelable3 instanceof Conversation) ? null : parcelable3);
                }
                // Either branch may leave null here, and that null is returned as the result.
                if (parcelable2 instanceof Conversation) {
                    parcelable = parcelable2;
                }
                return (Conversation) parcelable;
            }
        }
        return null;
    }
}
