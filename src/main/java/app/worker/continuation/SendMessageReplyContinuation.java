/*
 * Suspended state of SendMessageInReplyNotificationWorker.doWork, with state as the resume marker
 * and result as the incoming value. It also carries two string ids, an int and a second worker
 * reference, and this class only declares these.
 */
package app.worker.continuation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import nz.co.dravonia.app.ui.service.worker.SendMessageInReplyNotificationWorker;

public final class SendMessageReplyContinuation extends ContinuationImpl {
   public String conversationId;
   public String messageId;
   public final SendMessageInReplyNotificationWorker owner;
   public int savedInt;
   public int state;
   public Object result;
   public SendMessageInReplyNotificationWorker worker;

   public SendMessageReplyContinuation(SendMessageInReplyNotificationWorker owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      // Resumes through owner, the worker passed to the constructor.
      return this.owner.doWork(this);
   }
}
