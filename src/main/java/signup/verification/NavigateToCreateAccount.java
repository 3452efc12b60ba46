/*
 * Effect that carries one RegisterUserRequest. Equality uses ConversationScreensKt.areEqual on
 * that request, and hashing uses its hashCode.
 */
package signup.verification;

import app.ui.conversation.ConversationScreensKt;
import nz.co.dravonia.app.infrastructure.models.request.RegisterUserRequest;

public final class NavigateToCreateAccount extends EmailConfirmEffect {
    /**
     * The same request type that EmailConfirmFragmentArgs reads from its bundle. hashCode
     * dereferences it, so it must be non-null.
     */
    public final RegisterUserRequest registerUser;

    public NavigateToCreateAccount(RegisterUserRequest registerUserRequest) {
        this.registerUser = registerUserRequest;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        boolean z = false;
        if (!(obj instanceof NavigateToCreateAccount)) {
            return false;
        }
        if (ConversationScreensKt.areEqual(this.registerUser, ((NavigateToCreateAccount) obj).registerUser)) {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return this.registerUser.hashCode();
    }

    @Override
    public final String toString() {
        // Concatenation calls the request's toString, so the output shows whatever that method
        // returns.
        return "NavigateToCreateAccount(registerUser=" + this.registerUser + ")";
    }
}
