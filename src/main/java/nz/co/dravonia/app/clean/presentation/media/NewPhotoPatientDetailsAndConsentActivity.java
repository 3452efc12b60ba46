/*
 * Shows the patient consent screen for photo patient details passed in the intent, or finishes
 * when no usable details are found. The details come from a parcelable extra, read with a
 * version-dependent call, and are handed to setPatientConsentContent.
 */
package nz.co.dravonia.app.clean.presentation.media;

import app.inject.ApplicationRefHolderA;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;


import nz.co.dravonia.app.ui.camera.NewMediaPatientData;

import app.conversation4.ActivityInjector;


import app.consent5.ParcelableExtras;
import app.consent5.PatientConsentLambdaKt;

public final class NewPhotoPatientDetailsAndConsentActivity extends ActivityInjector {
    public static final int DEFAULT_VALUE = 0;

    public ApplicationRefHolderA viewModel5;

    public NewPhotoPatientDetailsAndConsentActivity() {
        super(2);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NewMediaPatientData newMediaPatientData;
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // On API 34 and up a helper reads the extra; on 33 and below getParcelable reads
                // the key directly. Either way, a value of any other type is treated as null.
                if (Build.VERSION.SDK_INT > 33) {
                    Object patientDetailsExtra = ParcelableExtras.getPatientDetailsExtra(extras);
                    newMediaPatientData = patientDetailsExtra instanceof NewMediaPatientData ? (NewMediaPatientData) patientDetailsExtra : null;
                } else {
                    Parcelable parcelableExtra = extras.getParcelable("extra.consent.patient.details");
                    if (!(parcelableExtra instanceof NewMediaPatientData)) {
                        parcelableExtra = null;
                    }
                    newMediaPatientData = (NewMediaPatientData) parcelableExtra;
                }
                if (newMediaPatientData != null) {
                    PatientConsentLambdaKt.setPatientConsentContent(this, newMediaPatientData);
                    return;
                }
            }
        }
        // Reached when the intent, its extras or valid details are missing, so the activity is
        // never left open without content.
        finish();
    }
}
