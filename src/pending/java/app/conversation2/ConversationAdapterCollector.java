/*
 * Coroutine step that, when run, reaches into the fragment's conversation adapter and calls e() on
 * its nested b.f member, then returns Unit. g makes a fresh copy bound to the same fragment, and
 * invoke runs that copy's j at once and returns Unit no matter what j produces.
 */
package app.conversation2;

import app.util4.R2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Refreshes the conversation adapter's data. */
public final class ConversationAdapterCollector extends ub.i_2 implements Function2 {
    public final ConversationListFragment fragment;

    public ConversationAdapterCollector(ConversationListFragment fragment, sb.e_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final sb.e_2 g(Object scope, sb.e_2 continuation) {
        return new ConversationAdapterCollector(fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ConversationAdapterCollector collector =
                (ConversationAdapterCollector) g((Mb.C_2) scope, (sb.e_2) continuation);
        Unit unit = Unit.INSTANCE;
        collector.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        R2_2.n(result);
        // The adapter is read from the fragment at run time, so it must already be assigned when
        // this step executes.
        B2.r2_2 conversationAdapter = fragment.conversationAdapter;
        conversationAdapter.b.f.e();
        return Unit.INSTANCE;
    }
}
