/*
 * Hosts the patient file search screen as a fragment inside a layout.
 */
package nz.co.dravonia.app.clean.presentation.library.documents;

import videocall.BaseActivity;
import videocall.VideoCallBaseActivity;

import android.os.Bundle;

import nz.co.dravonia.app.R;

import app.lifecycle.coroutines.PatientFileSearchFragment;

public final class SearchPatientFileActivity extends VideoCallBaseActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_patient_files);
        // The fragment is added only when there is no saved state, because after recreation the
        // fragment manager restores the earlier one and adding again would duplicate it. Its
        // arguments are the intent's extras copied into a bundle.
        if (bundle == null) {
            PatientFileSearchFragment patientFileSearchFragment = new PatientFileSearchFragment();
            patientFileSearchFragment.setArguments(BaseActivity.bundleFromIntent(getIntent()));
            BaseActivity.changeFragment(this, patientFileSearchFragment, false, false, 14);
        }
    }
}
