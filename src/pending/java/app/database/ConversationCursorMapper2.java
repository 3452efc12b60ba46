/*
 * Maps each remaining cursor row to a ConversationEntity with its lastMessage and nested
 * MessageMetadataEntity. Each row carries conversation columns next to the columns of one message
 * and that message's metadata. The constructor passes the query, database and table names on to
 * O2.f_2 and keeps the ConversationDao2 whose converter fields the mapping uses. Inside e, the int
 * for each column name is fetched once before the loop; then every row is read column by column,
 * converted, checked for required values and added to one list. A required value that is null
 * aborts the whole mapping with IllegalStateException.
 */
package app.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import converters.Converters;
import app.data.ConversationEntity;
import app.data.EventType;
import app.data.InvitationJson;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import app.media.MediaComponents;
import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.ConversationType;
import nz.co.dravonia.app.infrastructure.models.Participant;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;
import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.SystemMessageType;
import support.AppHelpers;

public final class ConversationCursorMapper2 extends O2.f_2 {
   /**
    * Owner of the converters and parsers. Each conversion first calls getClass() on one of its
    * fields, which throws if that field is null, and then calls a static helper.
    */
   public final ConversationDao2 conversationDao;

   public ConversationCursorMapper2(final ConversationDao2 conversationDao, M2.O_2 sqlQuery, M2.I_2 database, String... tables) {
      super(sqlQuery, database, tables);
      this.conversationDao = conversationDao;
   }

   /**
    * Reads forward from the cursor's current position with moveToNext, so rows before that
    * position are skipped. getCount only sets the list's starting capacity.
    */
   @Override
   public final ArrayList e(Cursor cursor) {
      // The column ints are fetched once per call, not per row. They are grouped as conversation
      // fields up to conversation_photo_id, then message fields from id to deletionSyncStatus,
      // then metadata fields from uid to resourceCallDurationInSeconds.
      int roomId = x.s_2.q(cursor, "conversation_id");
      int createdBy = x.s_2.q(cursor, "conversation_created_by");
      int createdOn_utc = x.s_2.q(cursor, "conversation_created_on_utc");
      int sort_date = x.s_2.q(cursor, "conversation_sort_date");
      int name = x.s_2.q(cursor, "name");
      int patientDataJson = x.s_2.q(cursor, "patientDataJson");
      int participants = x.s_2.q(cursor, "participants");
      int isHidden = x.s_2.q(cursor, "isHidden");
      int unreadMessagesIds = x.s_2.q(cursor, "unreadMessageIds");
      int lastModifiedOnUtc = x.s_2.q(cursor, "lastModifiedOnUtc");
      int messagesUnreadCount = x.s_2.q(cursor, "messagesUnreadCount");
      int conversationType = x.s_2.q(cursor, "conversationType");
      int isLeft = x.s_2.q(cursor, "isLeft");
      int isReal = x.s_2.q(cursor, "isReal");
      int invitation = x.s_2.q(cursor, "invitation");
      int teamIds = x.s_2.q(cursor, "team_ids");
      int pinnedOnUtc = x.s_2.q(cursor, "pinnedOnUtc");
      int teamConversationRequester = x.s_2.q(cursor, "teamConversationRequester");
      int photoId = x.s_2.q(cursor, "conversation_photo_id");
      int _id = x.s_2.q(cursor, "id");
      int createdOn_Utc = x.s_2.q(cursor, "createdOnUtc");
      int sentOnUtcIndex = x.s_2.q(cursor, "sentOnUtc");
      int typeIndex = x.s_2.q(cursor, "type");
      int mediaTypeIndex = x.s_2.q(cursor, "mediaType");
      int conversationIdIndex = x.s_2.q(cursor, "conversationId");
      int sentByIndex = x.s_2.q(cursor, "sentBy");
      int messageTextIndex = x.s_2.q(cursor, "messageText");
      int syncStatus = x.s_2.q(cursor, "syncStatus");
      int marker = x.s_2.q(cursor, "marker");
      int replyToMessageMarker = x.s_2.q(cursor, "replyMessageMarker");
      int replyTo = x.s_2.q(cursor, "reply");
      int unreadCount = x.s_2.q(cursor, "unreadCount");
      int messageSourceIndex = x.s_2.q(cursor, "messageSource");
      int sortDateIndex = x.s_2.q(cursor, "sortDate");
      int mentions = x.s_2.q(cursor, "mentions");
      int retryCount = x.s_2.q(cursor, "retryCount");
      int forwardFromConversationId = x.s_2.q(cursor, "fromConversationId");
      int forwardFromMessageMarker = x.s_2.q(cursor, "fromMessageMarker");
      int deletedOnUtc = x.s_2.q(cursor, "deletedOnUtc");
      int deletedBy = x.s_2.q(cursor, "deletedBy");
      int deletionSyncStatus = x.s_2.q(cursor, "deletionSyncStatus");
      int uid = x.s_2.q(cursor, "uid");
      // photoId here is the metadata column, distinct from conversation_photo_id above. Likewise
      // forwardFromConversationId is separate from the message's fromConversationId.
      int photoId2 = x.s_2.q(cursor, "photoId");
      int fileId = x.s_2.q(cursor, "fileId");
      int fileName = x.s_2.q(cursor, "fileName");
      int fileDescription = x.s_2.q(cursor, "fileDescription");
      int forwardFromConversationId2 = x.s_2.q(cursor, "forwardFromConversationId");
      int forwardFromMessageId = x.s_2.q(cursor, "forwardFromMessageId");
      int resourceId = x.s_2.q(cursor, "resourceId");
      int resourceStatus = x.s_2.q(cursor, "resourceStatus");
      int resourceType = x.s_2.q(cursor, "resourceType");
      int resourceCallDurationInSeconds = x.s_2.q(cursor, "resourceCallDurationInSeconds");
      ArrayList result = new ArrayList<>(cursor.getCount());

      while(cursor.moveToNext()) {
         String conversationId = cursor.getString(roomId);
         boolean createdByNull = cursor.isNull(createdBy);
         // These are reset on every row, so metadata or a call duration from one row never carries
         // into the next conversation's message.
         MessageMetadataEntity metadata = null;
         Double callDuration = null;
         // Nullable text columns follow one pattern: isNull first, then getString, so an absent
         // value becomes an explicit null.
         String conversationCreatedBy = createdByNull ? null : cursor.getString(createdBy);

         Long createdOnMillis;
         if (cursor.isNull(createdOn_utc)) {
            createdOnMillis = null;
         } else {
            createdOnMillis = cursor.getLong(createdOn_utc);
         }

         ConversationDao2 dao = this.conversationDao;
         dao.dateConverter.getClass();
         // createdOn may come back null and is passed on as is, whereas sortDate and
         // lastModifiedOnUtc below must convert to a non-null Date.
         Date conversationCreatedOn = Converters.toDate(createdOnMillis);
         // Nullable number columns are boxed only when non-null, because getLong on a NULL column
         // gives 0, which could not be told apart from a stored 0.
         Long sortDateMillis = cursor.isNull(sort_date) ? null : Long.valueOf(cursor.getLong(sort_date));
         Converters dateConverter = dao.dateConverter;
         dateConverter.getClass();
         Date conversationSortDate = Converters.toDate(sortDateMillis);
         // A required date that converts to null throws IllegalStateException out of e and
         // discards the rows already mapped, so one bad row fails the whole query.
         if (conversationSortDate == null) {
            StringBuilder message = new StringBuilder();
            message.append("Expected NON-NULL '");
            message.append(Date.class.getName());
            message.append("', but it was NULL.");
            throw new IllegalStateException(message.toString());
         }

         String conversationName = cursor.isNull(name) ? null : cursor.getString(name);
         String patientData = cursor.isNull(patientDataJson) ? null : cursor.getString(patientDataJson);

         String participantsJson;
         if (cursor.isNull(participants)) {
            participantsJson = null;
         } else {
            participantsJson = cursor.getString(participants);
         }

         dao.settingsDateConverter.getClass();
         // participants, teamIds and the requester may be NULL in the cursor, and their null
         // strings go straight to the parsers.
         List participantList = Converters.parseParticipants(participantsJson);
         boolean hidden;
         // Booleans are stored as integers: 0 reads as false, and any other value, 1 or -1 alike,
         // reads as true. isLeft and isReal follow the same rule.
         if (cursor.getInt(isHidden) != 0) {
            hidden = true;
         } else {
            hidden = false;
         }

         // unreadMessageIds, like mentions further down, is read without an isNull check, unlike
         // the neighbouring text columns.
         String unreadIdsJson = cursor.getString(unreadMessagesIds);
         dao.notificationDateConverter.getClass();
         List unreadMessageIds = Converters.parseLongArray(unreadIdsJson);
         Long lastModifiedMillis = cursor.isNull(lastModifiedOnUtc) ? null : Long.valueOf(cursor.getLong(lastModifiedOnUtc));
         dateConverter.getClass();
         Date lastModified = Converters.toDate(lastModifiedMillis);
         if (lastModified == null) {
            StringBuilder message = new StringBuilder();
            message.append("Expected NON-NULL '");
            message.append(Date.class.getName());
            message.append("', but it was NULL.");
            throw new IllegalStateException(message.toString());
         }

         int unreadMessages = cursor.getInt(messagesUnreadCount);
         int typeOrdinal = cursor.getInt(conversationType);
         dao.conversationTypeConverter.getClass();
         // The stored int is an enum ordinal, so 0 gives the first ConversationType constant. A
         // value below 0, or of values().length or more, throws ArrayIndexOutOfBoundsException, so
         // reordering the enum changes the meaning of stored rows.
         ConversationType type = ConversationType.values()[typeOrdinal];
         boolean left;
         if (cursor.getInt(isLeft) != 0) {
            left = true;
         } else {
            left = false;
         }

         boolean real;
         if (cursor.getInt(isReal) != 0) {
            real = true;
         } else {
            real = false;
         }

         String invitationJson;
         if (cursor.isNull(invitation)) {
            invitationJson = null;
         } else {
            invitationJson = cursor.getString(invitation);
         }

         Conversation.Invitation conversationInvitation;
         // Only a non-null invitation string reaches InvitationJson.fromJson; a missing invitation
         // stays null without parsing.
         if (invitationJson == null) {
            conversationInvitation = null;
         } else {
            dao.invitationJson.getClass();
            conversationInvitation = InvitationJson.fromJson(invitationJson);
         }

         String teamIdsJson;
         if (cursor.isNull(teamIds)) {
            teamIdsJson = null;
         } else {
            teamIdsJson = cursor.getString(teamIds);
         }

         dao.stringListParser.getClass();
         List teamIdList = AppHelpers.parseStringList(teamIdsJson);
         Long pinnedMillis;
         if (cursor.isNull(pinnedOnUtc)) {
            pinnedMillis = null;
         } else {
            pinnedMillis = cursor.getLong(pinnedOnUtc);
         }

         dao.timestampConverter.getClass();
         // pinnedOnUtc is read as nullable milliseconds and handed to AppHelpers.fromTimestamp
         // without a check.
         Nf.j_2 pinnedOn = AppHelpers.fromTimestamp(pinnedMillis);
         String requesterJson;
         if (cursor.isNull(teamConversationRequester)) {
            requesterJson = null;
         } else {
            requesterJson = cursor.getString(teamConversationRequester);
         }

         dao.participantParser.getClass();
         Participant requester = AppHelpers.parseParticipant(requesterJson);
         String conversationPhotoId;
         if (cursor.isNull(photoId)) {
            conversationPhotoId = null;
         } else {
            conversationPhotoId = cursor.getString(photoId);
         }

         // The joined last message is absent when every one of its columns is NULL
         MessageEntity lastMessage;
         // The test spans all 33 message and metadata columns, 22 for the message and 11 for the
         // metadata. A row whose only non-null value is, say, fileName still builds a
         // MessageEntity, which must then pass the sentOnUtc and sortDate checks below or the
         // mapping throws.
         if (cursor.isNull(_id) && cursor.isNull(createdOn_Utc) && cursor.isNull(sentOnUtcIndex) && cursor.isNull(typeIndex) && cursor.isNull(mediaTypeIndex) && cursor.isNull(conversationIdIndex) && cursor.isNull(sentByIndex) && cursor.isNull(messageTextIndex) && cursor.isNull(syncStatus) && cursor.isNull(marker) && cursor.isNull(replyToMessageMarker) && cursor.isNull(replyTo) && cursor.isNull(unreadCount) && cursor.isNull(messageSourceIndex) && cursor.isNull(sortDateIndex) && cursor.isNull(mentions) && cursor.isNull(retryCount) && cursor.isNull(forwardFromConversationId) && cursor.isNull(forwardFromMessageMarker) && cursor.isNull(deletedOnUtc) && cursor.isNull(deletedBy) && cursor.isNull(deletionSyncStatus) && cursor.isNull(uid) && cursor.isNull(photoId2) && cursor.isNull(fileId) && cursor.isNull(fileName) && cursor.isNull(fileDescription) && cursor.isNull(forwardFromConversationId2) && cursor.isNull(forwardFromMessageId) && cursor.isNull(resourceId) && cursor.isNull(resourceStatus) && cursor.isNull(resourceType) && cursor.isNull(resourceCallDurationInSeconds)) {
            lastMessage = null;
         } else {
            // Inside a present message, id and createdOnUtc may still be null, but sentOnUtc and
            // sortDate may not.
            Long messageId = cursor.isNull(_id) ? null : Long.valueOf(cursor.getLong(_id));
            Long messageCreatedMillis = cursor.isNull(createdOn_Utc) ? null : Long.valueOf(cursor.getLong(createdOn_Utc));
            dateConverter.getClass();
            Date createdOnUtc = Converters.toDate(messageCreatedMillis);
            Long sentOnMillis = cursor.isNull(sentOnUtcIndex) ? null : Long.valueOf(cursor.getLong(sentOnUtcIndex));
            dateConverter.getClass();
            Date sentOnUtc = Converters.toDate(sentOnMillis);
            if (sentOnUtc == null) {
               StringBuilder message = new StringBuilder();
               message.append("Expected NON-NULL '");
               message.append(Date.class.getName());
               message.append("', but it was NULL.");
               throw new IllegalStateException(message.toString());
            }

            Integer typeValue;
            if (cursor.isNull(typeIndex)) {
               typeValue = null;
            } else {
               typeValue = cursor.getInt(typeIndex);
            }

            dao.systemMessageTypeConverter.getClass();
            // A NULL type column reaches MediaComponents.enumFromOrdinal as a null Integer. By
            // contrast, conversationType and messageSource are read with getInt and indexed into
            // values() directly.
            SystemMessageType messageType = MediaComponents.enumFromOrdinal(typeValue);
            String mediaTypeValue;
            if (cursor.isNull(mediaTypeIndex)) {
               mediaTypeValue = null;
            } else {
               mediaTypeValue = cursor.getString(mediaTypeIndex);
            }

            dao.mediaTypeParser.getClass();
            MediaType mediaType = AppHelpers.parseMediaType(mediaTypeValue);
            // conversationId, sentBy, marker and syncStatus are read without isNull checks, so a
            // present message is expected to carry them.
            String messageConversationId = cursor.getString(conversationIdIndex);
            String sentBy = cursor.getString(sentByIndex);
            String messageText = cursor.isNull(messageTextIndex) ? null : cursor.getString(messageTextIndex);
            // syncStatus and, further down, deletionSyncStatus are stored as strings.
            // ConversationDao2's static helpers turn them into MessageStatus2 and DeletionState.
            MessageStatus2 status = ConversationDao2.sendStateFromString(cursor.getString(syncStatus));
            String marker2 = cursor.getString(marker);
            String replyMessageMarker = cursor.isNull(replyToMessageMarker) ? null : cursor.getString(replyToMessageMarker);
            String reply;
            if (cursor.isNull(replyTo)) {
               reply = null;
            } else {
               reply = cursor.getString(replyTo);
            }

            // unreadCount and retryCount are plain ints, so getInt turns a NULL into 0.
            int messageUnreadCount = cursor.getInt(unreadCount);
            int sourceOrdinal = cursor.getInt(messageSourceIndex);
            dao.eventTypeConverter.getClass();
            // messageSource is an ordinal into EventType, with the same out-of-range failure as
            // conversationType.
            EventType eventType = EventType.values()[sourceOrdinal];
            Long sortMillis = cursor.isNull(sortDateIndex) ? null : Long.valueOf(cursor.getLong(sortDateIndex));
            dateConverter.getClass();
            Date sortDate = Converters.toDate(sortMillis);
            if (sortDate == null) {
               StringBuilder message = new StringBuilder();
               message.append("Expected NON-NULL '");
               message.append(Date.class.getName());
               message.append("', but it was NULL.");
               throw new IllegalStateException(message.toString());
            }

            String mentionsJson = cursor.getString(mentions);
            dao.listParser.getClass();
            List mentionList = Converters.parseList(mentionsJson);
            int retries = cursor.getInt(retryCount);
            String fromConversationId;
            if (cursor.isNull(forwardFromConversationId)) {
               fromConversationId = null;
            } else {
               fromConversationId = cursor.getString(forwardFromConversationId);
            }

            String fromMessageMarker;
            if (cursor.isNull(forwardFromMessageMarker)) {
               fromMessageMarker = null;
            } else {
               fromMessageMarker = cursor.getString(forwardFromMessageMarker);
            }

            Long deletedMillis = cursor.isNull(deletedOnUtc) ? null : Long.valueOf(cursor.getLong(deletedOnUtc));
            dateConverter.getClass();
            // deletedOnUtc, unlike sentOnUtc and sortDate, is passed on even when the converted
            // Date is null.
            Date deletedOn = Converters.toDate(deletedMillis);
            String deletedByValue;
            if (cursor.isNull(deletedBy)) {
               deletedByValue = null;
            } else {
               deletedByValue = cursor.getString(deletedBy);
            }

            DeletionState deletionStatus = ConversationDao2.deleteStateFromString(cursor.getString(deletionSyncStatus));
            // Metadata is built when at least one of its 11 columns is non-null; otherwise it
            // stays null from the top of the loop. A row with only fileName set yields a
            // MessageMetadataEntity holding that name and ten nulls.
            if (!cursor.isNull(uid) || !cursor.isNull(photoId2) || !cursor.isNull(fileId) || !cursor.isNull(fileName) || !cursor.isNull(fileDescription) || !cursor.isNull(forwardFromConversationId2) || !cursor.isNull(forwardFromMessageId) || !cursor.isNull(resourceId) || !cursor.isNull(resourceStatus) || !cursor.isNull(resourceType) || !cursor.isNull(resourceCallDurationInSeconds)) {
               String metaUid = cursor.isNull(uid) ? null : cursor.getString(uid);
               String metaPhotoId = cursor.isNull(photoId2) ? null : cursor.getString(photoId2);
               String metaFileId = cursor.isNull(fileId) ? null : cursor.getString(fileId);
               String metaFileName = cursor.isNull(fileName) ? null : cursor.getString(fileName);
               String metaFileDescription = cursor.isNull(fileDescription) ? null : cursor.getString(fileDescription);
               String metaForwardConversationId = cursor.isNull(forwardFromConversationId2) ? null : cursor.getString(forwardFromConversationId2);
               String metaForwardMessageId = cursor.isNull(forwardFromMessageId) ? null : cursor.getString(forwardFromMessageId);
               String metaResourceId = cursor.isNull(resourceId) ? null : cursor.getString(resourceId);
               String metaResourceStatus = cursor.isNull(resourceStatus) ? null : cursor.getString(resourceStatus);
               String metaResourceType = cursor.isNull(resourceType) ? null : cursor.getString(resourceType);
               // callDuration is read with getDouble only when present, so a missing duration
               // stays null instead of becoming 0.0.
               if (!cursor.isNull(resourceCallDurationInSeconds)) {
                  callDuration = cursor.getDouble(resourceCallDurationInSeconds);
               }

               metadata = new MessageMetadataEntity(metaUid, metaPhotoId, metaFileId, metaFileName, metaFileDescription, metaForwardConversationId, metaForwardMessageId, metaResourceId, metaResourceStatus, metaResourceType, callDuration);
            }

            // Arguments follow the MessageEntity constructor's order, with metadata placed after
            // marker2. Reordering that constructor would shift values of the same type without a
            // compile error.
            lastMessage = new MessageEntity(messageId, createdOnUtc, sentOnUtc, messageType, mediaType, messageConversationId, sentBy, messageText, status, marker2, metadata, replyMessageMarker, reply, messageUnreadCount, eventType, sortDate, mentionList, retries, fromConversationId, fromMessageMarker, deletedOn, deletedByValue, deletionStatus);
         }

         // Each row adds exactly one ConversationEntity, in cursor order, with lastMessage null
         // when every message and metadata column was NULL.
         result.add(new ConversationEntity(conversationId, conversationCreatedBy, conversationCreatedOn, conversationSortDate, conversationName, patientData, participantList, hidden, unreadMessageIds, lastModified, lastMessage, unreadMessages, type, left, real, conversationInvitation, teamIdList, pinnedOn, requester, conversationPhotoId));
      }

      // A cursor with no rows left gives an empty list rather than null.
      return result;
   }
}
