// Stand-in for the identity SDK's VibratorService (com.ixsafen capture SDK, renamed and not available).
// Only the members the app's copy of the SDK glue calls; a short vibration through the platform Vibrator.
package com.ixsafen.android.sdk.capture.internal.service;

import android.content.Context;
import android.os.Vibrator;
import kotlin.Unit;

public class VibratorService {

    private final Vibrator vibrator;

    public VibratorService(Context context) {
        this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static Object callVibration(VibratorService service) {
        if (service.vibrator != null) {
            service.vibrator.vibrate(100L);
        }
        return Unit.INSTANCE;
    }

    public static Object callAlternateVibration(VibratorService service) {
        if (service.vibrator != null) {
            service.vibrator.vibrate(50L);
        }
        return Unit.INSTANCE;
    }
}
