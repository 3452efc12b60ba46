/*
 * Empty Option case; Either.toOption returns the shared INSTANCE for every Left.
 */
package app.either;

public final class None extends Option {
   public static final None INSTANCE = new None();

   @Override
   public final String toString() {
      return this.describe();
   }
}
