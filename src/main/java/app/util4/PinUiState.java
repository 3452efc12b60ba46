package app.util4;

/**
 * What local authentication is asked to check: a typed PIN (app.notifications2.PinValue), the
 * automatic sign-in at start (InitialPinState) or the sign-in after a fingerprint match, with no
 * PIN typed (EmptyPinState).
 */
public abstract class PinUiState {
}
