/*
 * Binds an incoming message row, always with the In colour scheme, on top of the shared header and
 * content binding in BaseMessageViewHolder. bind runs bindHeader first, then looks up the sender
 * among the conversation's participants. It uses the two neighbouring messages to decide whether
 * to show the sender's name, the profile picture and which spacers. Messages from the same sender
 * less than five minutes apart are grouped: only the first row of a run shows the name, and only
 * the last shows the picture. bindContent writes the highlighted flag stored here through
 * setHighlighted.
 */
package app.ui.conversation2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.legacy.widget.Space;

import app.ui.conversation.ConversationScreensKt;
import app.util4.NotificationSettingsBinding;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import nz.co.dravonia.app.infrastructure.models.Participant;
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter;
import nz.co.dravonia.app.infrastructure.models.rpc.Message;
import nz.co.dravonia.app.infrastructure.utils.AppUtils;
import nz.co.dravonia.app.infrastructure.utils.Marker;
import nz.co.dravonia.app.infrastructure.utils.SizeOption;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;
import nz.co.dravonia.app.ui.widgets.ProfileImageView;
import nz.co.dravonia.app.ui.widgets.ProfileImageWithBadgeView;
import nz.co.dravonia.app.ui.widgets.messagelist.MessageContentView;
import app.analytics.MediaUrlBuilder;
import app.ui.profile2.BadgeType;
import app.ui.profile2.ProfileDetails;

public final class ConversationMessageViewHolder extends BaseMessageViewHolder {
    public static final int $stable = 0;
    public final LinearLayout bubbleContent;
    public final NotificationSettingsBinding binding;
    public final TextView dateTextView;
    public final TextView deletedTextView;
    public final View highlightLayout;
    public final MessageContentView messageContent;
    /**
     * Starts true and is overwritten by bindContent on every bind.
     */
    public boolean highlighted;
    public final MessageColorScheme messageStyle;

    public ConversationMessageViewHolder(NotificationSettingsBinding binding, MessageListener messageListener, Marker marker) {
        // Java requires the super call to come first. The static helper therefore checks the
        // listener and resolver and fetches the root view before the base constructor stores them.
        super(requireRootView(binding, messageListener, marker), messageListener, marker);
        this.binding = binding;
        this.messageStyle = MessageColorScheme.In;
        View root = binding.highlightLayout;
        // Each view is read from the binding once and checked for null here, so the getters below
        // can return it without further checks.
        ConversationScreensKt.requireNotNullConcat(root, "highlightLayout");
        this.highlightLayout = root;
        TextView textView = (TextView) binding.dateTextView;
        ConversationScreensKt.requireNotNullConcat(textView, "dateTextView");
        this.dateTextView = textView;
        MessageContentView messageContentView = (MessageContentView) binding.messageContent;
        ConversationScreensKt.requireNotNullConcat(messageContentView, "messageContent");
        this.messageContent = messageContentView;
        LinearLayout linearLayout = (LinearLayout) binding.bubbleContent;
        ConversationScreensKt.requireNotNullConcat(linearLayout, "bubbleContent");
        this.bubbleContent = linearLayout;
        TextView textView2 = (TextView) binding.messageDeletedTextView;
        ConversationScreensKt.requireNotNullConcat(textView2, "messageDeletedTextView");
        this.deletedTextView = textView2;
        this.highlighted = true;
    }

    private static FrameLayout requireRootView(NotificationSettingsBinding binding, MessageListener messageListener, Marker marker) {
        ConversationScreensKt.checkParameterNotNull(messageListener, "listener");
        ConversationScreensKt.checkParameterNotNull(marker, "imageUrlResolver");
        FrameLayout root = (FrameLayout) binding.root;
        ConversationScreensKt.requireNotNullConcat(root, "getRoot(...)");
        return root;
    }

    @Override // app.ui.conversation2.BaseMessageViewHolder
    public final LinearLayout getBubbleContainer() {
        return this.bubbleContent;
    }

    @Override // app.ui.conversation2.BaseMessageViewHolder
    public final boolean isHighlighted() {
        return this.highlighted;
    }

    @Override // app.ui.conversation2.BaseMessageViewHolder
    public final TextView getDateTextView() {
        return this.dateTextView;
    }

    @Override // app.ui.conversation2.BaseMessageViewHolder
    public final View getHighlightLayout() {
        return this.highlightLayout;
    }

    @Override // app.ui.conversation2.BaseMessageViewHolder
    public final MessageContentView getMessageContent() {
        return this.messageContent;
    }

    @Override // app.ui.conversation2.BaseMessageViewHolder
    public final TextView getDeletedTextView() {
        return this.deletedTextView;
    }

    @Override // app.ui.conversation2.BaseMessageViewHolder
    public final MessageColorScheme getMessageStyle() {
        return this.messageStyle;
    }

    @Override // app.ui.conversation2.BaseMessageViewHolder
    public final void setHighlighted(boolean z) {
        this.highlighted = z;
    }

    public final void bind(MessageUiModel messageUiModel, Message message, Message message2, boolean z) {
        Participant participant;
        boolean z2;
        boolean showProfileImage;
        // message and message2 are the neighbouring messages, and either may be null. The time
        // arithmetic below treats message as sent before this one and message2 as sent after it.
        ConversationScreensKt.checkParameterNotNull(messageUiModel, "messageUIO");
        // Header binding runs first, so the tag, date label, deleted state, click listeners and
        // content are set before the sender-specific parts.
        bindHeader(messageUiModel, z);
        // Linear search for the first participant whose user id equals the message's sender. A
        // null list or no match leaves participant null, which leaves the name blank and makes
        // taps on the name and picture do nothing.
        List<Participant> participants = messageUiModel.conversation.getParticipants();
        Object obj = null;
        if (participants != null) {
            Iterator<Participant> it = participants.iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    if (ConversationScreensKt.areEqual(((Participant) next).getUserId(), messageUiModel.message.getSentBy())) {
                        obj = next;
                        break;
                    }
                } else {
                    break;
                }
            }
            participant = (Participant) obj;
        } else {
            participant = null;
        }
        // A new group starts when the sender changes or more than five minutes have passed
        if (message == null || !ConversationScreensKt.areEqual(message.getSentBy(), messageUiModel.message.getSentBy()) || messageUiModel.message.getSentOnUtc().getTime() - message.getSentOnUtc().getTime() > 300000L) {
            z2 = true;
        } else {
            z2 = false;
        }
        TextView textView = (TextView) this.binding.sentByTextView;
        ConversationScreensKt.requireNotNullConcat(textView, "sentByTextView");
        ViewUtils2.setVisible(textView, z2);
        View view = (TextView) this.binding.sentByTextView;
        ConversationScreensKt.requireNotNull(view);
        // The click listener is attached only when the name is visible, where 0 is View.VISIBLE.
        if (view.getVisibility() != 0) {
            view = null;
        }
        if (view != null) {
            view.setOnClickListener(new ParticipantClickListener(participant, this, 0));
        }
        ((TextView) this.binding.sentByTextView).setText(participant != null ? PersonNameFormatter.formatFullName(participant) : null);
        // The picture is hidden when the later message has the same sender and follows within
        // 300000 ms. In a run of grouped messages, only the row whose later neighbour breaks the
        // run shows it.
        if (ConversationScreensKt.areEqual(message2 != null ? message2.getSentBy() : null, messageUiModel.message.getSentBy()) && message2.getSentOnUtc().getTime() - messageUiModel.message.getSentOnUtc().getTime() <= 300000L) {
            showProfileImage = false;
        } else {
            showProfileImage = true;
        }
        ((ProfileImageWithBadgeView) this.binding.profileImageView).profileImage.clearImage();
        // The image was just cleared, so a recycled row cannot keep the previous sender's picture.
        // With a null participant the picture stays visible but empty. When hidden, it is set to
        // View.INVISIBLE (4), which keeps its layout space.
        if (showProfileImage) {
            ProfileImageWithBadgeView profileImageWithBadgeView = (ProfileImageWithBadgeView) this.binding.profileImageView;
            ConversationScreensKt.requireNotNullConcat(profileImageWithBadgeView, "profileImageView");
            ViewUtils2.setVisible(profileImageWithBadgeView, true);
            ((ProfileImageWithBadgeView) this.binding.profileImageView).setOnClickListener(new ParticipantClickListener(participant, this, 1));
            if (participant != null) {
                ProfileImageWithBadgeView profileImageWithBadgeView2 = (ProfileImageWithBadgeView) this.binding.profileImageView;
                String profilePic = participant.getProfilePic();
                // A missing profile picture becomes an empty path before URL resolution, which
                // requests the Small size.
                String str = profilePic == null ? "" : profilePic;
                // The resolver given to the constructor must be a MediaUrlBuilder, since this cast
                // is unchecked.
                String resolveMediaUrl = ((MediaUrlBuilder) super.imageUrlResolver).resolveMediaUrl(str, SizeOption.Small);
                String firstName = participant.getFirstName();
                String lastName = participant.getLastName();
                Date doNotDisturbToUtc = participant.getDoNotDisturbToUtc();
                // Do-not-disturb is on only while its end time is strictly after the current UTC
                // time. A null end time means it is off.
                boolean z3 = doNotDisturbToUtc != null && doNotDisturbToUtc.compareTo(AppUtils.getCurrentUtcDate()) > 0;
                BadgeType badgeType = participant.getBadgeType();
                ConversationScreensKt.checkParameterNotNull(badgeType, "badgeType");
                ProfileDetails profileDetails = new ProfileDetails(resolveMediaUrl, firstName, lastName);
                ProfileImageView profileImageView = profileImageWithBadgeView2.profileImage;
                profileImageView.setDetails(profileDetails);
                profileImageView.setDoNotDisturb(z3);
                // The badge is set from the participant's badge type on every bind, replacing any
                // badge from an earlier bind.
                profileImageWithBadgeView2.badgeImage.setImageResource(badgeType.getDrawableId());
            }
        } else {
            ((ProfileImageWithBadgeView) this.binding.profileImageView).setVisibility(4);
        }
        // z is reused from here on: it now means the earlier message has the same sender, whatever
        // the time gap. z2 means the same for the later message.
        if (ConversationScreensKt.areEqual(message != null ? message.getSentBy() : null, messageUiModel.message.getSentBy())) {
            z = true;
        } else {
            z = false;
        }
        if (ConversationScreensKt.areEqual(message2 != null ? message2.getSentBy() : null, messageUiModel.message.getSentBy())) {
            z2 = true;
        } else {
            z2 = false;
        }
        Space space = (Space) this.binding.spaceSmallTopMessage;
        ConversationScreensKt.requireNotNullConcat(space, "spaceSmallTopMessage");
        // The condition reduces to z, so the small top space shows whenever the earlier message
        // has the same sender.
        ViewUtils2.setVisible(space, (z && z2) || (z && !z2));
        android.widget.Space space2 = (android.widget.Space) this.binding.spaceSmallBottomMessage;
        ConversationScreensKt.requireNotNullConcat(space2, "spaceSmallBottomMessage");
        // Reduces to z2, so the small bottom space shows whenever the later message has the same
        // sender.
        ViewUtils2.setVisible(space2, (!z && z2) || (z && z2));
        android.widget.Space space3 = (android.widget.Space) this.binding.spaceLargeBottomMessage;
        ConversationScreensKt.requireNotNullConcat(space3, "spaceLargeBottomMessage");
        // Reduces to !z2 or showProfileImage. The large bottom space therefore shows when the
        // later sender differs or the picture is shown. It appears alongside the small bottom
        // space when the same sender resumes more than five minutes later.
        ViewUtils2.setVisible(space3, (!z && !z2) || (z && !z2) || showProfileImage);
    }
}
