/*
 * A coroutine step that turns one Conversation into a ConversationDetailsUIO and publishes it to
 * the view model's conversationState. invoke takes the conversation as its first argument, create
 * stores it in L$0, and invokeSuspend reads it back and runs once without suspending. Missing data
 * gets defaults: an empty name, no admin rights, hasLeft true when the current user is absent, no
 * link or photo URL, and an empty participant list. The open bottom sheet is read from the view
 * model's previous snapshot, so a reload keeps it.
 */
package app.conversation4;

import app.analytics.MediaUrlBuilder;
import app.coroutine.CoroutineState;
import app.coroutines.internal.SuspendLambda;
import app.interactors.UserInfoInteractor;
import app.lambdas.CapturingLambda;
import app.util4.ComparatorUtils;
import app.util4.ResultKt;
import app.util4.SheetState;
import coroutine.context.Continuation;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.Participant;
import nz.co.dravonia.app.infrastructure.models.PatientData;

import java.util.ArrayList;
import java.util.List;

public final class LoadConversationCoroutine extends SuspendLambda implements Function2 {
    public final String $conversationId;
    public Object L$0;
    public final ConversationDetailsViewModel this$0;

    public LoadConversationCoroutine(ConversationDetailsViewModel $receiver, String $conversationId, Continuation $completion) {
        super(2, $completion);
        this.this$0 = $receiver;
        this.$conversationId = $conversationId;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        LoadConversationCoroutine conversation2Var = new LoadConversationCoroutine(this.this$0, this.$conversationId, $completion);
        conversation2Var.L$0 = value;
        return conversation2Var;
    }

    @Override
    public final Object invoke(Object conversation, Object continuation) {
        LoadConversationCoroutine loadConversationCoroutine = (LoadConversationCoroutine)
                create((Conversation) conversation, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loadConversationCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object obj = Unit.INSTANCE;

        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // This is the conversation that create stored, not a scope.
        Conversation conversation = (Conversation) this.L$0;

        String conversationName = conversation.getName();
        // A null name becomes "", which also satisfies the non-null name check in
        // ConversationDetailsUIO.copy.
        String conversationNameNN = conversationName != null ? conversationName : "";
        String currentUserId = ((UserInfoInteractor) this.this$0.userInfoInteractor).getCurrentUser();
        Participant currentUserParticipant = conversation.getCurrentUser();
        // When the current user has no participant entry, admin rights default to false.
        boolean isAdmin = currentUserParticipant != null ? currentUserParticipant.isAdmin() : false;
        boolean isSingle = conversation.isCase();
        boolean isGroup = conversation.isGroup();
        Participant currentUserParticipant2 = conversation.getCurrentUser();
        // Defaults to true, so a conversation with no current-user participant is treated as one
        // the user has left.
        boolean hasLeft = currentUserParticipant2 != null ? currentUserParticipant2.getHasLeft() : true;
        PatientData patientData = conversation.getPatientData();
        Conversation.Invitation invitation = conversation.getInvitation();
        String uri = invitation != null ? invitation.getUri() : null;
        List<Participant> participants = conversation.getParticipants();
        List participantList;
        if (participants != null) {
            // keep only participants who have not left, then sort them
            ArrayList activeParticipants = new ArrayList<>();
            for (Participant participant : participants) {
                if (participant.getLeftOnUtc() == null) {
                    activeParticipants.add(participant);
                }
            }
            // Sorts with a comparator that ComparatorUtils.combineFunctions builds from a
            // CapturingLambda bound to this conversation and ConversationMappingLambda. sortedWith
            // returns a new list and leaves the filtered list unchanged.
            participantList = CollectionsKt.sortedWith(activeParticipants, ComparatorUtils.combineFunctions(
                    new CapturingLambda(6, conversation), ConversationMappingLambda.INSTANCE));
        } else {
            // A null participant list becomes an empty list rather than null, which keeps copy's
            // participantsList check satisfied.
            participantList = EmptyList.INSTANCE;
        }

        ConversationDetailsUIO existingState = this.this$0.getConversation();
        // Carries over the sheet from the current snapshot; on the first load there is no
        // snapshot, so the sheet is null.
        SheetState bottomSheetState = existingState != null ? existingState.bottomSheetType : null;
        String mediaUrl = conversation.getPhotoId();
        // Builds the photo URL from the conversation id and photo id only when a photo id exists;
        // otherwise photoUrl stays null.
        String mediaUrl2 = mediaUrl != null ? ((MediaUrlBuilder) this.this$0.imageUrlResolver).buildConversationMediaUrl(this.$conversationId, mediaUrl) : null;
        ConversationDetailsUIO conversationDetailsUIO = new ConversationDetailsUIO(this.$conversationId, conversationNameNN, currentUserId, isAdmin, isSingle, isGroup, hasLeft, patientData, uri, participantList, mediaUrl2, bottomSheetState);
        // Replaces the whole screen state with a single set call.
        this.this$0.conversationState.setValue(conversationDetailsUIO);
        return obj;
    }
}
