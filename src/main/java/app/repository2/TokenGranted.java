/*
 * Auth event holding only a newly granted token, with equality, hashing and text over that single
 * field.
 */
package app.repository2;

import nz.co.dravonia.app.infrastructure.models.Token;

public final class TokenGranted extends AuthEvent {

    public final Token token;


    /**
     * Takes the token as given, with no null check.
     */
    public TokenGranted(Token token) {
        this.token = token;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TokenGranted)) {
            return false;
        }
        // The comparison uses the null-safe areEqual.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.token, ((TokenGranted) obj).token);
    }

    @Override
    public final int hashCode() {
        // The hash is exactly the token's own hash.
        return this.token.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("TokenGranted(currentToken=");
        stringBuilder.append(this.token);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
