/*
 * Opens the patient details editor for either a conversation or a media item, depending on which
 * input the intent extras carry, and finishes otherwise. Conversation input is read first. Media
 * input is tried only when that read gives null, so if both could be found the conversation input
 * wins. The chosen input goes to EditPatientDetailsContent, whose composable becomes the activity
 * content.
 */
package nz.co.dravonia.app.clean.presentation.patientdetails;

import app.patient.IntentExtras;
import app.patient.EditConversationPatientDetailsInputData;
import app.patient.EditMediaPatientDetailsInputData;

import app.patient.EditPatientDetailsInputData;

import app.patient.EditPatientDetailsContent;

import app.inject.ApplicationRefHolderB;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.compose.ComponentActivityKt;

import app.conversation4.ActivityInjector;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class EditPatientDetailsActivity extends ActivityInjector {

    public static final int DEFAULT_VALUE = 0;

    public ApplicationRefHolderB viewModel6;

    public EditPatientDetailsActivity() {
        super(5);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditConversationPatientDetailsInputData editConversationPatientDetailsInputData;
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                EditPatientDetailsInputData patientDetailsInputData = null;
                // API 34 and up use a helper; on 33 and below the parcelable is read and dropped
                // unless it is conversation input.
                if (Build.VERSION.SDK_INT > 33) {
                    Object editPatientDetailsInput = IntentExtras.readEditPatientDetailsInput(extras);
                    editConversationPatientDetailsInputData = editPatientDetailsInput instanceof EditConversationPatientDetailsInputData ? (EditConversationPatientDetailsInputData) editPatientDetailsInput : null;
                } else {
                    Parcelable parcelableExtra = extras.getParcelable("extra.conversation.patient.details");
                    if (!(parcelableExtra instanceof EditConversationPatientDetailsInputData)) {
                        parcelableExtra = null;
                    }
                    editConversationPatientDetailsInputData = (EditConversationPatientDetailsInputData) parcelableExtra;
                }
                // On API 33 and below the media read uses the same key as the conversation read,
                // so one extra serves both. For example, media input stored under that key fails
                // the first instanceof, leaving null, and then passes this second check.
                if (editConversationPatientDetailsInputData == null) {
                    if (Build.VERSION.SDK_INT > 33) {
                        Object editMediaPatientDetailsInput = IntentExtras.readEditMediaPatientDetailsInput(extras);
                        if (editMediaPatientDetailsInput instanceof EditMediaPatientDetailsInputData) {
                            patientDetailsInputData = (EditMediaPatientDetailsInputData) editMediaPatientDetailsInput;
                        }
                    } else {
                        Parcelable parcelableExtra2 = extras.getParcelable("extra.conversation.patient.details");
                        if (!(parcelableExtra2 instanceof EditMediaPatientDetailsInputData)) {
                            parcelableExtra2 = null;
                        }
                        patientDetailsInputData = (EditMediaPatientDetailsInputData) parcelableExtra2;
                    }
                } else {
                    patientDetailsInputData = editConversationPatientDetailsInputData;
                }
                // Null here means neither kind of input was found, so control falls through to
                // finish().
                if (patientDetailsInputData != null) {
                    EditPatientDetailsContent composeLambda = new EditPatientDetailsContent(this, patientDetailsInputData);
                    ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(1008844748, true, composeLambda.getContent()));
                    return;
                }
            }
        }
        finish();
    }
}
