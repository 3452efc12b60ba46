/*
 * An immutable view state that carries an error message for the PIN screen. It uses value
 * equality, so two states with the same text compare equal.
 */
package pin.ui;

import app.consent.state.ViewStateBase;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ErrorState extends ViewStateBase {

    /**
     * The text shown to the user. Equality, hash and toString depend only on this field.
     */
    @NotNull
    public final String errorMessage;

    public ErrorState(@NotNull String errorMessage) {
        super();
        this.errorMessage = errorMessage;
    }

    @NotNull
    @Override
    public final String toString() {
        // The text form is Error(errorMessage=...), which uses a short label rather than the class
        // name.
        return new StringBuilder("Error(errorMessage=").append(this.errorMessage).append(")").toString();
    }

    @Override
    public final int hashCode() {
        return this.errorMessage.hashCode();
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState state = (ErrorState) obj;
        if (!Objects.equals(this.errorMessage, state.errorMessage)) {
            return false;
        }
        return true;
    }
}
