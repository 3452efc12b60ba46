/*
 * Click handler for the reply button of the pop-up notification screen. It puts the screen into a
 * sending state and passes the typed text, together with the conversation, message and
 * notification ids it was created with, to the reply work scheduler.
 */
package app.notification.popup;

import app.ui.dialog.ReplyWorkScheduler;

import android.widget.ImageButton;
import android.widget.ProgressBar;

import nz.co.dravonia.app.infrastructure.utils.ViewUtils;
import nz.co.dravonia.app.ui.notification.PopUpNotificationActivity;

public final class ReplyClickListener implements android.view.View.OnClickListener {
    public final PopUpNotificationActivity activity;
    public final String conversationId;
    public final String messageId;
    public final int notificationId;

    public ReplyClickListener(PopUpNotificationActivity action, String conversationId, String messageId, int notificationId) {
        this.activity = action;
        this.conversationId = conversationId;
        this.messageId = messageId;
        this.notificationId = notificationId;
    }

    @Override
    public final void onClick(android.view.View v) {
        // Show progress, hide the send button and lock the input while the reply is sent
        ProgressBar progress = this.activity.binding.progress;
        ViewUtils.setVisible(progress, true);
        ImageButton imageButton = this.activity.binding.actionButton;
        ViewUtils.setVisible(imageButton, false);
        // Disabling confirm keeps the same reply from being scheduled twice.
        this.activity.binding.confirmButton.setEnabled(false);
        // The text is read at click time, after the controls are locked.
        String str = this.activity.binding.input.getText().toString();
        ReplyWorkScheduler.enqueueReplyWork(this.activity, this.conversationId, this.messageId, str, this.notificationId, 1);
    }
}
