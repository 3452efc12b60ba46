/*
 * Verify state that carries a countdown in seconds; two timeouts are equal when their counts
 * match.
 */
package app.profile.email;


public final class CodeTimeout extends VerifyState {
    public final int secondsRemaining;

    public CodeTimeout(int secondsRemaining) {
        this.secondsRemaining = secondsRemaining;
    }

    @Override
    public boolean equals(Object other) {
        boolean b;
        if (this == other) {
            b = true;
        }
        else if (!(other instanceof CodeTimeout)) {
            b = false;
        }
        else {
            b = this.secondsRemaining == ((CodeTimeout) other).secondsRemaining;
        }
        return b;
    }

    @Override
    public int hashCode() {
        // The count itself serves as the hash, so 30 seconds hashes to 30, which agrees with
        // equals.
        return this.secondsRemaining;
    }

    @Override
    public String toString() {
        return new StringBuilder("CodeTimeout(secondsRemaining=").append(this.secondsRemaining).append(")").toString();
    }
}
