/*
 * Activity result contract that opens the patient lookup result screen with a list of patients and
 * returns the one the user picked. The input list travels as a parcelable list extra. The result
 * is read from a separate extra and is null unless the screen finished with RESULT_OK and that
 * extra holds a PatientData.
 */
package cylato;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.os.BundleCompat;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;

import nz.co.dravonia.app.infrastructure.models.PatientData;
import nz.co.dravonia.app.ui.patient.lookup.CylaToResultActivity;

public final class CylaToContract extends ActivityResultContract {
    @Override // androidx.activity.result.contract.ActivityResultContract
    public final Intent createIntent(Context context, Object obj) {
        // The input must be an ArrayList; any other type fails this cast with ClassCastException.
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(arrayList, "input");
        int i9 = CylaToResultActivity.defaultValue;
        Intent intent = new Intent(context, (Class<?>) CylaToResultActivity.class);
        intent.putParcelableArrayListExtra("extra.patientData", arrayList);
        return intent;
    }

    @Override // androidx.activity.result.contract.ActivityResultContract
    public final Object parseResult(int i9, Intent intent) {
        PatientData patientData = null;
        // -1 is Activity.RESULT_OK; a cancelled result or any other code returns null.
        if (i9 == -1) {
            Bundle extras;
            PatientData patientData2;
            if (intent != null && (extras = intent.getExtras()) != null) {
                Parcelable parcelable;
                // Above API 33 the type-checked lookup is used. Older versions fetch the value
                // untyped and turn a value of the wrong class into null.
                if (Build.VERSION.SDK_INT > 33) {
                    parcelable = BundleCompat.getParcelable(extras, "extra.selectedPatientData", PatientData.class);
                } else {
                    Parcelable parcelable1 = extras.getParcelable("extra.selectedPatientData");
                    parcelable = (PatientData) (!(parcelable1 instanceof PatientData) ? null : parcelable1);
                }
                patientData2 = (PatientData) parcelable;
            } else {
                patientData2 = null;
            }
            // Final guard so the caller receives either a PatientData or null.
            if (patientData2 instanceof PatientData) {
                patientData = patientData2;
            }
        }
        return patientData;
    }
}
