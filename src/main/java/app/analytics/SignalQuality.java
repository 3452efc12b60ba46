/*
 * Shared signal quality levels, each a single instance, so callers can compare them by reference.
 */
package app.analytics;

import app.util4.SignalStrength;

public final class SignalQuality extends SignalStrength {
    public static final SignalQuality excellent = new SignalQuality();
    public static final SignalQuality good = new SignalQuality();
    public static final SignalQuality fair = new SignalQuality();
    public static final SignalQuality poor = new SignalQuality();

}
