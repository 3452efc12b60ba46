/*
 * Receives a List and hands it to the owning ConversationFragment's adapter through submitList. g
 * stores the list in a fresh instance, and invoke runs that instance's body with Unit.
 */
package app.ui.messages;

import androidx.recyclerview.widget.ListAdapter;

import app.util4.R2_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConversationListSubmitLambda extends ub.i_2 implements Function2 {
    public Object L$0;
    public final ConversationFragment this$0;

    public ConversationListSubmitLambda(ConversationFragment conversationFragment, sb.e_2 continuation) {
        super(2, continuation);
        this.this$0 = conversationFragment;
    }

    @Override
    public final sb.e_2 g(Object obj, sb.e_2 continuation) {
        ConversationListSubmitLambda conversationListSubmitLambda = new ConversationListSubmitLambda(this.this$0, continuation);
        conversationListSubmitLambda.L$0 = obj;
        return conversationListSubmitLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConversationListSubmitLambda conversationListSubmitLambda = (ConversationListSubmitLambda) g((List) obj, (sb.e_2) obj2);
        conversationListSubmitLambda.j(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object j(Object obj) {
        R2_2.n(obj);
        // The list comes from L$0, which g sets, so j must run on an instance made by g.
        List list = (List) this.L$0;
        ConversationFragment conversationFragment = this.this$0;
        ListAdapter listAdapter = conversationFragment.adapter;
        // When adapter is unset, H5.j_2.x is called with the field name and the method then
        // throws, so no list is submitted.
        if (listAdapter != null) {
            listAdapter.submitList(list);
            return Unit.INSTANCE;
        }
        H5.j_2.x("adapter");
        throw null;
    }
}
