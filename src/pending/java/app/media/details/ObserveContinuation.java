/*
 * Suspension state for FlowMapper.emit; when resumed it stores the result and calls emit again
 * with itself.
 */
package app.media.details;

import app.coroutines.internal.ContinuationImpl;
import coroutine.context.Continuation;
import sync.FlowMapper;

public final class ObserveContinuation extends ContinuationImpl {
   public Object input;
   public int labelFlags;
   public final FlowMapper repository;

   public ObserveContinuation(FlowMapper repository, Continuation continuation) {
      super(continuation);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.input = $result;
      // The sign bit flags a resume so emit continues from its saved label rather than starting
      // over.
      this.labelFlags |= Integer.MIN_VALUE;
      return this.repository.emit(null, this);
   }
}
