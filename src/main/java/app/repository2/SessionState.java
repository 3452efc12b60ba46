package app.repository2;

/**
 * Base class of the session states; {@code code} names the state.
 */
public abstract class SessionState {
   /**
    * Set once by each subclass; none of the shown equals methods compare it.
    */
   public final String code;

   public SessionState(String code) {
      this.code = code;
   }
}
