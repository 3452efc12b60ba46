/*
 * Click listener for ConversationFragment that runs the view model's search with true when built
 * with action 0, and with false for any other action value.
 */
package app.conversation5;

import static app.ui.conversation.ConversationScreensKt.checkParameterNotNull;
import static app.ui.conversation.ConversationScreensKt.throwUninitialized;

import android.view.View;

public final class ResultClickListener implements View.OnClickListener {

    public final int action;
    /**
     * Only the fragment's viewModel is read, at click time, so the listener can be created before
     * the view model is set.
     */
    public final ConversationFragment fragment;

    public ResultClickListener(ConversationFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                String argConversationId = ConversationFragment.ARG_CONVERSATION_ID;
                checkParameterNotNull(fragment, "this$0");
                SearchInConversationViewModel viewModel = fragment.viewModel;
                // A viewModel that is still unset at click time goes to throwUninitialized instead
                // of being dereferenced.
                if (viewModel == null) {
                    throwUninitialized("viewModel");
                    throw null;
                }
                viewModel.search(true);
                break;

            default:
                String argConversationId1 = ConversationFragment.ARG_CONVERSATION_ID;
                checkParameterNotNull(fragment, "this$0");
                SearchInConversationViewModel viewModel1 = fragment.viewModel;
                if (viewModel1 == null) {
                    throwUninitialized("viewModel");
                    throw null;
                }
                viewModel1.search(false);
                break;
        }
    }
}
