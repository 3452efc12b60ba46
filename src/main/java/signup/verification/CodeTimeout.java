/*
 * Effect carrying a count of remaining seconds, compared and hashed by that int alone.
 */
package signup.verification;


public final class CodeTimeout extends EmailConfirmEffect {
    /**
     * Any int is accepted; the constructor does no range check.
     */
    public final int secondsRemaining;

    public CodeTimeout(int secondsRemaining) {
        this.secondsRemaining = secondsRemaining;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CodeTimeout)) {
            return false;
        }
        return this.secondsRemaining == ((CodeTimeout) obj).secondsRemaining;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so a secondsRemaining of 30 hashes to 30.
        return Integer.hashCode(this.secondsRemaining);
    }

    @Override
    public final String toString() {
        // Prints, for example, CodeTimeout(secondsRemaining=30).
        return new StringBuilder("CodeTimeout(secondsRemaining=").append(this.secondsRemaining).append(")").toString();
    }
}
