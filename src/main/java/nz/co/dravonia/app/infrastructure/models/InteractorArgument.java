/*
 * Packs any number of arguments into an Object array and offers positional accessors arg1 to arg6
 * for the first six slots. Each accessor reads slot N-1 before anything else. Calling argN with
 * fewer than N arguments therefore throws ArrayIndexOutOfBoundsException first.
 */
package nz.co.dravonia.app.infrastructure.models;

import kotlin.jvm.internal.Intrinsics;

public final class InteractorArgument {
   private final Object[] arguments;
   public static final int $stable = 8;

   /**
    * Passing no arguments gives an empty array. An array passed directly is stored as is, so the
    * caller and this object share it.
    */
   public InteractorArgument(Object... arguments) {
      this.arguments = arguments;
   }

   public final Object[] getArguments() {
      return this.arguments;
   }

   // The argN accessors only work when inlined; a direct call always fails.
   public final <T> T arg1() {
      Object[] allArguments = this.getArguments();
      Object throwOrNull = allArguments[0];
      Intrinsics.throwUndefinedForReified();
      // If throwUndefinedForReified returns, throw null raises a NullPointerException.
      throw null;
   }

   public final <T> T arg2() {
      Object[] allArguments = this.getArguments();
      Object throwOrNull = allArguments[1];
      Intrinsics.throwUndefinedForReified();
      throw null;
   }

   public final <T> T arg3() {
      Object[] allArguments = this.getArguments();
      Object throwOrNull = allArguments[2];
      Intrinsics.throwUndefinedForReified();
      throw null;
   }

   public final <T> T arg4() {
      Object[] allArguments = this.getArguments();
      Object throwOrNull = allArguments[3];
      Intrinsics.throwUndefinedForReified();
      throw null;
   }

   public final <T> T arg5() {
      Object[] allArguments = this.getArguments();
      Object throwOrNull = allArguments[4];
      Intrinsics.throwUndefinedForReified();
      throw null;
   }

   public final <T> T arg6() {
      Object[] allArguments = this.getArguments();
      Object throwOrNull = allArguments[5];
      Intrinsics.throwUndefinedForReified();
      throw null;
   }
}
