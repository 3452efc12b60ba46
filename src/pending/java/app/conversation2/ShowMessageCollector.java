/*
 * Coroutine step that shows the message of a failed result in an alert dialog. It is built with
 * the manager and the result. g copies both, plus the scope, into a new instance, and j reads the
 * message, finds the screen through the manager's context provider and shows the dialog there. The
 * result must be an ErrorResult and the provider an attached ConversationListFragment, otherwise a
 * cast or requireContext throws.
 */
package app.conversation2;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.util4.R2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import nz.co.dravonia.app.infrastructure.utils.AppUtils;
import nz.co.dravonia.app.infrastructure.utils.ErrorResult;
import nz.co.dravonia.app.infrastructure.utils.Result;

/** Shows the error message of a failed result in an alert dialog. */
public final class ShowMessageCollector extends ub.i_2 implements Function2 {
    /**
     * Stored by g but never read in j.
     */
    public Object scope;
    public final ConversationManager conversationManager;
    public final Result result;

    public ShowMessageCollector(sb.e_2 continuation, ConversationManager conversationManager, Result result) {
        super(2, continuation);
        this.conversationManager = conversationManager;
        this.result = result;
    }

    @Override
    public final sb.e_2 g(Object scope, sb.e_2 continuation) {
        // Each run gets its own instance carrying the same manager and result.
        ShowMessageCollector collector = new ShowMessageCollector(continuation, conversationManager, result);
        collector.scope = scope;
        return collector;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ShowMessageCollector collector = (ShowMessageCollector) g((Mb.C_2) scope, (sb.e_2) continuation);
        Unit unit = Unit.INSTANCE;
        collector.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object value) {
        R2_2.n(value);
        ContextProvider contextProvider = conversationManager.getContextProvider();
        String message = ((ErrorResult) result).getMessage();
        Fragment fragment = (ConversationListFragment) contextProvider;
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // must run while the screen is attached.
        Context context = fragment.requireContext();
        AppUtils.showAlertDialog(context, null, message, null, null, null, null, false, 250);
        return Unit.INSTANCE;
    }
}
