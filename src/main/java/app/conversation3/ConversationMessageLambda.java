/*
 * A two-argument suspend function that turns one Message into a list item for a fixed Conversation
 * by calling UtilsKt.toMessageItem. invoke builds a fresh copy through create, which stores the
 * message on that copy, and then runs invokeSuspend on it at once. The body never suspends, so the
 * mapped item is returned directly to the caller.
 */
package app.conversation3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import app.util4.UtilsKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.rpc.Message;

public final class ConversationMessageLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Conversation conversation;
    /**
     * Set by create on each fresh copy. An instance made by the constructor alone leaves it null,
     * so invokeSuspend is meant to run on a copy from create.
     */
    public Object message;

    public ConversationMessageLambda(Conversation conversation, Continuation continuation) {
        super(2, continuation);
        this.conversation = conversation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object message, Object continuation) {
        // Each call gets its own instance, so the message of one call cannot leak into another.
        return ((ConversationMessageLambda) create((Message) message, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ConversationMessageLambda lambda = new ConversationMessageLambda(this.conversation, continuation);
        lambda.message = obj;
        return lambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumption value carries a failure, it is rethrown before any mapping is done.
        ResultKt.throwOnFailure(result);
        return UtilsKt.toMessageItem((Message) this.message, this.conversation);
    }
}
