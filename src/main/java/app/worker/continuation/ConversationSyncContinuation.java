/*
 * Keeps the paused state of ConversationAndMessageSyncWorker.doWork between suspensions: label
 * marks the point reached and result receives the value the call resumes with.
 */
package app.worker.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import nz.co.dravonia.app.ui.service.worker.ConversationAndMessageSyncWorker;

public final class ConversationSyncContinuation extends ContinuationImpl {
   public int label;
   public Object result;
   public final ConversationAndMessageSyncWorker worker;

   public ConversationSyncContinuation(ConversationAndMessageSyncWorker worker, Continuation completion) {
      super(completion);
      this.worker = worker;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit flags a resumed call before doWork is re-entered with this same object.
      this.label |= Integer.MIN_VALUE;
      return this.worker.doWork(this);
   }
}
