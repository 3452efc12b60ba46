/*
 * Handles a dialog cancel for one of two owner types, CaptureActivity or NfcScanBottomDialog. The
 * owner is stored untyped in target and cast according to the index.
 */
package com.ixsafen.android.sdk.capture.ui.camera;

import android.content.DialogInterface;

import com.ixsafen.android.sdk.capture.ui.nfc.scan.NfcScanBottomDialog;

public final class CaptureCancelListener implements DialogInterface.OnCancelListener {
    public final int caseIndex;
    /**
     * Must agree with caseIndex: index 0 needs a CaptureActivity and any other index needs an
     * NfcScanBottomDialog. Otherwise the cast in onCancel throws ClassCastException.
     */
    public final Object target;

    public CaptureCancelListener(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        int i = this.caseIndex;
        Object obj = this.target;
        switch (i) {
            case 0:
                CaptureActivity.onDialogCancel((CaptureActivity) obj, dialogInterface);
                return;
            default:
                NfcScanBottomDialog.onDialogCancel((NfcScanBottomDialog) obj, dialogInterface);
                return;
        }
    }
}
