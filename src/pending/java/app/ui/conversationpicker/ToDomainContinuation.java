/*
 * Coroutine lambda that maps a ConversationEntity to its domain model. invoke builds a copy
 * holding the entity through create and runs the body at once, so the mapping finishes within the
 * call and never suspends.
 */
package app.ui.conversationpicker;

import app.coroutines.internal.SuspendingBlock;
import app.data.ConversationEntity;
import app.util4.Results;

import coroutine.context.Resumable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.models.domain.ConversationDomainMapperKt;

public final class ToDomainContinuation extends SuspendingBlock implements Function2 {
   public Object conversation;

   public ToDomainContinuation(int arity, Resumable completion) {
      super(arity, completion);
   }

   @Override
   public final Object invoke(Object conversation, Object completion) {
      // The cast means the argument must be a ConversationEntity, or invoke fails with a
      // ClassCastException before any mapping.
      return ((ToDomainContinuation)this.create((ConversationEntity)conversation, (Resumable)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Resumable create(Object value, Resumable completion) {
      ToDomainContinuation copy = new ToDomainContinuation(2, completion);
      copy.conversation = value;
      return copy;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Results.throwOnFailure(result);
      return ConversationDomainMapperKt.toDomainModel((ConversationEntity)this.conversation);
   }
}
