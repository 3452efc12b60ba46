/*
 * Left is the Either case that holds one value; equality and hashing follow that value, and
 * toString gives the Left(...) text from describe.
 */
package app.either;

import kotlin.jvm.internal.Intrinsics;

public final class Left extends Either {
   public static final int STABILITY = 0;
   public final Object value;

   public Left(Object value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof Left) {
            Left left = (Left)other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals, so
            // Left(null) equals Left(null).
            if (Intrinsics.areEqual(this.value, left.value)) {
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
