/*
 * Two-argument lambda that, when run with a scope, passes a SaveConversationContinuation built
 * from the same repository and conversation to c6.x_2.b. It then finishes with Unit.
 */
package app.repository2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import nz.co.dravonia.app.infrastructure.models.Conversation;

public final class ConversationArchiveActionContinuation extends ub.i_2 implements Function2 {

    public final Conversation conversation;
    public final ConversationRepositoryImpl repository;
    /**
     * Set only by g.
     */
    public Object scope;


    public ConversationArchiveActionContinuation(ConversationRepositoryImpl ConversationRepositoryImpl, Conversation conversation, sb.e_2 continuation) {
        super(2, continuation);
        this.repository = ConversationRepositoryImpl;
        this.conversation = conversation;
    }

    @Override
    public final sb.e_2 g(Object obj, sb.e_2 continuation) {
        // The copy keeps repository and conversation and stores obj as its scope, so each run
        // works on its own scope.
        ConversationArchiveActionContinuation ConversationArchiveActionContinuation = new ConversationArchiveActionContinuation(this.repository, this.conversation, continuation);
        ConversationArchiveActionContinuation.scope = obj;
        return ConversationArchiveActionContinuation;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The first argument is cast to Mb.C_2 before g, so any other type fails here.
        ConversationArchiveActionContinuation created = (ConversationArchiveActionContinuation) g((Mb.C_2) coroutineScope, (sb.e_2) continuation);
        Unit unit = Unit.INSTANCE;
        // The value j returns is dropped; invoke always yields Unit.
        created.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        tb.a_2 coroutineState = tb.a_2.COROUTINE_SUSPENDED;
        // The resume value goes through app.util4.R2_2.n before the launch step.
        app.util4.R2_2.n(obj);
        // Passes the stored scope, null, the new SaveConversationContinuation with a null
        // continuation, and 3. Unit is returned right after this call.
        c6.x_2.b((Mb.C_2) this.scope, null, new SaveConversationContinuation(this.repository, this.conversation, null), 3);
        return Unit.INSTANCE;
    }
}
