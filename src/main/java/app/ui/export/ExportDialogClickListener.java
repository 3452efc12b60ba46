/*
 * Click handler for the buttons of ExportOptionsDialogFragment. Actions 0 and 1 record a cancel
 * and action 2 or higher records a confirm. In every case the dialog is then dismissed.
 */
package app.ui.export;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ExportDialogClickListener implements View.OnClickListener {
    public final int action;
    public final ExportOptionsDialogFragment dialog;

    public ExportDialogClickListener(ExportOptionsDialogFragment dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        switch (action) {
            case 0: {
                int defaultValue = ExportOptionsDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // confirmed must be written before dismiss, because the dialog's onDismiss reads
                // it to decide whether to run onConfirm.
                dialog.confirmed = false;
                dialog.dismiss();
                break;
            }
            case 1: {
                int defaultValue = ExportOptionsDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.confirmed = false;
                dialog.dismiss();
                break;
            }
            default: {
                int defaultValue = ExportOptionsDialogFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Only this branch sets confirmed to true, so only this action leads onDismiss to
                // invoke the callback.
                dialog.confirmed = true;
                dialog.dismiss();
                break;
            }
        }
    }
}
