/*
 * Suspension frame for PickerFilterCollector.emit. It keeps the collector, the last resume result
 * and a state label. On resumption it stores the result and calls emit again with itself, so emit
 * can continue where it stopped.
 */
package app.ui.conversationpicker;

import app.coroutines.internal.ContinuationFrame;

import coroutine.context.Resumable;

public final class RepoSuspendContinuation extends ContinuationFrame {
   public Object result;
   public int label;
   public final PickerFilterCollector repository;

   public RepoSuspendContinuation(PickerFilterCollector repository, Resumable completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // high bit marks the call as a resumption
      this.label |= Integer.MIN_VALUE;
      return this.repository.emit(null, this);
   }
}
