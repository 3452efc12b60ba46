package app.worker.continuation;

import nz.co.dravonia.app.ui.service.worker.SendMessageInReplyNotificationWorker;

import coroutine.context.e_2;

import app.coroutines.internal.c_2;

/**
 * Here the resume step is kept in state, not label; conversationId, messageId and savedInt are
 * held for the owner's doWork.
 */
public final class SendMessageReplyContinuation extends c_2 {
   public String conversationId;
   public String messageId;
   public final SendMessageInReplyNotificationWorker owner;
   public int savedInt;
   public int state;
   public Object result;
   public SendMessageInReplyNotificationWorker worker;

   public SendMessageReplyContinuation(SendMessageInReplyNotificationWorker owner, e_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object j(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.owner.doWork(this);
   }
}
