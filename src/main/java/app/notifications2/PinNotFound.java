/*
 * A pin error that keeps the pin in _pin and treats it as a value. Instances are equal when _pin
 * matches, a null _pin hashes to 0, and toString shows the pin.
 */
package app.notifications2;

import app.ui.conversation.ConversationScreensKt;

public final class PinNotFound extends PinError {
    /**
     * Kept alongside the inherited pin field. equals, hashCode and toString use only this copy.
     */
    public final String _pin;

    public PinNotFound(String str) {
        super(str);
        this._pin = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact type is required, so a TokenNotFound with the same pin is not equal to this.
        if (!(obj instanceof PinNotFound)) {
            return false;
        }
        PinNotFound pinNotFound = (PinNotFound) obj;
        return ConversationScreensKt.areEqual(this._pin, pinNotFound._pin);
    }

    @Override
    public final int hashCode() {
        String str = this._pin;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("PinNotFound(_pin=").append(this._pin).append(")").toString();
    }
}
