// Stand-in for the identity SDK's NfcScanBottomDialog (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; the NFC scan sheet: cancelling it dismisses it.
package com.ixsafen.android.sdk.capture.ui.nfc.scan;

import android.content.DialogInterface;
import androidx.fragment.app.DialogFragment;

public class NfcScanBottomDialog extends DialogFragment {

    public static void onDialogCancel(NfcScanBottomDialog dialog, DialogInterface dialogInterface) {
        dialog.dismissAllowingStateLoss();
    }
}
