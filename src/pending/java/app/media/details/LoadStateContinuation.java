/*
 * Saved state for the static fetchMediaDetails call; on resume it stores the result and re-enters
 * that method with itself as the continuation.
 */
package app.media.details;

import app.coroutine.CoroutineState;
import app.coroutines.internal.ContinuationImpl;
import app.result.Result;
import coroutine.context.Continuation;

public final class LoadStateContinuation extends ContinuationImpl {
   public Object result;
   public int labelFlags;
   public Object input;
   public final MediaDetailsViewModel repository;

   public LoadStateContinuation(MediaDetailsViewModel repository, Continuation continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.labelFlags |= Integer.MIN_VALUE;
      Object outcome = MediaDetailsViewModel.fetchMediaDetails(this.repository, this);
      // The suspended marker passes through unchanged so the caller keeps waiting; any finished
      // value is wrapped in a Result first.
      return outcome == CoroutineState.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
   }
}
