/*
 * A suspend lambda that takes a scope and gives a new ConversationUpdateLambda, built from its
 * repository and conversation, to c6.x_2.b. It then returns Unit.a right after that call.
 */
package app.repository2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.models.Conversation;

public final class ConversationScopeAction extends ub.i_2 implements Function2 {
    public final Conversation conversation;
    public final ConversationRepositoryImpl repository;
    public Object scope;

    public ConversationScopeAction(ConversationRepositoryImpl repository, Conversation conversation, sb.e_2 continuation) {
        super(2, continuation);
        this.repository = repository;
        this.conversation = conversation;
    }

    @Override
    public final sb.e_2 g(Object obj, sb.e_2 continuation) {
        // Each call gets a fresh instance that holds the given scope. The repository and
        // conversation are carried over unchanged.
        ConversationScopeAction conversationScopeAction = new ConversationScopeAction(this.repository, this.conversation, continuation);
        conversationScopeAction.scope = obj;
        return conversationScopeAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be an Mb.C_2, or this cast throws ClassCastException.
        return ((ConversationScopeAction) g((Mb.C_2) p1, (sb.e_2) p2)).j(Unit.a);
    }

    @Override
    public final Object j(Object obj) {
        tb.a_2 coroutineState = tb.a_2.COROUTINE_SUSPENDED;
        app.util4.R2_2.n(obj);
        Mb.C_2 coroutineScope = (Mb.C_2) this.scope;
        // The scope passed in is the first argument, and null and 3 fill the other two.
        c6.x_2.b(coroutineScope, null, new ConversationUpdateLambda(this.repository, this.conversation, null), 3);
        return Unit.a;
    }
}
