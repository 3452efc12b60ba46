/*
 * Immutable carrier for a form error: an HTTP error string, a fallback message, and lists of
 * messages keyed by string.
 */
package nz.co.dravonia.app.infrastructure.models;

import java.util.List;
import java.util.Map;

public final class FormError {
   private final String httpError;
   private final String fallbackMessage;
   private final Map<String, List<String>> errors;
   public static final int $stable = 8;

   public FormError(String httpError, String fallbackMessage, Map<String, ? extends List<String>> errors) {
      this.httpError = httpError;
      this.fallbackMessage = fallbackMessage;
      // This is an unchecked cast. The map is stored as passed, not copied, so later changes by
      // its owner show through getErrors.
      this.errors = (Map<String, List<String>>)errors;
   }

   public final String getHttpError() {
      return this.httpError;
   }

   public final String getFallbackMessage() {
      return this.fallbackMessage;
   }

   public final Map<String, List<String>> getErrors() {
      return this.errors;
   }
}
