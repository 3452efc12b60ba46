package app.repository2;

/**
 * Session state with two shared instances, TOKEN_EXPIRED and USER_ACTION. Equality is by identity,
 * since equals is not overridden.
 */
public final class TokenExpiredState extends SessionState {
      public static final TokenExpiredState TOKEN_EXPIRED = new TokenExpiredState("TOKEN_EXPIRED");
      public static final TokenExpiredState USER_ACTION = new TokenExpiredState("USER_ACTION");

   public TokenExpiredState(String code) {
      super(code);
   }
}
