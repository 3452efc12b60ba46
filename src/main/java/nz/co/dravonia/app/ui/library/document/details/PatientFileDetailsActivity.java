/*
 * Shows PatientFileFragment, passing the launching intent's extras as its arguments. The fragment
 * is added only when savedInstanceState is null. After recreation the fragment manager's restored
 * instance stays in place instead of being replaced by a new one.
 */
package nz.co.dravonia.app.ui.library.document.details;

import videocall.BaseActivity;
import videocall.VideoCallBaseActivity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.patient.PatientFileFragment;

public final class PatientFileDetailsActivity extends VideoCallBaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            Fragment patientFileFragment = new PatientFileFragment();
            // Arguments are attached before changeFragment receives the fragment, so they are
            // present whenever the fragment reads them.
            patientFileFragment.setArguments(BaseActivity.bundleFromIntent(getIntent()));
            BaseActivity.changeFragment(
                    this,
                    patientFileFragment,
                    false,
                    false,
                    14
            );
        }

    }
}
