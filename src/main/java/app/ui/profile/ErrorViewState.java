/*
 * A field-less error state. Every instance equals every other, hashes to the same constant and
 * prints the same text, so any instance can stand for any other.
 */
package app.ui.profile;

import app.consent.state.ViewStateBase;

public final class ErrorViewState extends ViewStateBase {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorViewState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 400312;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("ErrorViewState(errorCode=");
        stringBuilder.append(400312);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
