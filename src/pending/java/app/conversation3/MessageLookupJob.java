package app.conversation3;

import app.util4.UtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.rpc.Message;

public final class MessageLookupJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

  public final Conversation conversation;

  /**
   * Set in g from the first invoke argument and read by j.
   */
  public Object message;

  public MessageLookupJob(Conversation conversation, kotlin.coroutines.Continuation continuation) {
    super(2, continuation);
    this.conversation = conversation;
  }

  @Override
  public final kotlin.coroutines.Continuation g(Object obj, kotlin.coroutines.Continuation continuation) {
    MessageLookupJob messageLookupJob = new MessageLookupJob(this.conversation, continuation);
    messageLookupJob.message = obj;
    return messageLookupJob;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Unlike the other jobs, this returns j's result, the mapped message item, instead of Unit, so
    // it works as a mapping function.
    return ((MessageLookupJob) g((Message) obj, (kotlin.coroutines.Continuation) obj2)).j(Unit.INSTANCE);
  }

  @Override
  public final Object j(Object obj) {
    kotlin.coroutines.intrinsics.CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(obj);
    return UtilsKt.toMessageItem((Message) this.message, this.conversation);
  }
}
