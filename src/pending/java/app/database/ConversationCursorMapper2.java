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
import support.Converters;

/**
 * Turns each row of a conversation query, joined with its last message and that message's
 * metadata, into a ConversationEntity.
 */
public final class ConversationCursorMapper2 extends O2.f_2 {
   public final ConversationDao2 conversationDao;

   public ConversationCursorMapper2(final ConversationDao2 conversationDao, androidx.room.RoomSQLiteQuery sqlQuery, androidx.room.RoomDatabase database, String... tables) {
      super(sqlQuery, database, tables);
      this.conversationDao = conversationDao;
   }

   @Override
   public final ArrayList e(Cursor cursor) {
      // Column positions are taken once, before the loop, and reused for every row.
      int roomId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "conversation_id");
      int createdBy = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "conversation_created_by");
      int createdOn_utc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "conversation_created_on_utc");
      int sort_date = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "conversation_sort_date");
      int name = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
      int patientDataJson = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "patientDataJson");
      int participants = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "participants");
      int isHidden = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isHidden");
      int unreadMessagesIds = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "unreadMessageIds");
      int lastModifiedOnUtc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastModifiedOnUtc");
      int messagesUnreadCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "messagesUnreadCount");
      int conversationType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "conversationType");
      int isLeft = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isLeft");
      int isReal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isReal");
      int invitation = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "invitation");
      int teamIds = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "team_ids");
      int pinnedOnUtc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "pinnedOnUtc");
      int teamConversationRequester = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "teamConversationRequester");
      int photoId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "conversation_photo_id");
      // From here the columns belong to the last message. Conversation columns carry a
      // conversation_ prefix where the names would clash, as with id and createdOnUtc.
      int _id = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int createdOn_Utc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdOnUtc");
      int sentOnUtcIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sentOnUtc");
      int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
      int mediaTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
      int conversationIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
      int sentByIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sentBy");
      int messageTextIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "messageText");
      int syncStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
      int marker = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "marker");
      int replyToMessageMarker = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "replyMessageMarker");
      int replyTo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "reply");
      int unreadCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount");
      int messageSourceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "messageSource");
      int sortDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sortDate");
      int mentions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "mentions");
      int retryCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "retryCount");
      int forwardFromConversationId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fromConversationId");
      int forwardFromMessageMarker = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fromMessageMarker");
      int deletedOnUtc = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deletedOnUtc");
      int deletedBy = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deletedBy");
      int deletionSyncStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "deletionSyncStatus");
      // From uid on, the columns belong to the message metadata. forwardFromConversationId here is
      // a different column from the message's own fromConversationId.
      int uid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
      int photoId2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "photoId");
      int fileId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fileId");
      int fileName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
      int fileDescription = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "fileDescription");
      int forwardFromConversationId2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "forwardFromConversationId");
      int forwardFromMessageId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "forwardFromMessageId");
      int resourceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "resourceId");
      int resourceStatus = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "resourceStatus");
      int resourceType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "resourceType");
      int resourceCallDurationInSeconds = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "resourceCallDurationInSeconds");
      // The list is sized to the row count, and an empty cursor yields an empty list.
      ArrayList result = new ArrayList<>(cursor.getCount());

      // moveToNext from the starting position visits every row, so the cursor has to sit before
      // the first row.
      while(cursor.moveToNext()) {
         String conversationId = cursor.getString(roomId);
         boolean createdByNull = cursor.isNull(createdBy);
         MessageMetadataEntity metadata = null;
         Double callDuration = null;
         String conversationCreatedBy = createdByNull ? null : cursor.getString(createdBy);

         Long createdOnMillis;
         if (cursor.isNull(createdOn_utc)) {
            createdOnMillis = null;
         } else {
            createdOnMillis = cursor.getLong(createdOn_utc);
         }

         // The getClass() calls only dereference the converter fields, so a null converter throws
         // NullPointerException. Each conversion itself is a static call.
         ConversationDao2 dao = this.conversationDao;
         dao.dateConverter.getClass();
         Date conversationCreatedOn = Converters.toDate(createdOnMillis);
         Long sortDateMillis = cursor.isNull(sort_date) ? null : Long.valueOf(cursor.getLong(sort_date));
         Converters dateConverter = dao.dateConverter;
         dateConverter.getClass();
         Date conversationSortDate = Converters.toDate(sortDateMillis);
         // The sort date is required. A NULL column throws IllegalStateException and aborts the
         // whole mapping, not just this row. The created-on date may be null.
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
         List participantList = Converters.parseParticipants(participantsJson);
         boolean hidden;
         if (cursor.getInt(isHidden) != 0) {
            hidden = true;
         } else {
            hidden = false;
         }

         // unreadMessageIds is read without a NULL check and passed straight to parseLongArray.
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
         // conversationType is stored as an enum ordinal; for example, 0 is the first
         // ConversationType constant. Reordering or removing constants changes the meaning of
         // stored rows, and an ordinal past the end throws ArrayIndexOutOfBoundsException.
         ConversationType type = ConversationType.values()[typeOrdinal];
         boolean left;
         // These are integer flags: any non-zero value is true.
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
         // The invitation JSON is parsed only when the column holds a value.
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
         List teamIdList = Converters.parseStringList(teamIdsJson);
         Long pinnedMillis;
         if (cursor.isNull(pinnedOnUtc)) {
            pinnedMillis = null;
         } else {
            pinnedMillis = cursor.getLong(pinnedOnUtc);
         }

         dao.timestampConverter.getClass();
         Nf.j_2 pinnedOn = Converters.fromTimestamp(pinnedMillis);
         String requesterJson;
         if (cursor.isNull(teamConversationRequester)) {
            requesterJson = null;
         } else {
            requesterJson = cursor.getString(teamConversationRequester);
         }

         dao.participantParser.getClass();
         Participant requester = Converters.parseParticipant(requesterJson);
         String conversationPhotoId;
         if (cursor.isNull(photoId)) {
            conversationPhotoId = null;
         } else {
            conversationPhotoId = cursor.getString(photoId);
         }

         // The joined last message is absent when every one of its columns is NULL
         MessageEntity lastMessage;
         if (cursor.isNull(_id) && cursor.isNull(createdOn_Utc) && cursor.isNull(sentOnUtcIndex) && cursor.isNull(typeIndex) && cursor.isNull(mediaTypeIndex) && cursor.isNull(conversationIdIndex) && cursor.isNull(sentByIndex) && cursor.isNull(messageTextIndex) && cursor.isNull(syncStatus) && cursor.isNull(marker) && cursor.isNull(replyToMessageMarker) && cursor.isNull(replyTo) && cursor.isNull(unreadCount) && cursor.isNull(messageSourceIndex) && cursor.isNull(sortDateIndex) && cursor.isNull(mentions) && cursor.isNull(retryCount) && cursor.isNull(forwardFromConversationId) && cursor.isNull(forwardFromMessageMarker) && cursor.isNull(deletedOnUtc) && cursor.isNull(deletedBy) && cursor.isNull(deletionSyncStatus) && cursor.isNull(uid) && cursor.isNull(photoId2) && cursor.isNull(fileId) && cursor.isNull(fileName) && cursor.isNull(fileDescription) && cursor.isNull(forwardFromConversationId2) && cursor.isNull(forwardFromMessageId) && cursor.isNull(resourceId) && cursor.isNull(resourceStatus) && cursor.isNull(resourceType) && cursor.isNull(resourceCallDurationInSeconds)) {
            lastMessage = null;
         } else {
            // A single non-NULL column is enough to build a message. After that, sentOnUtc and
            // sortDate must be present or the mapping throws.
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
            SystemMessageType messageType = MediaComponents.enumFromOrdinal(typeValue);
            String mediaTypeValue;
            if (cursor.isNull(mediaTypeIndex)) {
               mediaTypeValue = null;
            } else {
               mediaTypeValue = cursor.getString(mediaTypeIndex);
            }

            dao.mediaTypeParser.getClass();
            MediaType mediaType = Converters.parseMediaType(mediaTypeValue);
            String messageConversationId = cursor.getString(conversationIdIndex);
            String sentBy = cursor.getString(sentByIndex);
            String messageText = cursor.isNull(messageTextIndex) ? null : cursor.getString(messageTextIndex);
            // syncStatus and deletionSyncStatus are read without NULL checks and mapped through
            // the DAO's static string converters.
            MessageStatus2 status = ConversationDao2.sendStateFromString(cursor.getString(syncStatus));
            String marker2 = cursor.getString(marker);
            String replyMessageMarker = cursor.isNull(replyToMessageMarker) ? null : cursor.getString(replyToMessageMarker);
            String reply;
            if (cursor.isNull(replyTo)) {
               reply = null;
            } else {
               reply = cursor.getString(replyTo);
            }

            int messageUnreadCount = cursor.getInt(unreadCount);
            int sourceOrdinal = cursor.getInt(messageSourceIndex);
            dao.eventTypeConverter.getClass();
            // messageSource is an EventType ordinal and has the same ordering constraint as
            // conversationType above.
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

            // createdOnUtc and deletedOnUtc may stay null, unlike sentOnUtc and sortDate.
            Long deletedMillis = cursor.isNull(deletedOnUtc) ? null : Long.valueOf(cursor.getLong(deletedOnUtc));
            dateConverter.getClass();
            Date deletedOn = Converters.toDate(deletedMillis);
            String deletedByValue;
            if (cursor.isNull(deletedBy)) {
               deletedByValue = null;
            } else {
               deletedByValue = cursor.getString(deletedBy);
            }

            DeletionState deletionStatus = ConversationDao2.deleteStateFromString(cursor.getString(deletionSyncStatus));
            // Metadata is built only when at least one metadata column is non-NULL. Otherwise the
            // message carries null metadata.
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
               // callDuration stays null when the column is NULL, so a missing duration is not
               // read as 0. It is declared inside the loop, so it starts as null for every row.
               if (!cursor.isNull(resourceCallDurationInSeconds)) {
                  callDuration = cursor.getDouble(resourceCallDurationInSeconds);
               }

               metadata = new MessageMetadataEntity(metaUid, metaPhotoId, metaFileId, metaFileName, metaFileDescription, metaForwardConversationId, metaForwardMessageId, metaResourceId, metaResourceStatus, metaResourceType, callDuration);
            }

            lastMessage = new MessageEntity(messageId, createdOnUtc, sentOnUtc, messageType, mediaType, messageConversationId, sentBy, messageText, status, marker2, metadata, replyMessageMarker, reply, messageUnreadCount, eventType, sortDate, mentionList, retries, fromConversationId, fromMessageMarker, deletedOn, deletedByValue, deletionStatus);
         }

         // Rows keep cursor order; nothing is sorted or de-duplicated here.
         result.add(new ConversationEntity(conversationId, conversationCreatedBy, conversationCreatedOn, conversationSortDate, conversationName, patientData, participantList, hidden, unreadMessageIds, lastModified, lastMessage, unreadMessages, type, left, real, conversationInvitation, teamIdList, pinnedOn, requester, conversationPhotoId));
      }

      return result;
   }
}
