/*
 * Suspend lambda that takes each emitted Conversation, logs the change through Timber and writes
 * the conversation into the view model's mutableState. invoke uses create to build a fresh copy
 * bound to the conversation, then runs that copy's body at once. Each call therefore replaces the
 * state without suspending.
 */
package app.conversation3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.ui.messages.conversation.ConversationPreviewViewModel;

public final class ConversationStateUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

  public Object conversation;

  public final ConversationPreviewViewModel model;

  public ConversationStateUpdater(ConversationPreviewViewModel model, kotlin.coroutines.Continuation continuation) {
    super(2, continuation);
    this.model = model;
  }

  @Override
  public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
    ConversationStateUpdater conversationStateUpdater = new ConversationStateUpdater(this.model, continuation);
    conversationStateUpdater.conversation = obj;
    return conversationStateUpdater;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The first argument is cast to Conversation, so any other type fails here with
    // ClassCastException.
    ConversationStateUpdater conversationStateUpdater = (ConversationStateUpdater) create((Conversation) obj, (kotlin.coroutines.Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    conversationStateUpdater.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    kotlin.coroutines.intrinsics.CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the resumed value carries a failure, before the state is touched.
    kotlin.ResultKt.throwOnFailure(obj);
    // Reads the copy's field set in create, not the invoke argument.
    Conversation conversation = (Conversation) this.conversation;
    timber.log.Timber.Forest.d("conversation changed");

    kotlinx.coroutines.flow.MutableStateFlow mutableState = this.model.mutableState;
    Object value;
    // Retries whenever compareAndSet rejects the swap from the value just read. The old value is discarded, so
    // the loop always ends with this conversation stored.
    do {
        value = mutableState.getValue();
    } while (!mutableState.compareAndSet(value, conversation));
    return Unit.INSTANCE;
  }
}
