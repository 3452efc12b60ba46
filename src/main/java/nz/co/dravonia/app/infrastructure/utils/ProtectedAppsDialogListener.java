/*
 * When any dialog button is clicked, starts a system settings activity for the current user
 * through an activity manager shell command built from the user id the helper returns.
 */
package nz.co.dravonia.app.infrastructure.utils;

import android.content.Context;
import android.content.DialogInterface;

import protectedapps.ProtectedAppsHelper;

import java.io.IOException;

import nz.co.dravonia.app.ui.main.MainActivity;

public final class ProtectedAppsDialogListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final ProtectedAppsHelper protectedAppsHelper;

    public ProtectedAppsDialogListener(ProtectedAppsHelper protectedAppsHelper2, MainActivity mainActivity) {
        this.protectedAppsHelper = protectedAppsHelper2;
        this.context = mainActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        Context context2 = this.context;
        // Throws NullPointerException here if no helper was given.
        this.protectedAppsHelper.getClass();
        try {
            String command = "am start -n com.huawei.systemmanager/.optimize.process.ProtectActivity --user "
                    .concat(ProtectedAppsHelper.getUserId(context2));
            // The command runs in a separate process whose output and exit code are not read; an
            // IOException from starting it is ignored, so a failed launch shows nothing.
            Runtime.getRuntime().exec(command);
        } catch (IOException unused) {
        }
    }
}
