/*
 * Lets one class stand for nine different fragment result handlers on IxsafenActivity, each chosen
 * by kind. The request key and bundle are passed to the chosen handler unchanged.
 */
package com.ixsafen.android.sdk.capture.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

public final class IxsafenFragmentResultListener implements FragmentResultListener {
    /**
     * kind is fixed at construction, so one listener object always routes to the same handler.
     */
    public final int kind;
    public final IxsafenActivity activity;

    public IxsafenFragmentResultListener(IxsafenActivity ixsafenActivity, int kind) {
        this.kind = kind;
        this.activity = ixsafenActivity;
    }

    // kind selects which activity handler receives the result
    @Override
    public final void onFragmentResult(String key, Bundle bundle) {
        // Kinds 0 to 7 each call their own handler, while 8 or any other value, including
        // negatives, reaches handleFallbackResult, so an unexpected kind lands there instead of
        // failing.
        switch (this.kind) {
            case 0:
                IxsafenActivity.handleStepResult(this.activity, key, bundle);
                return;
            case 1:
                IxsafenActivity.handleScreenResult(this.activity, key, bundle);
                return;
            case 2:
                IxsafenActivity.handleDialogResult(this.activity, key, bundle);
                return;
            case 3:
                IxsafenActivity.handleFlowResult(this.activity, key, bundle);
                return;
            case 4:
                IxsafenActivity.handleCaptureResult(this.activity, key, bundle);
                return;
            case 5:
                IxsafenActivity.handleChildResult(this.activity, key, bundle);
                return;
            case 6:
                IxsafenActivity.handleNestedResult(this.activity, key, bundle);
                return;
            case 7:
                IxsafenActivity.handleHostResult(this.activity, key, bundle);
                return;
            default:
                IxsafenActivity.handleFallbackResult(this.activity, key, bundle);
                return;
        }
    }
}
