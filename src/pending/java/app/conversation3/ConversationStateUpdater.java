package app.conversation3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.ui.messages.conversation.ConversationPreviewViewModel;

public final class ConversationStateUpdater extends ub.i_2 implements Function2 {

  public Object conversation;

  public final ConversationPreviewViewModel model;

  public ConversationStateUpdater(ConversationPreviewViewModel model, sb.e_2 continuation) {
    super(2, continuation);
    this.model = model;
  }

  @Override
  public final sb.e_2 g(Object obj, sb.e_2 continuation) {
    ConversationStateUpdater conversationStateUpdater = new ConversationStateUpdater(this.model, continuation);
    conversationStateUpdater.conversation = obj;
    return conversationStateUpdater;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ConversationStateUpdater conversationStateUpdater = (ConversationStateUpdater) g((Conversation) obj, (sb.e_2) obj2);
    Unit unit = Unit.INSTANCE;
    conversationStateUpdater.j(unit);
    return unit;
  }

  @Override
  public final Object j(Object obj) {
    tb.a_2 state = tb.a_2.COROUTINE_SUSPENDED;
    app.util4.R2_2.n(obj);
    Conversation conversation = (Conversation) this.conversation;
    // Logs every emitted conversation, including repeats.
    cg.c_2.a.a("conversation changed");

    Pb.K0_2 mutableState = this.model.mutableState;
    Object value;
    // Retries whenever k rejects the swap from the value just read. The old value is discarded, so
    // the loop always ends with this conversation stored.
    do {
        value = mutableState.getValue();
    } while (!mutableState.k(value, conversation));
    return Unit.INSTANCE;
  }
}
