/*
 * Immutable snapshot of the forgot-password screen: the typed e-mail, whether it matched the
 * e-mail pattern, and whether a request is in progress. withLoading derives a copy that changes
 * only the loading flag. equals, hashCode and toString all use the same three fields, so two
 * states with equal values compare equal and hash alike.
 */
package forgotpassword;

import kotlin.jvm.internal.Intrinsics;
import app.consent.state.ViewState;

public final class ForgotPasswordViewState extends ViewState {
    public final String email;
    public final boolean loading;
    public final boolean validEmail;

    public ForgotPasswordViewState(String email, boolean validEmail, boolean loading) {
        Intrinsics.checkNotNullParameter(email, "email");
        this.validEmail = validEmail;
        this.email = email;
        this.loading = loading;
    }

    /**
     * Static copy helper: email and validEmail come from the given state, and only loading is
     * replaced.
     */
    public static ForgotPasswordViewState withLoading(ForgotPasswordViewState forgotPasswordViewState, boolean loading) {
        boolean validEmail = forgotPasswordViewState.validEmail;
        String email = forgotPasswordViewState.email;
        Intrinsics.checkNotNullParameter(email, "email");
        return new ForgotPasswordViewState(email, validEmail, loading);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ForgotPasswordViewState)) {
            return false;
        }
        ForgotPasswordViewState forgotPasswordViewState = (ForgotPasswordViewState) other;
        return this.validEmail == forgotPasswordViewState.validEmail && Intrinsics.areEqual(this.email, forgotPasswordViewState.email) && this.loading == forgotPasswordViewState.loading;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Example: email "a" (hash 97), validEmail true (1231) and loading false (1237) give
        // (1231*31+97)*31+1237 = 1187235.
        return Boolean.hashCode(this.loading) + (Boolean.hashCode(this.validEmail) * 31 + this.email.hashCode()) * 31;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("ForgotPasswordViewState(validEmail=");
        sb.append(this.validEmail);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", loading=");
        return sb.append(this.loading).append(")").toString();
    }
}
