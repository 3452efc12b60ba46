/*
 * A suspend block that applies the captured $filter string to the fragment's chat-box view model.
 * invoke builds a copy through create and runs it at once, returning Unit. The body does not
 * suspend.
 */
package app.conversation3;

import app.coroutine.CoroutineState;

import app.coroutines.CoroutineScope;

import app.coroutines.internal.SuspendLambda;

import app.util4.ResultKt;

import coroutine.context.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConversationFilterLambda extends SuspendLambda implements Function2 {
    public final ConversationFragment this$0;
    /**
     * create copies it into every new instance, so each run uses the filter given at construction.
     */
    public final String $filter;

    public ConversationFilterLambda(ConversationFragment fragment, String str, Continuation continuation) {
        super(2, continuation);
        this.this$0 = fragment;
        this.$filter = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ConversationFilterLambda lambda = (ConversationFilterLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConversationFilterLambda(this.this$0, this.$filter, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // If the resumption value holds a failure, it stops here before touching the view model.
        ResultKt.throwOnFailure(result);
        this.this$0.getChatBoxViewModel().applyFilter(this.$filter);
        return Unit.INSTANCE;
    }
}
