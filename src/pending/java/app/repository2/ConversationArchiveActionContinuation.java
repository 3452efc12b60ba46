package app.repository2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nz.co.dravonia.app.infrastructure.models.Conversation;

public final class ConversationArchiveActionContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {

    public final Conversation conversation;
    public final ConversationRepositoryImpl repository;
    public Object scope;


    public ConversationArchiveActionContinuation(ConversationRepositoryImpl ConversationRepositoryImpl, Conversation conversation, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = ConversationRepositoryImpl;
        this.conversation = conversation;
    }

    /**
     * Copies repository and conversation into a fresh instance on each call and stores the scope
     * there, so no two calls share a scope.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ConversationArchiveActionContinuation ConversationArchiveActionContinuation = new ConversationArchiveActionContinuation(this.repository, this.conversation, continuation);
        ConversationArchiveActionContinuation.scope = obj;
        return ConversationArchiveActionContinuation;
    }

    /**
     * Runs j but ignores its result and always returns Unit.
     */
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ConversationArchiveActionContinuation created = (ConversationArchiveActionContinuation) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        created.j(unit);
        return unit;
    }

    /**
     * Hands BuildersKt.async the scope and a new SaveConversationContinuation with a null continuation,
     * then returns Unit straight after.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.BuildersKt.async((kotlinx.coroutines.CoroutineScope) this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveConversationContinuation(this.repository, this.conversation, null));
        return Unit.INSTANCE;
    }
}
