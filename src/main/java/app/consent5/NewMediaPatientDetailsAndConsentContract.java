/*
 * Launches NewPhotoPatientDetailsAndConsentActivity with patient data and turns its result into a
 * NewMediaPatientDetailsAndConsentOutputData. createIntent casts the input to NewMediaPatientData,
 * rejects null and stores it under "extra.consent.patient.details". parseResult branches on the
 * result code: -1 (RESULT_OK) reads patient data from "extra.result", 0 (RESULT_CANCELED) reads an
 * int from that same key, and any other code gives null.
 */
package app.consent5;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContract;

import app.ui.conversation.ConversationScreensKt;

import nz.co.dravonia.app.clean.presentation.media.NewPhotoPatientDetailsAndConsentActivity;
import nz.co.dravonia.app.ui.camera.NewMediaPatientData;

public final class NewMediaPatientDetailsAndConsentContract extends ActivityResultContract {

    @Override
    public final Intent createIntent(Context context, Object input) {
        NewMediaPatientData newMediaPatientData = (NewMediaPatientData) input;

        ConversationScreensKt.checkNotNullParameter(context, "context");
        ConversationScreensKt.checkNotNullParameter(newMediaPatientData, "input");

        int i = NewPhotoPatientDetailsAndConsentActivity.DEFAULT_VALUE;
        
        Intent intent = new Intent(context, NewPhotoPatientDetailsAndConsentActivity.class);
        intent.putExtra("extra.consent.patient.details", newMediaPatientData);

        return intent;
    }

    @Override
    public final Object parseResult(int i, Intent intent) {
        NewMediaPatientData newMediaPatientData;

        if (i == -1) {
            Bundle extras;

            if (intent == null || (extras = intent.getExtras()) == null) {
                newMediaPatientData = null;
            } else {
                // On API 34 and above the typed lookup in ParcelableExtras is used; older releases
                // use the untyped getParcelable, and an instanceof check turns a value of another
                // type into null.
                if (Build.VERSION.SDK_INT > 33) {
                    newMediaPatientData = (NewMediaPatientData) ParcelableExtras.getResultExtra(extras);
                } else {
                    Object parcelable = extras.getParcelable("extra.result");
                    newMediaPatientData = parcelable instanceof NewMediaPatientData ? (NewMediaPatientData) parcelable : null;
                }
            }

            // Mask 1 drops the first argument, so the output carries only the patient data and
            // mediaIndex is null.
            return new NewMediaPatientDetailsAndConsentOutputData(null, newMediaPatientData instanceof NewMediaPatientData ? newMediaPatientData : null, 1);
        }

        if (i == 0) {
            Bundle extras;
            Integer num;

            if (intent == null || (extras = intent.getExtras()) == null) {
                num = null;
            } else {
                // Bundle.getInt returns 0 when the key is absent, so a cancelled result with
                // extras but no index still yields 0, not null.
                num = Integer.valueOf(extras.getInt("extra.result"));
            }
            // Mask 2 drops the patient data argument, so only the index (possibly null) is kept.
            return new NewMediaPatientDetailsAndConsentOutputData(num, null, 2);
        }

        return null;
    }
}
