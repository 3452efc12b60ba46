/*
 * Holds one listener reference, which stays null until assigned.
 */
package app.analytics;

public final class SignalStrengthHolder {
    public SignalStrengthListener signalListener;
}
