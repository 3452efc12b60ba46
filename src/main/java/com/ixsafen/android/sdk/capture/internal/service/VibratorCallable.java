/*
 * Defers one of two VibratorService calls until call() runs, using callVibration for kind 0 and
 * callAlternateVibration for any other kind, and returns whatever that call produces.
 */
package com.ixsafen.android.sdk.capture.internal.service;

import java.util.concurrent.Callable;

public final class VibratorCallable implements Callable {
    public final int kind;
    public final VibratorService vibrator;

    public VibratorCallable(VibratorService vibratorService, int kind) {
        this.kind = kind;
        this.vibrator = vibratorService;
    }

    // kind selects which vibrator task is called
    @Override
    public final Object call() {
        int kind = this.kind;
        VibratorService vibrator = this.vibrator;
        // Only 0 is tested, so 1, 2 or a negative kind all reach the alternate call.
        switch (kind) {
            case 0:
                return VibratorService.callVibration(vibrator);
            default:
                return VibratorService.callAlternateVibration(vibrator);
        }
    }
}
