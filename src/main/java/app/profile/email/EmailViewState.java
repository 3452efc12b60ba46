/*
 * Immutable screen state for the email entry step: whether the typed address is valid and whether
 * a request is in flight. copy$default builds a changed copy, and equals and hashCode compare both
 * flags.
 */
package app.profile.email;

public final class EmailViewState {
    public final boolean emailValid;
    public final boolean loading;

    public EmailViewState(boolean emailValid, boolean loading) {
        super();
        this.emailValid = emailValid;
        this.loading = loading;
    }

    // Bits of mask select which values are taken over from state.
    public static EmailViewState copy$default(EmailViewState state, boolean emailValid, boolean loading, int mask) {
        // With mask 1 and loading=true, the copy keeps state.emailValid and takes the new loading;
        // with mask 3 it copies both values, giving a state equal to the input.
        if ((mask & 1) != 0) {
            emailValid = state.emailValid;
        }
        if ((mask & 2) != 0) {
            loading = state.loading;
        }
        return new EmailViewState(emailValid, loading);
    }

    @Override
    public boolean equals(Object other) {
        boolean z;
        if (this == other) {
            z = true;
        }
        else if (!(other instanceof EmailViewState)) {
            z = false;
        }
        else {
            EmailViewState that = (EmailViewState) other;
            if (this.emailValid != that.emailValid || this.loading != that.loading) {
                z = false;
            }
            else {
                z = true;
            }
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Each of the four flag combinations hashes differently; valid and loading gives
        // 1231*31+1231 = 39392.
        return (this.emailValid ? 1231 : 1237) * 31 + (this.loading ? 1231 : 1237);
    }

    @Override
    public String toString() {
        // Prints under the label ViewState, not the class name.
        return "ViewState(emailValid=" + this.emailValid + ", loading=" + this.loading + ")";
    }
}
