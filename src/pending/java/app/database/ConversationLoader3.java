/*
 * Turns the first row of a joined query into a ConversationEntity, with its last message and that
 * message's metadata nested inside. It returns null when the query yields no row. call() takes the
 * database and date converter from the ConversationDao2 and opens a cursor for query. It then
 * builds the conversation fields, the optional message, and the optional metadata, using the DAO's
 * converter fields and static helpers for dates, JSON text, enums and state strings. The cursor is
 * closed in a finally block whether mapping succeeds or throws, and finalize ties the call on
 * query to garbage collection rather than to call().
 */
package app.database;

import android.database.Cursor;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import M2.I_2;
import M2.O_2;
import converters.AppHelpers;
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
import support.SupportHelpers;
import timeutil.PinnedInfo;
import x.s_2;
import app.tasks.g_2;

/**
 * As a Callable it can be passed to any API that accepts Callable<ConversationEntity>; each call()
 * runs query again and builds a fresh entity, so one loader can serve repeated loads.
 */
public final class ConversationLoader3 implements Callable<ConversationEntity> {

  /**
   * Despite its name this holds the DAO, which supplies the database handle and every converter
   * object used during mapping.
   */
  public final ConversationDao2 converters;

  /**
   * Kept for the loader's whole life, so every call() reuses the same query object until finalize
   * runs.
   */
  public final O_2 query;

  public ConversationLoader3(ConversationDao2 converters, O_2 query) {
    this.converters = converters;
    this.query = query;
  }

  @Override
  public final ConversationEntity call() {
    // Both values are read once per call, so the same database and date converter serve every
    // column in this run.
    I_2 database = this.converters.__db;
    AppHelpers converter = this.converters.dateConverter;

    // Every read below runs inside the try, so the finally block closes this cursor on a normal
    // return, a null result, or any exception from a converter or from a NULL required date.
    Cursor _cursor = g_2.y(database, query, false);
    try {
      // All indexes are looked up before the first read, and every read below uses them. The
      // conversation's own columns use prefixed names such as conversation_id and
      // conversation_photo_id, which keeps them apart from the joined message's id and photoId.
      int _cursorIndexOfId = s_2.q(_cursor, "conversation_id");
      int _cursorIndexOfConversationCreatedBy = s_2.q(_cursor, "conversation_created_by");
      int _cursorIndexOfCreatedOnUtc = s_2.q(_cursor, "conversation_created_on_utc");
      int _cursorIndexOfConversationSortDate = s_2.q(_cursor, "conversation_sort_date");
      int _cursorIndexOfName = s_2.q(_cursor, "name");
      int _cursorIndexOfPatientDataJson = s_2.q(_cursor, "patientDataJson");
      int _cursorIndexOfParticipants = s_2.q(_cursor, "participants");
      int _cursorIndexOfIsHidden = s_2.q(_cursor, "isHidden");
      int _cursorIndexOfUnreadMessageIds = s_2.q(_cursor, "unreadMessageIds");
      int _cursorIndexOfLastModifiedOnUTC = s_2.q(_cursor, "lastModifiedOnUtc");
      int _cursorIndexOfMessagesUnreadCount = s_2.q(_cursor, "messagesUnreadCount");
      int _cursorIndexOfConversationType = s_2.q(_cursor, "conversationType");
      int _cursorIndexOfIsLeft = s_2.q(_cursor, "isLeft");
      int _cursorIndexOfIsReal = s_2.q(_cursor, "isReal");
      int _cursorIndexOfInvitation = s_2.q(_cursor, "invitation");
      int _cursorIndexOfTeamIds = s_2.q(_cursor, "team_ids");
      int _cursorIndexOfPinnedOnUtc = s_2.q(_cursor, "pinnedOnUtc");
      int _cursorIndexOfTeamConversationRequester = s_2.q(_cursor, "teamConversationRequester");
      int _cursorIndexOfPhotoId = s_2.q(_cursor, "conversation_photo_id");
      int _cursorIndexOfId_1 = s_2.q(_cursor, "id");
      int _cursorIndexOfCreatedOnUtc_1 = s_2.q(_cursor, "createdOnUtc");
      int _cursorIndexOfSentOnUtc = s_2.q(_cursor, "sentOnUtc");
      int _cursorIndexOfType = s_2.q(_cursor, "type");
      int _cursorIndexOfMediaType = s_2.q(_cursor, "mediaType");
      int _cursorIndexOfConversationId = s_2.q(_cursor, "conversationId");
      int _cursorIndexOfFrom = s_2.q(_cursor, "sentBy");
      int _cursorIndexOfMessage = s_2.q(_cursor, "messageText");
      int _cursorIndexOfSendState = s_2.q(_cursor, "syncStatus");
      int _cursorIndexOfMarker = s_2.q(_cursor, "marker");
      int _cursorIndexOfReplyToMarker = s_2.q(_cursor, "replyMessageMarker");
      int _cursorIndexOfReplyMessage = s_2.q(_cursor, "reply");
      int _cursorIndexOfUnreadMessagesCount = s_2.q(_cursor, "unreadCount");
      int _cursorIndexOfMessageSource = s_2.q(_cursor, "messageSource");
      int _cursorIndexOfSortDate = s_2.q(_cursor, "sortDate");
      int _cursorIndexOfMentions = s_2.q(_cursor, "mentions");
      int _cursorIndexOfRetryCount = s_2.q(_cursor, "retryCount");
      int _cursorIndexOfForwardConversationId = s_2.q(_cursor, "fromConversationId");
      int _cursorIndexOfForwardMarker = s_2.q(_cursor, "fromMessageMarker");
      int _cursorIndexOfDeletedOnUtc = s_2.q(_cursor, "deletedOnUtc");
      int _cursorIndexOfDeletedBy = s_2.q(_cursor, "deletedBy");
      int _cursorIndexOfDeletionSyncStatus = s_2.q(_cursor, "deletionSyncStatus");
      int _cursorIndexOfVideoCallUid = s_2.q(_cursor, "uid");
      int _cursorIndexOfPhotoId_1 = s_2.q(_cursor, "photoId");
      int _cursorIndexOfFileId = s_2.q(_cursor, "fileId");
      int _cursorIndexOfFileName = s_2.q(_cursor, "fileName");
      int _cursorIndexOfFileDescription = s_2.q(_cursor, "fileDescription");
      int _cursorIndexOfSharedConversationId = s_2.q(_cursor, "forwardFromConversationId");
      int _cursorIndexOfSharedMessageId = s_2.q(_cursor, "forwardFromMessageId");
      int _cursorIndexOfId_2 = s_2.q(_cursor, "resourceId");
      int _cursorIndexOfStatus = s_2.q(_cursor, "resourceStatus");
      int _cursorIndexOfType_1 = s_2.q(_cursor, "resourceType");
      int _cursorIndexOfCallDurationInSeconds = s_2.q(_cursor, "resourceCallDurationInSeconds");
      // Stays null unless the cursor has a first row, which is how an empty result reaches the
      // caller.
      ConversationEntity _result = null;
      // Only the first row is mapped; any further rows the query returns are ignored.
      if (_cursor.moveToFirst()) {
        // The conversation id is read without an isNull check, unlike most optional text columns
        // that follow.
        String _tmpId = _cursor.getString(_cursorIndexOfId);
        String _tmpConversationCreatedBy;
        if (_cursor.isNull(_cursorIndexOfConversationCreatedBy)) {
          _tmpConversationCreatedBy = null;
        } else {
          _tmpConversationCreatedBy = _cursor.getString(_cursorIndexOfConversationCreatedBy);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedOnUtc)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedOnUtc);
        }
        // A NULL created-on column reaches toDate as null, and unlike the sort date the result is
        // not checked, so createdOnUtc may be null on the entity.
        final Date _tmpCreatedOnUtc = converter.toDate(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfConversationSortDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfConversationSortDate);
        }
        final Date _tmpSortDate = converter.toDate(_tmp_1);
        // The sort date is required: a NULL conversation_sort_date aborts the whole load with
        // IllegalStateException, and the finally block still closes the cursor.
        if (_tmpSortDate == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        String _tmpPatientDataJson;
        if (_cursor.isNull(_cursorIndexOfPatientDataJson)) {
          _tmpPatientDataJson = null;
        } else {
          _tmpPatientDataJson = _cursor.getString(_cursorIndexOfPatientDataJson);
        }
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfParticipants)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfParticipants);
        }
        // The getClass() result is discarded; the call throws NullPointerException if this
        // converter field is null, while the parsing itself goes through the static helper.
        this.converters.settingsDateConverter.getClass();
        final List<Participant> _tmpParticipants = AppHelpers.parseParticipants(_tmp_2);
        final boolean _tmpIsHidden;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsHidden);
        // Booleans are stored as integers, so any non-zero value is true; for example 1 or 2 gives
        // true and 0 gives false.
        _tmpIsHidden = _tmp_3 != 0;
        final String _tmp_4;
        // Read straight from the cursor with no isNull check, so whatever the column holds goes
        // directly to parseLongArray.
        _tmp_4 = _cursor.getString(_cursorIndexOfUnreadMessageIds);
        this.converters.notificationDateConverter.getClass();
        final List<Long> _tmpUnreadMessageIds = AppHelpers.parseLongArray(_tmp_4);
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfLastModifiedOnUTC)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfLastModifiedOnUTC);
        }
        final Date _tmpLastModifiedOnUtc = converter.toDate(_tmp_5);
        // The last-modified date is required in the same way as the sort date; a NULL value stops
        // mapping here.
        if (_tmpLastModifiedOnUtc == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        final int _tmpMessagesUnreadCount;
        _tmpMessagesUnreadCount = _cursor.getInt(_cursorIndexOfMessagesUnreadCount);
        final ConversationType _tmpConversationType;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfConversationType);
        this.converters.conversationTypeConverter.getClass();
        // The stored integer is used as an index into the enum constants: 0 gives the first
        // constant, while a negative value or one at least the constant count throws
        // ArrayIndexOutOfBoundsException. Reordering ConversationType constants would change the
        // meaning of rows already stored.
        _tmpConversationType = ConversationType.values()[_tmp_6];
        final boolean _tmpIsLeft;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsLeft);
        _tmpIsLeft = _tmp_7 != 0;
        final boolean _tmpIsReal;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfIsReal);
        _tmpIsReal = _tmp_8 != 0;
        final String _tmp_9;
        if (_cursor.isNull(_cursorIndexOfInvitation)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getString(_cursorIndexOfInvitation);
        }
        final Conversation.Invitation _tmpInvitation;
        // The invitation parser is reached only with non-null text; a NULL column leaves the
        // invitation null without calling it.
        if (_tmp_9 == null) {
          _tmpInvitation = null;
        } else {
          this.converters.invitationJsonConverter.getClass();
          _tmpInvitation = InvitationJson.parse(_tmp_9);
        }
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfTeamIds)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfTeamIds);
        }
        this.converters.stringListConverter.getClass();
        // Unlike the invitation, a NULL team_ids column is still passed through, so
        // parseStringList receives null and decides the result.
        final List<String> _tmpTeamIds = SupportHelpers.parseStringList(_tmp_10);
        final Long _tmp_11;
        if (_cursor.isNull(_cursorIndexOfPinnedOnUtc)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getLong(_cursorIndexOfPinnedOnUtc);
        }
        this.converters.pinnedConverter.getClass();
        // The nullable pinned timestamp goes straight to fromTimestamp, so a NULL pinnedOnUtc
        // reaches that helper as null.
        final PinnedInfo _tmpPinnedOnUtc = SupportHelpers.fromTimestamp(_tmp_11);
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfTeamConversationRequester)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfTeamConversationRequester);
        }
        this.converters.participantConverter.getClass();
        // The requester is stored as text and parsed into a Participant; a NULL column reaches
        // parseParticipant as null.
        final Participant _tmpTeamConversationRequester = SupportHelpers.parseParticipant(_tmp_12);
        final String _tmpPhotoId;
        if (_cursor.isNull(_cursorIndexOfPhotoId)) {
          _tmpPhotoId = null;
        } else {
          _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
        }
        // The joined last message is absent when every one of its columns is NULL.
        final MessageEntity _tmpLastMessage;
        // The check covers all 33 message and metadata columns, so one non-null value is enough to
        // build a message. For example, a row where only fileName is set passes this test but then
        // throws at the required sentOnUtc below.
        if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfCreatedOnUtc_1) && _cursor.isNull(_cursorIndexOfSentOnUtc) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfMediaType) && _cursor.isNull(_cursorIndexOfConversationId) && _cursor.isNull(_cursorIndexOfFrom) && _cursor.isNull(_cursorIndexOfMessage) && _cursor.isNull(_cursorIndexOfSendState) && _cursor.isNull(_cursorIndexOfMarker) && _cursor.isNull(_cursorIndexOfReplyToMarker) && _cursor.isNull(_cursorIndexOfReplyMessage) && _cursor.isNull(_cursorIndexOfUnreadMessagesCount) && _cursor.isNull(_cursorIndexOfMessageSource) && _cursor.isNull(_cursorIndexOfSortDate) && _cursor.isNull(_cursorIndexOfMentions) && _cursor.isNull(_cursorIndexOfRetryCount) && _cursor.isNull(_cursorIndexOfForwardConversationId) && _cursor.isNull(_cursorIndexOfForwardMarker) && _cursor.isNull(_cursorIndexOfDeletedOnUtc) && _cursor.isNull(_cursorIndexOfDeletedBy) && _cursor.isNull(_cursorIndexOfDeletionSyncStatus) && _cursor.isNull(_cursorIndexOfVideoCallUid) && _cursor.isNull(_cursorIndexOfPhotoId_1) && _cursor.isNull(_cursorIndexOfFileId) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfFileDescription) && _cursor.isNull(_cursorIndexOfSharedConversationId) && _cursor.isNull(_cursorIndexOfSharedMessageId) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfCallDurationInSeconds)) {
          _tmpLastMessage = null;
        } else {
          final Long _tmpId_1;
          if (_cursor.isNull(_cursorIndexOfId_1)) {
            _tmpId_1 = null;
          } else {
            _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
          }
          // The message's created date is optional here, while sentOnUtc on the next line is
          // required.
          final Date _tmpCreatedOnUtc_1 = converter.toDate(_cursor.isNull(_cursorIndexOfCreatedOnUtc_1) ? null : _cursor.getLong(_cursorIndexOfCreatedOnUtc_1));
          final Date _tmpSentOnUtc = converter.toDate(_cursor.isNull(_cursorIndexOfSentOnUtc) ? null : _cursor.getLong(_cursorIndexOfSentOnUtc));
          // Reaching this line means at least one joined column was non-null, so a message whose
          // sent date is NULL stops the load with IllegalStateException.
          if (_tmpSentOnUtc == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          }
          final Integer _tmp_13;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _cursor.getInt(_cursorIndexOfType);
          }
          this.converters.systemMessageTypeConverter.getClass();
          // The type is read as a nullable Integer and handed to enumFromOrdinal, unlike
          // conversationType and messageSource, which index values() directly.
          final SystemMessageType _tmpType = MediaComponents.enumFromOrdinal(_tmp_13);
          final String _tmp_14;
          if (_cursor.isNull(_cursorIndexOfMediaType)) {
            _tmp_14 = null;
          } else {
            _tmp_14 = _cursor.getString(_cursorIndexOfMediaType);
          }
          this.converters.mediaTypeConverter.getClass();
          final MediaType _tmpMediaType = SupportHelpers.parseMediaType(_tmp_14);
          final String _tmpConversationId;
          // Conversation id and sender are read with no isNull check, unlike the optional text
          // columns around them.
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
          final String _tmpFrom;
          _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
          final String _tmpMessage;
          if (_cursor.isNull(_cursorIndexOfMessage)) {
            _tmpMessage = null;
          } else {
            _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
          }
          final String _tmp_15;
          _tmp_15 = _cursor.getString(_cursorIndexOfSendState);
          final MessageStatus2 _tmpSendState;
          // The sync status text is mapped to MessageStatus2 by a static method on the DAO class,
          // not by a converter field.
          _tmpSendState = ConversationDao2.sendStateFromString(_tmp_15);
          final String _tmpMarker;
          _tmpMarker = _cursor.getString(_cursorIndexOfMarker);
          final String _tmpReplyToMarker;
          if (_cursor.isNull(_cursorIndexOfReplyToMarker)) {
            _tmpReplyToMarker = null;
          } else {
            _tmpReplyToMarker = _cursor.getString(_cursorIndexOfReplyToMarker);
          }
          final String _tmpReplyMessage;
          if (_cursor.isNull(_cursorIndexOfReplyMessage)) {
            _tmpReplyMessage = null;
          } else {
            _tmpReplyMessage = _cursor.getString(_cursorIndexOfReplyMessage);
          }
          final int _tmpUnreadMessagesCount;
          _tmpUnreadMessagesCount = _cursor.getInt(_cursorIndexOfUnreadMessagesCount);
          final EventType _tmpMessageSource;
          final int _tmp_16;
          _tmp_16 = _cursor.getInt(_cursorIndexOfMessageSource);
          this.converters.eventTypeConverter.getClass();
          // Same ordinal lookup as conversationType: the stored integer indexes
          // EventType.values(), so an out-of-range value throws and reordering the constants
          // changes stored meanings.
          _tmpMessageSource = EventType.values()[_tmp_16];
          final Date _tmpSortDate_1;
          _tmpSortDate_1 = converter.toDate(_cursor.isNull(_cursorIndexOfSortDate) ? null : _cursor.getLong(_cursorIndexOfSortDate));
          // The message sort date is required as well, so a message row with a NULL sortDate
          // aborts the load.
          if (_tmpSortDate_1 == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          }
          final String _tmp_17;
          _tmp_17 = _cursor.getString(_cursorIndexOfMentions);
          this.converters.listConverter.getClass();
          // Mentions come back as a raw List from parseList, so element types are not checked at
          // compile time.
          final List _tmpMentions = AppHelpers.parseList(_tmp_17);
          final int _tmpRetryCount;
          _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
          final String _tmpForwardConversationId;
          if (_cursor.isNull(_cursorIndexOfForwardConversationId)) {
            _tmpForwardConversationId = null;
          } else {
            _tmpForwardConversationId = _cursor.getString(_cursorIndexOfForwardConversationId);
          }
          final String _tmpForwardMarker;
          if (_cursor.isNull(_cursorIndexOfForwardMarker)) {
            _tmpForwardMarker = null;
          } else {
            _tmpForwardMarker = _cursor.getString(_cursorIndexOfForwardMarker);
          }
          final Date _tmpDeletedOnUtc = converter.toDate(_cursor.isNull(_cursorIndexOfDeletedOnUtc) ? null : _cursor.getLong(_cursorIndexOfDeletedOnUtc));
          final String _tmpDeletedBy;
          if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
            _tmpDeletedBy = null;
          } else {
            _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
          }
          final String _tmp_18;
          _tmp_18 = _cursor.getString(_cursorIndexOfDeletionSyncStatus);
          final DeletionState _tmpDeletionSyncStatus;
          // Deletion sync status text is mapped by a static DAO method, in the same way as the
          // send state.
          _tmpDeletionSyncStatus = ConversationDao2.deleteStateFromString(_tmp_18);
          // The embedded metadata is absent when all of its columns are NULL.
          final MessageMetadataEntity _tmpMetadata;
          // This test covers only the 11 metadata columns, a subset of the message check above. A
          // message whose metadata columns are all NULL is therefore built with null metadata.
          if (_cursor.isNull(_cursorIndexOfVideoCallUid) && _cursor.isNull(_cursorIndexOfPhotoId_1) && _cursor.isNull(_cursorIndexOfFileId) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfFileDescription) && _cursor.isNull(_cursorIndexOfSharedConversationId) && _cursor.isNull(_cursorIndexOfSharedMessageId) && _cursor.isNull(_cursorIndexOfId_2) && _cursor.isNull(_cursorIndexOfStatus) && _cursor.isNull(_cursorIndexOfType_1) && _cursor.isNull(_cursorIndexOfCallDurationInSeconds)) {
            _tmpMetadata = null;
          } else {
            final String _tmpVideoCallUid;
            if (_cursor.isNull(_cursorIndexOfVideoCallUid)) {
              _tmpVideoCallUid = null;
            } else {
              _tmpVideoCallUid = _cursor.getString(_cursorIndexOfVideoCallUid);
            }
            final String _tmpPhotoId_1;
            if (_cursor.isNull(_cursorIndexOfPhotoId_1)) {
              _tmpPhotoId_1 = null;
            } else {
              _tmpPhotoId_1 = _cursor.getString(_cursorIndexOfPhotoId_1);
            }
            final String _tmpFileId;
            if (_cursor.isNull(_cursorIndexOfFileId)) {
              _tmpFileId = null;
            } else {
              _tmpFileId = _cursor.getString(_cursorIndexOfFileId);
            }
            final String _tmpFileName;
            if (_cursor.isNull(_cursorIndexOfFileName)) {
              _tmpFileName = null;
            } else {
              _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
            }
            final String _tmpFileDescription;
            if (_cursor.isNull(_cursorIndexOfFileDescription)) {
              _tmpFileDescription = null;
            } else {
              _tmpFileDescription = _cursor.getString(_cursorIndexOfFileDescription);
            }
            final String _tmpSharedConversationId;
            if (_cursor.isNull(_cursorIndexOfSharedConversationId)) {
              _tmpSharedConversationId = null;
            } else {
              _tmpSharedConversationId = _cursor.getString(_cursorIndexOfSharedConversationId);
            }
            final String _tmpSharedMessageId;
            if (_cursor.isNull(_cursorIndexOfSharedMessageId)) {
              _tmpSharedMessageId = null;
            } else {
              _tmpSharedMessageId = _cursor.getString(_cursorIndexOfSharedMessageId);
            }
            final String _tmpResourceId;
            if (_cursor.isNull(_cursorIndexOfId_2)) {
              _tmpResourceId = null;
            } else {
              _tmpResourceId = _cursor.getString(_cursorIndexOfId_2);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpType_1;
            if (_cursor.isNull(_cursorIndexOfType_1)) {
              _tmpType_1 = null;
            } else {
              _tmpType_1 = _cursor.getString(_cursorIndexOfType_1);
            }
            final Double _tmpCallDurationInSeconds;
            if (_cursor.isNull(_cursorIndexOfCallDurationInSeconds)) {
              _tmpCallDurationInSeconds = null;
            } else {
              // Call duration is read as a nullable Double, so a NULL column stays null rather
              // than becoming zero.
              _tmpCallDurationInSeconds = _cursor.getDouble(_cursorIndexOfCallDurationInSeconds);
            }
            // Arguments follow the same order as the metadata columns above; keep the two in step
            // when a column is added.
            _tmpMetadata = new MessageMetadataEntity(_tmpVideoCallUid, _tmpPhotoId_1, _tmpFileId, _tmpFileName, _tmpFileDescription, _tmpSharedConversationId, _tmpSharedMessageId, _tmpResourceId, _tmpStatus, _tmpType_1, _tmpCallDurationInSeconds);
          }
          // The metadata goes in as the 11th argument, between the marker and the reply marker.
          // This differs from the column order, so the argument list has to be checked by position
          // when it is edited.
          _tmpLastMessage = new MessageEntity(_tmpId_1, _tmpCreatedOnUtc_1, _tmpSentOnUtc, _tmpType, _tmpMediaType, _tmpConversationId, _tmpFrom, _tmpMessage, _tmpSendState, _tmpMarker, _tmpMetadata, _tmpReplyToMarker, _tmpReplyMessage, _tmpUnreadMessagesCount, _tmpMessageSource, _tmpSortDate_1, _tmpMentions, _tmpRetryCount, _tmpForwardConversationId, _tmpForwardMarker, _tmpDeletedOnUtc, _tmpDeletedBy, _tmpDeletionSyncStatus);
        }
        // The last message sits between lastModifiedOnUtc and messagesUnreadCount in the
        // constructor, and may be null when no message columns were set.
        _result = new ConversationEntity(_tmpId, _tmpConversationCreatedBy, _tmpCreatedOnUtc, _tmpSortDate, _tmpName, _tmpPatientDataJson, _tmpParticipants, _tmpIsHidden, _tmpUnreadMessageIds, _tmpLastModifiedOnUtc, _tmpLastMessage, _tmpMessagesUnreadCount, _tmpConversationType, _tmpIsLeft, _tmpIsReal, _tmpInvitation, _tmpTeamIds, _tmpPinnedOnUtc, _tmpTeamConversationRequester, _tmpPhotoId);
      }
      // This is null when the cursor had no first row, and otherwise the conversation built from
      // that row.
      return _result;
    } finally {
      // Runs on every exit path, including the IllegalStateException throws and any exception from
      // enum lookups or parsers.
      _cursor.close();
    }
  }

  /**
   * call() never makes the call on query, so a loader can run call() any number of times; that
   * call waits until the garbage collector finalizes this object.
   */
  @Override
  public final void finalize() {
    query.d();
  }
}
