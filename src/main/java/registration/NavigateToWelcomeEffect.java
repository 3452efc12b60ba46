/*
 * Carries an optional EmailVerification as a SignUpEffect, with value-based equality, hashing and
 * text form.
 */
package registration;

import app.ui.conversation.ConversationScreensKt;
import nz.co.dravonia.app.infrastructure.models.EmailVerification;

public final class NavigateToWelcomeEffect extends SignUpEffect {
    public final EmailVerification emailVerification;

    public NavigateToWelcomeEffect(EmailVerification emailVerification) {
        super();
        this.emailVerification = emailVerification;
    }

    @Override
    public final String toString() {
        return "NavigateToWelcome(emailVerification=" + this.emailVerification + ")";
    }

    @Override
    public final int hashCode() {
        EmailVerification verification = this.emailVerification;
        // Null is allowed: it hashes to 0, and toString prints it as null.
        return verification != null ? verification.hashCode() : 0;
    }

    @Override
    public final boolean equals(Object other) {
        // The same object is equal at once; any other instance must be a NavigateToWelcomeEffect
        // whose verification matches through ConversationScreensKt.areEqual.
        if (this != other) {
            if (other instanceof NavigateToWelcomeEffect) {
                NavigateToWelcomeEffect effect = (NavigateToWelcomeEffect) other;
                if (ConversationScreensKt.areEqual(this.emailVerification, effect.emailVerification)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
