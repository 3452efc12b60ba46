/*
 * Click handler for ConfirmMediaExportFragment. Action 0 sends a back press to the host activity,
 * and every other action navigates to the file export status screen with an empty argument bundle.
 */
package app.ui.export;

import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;

import navigation.NavControllerUtils;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.ui.emr.ConfirmMediaExportFragment;

import runtime.Checks;

public final class ConfirmMediaExportClickListener implements View.OnClickListener {
    public final int action;
    public final ConfirmMediaExportFragment fragment;

    public ConfirmMediaExportClickListener(ConfirmMediaExportFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (action) {
            case 0: {
                int none = ConfirmMediaExportFragment.NONE;
                Checks.checkParameterNotNull(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();
                // getActivity is null when the fragment is not attached, and then the click does
                // nothing.
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            default: {
                int none = ConfirmMediaExportFragment.NONE;
                Checks.checkParameterNotNull(fragment, "this$0");
                Bundle bundle = new Bundle();
                // Navigates with an empty bundle, so the destination gets no arguments from this
                // click.
                NavControllerUtils.findNavController(fragment).navigate(R.id.action_confirmMediaExportFragment_to_fileExportStatusFragment, bundle);
                break;
            }
        }
    }
}
