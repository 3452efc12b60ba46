package app.repository2;

/**
 * Session state with one shared instance whose code is TOKEN_REVOKED, compared by identity.
 */
public final class TokenRevokedState extends SessionState {
      public static final TokenRevokedState TOKEN_REVOKED = new TokenRevokedState("TOKEN_REVOKED");

   public TokenRevokedState(String code) {
      super(code);
   }
}
