/*
 * Sends clicks from the liveness confirmation screen to the fragment: index 0 calls onRetryClick
 * and every other index calls onConfirmClick, each given the clicked view.
 */
package com.ixsafen.android.sdk.capture.ui.camera.liveness;

import android.view.View;

public final class LivenessConfirmationClickListener implements View.OnClickListener {
    public final int index;
    public final LivenessConfirmationFragment fragment;

    public LivenessConfirmationClickListener(LivenessConfirmationFragment livenessConfirmationFragment, int i) {
        this.index = i;
        this.fragment = livenessConfirmationFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        LivenessConfirmationFragment livenessConfirmationFragment = this.fragment;
        // There is no case for 1; confirm is the fallback for all non-zero indexes.
        switch (i) {
            case 0:
                LivenessConfirmationFragment.onRetryClick(livenessConfirmationFragment, view);
                return;
            default:
                LivenessConfirmationFragment.onConfirmClick(livenessConfirmationFragment, view);
                return;
        }
    }
}
