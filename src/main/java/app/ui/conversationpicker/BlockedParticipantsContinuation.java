/*
 * Coroutine lambda that takes a Conversation and yields a Boolean. Each call to invoke builds a
 * fresh copy through create that holds that conversation, then runs its body at once, so one
 * instance can serve many conversations.
 */
package app.ui.conversationpicker;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.ConversationType;

public final class BlockedParticipantsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object conversation;

   public BlockedParticipantsContinuation(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object conversation, Object completion) {
      return ((BlockedParticipantsContinuation)this.create((Conversation)conversation, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      BlockedParticipantsContinuation copy = new BlockedParticipantsContinuation(2, completion);
      copy.conversation = value;
      return copy;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Raises the stored failure if the resume value is a Result failure; invoke passes Unit,
      // which never is. Any conversation type other than Chat passes straight through as true.
      ResultKt.throwOnFailure(result);
      // false only for chats that have a blocked participant
      return ((Conversation)this.conversation).getType() == ConversationType.Chat ? !((Conversation)this.conversation).getAreThereAnyBlockedParticipants() : true;
   }
}
