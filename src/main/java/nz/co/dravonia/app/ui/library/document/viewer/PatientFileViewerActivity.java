/*
 * Hosts a PatientFileViewerFragment that gets the launching intent's extras as its arguments, and
 * titles the action bar with the file name. The fragment is added only on first creation. The
 * title is set again on every creation, from the PatientFileDetails parcelable in the intent.
 */
package nz.co.dravonia.app.ui.library.document.viewer;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.radaee.pdf.Global;

import nz.co.dravonia.app.infrastructure.models.PatientFileDetails;

import patientfile.ContactActionListener;
import patientfile.PatientFileViewerFragment;

import videocall.BaseActivity;
import videocall.VideoCallBaseActivity;

public final class PatientFileViewerActivity extends VideoCallBaseActivity implements ContactActionListener {
    public static final int STABILITY = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Global.Init(this) runs on every creation, including recreation, before any fragment is
        // attached.
        Global.Init(this);
        // After recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            Fragment f = new PatientFileViewerFragment();
            f.setArguments(BaseActivity.bundleFromIntent(getIntent()));
            BaseActivity.changeFragment(this, f, false, false, 14);
        }
        // Stays null when the details extra or its file name is missing, which passes a null title
        // to the action bar.
        String str = null;
        PatientFileDetails details = (PatientFileDetails) getIntent().getParcelableExtra("arg-patient-file-details");
        if (details != null) {
            String fileName = details.getFileName();
            if (fileName != null) {
                str = fileName;
            }
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(str);
        }
    }
}
