/*
 * Another pin UI state with no data, shared through INSTANCE.
 */
package app.notifications2;

import app.util4.PinUiState;

public final class InitialPinState extends PinUiState {
    public static final InitialPinState INSTANCE = new InitialPinState();

    public InitialPinState() {
    }
}
