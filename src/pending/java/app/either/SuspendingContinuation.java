/*
 * Resume object for MediaComponents.runSuspendCatching. j stores the incoming result, flags label,
 * and calls runSuspendCatching again on the same owner, with null for both functions and this
 * object as the continuation.
 */
package app.either;

import kotlin.jvm.functions.Function1;

import app.media.MediaComponents;

public final class SuspendingContinuation extends ub.c_2 {
   public Object result;
   public Function1 onFailure;
   public int label;
   public final MediaComponents owner;
   public Function1 onSuccess;

   public SuspendingContinuation(MediaComponents owner, sb.e_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object j(Object result) {
      this.result = result;
      // Sets the sign bit of the label to mark this continuation as resumed.
      this.label |= Integer.MIN_VALUE;
      return this.owner.runSuspendCatching((Function1)null, (Function1)null, this);
   }
}
