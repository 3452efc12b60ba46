/*
 * A coroutine step that binds a ConversationDetailsViewModel to one conversation id and starts
 * loading it. It stores the id on the view model and asks the ConversationStore to observe that
 * conversation. It then passes the result through FlowUtils.toDelayedFlow, attaches
 * LoadConversationCoroutine as the transform and launches the chain in the view model's scope. It
 * runs once without suspending and returns Unit; the loading itself happens as the launched flow
 * emits.
 */
package app.conversation4;

import app.coroutine.CoroutineState;
import app.coroutine.scope.CoroutineScope;
import app.coroutines.internal.SuspendLambda;
import app.flow.transform.DelayedFlow;
import app.auth2.ConversationInteractor;
import app.store.ConversationStore;
import app.ui.compose2.ComposeUtils;
import app.util4.FlowUtils;
import app.util4.ResultKt;
import coroutine.context.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetConversationIdCoroutine extends SuspendLambda implements Function2 {
    public final String $conversationId;
    public final ConversationDetailsViewModel this$0;

    public SetConversationIdCoroutine(ConversationDetailsViewModel $receiver, String $conversationId, Continuation $completion) {
        super(2, $completion);
        this.this$0 = $receiver;
        this.$conversationId = $conversationId;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // Ignores the value argument, because this step keeps no receiver state, unlike
        // LoadConversationCoroutine.
        return new SetConversationIdCoroutine(this.this$0, this.$conversationId, $completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        SetConversationIdCoroutine setConversationIdCoroutine = (SetConversationIdCoroutine)
                create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        setConversationIdCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object obj = Unit.INSTANCE;
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;

        DelayedFlow delayedFlow;
        ResultKt.throwOnFailure($result);
        // Saves the id before observation is launched, so it is already set when any load for this
        // conversation runs.
        this.this$0.conversationId = this.$conversationId;
        delayedFlow = FlowUtils.toDelayedFlow(
                ((ConversationStore) ((ConversationInteractor) this.this$0.conversationInteractor).store)
                        .observeConversation(this.$conversationId));
        // One LoadConversationCoroutine is built per id and captures this view model and id for
        // every conversation the flow delivers.
        FlowUtils.launchIn2
                (FlowUtils.transformLatest(new LoadConversationCoroutine
                                (this.this$0, this.$conversationId, null),
                        delayedFlow), ComposeUtils.viewModelScope(this.this$0));
        return obj;
    }
}
