package nz.co.dravonia.app.infrastructure.models.domain;



import app.util3.JsonConfig;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.model.state.MessageStatus2;
import app.model.state.SystemMessageType;

import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.ConversationType;
import nz.co.dravonia.app.infrastructure.models.Participant;
import nz.co.dravonia.app.infrastructure.models.PatientData;
import nz.co.dravonia.app.infrastructure.models.request.ConversationParticipantRequest;
import nz.co.dravonia.app.infrastructure.models.request.ConversationRequest;
import nz.co.dravonia.app.infrastructure.models.request.ConversationTypeRequest;
import nz.co.dravonia.app.infrastructure.models.request.PatientDataRequest;
import nz.co.dravonia.app.infrastructure.models.response.ConversationResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.ConversationTypeResponse;
import nz.co.dravonia.app.infrastructure.models.response.InvitationResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;
import nz.co.dravonia.app.infrastructure.models.response.MessageResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.ParticipantResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.PatientDataResponseModel;
import nz.co.dravonia.app.infrastructure.models.rpc.Message;
import nz.co.dravonia.app.infrastructure.models.rpc.MessageMetadata;
import nz.co.dravonia.app.infrastructure.utils.AppUtilsKt;
import nz.co.dravonia.app.infrastructure.utils.AppUtils;

import org.threeten.bp.LocalDateTime;


import app.data.ConversationEntity;
import app.data.EventType;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;

/**
 * Holds only static functions, each taking the object it converts as its first parameter, which
 * the null checks name "<this>".
 */
public final class ConversationDomainMapperKt {
    /**
     * Flattens a message into a MessageEntity for storage. The sort date is computed for the given
     * user id, mentions become mention entities, and the reply is kept both as the replied
     * message's marker and as JSON. eventType is stored as given, so the caller decides how the
     * entity is tagged.
     */
    private static final MessageEntity toMessageEntity(Message message, String str, EventType eventType) {
        MessageMetadata metadata = message.getMetadata();
        // A message without metadata is stored with null metadata rather than an empty entity.
        MessageMetadataEntity messageMetadataEntity = metadata != null ? AppUtilsKt.toMessageMetadataEntity(metadata) : null;
        String marker = message.getMarker();
        String sentBy = message.getSentBy();
        Date createdOnUtc = message.getCreatedOnUtc();
        Date sortDate = message.getSortDate(str);
        String conversationId = message.getConversationId();
        String messageText = message.getMessageText();
        Long id = message.getId();
        Date sentOnUtc = message.getSentOnUtc();
        SystemMessageType type = message.getType();
        MediaType mediaType = message.getMediaType();
        Message reply = message.getReply();
        // Only the reply's marker is kept as the link, and the reply body travels separately as
        // replyMessageAsJson.
        String marker2 = reply != null ? reply.getMarker() : null;
        String replyMessageAsJson = message.getReplyMessageAsJson();
        MessageStatus2 syncStatus = message.getSyncStatus();
        return new MessageEntity(id, createdOnUtc, sentOnUtc, type, mediaType, conversationId, sentBy, messageText, syncStatus, marker, messageMetadataEntity, marker2, replyMessageAsJson, 0, eventType, sortDate, AppUtilsKt.toMentionEntities(message.getMentions()), message.getRetryCount(), message.getFromConversationId(), message.getFromMessageMarker(), message.getDeletedOnUtc(), message.getDeletedBy(), message.getDeletionSyncStatus());
    }

    /**
     * Builds the storage row for a domain conversation as seen by currentUserId. Both arguments
     * are null-checked and throw if missing. A null conversation id also throws at the
     * checkNotNull below, so a conversation needs an id before it can be stored.
     */
    public static final ConversationEntity toConversationEntity(Conversation conversation, String currentUserId) {
        Date sortDate;
        String json;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(conversation, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentUserId, "currentUserId");
        String id = conversation.getId();
        kotlin.jvm.internal.Intrinsics.checkNotNull(id);
        List<Participant> participants = conversation.getParticipants();
        // A missing participant list is stored as an empty list, so the entity gets a non-null
        // participant list.
        if (participants == null) {
            participants = new ArrayList<>();
        }
        List<Participant> list = participants;
        ConversationType type = conversation.getType();
        String createdBy = conversation.getCreatedBy();
        Date createdOnUtc = conversation.getCreatedOnUtc();
        Message lastMessage = conversation.getLastMessage();
        // The embedded last message is always tagged ComposeMessage, whatever event produced it.
        MessageEntity messageEntity = lastMessage != null ? toMessageEntity(lastMessage, currentUserId, EventType.ComposeMessage) : null;
        String name = conversation.getName();
        PatientData patientData = conversation.getPatientData();
        // Patient data is stored as a Gson JSON string, and the column stays null when there is no
        // patient data.
        if (patientData == null || (json = JsonConfig.gson.toJson(patientData)) == null) {
            json = null;
        }
        boolean isArchivedByUser = conversation.isArchivedByUser();
        List<Long> unreadMessageIds = conversation.getUnreadMessageIds();
        Date lastModifiedOnUtc = conversation.getLastModifiedOnUtc();
        // A missing modification time falls back to the epoch, Date(0), so such conversations
        // compare as the oldest by this value.
        if (lastModifiedOnUtc == null) {
            lastModifiedOnUtc = new Date(0);
        }
        Date date2 = lastModifiedOnUtc;
        Message lastMessage2 = conversation.getLastMessage();
        // The sort key prefers the last message's sort date for this user. With no last message,
        // or a null sort date, it falls back to the creation time. For example, a conversation
        // created at time 100 whose last message sorts at 250 sorts at 250.
        if (lastMessage2 == null || (sortDate = lastMessage2.getSortDate(currentUserId)) == null) {
            sortDate = conversation.getCreatedOnUtc();
        }
        List<String> teamIds = conversation.getTeamIds();
        // The unread count comes from the size of the unread id list, so ids [7, 9] give 2.
        int size = conversation.getUnreadMessageIds().size();
        boolean isLeft = conversation.isLeft();
        boolean isReal = conversation.isReal();
        Conversation.Invitation invitation = conversation.getInvitation();
        LocalDateTime pinnedOnUtc = conversation.getPinnedOnUtc();
        Participant teamConversationRequester = conversation.getTeamConversationRequester();
        String photoId = conversation.getPhotoId();
        // Every value is passed by position, so this call must follow the ConversationEntity
        // constructor's parameter order.
        ConversationEntity conversationEntity = new ConversationEntity(id, createdBy, createdOnUtc, sortDate, name, json, list, isArchivedByUser, unreadMessageIds, date2, messageEntity, size, type, isLeft, isReal, invitation, teamIds, pinnedOnUtc, teamConversationRequester, photoId);
        return conversationEntity;
    }

    /**
     * Rebuilds a domain conversation from a stored entity. The creation date falls back to the
     * current UTC time when the entity has none. The JSON string read from lastMessageId is parsed
     * by Gson into PatientData. The stored MessageEntity is converted back with
     * MessageDomainMapperKt.toMessage. The remaining fields are passed by position into the
     * Conversation constructor, so the argument order at the return must match it.
     */
    public static final Conversation toDomainModel(ConversationEntity conversationEntity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(conversationEntity, "<this>");
        Date currentUtcDate = conversationEntity.createdOnUtc != null ? conversationEntity.createdOnUtc : AppUtils.getCurrentUtcDate();
        String patientDataJson = conversationEntity.lastMessageId;
        // A null or empty string gives null patient data, so Gson is only called on a non-empty
        // string.
        PatientData patientData = (patientDataJson == null || patientDataJson.length() == 0) ? null : JsonConfig.gson.fromJson(patientDataJson, PatientData.class);
        List participantIds = conversationEntity.participantIds;
        ArrayList participantList;
        // The participant ids are copied into a new ArrayList, or an empty one when null, so the
        // domain model does not share the entity's list object.
        if (participantIds == null) {
            participantList = new ArrayList<>();
        } else {
            participantList = new ArrayList<>(participantIds);
        }
        MessageEntity messageEntity = conversationEntity.conversationState;
        Message domainModel = messageEntity != null ? MessageDomainMapperKt.toMessage(messageEntity) : null;
        boolean isPinned = conversationEntity.isPinned;
        boolean isArchived = conversationEntity.isArchived;
        String lastModifiedBy = conversationEntity.lastModifiedBy;
        String conversationId = conversationEntity.conversationId;
        ConversationType conversationType = conversationEntity.conversationType;
        String title = conversationEntity.title;
        String lastMessage = conversationEntity.lastMessage;
        Date lastModifiedOnUtc = conversationEntity.lastModifiedOnUtc;
        List unreadMessageIds = conversationEntity.unreadMessageIds;
        List members = conversationEntity.members;
        Participant participant = conversationEntity.owner;
        boolean isMentioned = conversationEntity.isMentioned;
        Conversation.Invitation invitation = conversationEntity.invitation;
        LocalDateTime pinnedInfo = conversationEntity.metadata;
        return new Conversation(conversationId, conversationType, title, patientData, participantList, lastMessage, domainModel, currentUtcDate, lastModifiedOnUtc, unreadMessageIds, members, participant, isPinned, isMentioned, invitation, pinnedInfo, isArchived, lastModifiedBy);
    }

    /**
     * Builds the request body for creating or updating a conversation. The domain type is folded
     * into a request type, and patient data is converted when present. Participants and teams are
     * merged into one participant request list.
     */
    public static final ConversationRequest toRequestModel(Conversation conversation) {
        Iterable teamRequests;
        ArrayList allRequests = null;
        ConversationTypeRequest requestModel;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(conversation, "<this>");
        String id = conversation.getId();
        String name = conversation.getName();
        requestModel = toRequestModel(conversation.getType());
        Date createdOnUtc = conversation.getCreatedOnUtc();
        PatientData patientData = conversation.getPatientData();
        PatientDataRequest requestModel2 = patientData != null ? PatientDataDomainMapperKt.toRequestModel(patientData) : null;
        List<Participant> participants = conversation.getParticipants();
        // Without a participant list the request carries null participants, and team ids are then
        // not sent either, even when the conversation has them.
        if (participants != null) {
            Iterable<Participant> iterable = participants;
            ArrayList<ConversationParticipantRequest> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Participant participant : iterable) {
                arrayList.add(toRequestModel(participant));
            }
            List<String> teamIds2 = conversation.getTeamIds();
            if (teamIds2 != null) {
                Iterable<String> iterable2 = teamIds2;
                ArrayList<ConversationParticipantRequest> arrayList2 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                // A team is sent as a participant request with a null user id and only the team id
                // set.
                for (String teamId : iterable2) {
                    arrayList2.add(new ConversationParticipantRequest(null, teamId));
                }
                teamRequests = arrayList2;
            } else {
                teamRequests = kotlin.collections.CollectionsKt.emptyList();
            }
            // Team entries come first, then user entries. For example, users [u1, u2] and teams
            // [t1] give [(null, t1), (u1, ...), (u2, ...)]. The merged list is copied into a new
            // ArrayList.
            allRequests = new ArrayList(kotlin.collections.CollectionsKt.plus((java.util.Collection) teamRequests, (Iterable) arrayList));
        }
        ConversationRequest conversationRequest = new ConversationRequest(id, name, requestModel, createdOnUtc, requestModel2, allRequests);
        return conversationRequest;
    }

    public static final ConversationTypeRequest toRequestModel(ConversationType conversationType) {
        ConversationTypeRequest obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(conversationType, "<this>");
        switch (conversationType) {
            case Legacy:
                obj = ConversationTypeRequest.Chat;
                break;
            case Chat:
                obj = ConversationTypeRequest.Chat;
                break;
            case Group:
                obj = ConversationTypeRequest.Group;
                break;
            case External:
                obj = ConversationTypeRequest.External;
                break;
            case ChatWithOtherTeam:
                obj = ConversationTypeRequest.TeamChat;
                break;
            case ChatAsTeamMember:
                obj = ConversationTypeRequest.TeamChat;
                break;
            case Case:
                obj = ConversationTypeRequest.Case;
                break;
            case SelfChat:
                obj = ConversationTypeRequest.SelfChat;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return obj;
    }

    /**
     * A participant request carries only the user id and the team id, and all other participant
     * fields are dropped.
     */
    public static final ConversationParticipantRequest toRequestModel(Participant participant) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(participant, "<this>");
        return new ConversationParticipantRequest(participant.getUserId(), participant.getTeamId());
    }

    /**
     * Copies the invitation's URI and its allow-all flag into the domain invitation.
     */
    public static final Conversation.Invitation toDomainModel(InvitationResponseModel invitationResponseModel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(invitationResponseModel, "<this>");
        return new Conversation.Invitation(invitationResponseModel.getUri(), invitationResponseModel.getAllowAll());
    }

    /**
     * Builds the domain conversation from a server response as seen by currentUserId. The
     * participant whose user id equals currentUserId supplies the pin time and the left flag. The
     * full participant list is mapped separately. In team chats, the participant named in the
     * conversation id becomes the requester.
     */
    public static final Conversation toDomainModel(ConversationResponseModel conversationResponseModel, String currentUserId) {
        LocalDateTime pinnedInfo;
        Participant participant;
        Conversation.Invitation invitation;
        ArrayList<Participant> arrayList;
        Participant teamConversationRequester;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(conversationResponseModel, "<this>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentUserId, "currentUserId");
        List<ParticipantResponseModel> participants = conversationResponseModel.getParticipants();
        // First pass: converts the current user's pin time to a LocalDateTime. It stays null when
        // there are no participants, the user is not listed, or the user has not pinned the
        // conversation.
        if (participants != null) {
            Iterator it = participants.iterator();
            Object found;
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                found = it.next();
                if (kotlin.jvm.internal.Intrinsics.areEqual(((ParticipantResponseModel) found).getUserId(), currentUserId)) {
                    break;
                }
            }
            ParticipantResponseModel participantResponseModel = (ParticipantResponseModel) found;
            if (participantResponseModel != null) {
                Date pinnedOnUtc = participantResponseModel.getPinnedOnUtc();
                if (pinnedOnUtc != null) {
                    pinnedInfo = AppUtilsKt.toLocalDateTime(pinnedOnUtc);
                } else {
                    pinnedInfo = null;
                }
            } else {
                pinnedInfo = null;
            }
        } else {
            pinnedInfo = null;
        }
        // Second pass over the same list finds the current user again and maps that entry to a
        // domain Participant; only its hasLeft flag is used below.
        List<ParticipantResponseModel> participants2 = conversationResponseModel.getParticipants();
        if (participants2 != null) {
            Iterator it2 = participants2.iterator();
            Object found2;
            while (true) {
                if (!it2.hasNext()) {
                    found2 = null;
                    break;
                }
                found2 = it2.next();
                if (kotlin.jvm.internal.Intrinsics.areEqual(((ParticipantResponseModel) found2).getUserId(), currentUserId)) {
                    break;
                }
            }
            ParticipantResponseModel participantResponseModel2 = (ParticipantResponseModel) found2;
            if (participantResponseModel2 != null) {
                participant = ParticipantDomainMapperKt.toDomainModel(participantResponseModel2);
            } else {
                participant = null;
            }
        } else {
            participant = null;
        }
        String id = conversationResponseModel.getId();
        // The type mapping needs the user id and participants to tell the two team chat kinds
        // apart, and the patient data to classify Legacy conversations.
        ConversationType domainModel = toDomainModel(conversationResponseModel.getType(), currentUserId, conversationResponseModel.getPatientData(), conversationResponseModel.getParticipants());
        String createdBy = conversationResponseModel.getCreatedBy();
        PatientDataResponseModel patientData = conversationResponseModel.getPatientData();
        PatientData domainModel2 = patientData != null ? PatientDataDomainMapperKt.toDomainModel(patientData) : null;
        List<ParticipantResponseModel> participants3 = conversationResponseModel.getParticipants();
        if (participants3 != null) {
            Iterable<ParticipantResponseModel> iterable = participants3;
            arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (ParticipantResponseModel participantResponseModel3 : iterable) {
                arrayList.add(ParticipantDomainMapperKt.toDomainModel(participantResponseModel3));
            }
        } else {
            arrayList = null;
        }
        String name = conversationResponseModel.getName();
        MessageResponseModel lastMessage = conversationResponseModel.getLastMessage();
        Message domainModel3 = lastMessage != null ? MessageDomainMapperKt.toDomainModel(lastMessage) : null;
        Date createdOnUtc = conversationResponseModel.getCreatedOnUtc();
        Date lastModifiedOnUtc = conversationResponseModel.getLastModifiedOnUtc();
        List<Long> unreadMessageIds = conversationResponseModel.getUnreadMessageIds();
        List<String> teamIds = conversationResponseModel.getTeamIds();
        boolean isReal = conversationResponseModel.isReal();
        InvitationResponseModel invitation3 = conversationResponseModel.getInvitation();
        if (invitation3 != null) {
            invitation = toDomainModel(invitation3);
        } else {
            invitation = null;
        }
        // Only TeamChat responses get a requester; a null or other type leaves it null.
        if (ConversationTypeResponse.TeamChat == conversationResponseModel.getType()) {
            // A team chat id is made of user ids joined by "_"
            List idParts;
            String id2 = conversationResponseModel.getId();
            if (id2 != null) {
                // For example, id "u1_u2" splits into ["u1", "u2"], and with participants [u3, u2,
                // u1] the first match in list order, u2, becomes the requester. An id without "_"
                // gives one part, the whole id.
                idParts = kotlin.collections.CollectionsKt.toList(kotlin.text.StringsKt.split(id2, new String[]{"_"}, false, 0));
            } else {
                idParts = null;
            }
            List<ParticipantResponseModel> participants5 = conversationResponseModel.getParticipants();
            if (participants5 != null) {
                Iterator it3 = participants5.iterator();
                Object found3;
                while (true) {
                    if (!it3.hasNext()) {
                        found3 = null;
                        break;
                    }
                    found3 = it3.next();
                    if (idParts != null && idParts.contains(((ParticipantResponseModel) found3).getUserId())) {
                        break;
                    }
                }
                ParticipantResponseModel participantResponseModel4 = (ParticipantResponseModel) found3;
                if (participantResponseModel4 != null) {
                    teamConversationRequester = ParticipantDomainMapperKt.toDomainModel(participantResponseModel4);
                } else {
                    teamConversationRequester = null;
                }
            } else {
                teamConversationRequester = null;
            }
        } else {
            teamConversationRequester = null;
        }
        // When the current user is not among the participants, or there is no list, the
        // conversation is marked as left.
        boolean hasLeft = participant != null ? participant.getHasLeft() : true;
        return new Conversation(id, domainModel, createdBy, domainModel2, arrayList, name, domainModel3, createdOnUtc, lastModifiedOnUtc, unreadMessageIds, teamIds, teamConversationRequester, false, isReal, invitation, pinnedInfo, hasLeft, conversationResponseModel.getPhotoId());
    }

    /**
     * Works out the domain conversation type from the response type, treating a null type as
     * Legacy. Legacy becomes Case when there is patient data and Group otherwise. The other
     * non-team values map one to one. An unlisted value throws NoWhenBranchMatchedException.
     */
    public static final ConversationType toDomainModel(ConversationTypeResponse conversationTypeResponse, String currentUserId, PatientDataResponseModel patientDataResponseModel, List<ParticipantResponseModel> list) {
        ConversationType type;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentUserId, "currentUserId");
        switch (conversationTypeResponse == null ? ConversationTypeResponse.Legacy : conversationTypeResponse) {
            case Legacy:
                if (patientDataResponseModel != null) {
                    type = ConversationType.Case;
                    break;
                }
                type = ConversationType.Group;
                break;
            case Chat:
                type = ConversationType.Chat;
                break;
            case Group:
                type = ConversationType.Group;
                break;
            case External:
                type = ConversationType.External;
                break;
            case Case:
                type = ConversationType.Case;
                break;
            case SelfChat:
                type = ConversationType.SelfChat;
                break;
            // Looks for the first participant whose user id equals currentUserId. The do-while
            // stops at that entry, or sets null when the list runs out.
            case TeamChat:
                ConversationType conversationType;
                ParticipantResponseModel currentParticipant = null;
                if (list != null) {
                    Iterator<ParticipantResponseModel> it = list.iterator();
                    Object item;
                    do {
                        if (!it.hasNext()) {
                            item = null;
                            break;
                        }
                        item = it.next();
                    } while (!kotlin.jvm.internal.Intrinsics.areEqual(((ParticipantResponseModel) item).getUserId(), currentUserId));
                    currentParticipant = (ParticipantResponseModel) item;
                }
                // For example, a current user listed with team id t1 gives ChatAsTeamMember. A
                // user listed without a team id, a user not listed, or a null list gives
                // ChatWithOtherTeam.
                if (currentParticipant != null) {
                    if (currentParticipant.getTeamId() != null) {
                        conversationType = ConversationType.ChatAsTeamMember;
                    } else {
                        conversationType = ConversationType.ChatWithOtherTeam;
                    }
                } else {
                    conversationType = ConversationType.ChatWithOtherTeam;
                }
                type = conversationType;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return type;
    }
}
