/*
 * Suspension state for verifyMediaAccess on MediaDetailsViewModel; on resume it records the result
 * and calls the method again with itself.
 */
package app.media.details;

import app.coroutine.CoroutineState;
import app.coroutines.internal.ContinuationImpl;
import app.result.Result;
import coroutine.context.Continuation;

public final class RefreshContinuation extends ContinuationImpl {
   public MediaDetailsViewModel sourceRepository;
   public int labelFlags;
   public Object result;
   public final MediaDetailsViewModel repository;

   public RefreshContinuation(MediaDetailsViewModel repository, Continuation continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.labelFlags |= Integer.MIN_VALUE;
      Object outcome = this.repository.verifyMediaAccess(this);
      // A suspended marker is returned as is; any finished value is wrapped in a Result before it
      // reaches the caller.
      return outcome == CoroutineState.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
   }
}
