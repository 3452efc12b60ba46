/*
 * Click listener for a ConversationSearchView whose variant field selects the branch; the 0 branch
 * and every other value run the same steps.
 */
package app.ui.profile2;

import android.view.View;

import app.ui.conversation.ConversationScreensKt;
import nz.co.dravonia.app.ui.widgets.ConversationSearchView;

public final class SearchViewClickListener implements View.OnClickListener {
    public final int variant;
    public final ConversationSearchView view;

    public SearchViewClickListener(ConversationSearchView conversationSearchView, int i) {
        this.variant = i;
        this.view = conversationSearchView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.variant;
        ConversationSearchView view2 = this.view;
        switch (i) {
            case 0:
                // Each branch checks the captured view for null before reading its search-events
                // listener through the getter.
                ConversationScreensKt.checkParameterNotNull(view2, "this$0");
                view2.getOnSearchViewEventsListener();
                return;
            default:
                ConversationScreensKt.checkParameterNotNull(view2, "this$0");
                view2.getOnSearchViewEventsListener();
                return;
        }
    }
}
