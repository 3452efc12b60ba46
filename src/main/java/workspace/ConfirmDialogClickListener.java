/*
 * Click handler that opens an alert dialog with a title, a message and up to three buttons, all
 * fixed when the listener is built. The renderer attaches a new one to the workspace action view
 * on each render, so a click shows the dialog for the state that was rendered last.
 */
package workspace;

import app.ui.conversation.ConversationScreensKt;
import android.content.Context;
import android.view.View;


import nz.co.dravonia.app.infrastructure.utils.ActionItem;
import nz.co.dravonia.app.infrastructure.utils.AppUtils;
import nz.co.dravonia.app.ui.workspace.EditWorkspaceDetailsFragment;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final EditWorkspaceDetailsFragment fragment;
    public final String title;
    public final String message;
    public final ActionItem positiveButton;
    public final ActionItem negativeButton;
    public final ActionItem neutralButton;

    public ConfirmDialogClickListener(EditWorkspaceDetailsFragment fragment, String title, String message, ActionItem actionItem, ActionItem actionItem3, ActionItem actionItem4) {
        this.fragment = fragment;
        this.title = title;
        this.message = message;
        this.positiveButton = actionItem;
        this.negativeButton = actionItem3;
        this.neutralButton = actionItem4;
    }

    @Override
    public final void onClick(View view) {
        EditWorkspaceDetailsFragment editWorkspaceDetailsFragment = this.fragment;
        ConversationScreensKt.checkParameterNotNull(editWorkspaceDetailsFragment, "this$0");
        String str = this.title;
        ConversationScreensKt.checkParameterNotNull(str, "$title");
        String str2 = this.message;
        ConversationScreensKt.checkParameterNotNull(str2, "$message");
        ActionItem actionItem = this.positiveButton;
        // The title, message, positive button and neutral button must be non-null. The negative
        // button is not checked, and it is null when the renderer offers only two buttons.
        ConversationScreensKt.checkParameterNotNull(actionItem, "$positiveButton");
        ActionItem actionItem2 = this.neutralButton;
        ConversationScreensKt.checkParameterNotNull(actionItem2, "$neutralButton");
        // requireContext throws if the fragment is no longer attached, so a click after detach
        // fails here instead of showing a dialog.
        Context requireContext = editWorkspaceDetailsFragment.requireContext();
        ConversationScreensKt.requireNotNull(requireContext);
        AppUtils.showAlertDialog(requireContext, str, str2, actionItem, this.negativeButton, actionItem2, null, false, 192);
    }
}
