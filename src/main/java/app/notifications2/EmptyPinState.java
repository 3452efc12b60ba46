/*
 * A pin UI state with no data, shared through INSTANCE.
 */
package app.notifications2;

import app.util4.PinUiState;

public final class EmptyPinState extends PinUiState {
    public static final EmptyPinState INSTANCE = new EmptyPinState();

    public EmptyPinState() {
    }
}
