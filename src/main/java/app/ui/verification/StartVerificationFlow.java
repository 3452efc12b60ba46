/*
 * Verification action carrying a token string. Equality, hash code and string form depend only on
 * token, so two flows with equal tokens are equal as values. The constructor does not null-check
 * the token.
 */
package app.ui.verification;

import app.ui.conversation.ConversationScreensKt;

public final class StartVerificationFlow extends VerificationAction {
    public final String token;

    public StartVerificationFlow(String str) {
        this.token = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartVerificationFlow)) {
            return false;
        }
        StartVerificationFlow startVerificationFlow = (StartVerificationFlow) obj;
        if (!ConversationScreensKt.areEqual(this.token, startVerificationFlow.token)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.token.hashCode();
    }

    public final String toString() {
        return "StartVerificationFlow(token=" + this.token + ")";
    }
}
