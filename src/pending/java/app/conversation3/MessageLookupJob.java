/*
 * Suspend lambda that turns each incoming Message into a message item for a fixed Conversation.
 * invoke makes a copy bound to the message through g and runs its body at once. It returns the
 * item from UtilsKt.toMessageItem instead of Unit.
 */
package app.conversation3;

import app.util4.UtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.rpc.Message;

public final class MessageLookupJob extends ub.i_2 implements Function2 {

  public final Conversation conversation;

  public Object message;

  public MessageLookupJob(Conversation conversation, sb.e_2 continuation) {
    super(2, continuation);
    this.conversation = conversation;
  }

  @Override
  public final sb.e_2 g(Object obj, sb.e_2 continuation) {
    MessageLookupJob messageLookupJob = new MessageLookupJob(this.conversation, continuation);
    messageLookupJob.message = obj;
    return messageLookupJob;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The first argument must be a Message; any other type fails on this cast.
    return ((MessageLookupJob) g((Message) obj, (sb.e_2) obj2)).j(Unit.INSTANCE);
  }

  @Override
  public final Object j(Object obj) {
    tb.a_2 state = tb.a_2.COROUTINE_SUSPENDED;
    app.util4.R2_2.n(obj);
    return UtilsKt.toMessageItem((Message) this.message, this.conversation);
  }
}
