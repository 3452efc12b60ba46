/*
 * Suspension frame for PickerFilterCollector.emit, holding the collector, the resume result and a
 * label. On resumption it records the result and re-enters emit with itself so the call can pick
 * up where it paused.
 */
package app.ui.conversationpicker;

import app.coroutines.internal.ContinuationFrame;

import coroutine.context.Resumable;

public final class RepoSuspendContinuationAlt extends ContinuationFrame {
   public Object result;
   public int label;
   public final PickerFilterCollector repository;

   public RepoSuspendContinuationAlt(PickerFilterCollector repository, Resumable completion) {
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
