/*
 * Static helpers that read Parcelable extras through the class-checked getParcelable overloads,
 * which only exist from API 33. Callers decide when to use them; the consent contract calls
 * getResultExtra only above API 33.
 */
package app.consent5;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import nz.co.dravonia.app.infrastructure.models.ConsentForm;
import nz.co.dravonia.app.infrastructure.models.MediaModel;
import nz.co.dravonia.app.infrastructure.models.Participant;
import nz.co.dravonia.app.ui.camera.NewMediaPatientData;

public abstract class ParcelableExtras {

    public static Object getConsentFormExtra(Intent intent, String key) {
        return intent.getParcelableExtra(key, ConsentForm.class);
    }

    public static Object getPatientDetailsExtra(Bundle bundle) {
        // Uses the same key that the consent contract's createIntent writes the patient data
        // under.
        return bundle.getParcelable("extra.consent.patient.details", NewMediaPatientData.class);
    }

    public static ArrayList getSelectedParticipantsExtra(Bundle savedInstanceState) {
        return savedInstanceState.getParcelableArrayList("extra.result.selected.participant", Participant.class);
    }

    public static Object getMediaModelExtra(Intent intent, String key) {
        return intent.getParcelableExtra(key, MediaModel.class);
    }

    public static Object getResultExtra(Bundle bundle) {
        // Uses the "extra.result" key that the consent contract's parseResult reads.
        return bundle.getParcelable("extra.result", NewMediaPatientData.class);
    }
}
