/*
 * A pin failure that keeps its pin string a second time in _pin and treats it as a value. Two
 * instances are equal when _pin matches, hashCode agrees with that, and toString shows the pin.
 */
package app.notifications2;

import app.ui.conversation.ConversationScreensKt;

public final class AutoSignInOutsideAllowedWindow extends PinFailure {
    /**
     * Holds the same string as the inherited pin field. equals, hashCode and toString read only
     * this copy.
     */
    public final String _pin;

    public AutoSignInOutsideAllowedWindow(String str) {
        super(str);
        this._pin = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoSignInOutsideAllowedWindow)) {
            return false;
        }
        AutoSignInOutsideAllowedWindow autoSignInOutsideAllowedWindow = (AutoSignInOutsideAllowedWindow) obj;
        return ConversationScreensKt.areEqual(this._pin, autoSignInOutsideAllowedWindow._pin);
    }

    @Override
    public final int hashCode() {
        String str = this._pin;
        // A null _pin hashes to 0 instead of throwing.
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("AutoSignInOutsideAllowedWindow(_pin=").append(this._pin).append(")").toString();
    }
}
