/*
 * Maps one click listener to three actions on MediaExportFragment, chosen by actionId. 0 triggers
 * the activity's back press, 1 navigates to service selection, and any other value navigates to
 * format selection, each with an empty bundle.
 */
package app.ui.export;

import static app.ui.conversation.ConversationScreensKt.checkParameterNotNull;

import android.os.Bundle;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import app.navigation.NavControllerUtils;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.ui.emr.MediaExportFragment;

public final class ExportClickListener implements View.OnClickListener {
    public final int actionId;
    public final MediaExportFragment fragment;

    public ExportClickListener(MediaExportFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = actionId;
        Fragment fragment = this.fragment;
        // Only 0 and 1 are matched; any other id, such as 2 or -1, takes the format selection
        // branch.
        switch (i) {
            case 0:
                int i2 = MediaExportFragment.NONE;
                checkParameterNotNull(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();
                // With no activity, as after detach, the click does nothing.
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            case 1:
                int i3 = MediaExportFragment.NONE;
                checkParameterNotNull(fragment, "this$0");
                NavControllerUtils.findNavController(fragment).navigate(R.id.action_export_to_service_selection, new Bundle());
                return;
            default:
                int i4 = MediaExportFragment.NONE;
                checkParameterNotNull(fragment, "this$0");
                NavControllerUtils.findNavController(fragment).navigate(R.id.action_export_to_format_selection, new Bundle());
                return;
        }
    }
}
