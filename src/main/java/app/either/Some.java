/*
 * Some is the non-empty Option holding one value, produced by Either.toOption for a Right; two
 * Some objects are equal when their values are, nulls included, and toString uses the inherited
 * describe.
 */
package app.either;

import kotlin.jvm.internal.Intrinsics;

public final class Some extends Option {
   public final Object value;

   public Some(Object value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Some) {
            Some some = (Some)other;
            if (Intrinsics.areEqual(this.value, some.value)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      Object value = this.value;
      return value != null ? value.hashCode() : 0;
   }

   @Override
   public final String toString() {
      return this.describe();
   }
}
