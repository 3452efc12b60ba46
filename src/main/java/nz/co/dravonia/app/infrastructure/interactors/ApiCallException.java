/*
 * Checked exception that carries a message together with a boxed status code, which a caller may
 * leave null.
 */
package nz.co.dravonia.app.infrastructure.interactors;

public final class ApiCallException extends Exception {
   public final Integer statusCode;

   public ApiCallException(
      String message,
      Integer statusCode
   ) {
      super(message);
      this.statusCode = statusCode;
   }
}
