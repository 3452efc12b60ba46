/*
 * State carrying one nextEnabled flag; equality, hashing and toString are based on that flag
 * alone.
 */
package signup.verification;


public final class Success extends EmailConfirmState {
    /**
     * The only value in this state, so two Success objects with the same flag are equal.
     */
    public final boolean nextEnabled;

    public Success(boolean nextEnabled) {
        this.nextEnabled = nextEnabled;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Success)) {
            return false;
        }
        return this.nextEnabled == ((Success) obj).nextEnabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.nextEnabled);
    }

    @Override
    public final String toString() {
        // Prints Success(nextEnabled=true) or Success(nextEnabled=false).
        return new StringBuilder("Success(nextEnabled=").append(this.nextEnabled).append(")").toString();
    }
}
