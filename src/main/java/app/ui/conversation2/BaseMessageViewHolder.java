/*
 * Binds one message row of a conversation list. Subclasses supply the row's views and colour
 * scheme through the abstract getters. bindHeader fills the shared parts and then calls
 * bindContent. It resets the highlight overlay, shows or hides the day label, and swaps the
 * message content for the deleted-text view when needed. It also sends taps to
 * secondaryClickListener and long presses to primaryClickListener through
 * MessageLongClickListener. bindContent sets the highlighted flag and hands the message to
 * MessageContentView with the subclass's scheme.
 */
package app.ui.conversation2;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.SystemMessageType;
import app.ui.conversation.ConversationScreensKt;
import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.rpc.Message;
import nz.co.dravonia.app.infrastructure.utils.AppUtilsKt;
import nz.co.dravonia.app.infrastructure.utils.Marker;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;
import nz.co.dravonia.app.ui.widgets.messagelist.MessageContentView;

public abstract class BaseMessageViewHolder extends RecyclerView.ViewHolder {
    public static final int $stable = 0;
    public final MessageListener listener;
    public final Marker imageUrlResolver;
    public final MessageCallback primaryClickListener;
    public final MessageCallback secondaryClickListener;

    public BaseMessageViewHolder(FrameLayout frameLayout, MessageListener messageListener, Marker marker) {
        super(frameLayout);
        this.listener = messageListener;
        this.imageUrlResolver = marker;
        // Both callbacks hold this holder. The long-press path in MessageLongClickListener casts
        // the primary one's result to Boolean, so that callback must return one.
        this.primaryClickListener = new MessageCallback(this, 1);
        this.secondaryClickListener = new MessageCallback(this, 0);
    }

    public abstract LinearLayout getBubbleContainer();

    public abstract TextView getDateTextView();

    public abstract TextView getDeletedTextView();

    public abstract View getHighlightLayout();

    public abstract MessageContentView getMessageContent();

    public abstract MessageColorScheme getMessageStyle();

    public abstract boolean isHighlighted();

    public abstract void setHighlighted(boolean z);

    public final void bindHeader(MessageUiModel messageUiModel, boolean z) {
        boolean z2;
        ConversationScreensKt.checkParameterNotNull(messageUiModel, "messageUIO");
        Message message = messageUiModel.message;
        // Stores the message marker as the item view's tag, which replaces any tag left over from
        // a previous message when the holder is recycled.
        this.itemView.setTag(message.getMarker());
        // The overlay is hidden on every bind, so a recycled row does not keep a highlight shown
        // for an earlier message.
        ViewUtils2.setVisible(getHighlightLayout(), false);
        // 0 and 8 are View.VISIBLE and View.GONE, so the day label takes up space only when z asks
        // for it.
        getDateTextView().setVisibility(z ? 0 : 8);
        TextView dateTextView = getDateTextView();
        Boolean valueOf = Boolean.valueOf(z);
        if (!z) {
            valueOf = null;
        }
        // Text is built only when z is true; otherwise null clears it. A send time on the current
        // day shows the R.string.today text. Any other day uses the pattern EEE, dd MMM: short
        // weekday, two-digit day, short month name.
        String str = valueOf != null ? DateUtils.isToday(message.getSentOnUtc().getTime()) ? this.itemView.getResources().getText(R.string.today).toString() : AppUtilsKt.formatDate(message.getSentOnUtc(), "EEE, dd MMM", null) : null;
        dateTextView.setText(str);
        // Any deletion state other than None counts as deleted, whether or not its sync has
        // finished, and shows the deleted label in place of the content.
        if (DeletionState.None != message.getDeletionSyncStatus()) {
            z2 = true;
        } else {
            z2 = false;
        }
        ViewUtils2.setVisible(getMessageContent(), true ^ z2);
        ViewUtils2.setVisible(getDeletedTextView(), z2);
        // The scheme holds a colour resource id. It has to be resolved against the item's context
        // before it can be used as a text colour.
        getDeletedTextView().setTextColor(androidx.core.content.ContextCompat.getColor(this.itemView.getContext(), getMessageStyle().getDeletedTextColor()));
        // A tap on any of these three views reports this message. The deleted label is included so
        // that deleted rows still respond to taps.
        for (View view : kotlin.collections.CollectionsKt.listOf(new View[]{getBubbleContainer(), getDeletedTextView(), getMessageContent()})) {
            view.setOnClickListener(v -> this.secondaryClickListener.invoke(message));
        }
        // Long presses are wired to the bubble and content only, so the deleted label gets no
        // long-press handler.
        for (View view : kotlin.collections.CollectionsKt.listOf(new View[]{getBubbleContainer(), getMessageContent()})) {
            view.setOnLongClickListener(new MessageLongClickListener(this, message));
        }
        bindContent(messageUiModel);
    }

    public final void bindContent(MessageUiModel messageUiModel) {
        boolean z;
        ConversationScreensKt.checkParameterNotNull(messageUiModel, "messageUIO");
        Message message = messageUiModel.message;
        // The flag is true only when all of these hold: the message is not deleted, is not a
        // PhotoUpload system message, and has not failed to sync. The conversation must also be
        // either a chat with no blocked participants or a non-chat the current user is still
        // active in.
        if (DeletionState.None == message.getDeletionSyncStatus() && SystemMessageType.PhotoUpload != message.getType()) {
            Conversation conversation = messageUiModel.conversation;
            if (((conversation.isChat() && !conversation.getAreThereAnyBlockedParticipants()) || (!conversation.isChat() && conversation.isCurrentUserStillActive())) && message.getSyncStatus() != MessageStatus2.Error) {
                z = true;
            } else {
                z = false;
            }
        } else {
            z = false;
        }
        setHighlighted(z);
        // Runs after the flag is set, passing this subclass's scheme and the shared resolver and
        // listener to the content view.
        getMessageContent().bindMessage(this.imageUrlResolver, messageUiModel, getMessageStyle(), this.listener);
    }
}
