package app.notifications2

import app.util4.PinUiState

/**
 * Local (on-device) authentication, as the PIN, lock and sign-in screens use it;
 * LocalAuthenticationManager is the implementation the graph hands out.
 */
interface ConnectivityMonitor {
    /**
     * Checks the stored PIN, user info and token for the given input (InitialPinState /
     * EmptyPinState to try without a PIN, PinValue for an entered PIN): CancelledState when the
     * user is signed in, else the PinFailure saying what was missing or wrong.
     */
    suspend fun authenticateLocally(input: PinUiState): PinState

    /** Keeps the signed-in session alive (restarts the inactivity timeout). */
    fun extendSession()

    /** Completes a sign-in: local authentication is turned on and follow-up work started. */
    fun handleAuthentication(launchFollowUp: Boolean)
}
