package app.repository2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.models.Conversation;

/**
 * Scope-bound body that hands a new ConversationUpdateLambda to BuildersKt.async and then returns Unit.
 */
public final class ConversationScopeAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final Conversation conversation;
    public final ConversationRepositoryImpl repository;
    public Object scope;

    public ConversationScopeAction(ConversationRepositoryImpl repository, Conversation conversation, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.repository = repository;
        this.conversation = conversation;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each call gets a fresh instance with its own scope, and this instance is left untouched.
        ConversationScopeAction conversationScopeAction = new ConversationScopeAction(this.repository, this.conversation, continuation);
        conversationScopeAction.scope = obj;
        return conversationScopeAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Binds the scope and continuation, then runs the body with Unit as the resumed value.
        return ((ConversationScopeAction) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // scope is set only in create, so invokeSuspend must run on an instance made by create.
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        kotlinx.coroutines.BuildersKt.async(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ConversationUpdateLambda(this.repository, this.conversation, null));
        return Unit.INSTANCE;
    }
}
