/*
 * Binds the preview line of a conversation row in search results. Chat conversations keep the base
 * holder's binding with up to two preview lines. Every other type shows one line of participant
 * first names instead, plus a time taken from the last message or, failing that, from the creation
 * date.
 */
package app.messages.search;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import android.text.format.DateUtils;
import android.widget.TextView;

import app.ui.binding.ScreenContentBinding;
import app.ui.conversation2.ConversationViewHolder;

import java.util.Date;
import java.util.List;

import kotlin.jvm.functions.Function2;

import timber.log.Timber;

import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.ConversationType;
import nz.co.dravonia.app.infrastructure.models.Participant;
import nz.co.dravonia.app.infrastructure.models.rpc.Message;
import nz.co.dravonia.app.infrastructure.utils.AppUtilsKt;
import nz.co.dravonia.app.infrastructure.utils.Marker;
import nz.co.dravonia.app.infrastructure.utils.ViewUtils2;

public final class ConversationItemBinder extends ConversationViewHolder {
    @Override
    public final void bindLastMessage(Conversation conversation) {
        Intrinsics.checkNotNullParameter(conversation, "conversation");
        ConversationType type = conversation.getType();
        ConversationType chatType = ConversationType.Chat;
        ScreenContentBinding binding = this.binding;
        if (type == chatType) {
            // Chat rows set two lines explicitly because the same binding is set to one line
            // whenever a non-chat conversation is bound.
            binding.msgBriefTextView.setMaxLines(2);
            super.bindLastMessage(conversation);
        } else {
            // Non-chat conversations show the last activity time and the participants' names.
            Message lastMessage = conversation.getLastMessage();
            Date sentOnUtc;
            // Falls back to the creation date when there is no last message or the message has no
            // sent time. If the creation date is null too, the check below fails.
            if (lastMessage == null || (sentOnUtc = lastMessage.getSentOnUtc()) == null) {
                sentOnUtc = conversation.getCreatedOnUtc();
            }
            TextView timeTextView = binding.timeTextView;
            Intrinsics.checkNotNullExpressionValue(timeTextView, "timeTextView");
            ViewUtils2.setVisible(timeTextView, true);
            TextView timeText = binding.timeTextView;
            Intrinsics.checkNotNullParameter(sentOnUtc, "date");
            // Times from today use the "h:mm a" pattern and older ones "dd MMM", so a row shows
            // either a clock time or a day and month.
            String pattern = DateUtils.isToday(sentOnUtc.getTime()) ? "h:mm a" : "dd MMM";
            timeText.setText(AppUtilsKt.formatDate(sentOnUtc, pattern, null));
            TextView msgBriefTextView = binding.msgBriefTextView;
            Intrinsics.checkNotNullExpressionValue(msgBriefTextView, "msgBriefTextView");
            ViewUtils2.setVisible(msgBriefTextView, true);
            msgBriefTextView.setMaxLines(1);
            List<Participant> participants = conversation.getParticipants();
            String participantNames;
            if (participants != null) {
                // Joins first names with ", " and adds no prefix or suffix. The limit of -1 means
                // no limit, so every participant is listed and "..." is never appended. A null
                // participant list leaves the text null.
                participantNames = CollectionsKt.joinToString((Iterable) participants, ", ", "", "", -1, "...", ParticipantFirstNameSelector.INSTANCE);
            } else {
                participantNames = null;
            }
            Timber.Tree logger2 = Timber.Forest;
            String id = conversation.getId();
            ConversationType conversationType = conversation.getType();
            List<Participant> allParticipants = conversation.getParticipants();
            Integer participantCount = allParticipants != null ? Integer.valueOf(allParticipants.size()) : null;
            // Debug log in the form "id, type, count: names", with null in place of the count and
            // names when the participant list is missing.
            logger2.d(new StringBuilder().append(id).append(", ").append(conversationType).append(", ").append(participantCount)
                    .append(": ").append(participantNames).toString());
            msgBriefTextView.setText(participantNames);
        }
    }

    public ConversationItemBinder(ScreenContentBinding screenContentBinding, Function2 function2, Function2 function22, Marker imageUrlResolver) {
        super(screenContentBinding, function2, function22, imageUrlResolver);
    }
}
