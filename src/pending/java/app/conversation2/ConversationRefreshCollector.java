/*
 * Coroutine step that makes the list screen's refresh controller refresh. It reaches the screen
 * through the manager's context provider and casts that provider to ConversationListFragment, so
 * it only works while the provider is that fragment. g copies the step with the same manager, and
 * invoke runs the copy at once and returns Unit.
 */
package app.conversation2;

import app.util4.R2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.utils.RefreshController;

/** Asks the conversation list screen to refresh. */
public final class ConversationRefreshCollector extends ub.i_2 implements Function2 {
    public final ConversationManager conversationManager;

    public ConversationRefreshCollector(ConversationManager conversationManager, sb.e_2 continuation) {
        super(2, continuation);
        this.conversationManager = conversationManager;
    }

    @Override
    public final sb.e_2 g(Object scope, sb.e_2 continuation) {
        // Each run gets a new instance that shares only the manager reference.
        return new ConversationRefreshCollector(conversationManager, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ConversationRefreshCollector collector =
                (ConversationRefreshCollector) g((Mb.C_2) scope, (sb.e_2) continuation);
        Unit unit = Unit.INSTANCE;
        collector.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object result) {
        R2_2.n(result);
        ((RefreshController) ((ConversationListFragment) conversationManager.getContextProvider())
                .getRefreshController()).refresh();
        // The refresh call is made synchronously inside j; nothing here suspends or waits for it
        // to finish.
        return Unit.INSTANCE;
    }
}
