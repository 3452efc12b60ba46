/*
 * Binds an outgoing chat bubble and its delivery indicator. The constructor pulls each view out of
 * the binding once and stores it, and the overridden getters hand those views to the base holder.
 * bindStatus then picks exactly one indicator state for the message: a resend button, a grey
 * "sending" check, seen-by avatars for readers, a delivered check, or a clock. It decides from the
 * sync status, the retry count and the list of per-user read statuses. Holders are reused, so
 * every bind first resets the shared views before a branch overrides them.
 */
package app.ui.conversation2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.profile2.AvatarModel;




import app.analytics.MediaUrlBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import logging.AppLogger;

import app.model.state.MessageStatus2;
import app.model.state.ReadStatus;
import app.model.state.SystemMessageType;

import nz.co.dravonia.app.R;
import nz.co.dravonia.app.infrastructure.models.LoggedInUser;
import nz.co.dravonia.app.infrastructure.models.Participant;
import nz.co.dravonia.app.infrastructure.models.PersonNameFormatter;
import nz.co.dravonia.app.infrastructure.models.rpc.Message;
import nz.co.dravonia.app.infrastructure.models.rpc.MessageStatus;
import nz.co.dravonia.app.infrastructure.utils.Marker;
import nz.co.dravonia.app.infrastructure.utils.SizeOption;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;
import nz.co.dravonia.app.ui.widgets.SeenByImageView;
import nz.co.dravonia.app.ui.widgets.messagelist.MessageContentView;

import kotlin.jvm.internal.Intrinsics;

import app.flow.MessageItemBinding;

public final class OutgoingMessageViewHolder extends BaseMessageViewHolder {
    public static final int DEFAULT_VALUE;
    public final MessageItemBinding binding;
    public final MessageColorScheme colorScheme;
    public final View highlightLayout;
    public final TextView dateTextView;
    public final MessageContentView messageContent;
    public final LinearLayout bubbleContent;
    public final TextView messageDeletedTextView;
    public final TextView resendMessageBtn;
    /**
     * Only stored here. The base holder reads it through isHighlighted and writes it through
     * setHighlighted.
     */
    public boolean highlighted;

    static {
        DEFAULT_VALUE = 0;
    }

    public OutgoingMessageViewHolder(MessageItemBinding binding, MessageListener listener, Marker imageUrlResolver) {
        // The binding root must be a FrameLayout, or the cast throws before any field is set.
        super((FrameLayout) binding.root, listener, imageUrlResolver);
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(imageUrlResolver, "imageUrlResolver");
        FrameLayout root;
        switch (binding.type) {
            case 6:
                root = (FrameLayout) binding.root;
                break;
            default:
                root = (FrameLayout) binding.root;
                break;
        }
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        this.binding = binding;
        // Every outgoing holder uses the Out scheme, which getMessageStyle returns.
        this.colorScheme = MessageColorScheme.Out;

        // Each view is taken from the binding, null-checked and kept in a field. A missing view
        // therefore fails at construction rather than during a later bind.
        View viewById = binding.highlightLayout;
        Intrinsics.checkNotNullExpressionValue(viewById, "highlightLayout");
        this.highlightLayout = viewById;

        TextView dateTextView = (TextView) binding.dateTextView;
        Intrinsics.checkNotNullExpressionValue(dateTextView, "dateTextView");
        this.dateTextView = dateTextView;

        MessageContentView messageContent = (MessageContentView) binding.messageContent;
        Intrinsics.checkNotNullExpressionValue(messageContent, "messageContent");
        this.messageContent = messageContent;

        LinearLayout bubbleContent = (LinearLayout) binding.bubbleContent;
        Intrinsics.checkNotNullExpressionValue(bubbleContent, "bubbleContent");
        this.bubbleContent = bubbleContent;

        TextView messageDeletedTextView = (TextView) binding.messageDeletedTextView;
        Intrinsics.checkNotNullExpressionValue(messageDeletedTextView, "messageDeletedTextView");
        this.messageDeletedTextView = messageDeletedTextView;

        TextView resendMessageBtn = (TextView) binding.resendMessageBtn;
        Intrinsics.checkNotNullExpressionValue(resendMessageBtn, "resendMessageBtn");
        this.resendMessageBtn = resendMessageBtn;
    }

    @Override
    public final LinearLayout getBubbleContainer() {
        return this.bubbleContent;
    }

    @Override
    public final boolean isHighlighted() {
        return this.highlighted;
    }

    @Override
    public final TextView getDateTextView() {
        return this.dateTextView;
    }

    @Override
    public final View getHighlightLayout() {
        return this.highlightLayout;
    }

    @Override
    public final MessageContentView getMessageContent() {
        return this.messageContent;
    }

    @Override
    public final TextView getDeletedTextView() {
        return this.messageDeletedTextView;
    }

    @Override
    public final MessageColorScheme getMessageStyle() {
        return this.colorScheme;
    }

    @Override
    public final void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    /**
     * When showStatus is false, only the seen-by avatars are hidden. The delivered icon and resend
     * button keep whatever state an earlier bind gave this recycled holder.
     */
    public final void bindStatus(MessageUiModel messageUIO, boolean showStatus) {
        Intrinsics.checkNotNullParameter(messageUIO, "messageUIO");
        MessageItemBinding messageItemBinding = this.binding;
        if (showStatus) {
            Message message = messageUIO.message;
            boolean hasError = message.hasError();
            SeenByImageView seenByImageView = (SeenByImageView) messageItemBinding.seenByImageView;
            Intrinsics.checkNotNullExpressionValue(seenByImageView, "seenByImageView");
            // This first pass hides the avatars for errored messages. The branches below may still
            // change their visibility.
            ViewUtils2.setVisible(seenByImageView, !hasError);
            SeenByImageView seenBy = (SeenByImageView) messageItemBinding.seenByImageView;
            Intrinsics.checkNotNullExpressionValue(seenBy, "seenByImageView");
            ImageView deliveredImageView = (ImageView) messageItemBinding.deliveredImageView;
            Intrinsics.checkNotNullExpressionValue(deliveredImageView, "deliveredImageView");
            boolean isPhotoUpload = message.getType() == SystemMessageType.PhotoUpload;

            MessageStatus2 syncStatus = message.getSyncStatus();
            MessageStatus2 errorStatus = MessageStatus2.Error;
            // Resend is offered only after five or more failed retries, and never for photo
            // uploads. For example, Error with retryCount 3 gives canResend false, while Error
            // with 5 gives true.
            boolean canResend = syncStatus == errorStatus && message.getRetryCount() >= 5 && !isPhotoUpload;
            // An errored message below the retry threshold counts as still sending. So Error with
            // retryCount 3 shows the grey check, not the resend button.
            boolean isSending = message.getSyncStatus() == MessageStatus2.Sending
                    || message.getSyncStatus() == MessageStatus2.ToBeSent
                    || (message.getSyncStatus() == errorStatus && !canResend);
            List<MessageStatus> statuses = message.getStatuses();
            // Collects statuses marked Delivered, whoever created them. They are used only when
            // nobody else has read the message.
            ArrayList deliveredStatuses = new ArrayList();
            for (Object item : statuses) {
                if (((MessageStatus) item).getStatus() == ReadStatus.Delivered) {
                    deliveredStatuses.add(item);
                }
            }
            List<MessageStatus> allStatuses = message.getStatuses();
            ArrayList readStatuses = new ArrayList();
            for (Object item : allStatuses) {
                MessageStatus status = (MessageStatus) item;
                // Read statuses created by the logged-in user are dropped, so the sender reading
                // their own message never shows as "seen".
                if (status.getStatus() == ReadStatus.Read &&
                        !Intrinsics.areEqual(status.getCreatedBy(), LoggedInUser.INSTANCE.getUserId())) {
                    readStatuses.add(item);
                }
            }
            // Resets the shared views before branching. Without this, a recycled holder could keep
            // a resend button or a hidden icon from another message.
            ViewUtils2.setVisible(deliveredImageView, true);
            TextView resendMessageBtn = this.resendMessageBtn;
            ViewUtils2.setVisible(resendMessageBtn, false);
            // Logs the retry count on every bind that shows status.
            AppLogger.instance.log("retryCount = " + message.getRetryCount());
            // Photo uploads never show avatars. On error the icon is set INVISIBLE (4), which
            // keeps its layout space; otherwise it is set VISIBLE (0) with the grey check.
            if (isPhotoUpload) {
                ViewUtils2.setVisible(seenBy, false);
                if (message.hasError()) {
                    deliveredImageView.setVisibility(4);
                } else {
                    deliveredImageView.setImageResource(R.drawable.ic_check_grey);
                    deliveredImageView.setVisibility(0);
                }
            } else {
                // The resend click hands this exact message to the listener, and the icon switches
                // to the resend drawable.
                if (canResend) {
                    ViewUtils2.setVisible(resendMessageBtn, true);
                    resendMessageBtn.setOnClickListener(v -> this.listener.onMessageRetryClicked(message));
                    deliveredImageView.setImageResource(R.drawable.ic_resend);
                } else {
                    if (isSending) {
                        ViewUtils2.setVisible(seenBy, false);
                        deliveredImageView.setImageResource(R.drawable.ic_check_grey);
                    } else {
                        // Someone other than the current user has read the message, so avatars
                        // replace the delivered icon.
                        if (!readStatuses.isEmpty()) {
                            ViewUtils2.setVisible(deliveredImageView, false);
                            List<Participant> participants = messageUIO.conversation.getParticipants();
                            ViewUtils2.setVisible(seenBy, true);
                            // Sorts readers by read time in ascending order, so avatars appear in
                            // the order people read the message.
                            Iterable sortedReadStatuses = (Iterable) kotlin.collections.CollectionsKt.sortedWith(readStatuses,
                                    (first, second) -> kotlin.comparisons.ComparisonsKt.compareValues(
                                            ((MessageStatus) first).getCreatedOnUtc(), ((MessageStatus) second).getCreatedOnUtc()));
                            ArrayList readers = new ArrayList();
                            // Maps each read status to the first participant whose userId equals
                            // its creator. A status with no matching participant, or a null
                            // participant list, adds nothing. For example, three read statuses
                            // with one unknown creator give two avatars.
                            for (Object item : sortedReadStatuses) {
                                Object match = null;
                                if (participants != null) {
                                    Iterator it = participants.iterator();
                                    while (true) {
                                        if (it.hasNext()) {
                                            Object next = it.next();
                                            if (Intrinsics.areEqual(((Participant) next).getUserId(), ((MessageStatus) item).getCreatedBy())) {
                                                match = next;
                                                break;
                                            }
                                        } else {
                                            break;
                                        }
                                    }
                                }
                                Participant participant = (Participant) match;
                                if (participant != null) {
                                    readers.add(participant);
                                }
                            }
                            Iterable<Participant> readerList = readers;
                            // Sizes the list from the reader count, or 10 if the iterable is not a
                            // Collection.
                            ArrayList avatars = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(readerList, 10));
                            for (Participant reader : readerList) {
                                avatars.add(new AvatarModel(
                                        PersonNameFormatter.initials(reader),
                                        PersonNameFormatter.fullNameBucket(reader),
                                        ((MediaUrlBuilder) imageUrlResolver).resolveMediaUrl(reader.getProfilePic() != null ? reader.getProfilePic() : "",
                                                SizeOption.Small),
                                        8));
                            }
                            seenBy.setEntries(avatars);
                        } else {
                            // Only delivery receipts exist, so the smaller grey check is shown.
                            if (!deliveredStatuses.isEmpty()) {
                                ViewUtils2.setVisible(seenBy, false);
                                deliveredImageView.setImageResource(R.drawable.ic_check_grey_20);
                            } else {
                                ViewUtils2.setVisible(seenBy, false);
                                // No delivery or read receipt yet, so the clock is shown.
                                deliveredImageView.setImageResource(R.drawable.ic_clock);
                            }
                        }
                    }
                }
            }
            SeenByImageView shownSeenBy = (SeenByImageView) messageItemBinding.seenByImageView;
            Intrinsics.checkNotNull(shownSeenBy);
            // A click handler is attached only when the avatars ended up VISIBLE (0) after the
            // branches above.
            View view = shownSeenBy.getVisibility() == 0 ? (View) shownSeenBy : null;
            if (view != null) {
                view.setOnClickListener(v -> {
                    // A failed message or a photo upload is not clickable. layoutPosition is read
                    // at click time, so it reflects the current layout.
                    if (!messageUIO.message.hasError() && messageUIO.message.getType() != SystemMessageType.PhotoUpload) {
                        this.listener.onErrorCodeReceived(getLayoutPosition());
                    }
                });
            }
        } else if (!showStatus) {
            // Status is hidden for this bind, so only the avatars are turned off.
            SeenByImageView hiddenSeenBy = (SeenByImageView) messageItemBinding.seenByImageView;
            Intrinsics.checkNotNullExpressionValue(hiddenSeenBy, "seenByImageView");
            ViewUtils2.setVisible(hiddenSeenBy, false);
        }
    }

}
