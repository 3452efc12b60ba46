/*
 * A suspend function that takes a DataStoreFlow and returns a flow derived from it together with a
 * ConversationMessageLambda for the captured conversation. invoke creates a copy holding the
 * source through create and runs it immediately. The caller therefore receives the derived flow,
 * not Unit.
 */
package app.conversation3;

import app.coroutine.CoroutineState;

import app.coroutines.internal.SuspendLambda;

import app.flow.DataStoreFlow;

import app.util4.ResultKt;

import coroutine.context.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.models.Conversation;

public final class ConversationFlowLambda extends SuspendLambda implements Function2 {
    public final Conversation conversation;
    /**
     * Set by create; an instance made only by the constructor leaves it null.
     */
    public Object source;

    public ConversationFlowLambda(Conversation conversation, Continuation continuation) {
        super(2, continuation);
        this.conversation = conversation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object dataStoreFlow, Object obj) {
        return ((ConversationFlowLambda) create((DataStoreFlow) dataStoreFlow, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ConversationFlowLambda lambda = new ConversationFlowLambda(this.conversation, continuation);
        lambda.source = obj;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Maps every message of the source to an item of this conversation.
        return com.bumptech.glide.c_2.l((DataStoreFlow) this.source, new ConversationMessageLambda(this.conversation, null));
    }
}
