/*
 * Turns radio signal strength updates into a quality level and reports it, labelled as mobile
 * data, to the indicator updater.
 */
package app.analytics;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import app.welcome.SignalIndicatorUpdater;

import kotlin.NoWhenBranchMatchedException;

public final class SignalStrengthListener extends PhoneStateListener {
    public final SignalIndicatorUpdater callback;

    public SignalStrengthListener(SignalIndicatorUpdater callback) {
        this.callback = callback;
    }

    @Override

    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        super.onSignalStrengthsChanged(signalStrength);
        int dbm;
        int abs;
        boolean isGsm = signalStrength.isGsm();
        if (!isGsm) {
            dbm = signalStrength.getCdmaDbm();
        } else {
            if (!isGsm)
                throw new NoWhenBranchMatchedException();

            int signalStrengthLevel = signalStrength.getGsmSignalStrength();
            if (signalStrengthLevel == 99)
                dbm = signalStrengthLevel;
            else
                dbm = signalStrengthLevel * 2 - 113;
        }
        abs = Math.abs(dbm);
        // The thresholds act on the magnitude: −93 gives good, −107 gives fair, and −109 or lower
        // gives poor.
        SignalQuality signalStrength1 = (abs >= 109 ? SignalQuality.poor : (abs >= 103 ? SignalQuality.fair : SignalQuality.good));
        callback.update(NetworkType.MOBILE_DATA, signalStrength1);
    }
}
