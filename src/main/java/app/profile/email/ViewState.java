/*
 * Immutable value holding three flags for an email-code screen, with value equality, a hash and a
 * readable string, so two states with the same flags compare equal. copy$default builds a new
 * state from an existing one and keeps whichever fields the mask selects.
 */
package app.profile.email;


/**
 * UI state: whether the entered code is valid and whether confirm or resend is in progress.
 */
public final class ViewState {
    public final boolean codeValid;
    public final boolean confirmLoading;
    public final boolean resendLoading;

    public ViewState(boolean codeValid, boolean confirmLoading, boolean resendLoading) {
        this.codeValid = codeValid;
        this.confirmLoading = confirmLoading;
        this.resendLoading = resendLoading;
    }

    /**
     * Each set mask bit keeps the old value and ignores the passed one: bit 1 keeps codeValid, bit
     * 2 keeps confirmLoading and bit 4 keeps resendLoading. For example, mask 6 with codeValid
     * true gives a state with codeValid true and the other two flags copied from viewState.
     */
    public static ViewState copy$default(ViewState viewState, boolean codeValid, boolean confirmLoading, boolean resendLoading, int mask) {
        if ((mask & 1) != 0) {
            codeValid = viewState.codeValid;
        }
        if ((mask & 2) != 0) {
            confirmLoading = viewState.confirmLoading;
        }
        if ((mask & 4) != 0) {
            resendLoading = viewState.resendLoading;
        }
        // getClass() throws NullPointerException when viewState is null, even if mask is 0 and no
        // field was read from it.
        viewState.getClass();
        return new ViewState(codeValid, confirmLoading, resendLoading);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewState)) {
            return false;
        }
        ViewState viewState = (ViewState) obj;
        if (this.codeValid != viewState.codeValid || this.confirmLoading != viewState.confirmLoading || this.resendLoading != viewState.resendLoading) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // 1231 and 1237 are what Boolean.hashCode gives for true and false. With only codeValid
        // true the result is (1231*31+1237)*31+1237 = 1222575.
        return ((((this.codeValid ? 1231 : 1237) * 31) + (this.confirmLoading ? 1231 : 1237)) * 31) + (this.resendLoading ? 1231 : 1237);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("ViewState(codeValid=");
        builder.append(this.codeValid);
        builder.append(", confirmLoading=");
        builder.append(this.confirmLoading);
        builder.append(", resendLoading=");
        return builder.append(this.resendLoading).append(")").toString();
    }
}
