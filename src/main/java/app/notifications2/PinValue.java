/*
 * A pin UI state that holds the entered pin as a value. Two instances are equal when their strings
 * match and then share the same hash. toString prints the value as PIN(pin=...).
 */
package app.notifications2;

import app.ui.conversation.ConversationScreensKt;
import app.util4.PinUiState;

public final class PinValue extends PinUiState {
    public final String pin;

    public PinValue(String str) {
        // hashCode has no null guard, unlike the pin failure classes, and relies on pin being set
        // here.
        ConversationScreensKt.checkParameterNotNull(str, "pin");
        this.pin = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PinValue)) {
            return false;
        }
        PinValue pinValue = (PinValue) obj;
        return ConversationScreensKt.areEqual(this.pin, pinValue.pin);
    }

    @Override
    public final int hashCode() {
        return this.pin.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("PIN(pin=").append(this.pin).append(")").toString();
    }
}
