/*
 * Event carrying one flag, empty, with value equality on that flag. toString prints it as
 * CodeTextChanged(empty=true) or CodeTextChanged(empty=false).
 */
package signup.verification;



public final class CodeTextChanged extends EmailConfirmEvent {
    /**
     * Compared with == in equals and hashed with Boolean.hashCode, so two events with the same
     * flag are interchangeable as keys.
     */
    public final boolean empty;

    public CodeTextChanged(boolean empty) {
        this.empty = empty;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CodeTextChanged)) {
            return false;
        }
        return this.empty == ((CodeTextChanged) obj).empty;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.empty);
    }

    @Override
    public final String toString() {
        return new StringBuilder("CodeTextChanged(empty=").append(this.empty).append(")").toString();
    }
}
