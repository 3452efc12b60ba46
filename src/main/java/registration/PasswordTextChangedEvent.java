/*
 * SignUpEvent carrying one flag for whether the password text is empty, compared and hashed by
 * that flag.
 */
package registration;


public final class PasswordTextChangedEvent extends SignUpEvent {
    public final boolean empty;

    public PasswordTextChangedEvent(boolean empty) {
        super();
        this.empty = empty;
    }

    @Override
    public final String toString() {
        return "PasswordTextChanged(empty=" + this.empty + ")";
    }

    @Override
    public final int hashCode() {
        // Uses the same values as Boolean.hashCode: 1231 for true, 1237 for false.
        return this.empty ? 1231 : 1237;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PasswordTextChangedEvent) {
                PasswordTextChangedEvent event = (PasswordTextChangedEvent) other;
                if (this.empty == event.empty) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
