/*
 * Holds one issued token set: access and refresh token strings, a token type and two long timing
 * values, plus an id that can change after construction. It overrides neither equals nor hashCode,
 * so two instances with the same values are still unequal; toString prints every field except id.
 */
package app.data;

import app.ui.conversation.ConversationScreensKt;

public final class AuthTokenEntity {
    public final String accessToken;
    public final String refreshToken;
    public final String tokenType;
    public final long expiresIn;
    public final long createTime;

    public Long id;

    /**
     * Arguments put the two longs first, unlike the field order, so swapping expiresIn and
     * createTime at a call site still compiles.
     */
    public AuthTokenEntity(long expiresIn, long createTime, String accessToken, String refreshToken, String tokenType) {
        ConversationScreensKt.checkParameterNotNull(accessToken, "accessToken");
        ConversationScreensKt.checkParameterNotNull(refreshToken, "refreshToken");
        ConversationScreensKt.checkParameterNotNull(tokenType, "tokenType");

        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
        this.createTime = createTime;

        // id starts at 0 and is the only mutable field. Because it is a boxed Long,
        // it can later be set to null.
        id = 0L;
    }

    @Override
    public String toString() {
        return new StringBuilder("[accessToken:")
                .append(accessToken)
                .append(", refreshToken:")
                .append(refreshToken)
                .append(", tokenType:")
                .append(tokenType)
                .append(", expiresIn:")
                .append(expiresIn)
                .append(", createTime:").append(createTime).append("]").toString();
    }
}
