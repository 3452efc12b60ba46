package app.util4;

/**
 * Signal level of the current connection. The levels are the shared instances in
 * {@link app.analytics.SignalQuality}, compared by reference.
 */
public abstract class SignalStrength {
}
