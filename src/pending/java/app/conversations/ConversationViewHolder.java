/*
 * Holds one conversation row's MainActivityBinding and fills it in three independent parts: last
 * message, participant avatar and badge, and unread count with its typeface. Each bind method sets
 * both the shown and the hidden state of the views it touches, so a recycled row does not keep
 * state from its previous item. The adapter calls all three for a full bind, or a single one for a
 * payload update.
 */
package app.conversations;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MainActivityBinding;

import app.ui.conversation.ConversationScreensKt;

import app.ui.profile2.ProfileDetails;

import kotlin.jvm.functions.Function1;

import nz.co.dravonia.app.infrastructure.utils.Marker;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;
import nz.co.dravonia.app.ui.widgets.ProfileImageView;

public final class ConversationViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final MainActivityBinding binding;
    public final Function1 onItemClick;

    public ConversationViewHolder(MainActivityBinding binding, LoadGate conversationItemClicked, Marker resolver) {
        // Every layout variant of the binding has a LinearLayout root
        super(binding.layoutType == 2 ? (LinearLayout) binding.rootView : (LinearLayout) binding.rootView);
        this.onItemClick = conversationItemClicked;
        ConversationScreensKt.checkParameterNotNull(resolver, "resolver");
        this.binding = binding;
    }

    /**
     * For a deleted message, the time and brief are hidden and the deleted label is shown.
     * Otherwise the time and brief get the date and text, and the icon resource is drawn to the
     * right of the brief (a resource of 0 draws nothing).
     */
    public final void bindLastMessage(int lastMessageIcon, String lastMsgDateText, String lastMsgBrief, boolean isLastMessageDeleted) {
        ConversationScreensKt.checkParameterNotNull(lastMsgDateText, "lastMessageDateText");
        ConversationScreensKt.checkParameterNotNull(lastMsgBrief, "lastMessageText");
        MainActivityBinding mainActivityBinding = this.binding;
        TextView textView = (TextView) mainActivityBinding.timeTextView;
        ConversationScreensKt.requireNotNullConcat(textView, "timeTextView");
        // These three calls make the time and brief mutually exclusive with the deleted label.
        ViewUtils2.setVisible(textView, !isLastMessageDeleted);
        TextView textView2 = mainActivityBinding.msgBriefTextView;
        ConversationScreensKt.requireNotNullConcat(textView2, "msgBriefTextView");
        ViewUtils2.setVisible(textView2, !isLastMessageDeleted);
        TextView textView3 = (TextView) mainActivityBinding.msgDeletedTextView;
        ConversationScreensKt.requireNotNullConcat(textView3, "msgDeletedTextView");
        ViewUtils2.setVisible(textView3, isLastMessageDeleted);
        if (!isLastMessageDeleted) {
            TextView textView4 = (TextView) mainActivityBinding.timeTextView;
            ConversationScreensKt.requireNotNullConcat(textView4, "timeTextView");
            ViewUtils2.setVisible(textView4, true);
            ((TextView) mainActivityBinding.timeTextView).setText(lastMsgDateText);
            TextView textView5 = mainActivityBinding.msgBriefTextView;
            ConversationScreensKt.requireNotNullConcat(textView5, "msgBriefTextView");
            ViewUtils2.setVisible(textView5, true);
            mainActivityBinding.msgBriefTextView.setText(lastMsgBrief);
            mainActivityBinding.msgBriefTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, lastMessageIcon, 0);
            TextView textView6 = mainActivityBinding.msgBriefTextView;
            ConversationScreensKt.requireNotNullConcat(textView6, "msgBriefTextView");
            // The brief is hidden again when its text is empty, even though it was shown just
            // above. For example, lastMsgBrief "" leaves the brief gone, and its icon with it,
            // while the time stays visible.
            ViewUtils2.setVisible(textView6, lastMsgBrief.length() > 0);
            mainActivityBinding.msgBriefTextView.setText(lastMsgBrief);
            mainActivityBinding.msgBriefTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, lastMessageIcon, 0);
        }
    }

    /**
     * With noRequestor true, a fixed placeholder drawable is shown and the badge stays hidden.
     * Otherwise the avatar gets the URL and names, the badge is made visible, and the badge image
     * is set only when inputInt is non-null.
     */
    public final void bindParticipant(boolean noRequestor, String participantImage, Integer inputInt, String participantFirstName, String participantLastName) {
        ConversationScreensKt.checkParameterNotNull(participantImage, "avatarUrl");
        ConversationScreensKt.checkParameterNotNull(participantFirstName, "participantFirstName");
        ConversationScreensKt.checkParameterNotNull(participantLastName, "participantLastName");
        MainActivityBinding mainActivityBinding = this.binding;
        ((ProfileImageView) mainActivityBinding.avatarView).clearImage();
        ImageView imageView = (ImageView) mainActivityBinding.verificationBadgeImage;
        ConversationScreensKt.requireNotNullConcat(imageView, "verificationBadgeImage");
        // The badge is hidden by default and is shown again only on the participant path.
        ViewUtils2.setVisible(imageView, false);
        if (!noRequestor) {
            ((ProfileImageView) mainActivityBinding.avatarView).setDetails(new ProfileDetails(participantImage, participantFirstName, participantLastName));
            ImageView imageView2 = (ImageView) mainActivityBinding.verificationBadgeImage;
            ConversationScreensKt.requireNotNullConcat(imageView2, "verificationBadgeImage");
            ViewUtils2.setVisible(imageView2, true);
            if (inputInt != null) {
                ((ImageView) mainActivityBinding.verificationBadgeImage).setImageResource(inputInt.intValue());
                return;
            }
            return;
        }
        ((ProfileImageView) mainActivityBinding.avatarView).setImageResource(2131231137);
    }

    /**
     * A count above zero shows the number and sets bold type on the title, time, workspace name
     * and brief. Zero hides the view, clears its text to null and uses normal type. For example, 3
     * shows "3" in bold. A negative count gets its text set, but the view stays hidden and the
     * type normal.
     */
    public final void bindUnreadCount(int unreadMsgCount) {
        boolean z = unreadMsgCount > 0;
        MainActivityBinding mainActivityBinding = this.binding;
        ((TextView) mainActivityBinding.unreadMsgCountTextView).setText(unreadMsgCount == 0 ? null : String.valueOf(unreadMsgCount));
        TextView textView = (TextView) mainActivityBinding.unreadMsgCountTextView;
        ConversationScreensKt.requireNotNullConcat(textView, "unreadMsgCountTextView");
        ViewUtils2.setVisible(textView, z);
        Typeface fontType = z ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
        TextView textView2 = (TextView) mainActivityBinding.participantsTitleTextView;
        ConversationScreensKt.requireNotNullConcat(textView2, "participantsTitleTextView");
        textView2.setTypeface(fontType);
        TextView textView3 = (TextView) mainActivityBinding.timeTextView;
        ConversationScreensKt.requireNotNullConcat(textView3, "timeTextView");
        textView3.setTypeface(fontType);
        TextView textView4 = (TextView) mainActivityBinding.workspaceNameTextView;
        ConversationScreensKt.requireNotNullConcat(textView4, "workspaceNameTextView");
        textView4.setTypeface(fontType);
        TextView textView5 = mainActivityBinding.msgBriefTextView;
        ConversationScreensKt.requireNotNullConcat(textView5, "msgBriefTextView");
        textView5.setTypeface(fontType);
    }
}
