/*
 * Reads message rows from the cursor that g_2.y returns for the held query and turns each row into
 * a MessageEntity paired with the list stored under that row's marker. Each loader makes two
 * passes over one cursor. The first pass adds every distinct marker as a key with an empty
 * ArrayList, then loadStatusesForMessages on the shared MessageDaoImpl is handed that map. The
 * cursor is rewound so the second pass can build entities and attach each list by marker.
 * loadAllMessages returns every row, while loadFirstMessage and loadFirstMessageNested return only
 * the first row, or null when there are no rows.
 */
package app.database;

import android.database.Cursor;

import M2.I_2;
import M2.O_2;
import Q.f_2;
import converters.Converter;
import app.data.EventType;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import app.data.MessageWithStatus;
import enums.SystemMessageTypeConverter;
import media.MediaTypeMapper;
import app.model.state.DeletionState;
import state.MessageStatus;
import app.model.state.SystemMessageType;
import x.s_2;
import app.tasks.g_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import nz.co.dravonia.app.infrastructure.models.response.MediaType;

/**
 * Ties one query to one MessageDaoImpl; both fields are final and every loader reads both of them.
 */
public final class MessageLoader implements Callable {
  /**
   * The statement each loader passes to g_2.y; loadFirstMessage and loadFirstMessageNested also
   * call d on it in their finally blocks, after closing the cursor.
   */
  public final O_2 query;

  /**
   * Supplies the database handle, the date converter, the static string-to-enum helpers' instance
   * argument and loadStatusesForMessages to all three loaders.
   */
  public final MessageDaoImpl converters;

  /**
   * Returns one MessageWithStatus per cursor row, in cursor order, or an empty list when the query
   * yields no rows. A conversion failure on any row aborts the whole load, and nothing built so
   * far is returned.
   */
  private ArrayList loadAllMessages() {
    final MessageDaoImpl __countingConverters = converters;
    final I_2 _db = __countingConverters.database;
    final Converter __dateConverter = __countingConverters.dateConverter;
    // The cursor is owned by this method from here on and is closed in the finally block, whether
    // the loop finishes or a row throws.
    final Cursor _cursor = g_2.y(_db, query, true);
    try {
      // Each index is looked up once by column name before any row is read, so both passes below
      // reuse these ints for every row instead of searching by name again.
      final int _cursorIndexOfId = s_2.q(_cursor, "id");
      final int _cursorIndexOfCreatedOnUtc = s_2.q(_cursor, "createdOnUtc");
      final int _cursorIndexOfSentOnUtc = s_2.q(_cursor, "sentOnUtc");
      final int _cursorIndexOfType = s_2.q(_cursor, "type");
      final int _cursorIndexOfMediaType = s_2.q(_cursor, "mediaType");
      final int _cursorIndexOfConversationId = s_2.q(_cursor, "conversationId");
      final int _cursorIndexOfSentBy = s_2.q(_cursor, "sentBy");
      final int _cursorIndexOfMessageText = s_2.q(_cursor, "messageText");
      final int _cursorIndexOfSyncStatus = s_2.q(_cursor, "syncStatus");
      final int _cursorIndexOfMarker = s_2.q(_cursor, "marker");
      final int _cursorIndexOfReplyMessageMarker = s_2.q(_cursor, "replyMessageMarker");
      final int _cursorIndexOfReply = s_2.q(_cursor, "reply");
      final int _cursorIndexOfUnreadCount = s_2.q(_cursor, "unreadCount");
      final int _cursorIndexOfMessageSource = s_2.q(_cursor, "messageSource");
      final int _cursorIndexOfSortDate = s_2.q(_cursor, "sortDate");
      final int _cursorIndexOfMentions = s_2.q(_cursor, "mentions");
      final int _cursorIndexOfRetryCount = s_2.q(_cursor, "retryCount");
      final int _cursorIndexOfFromConversationId = s_2.q(_cursor, "fromConversationId");
      final int _cursorIndexOfFromMessageMarker = s_2.q(_cursor, "fromMessageMarker");
      final int _cursorIndexOfDeletedOnUtc = s_2.q(_cursor, "deletedOnUtc");
      final int _cursorIndexOfDeletedBy = s_2.q(_cursor, "deletedBy");
      final int _cursorIndexOfDeletionSyncStatus = s_2.q(_cursor, "deletionSyncStatus");
      // The eleven columns from uid through resourceCallDurationInSeconds feed only the optional
      // MessageMetadataEntity built further down.
      final int _cursorIndexOfUid = s_2.q(_cursor, "uid");
      final int _cursorIndexOfPhotoId = s_2.q(_cursor, "photoId");
      final int _cursorIndexOfFileId = s_2.q(_cursor, "fileId");
      final int _cursorIndexOfFileName = s_2.q(_cursor, "fileName");
      final int _cursorIndexOfFileDescription = s_2.q(_cursor, "fileDescription");
      final int _cursorIndexOfForwardFromConversationId = s_2.q(_cursor, "forwardFromConversationId");
      final int _cursorIndexOfForwardFromMessageId = s_2.q(_cursor, "forwardFromMessageId");
      final int _cursorIndexOfResourceId = s_2.q(_cursor, "resourceId");
      final int _cursorIndexOfResourceStatus = s_2.q(_cursor, "resourceStatus");
      final int _cursorIndexOfResourceType = s_2.q(_cursor, "resourceType");
      final int _cursorIndexOfResourceCallDurationInSeconds = s_2.q(_cursor, "resourceCallDurationInSeconds");
      // collect the inner relation(s)
      final f_2 _collectionMessageStatus = new f_2(0);
      // First pass reads only the marker of each row. A repeated marker keeps its first list, so
      // rows with markers a, b, a leave two keys, and both a rows later receive one shared list.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfMarker);
        if (!_collectionMessageStatus.containsKey(_tmpKey)) {
          _collectionMessageStatus.put(_tmpKey, new ArrayList<>());
        }
      }
      // Moves the cursor back to before the first row; the first pass left it past the last row,
      // so without this the second moveToNext loop would see nothing.
      _cursor.moveToPosition(-1);
      // Runs after every marker is a key and before any entity is built, so whatever it puts into
      // those lists is what each MessageWithStatus receives.
      __countingConverters.loadStatusesForMessages(_collectionMessageStatus);
      // Presized to the row count; with zero rows the loop below never runs and this empty list is
      // returned.
      final ArrayList<MessageWithStatus> _result = new ArrayList<MessageWithStatus>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageEntity _item;
        final Long _tmpId;
        // id is nullable: a null cell gives a null Long instead of the 0 that getLong would
        // return.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Date _tmpCreatedOnUtc;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedOnUtc)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedOnUtc);
        }
        // createdOnUtc is not checked after conversion, so a null cell, or a null from toDate,
        // reaches the entity as a null Date.
        _tmpCreatedOnUtc = __dateConverter.toDate(_tmp);
        final Date _tmpSentOnUtc;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSentOnUtc)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfSentOnUtc);
        }
        _tmpSentOnUtc = __dateConverter.toDate(_tmp_1);
        // sentOnUtc is required: a null cell or a null from toDate makes the whole load throw
        // IllegalStateException, and the cursor is still closed by finally.
        if (_tmpSentOnUtc == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        final SystemMessageType _tmpType;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfType);
        }
        // The boxed Integer lets a null type cell reach enumFromOrdinal as null rather than as 0.
        _tmpType = SystemMessageTypeConverter.enumFromOrdinal(_tmp_2);
        final MediaType _tmpMediaType;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMediaType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfMediaType);
        }
        // mediaType is stored as text and mapped by parseMediaType; a null cell is passed to the
        // mapper as null.
        _tmpMediaType = MediaTypeMapper.parseMediaType(_tmp_3);
        final String _tmpConversationId;
        // conversationId and sentBy, like syncStatus, marker, mentions and deletionSyncStatus
        // below, are read with getString and no isNull check, so whatever getString yields for a
        // null cell goes straight on.
        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        final String _tmpSentBy;
        _tmpSentBy = _cursor.getString(_cursorIndexOfSentBy);
        final String _tmpMessageText;
        if (_cursor.isNull(_cursorIndexOfMessageText)) {
          _tmpMessageText = null;
        } else {
          _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText);
        }
        final MessageStatus _tmpSyncStatus;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
        // The static helper takes the DAO instance as its first argument and turns the stored text
        // into a MessageStatus.
        _tmpSyncStatus = MessageDaoImpl.stringToMessageStatus(__countingConverters, _tmp_4);
        final String _tmpMarker;
        // The same column is read again for the status lookup at the end of the loop; both reads
        // are on the current row, so they give the key added in the first pass.
        _tmpMarker = _cursor.getString(_cursorIndexOfMarker);
        final String _tmpReplyMessageMarker;
        if (_cursor.isNull(_cursorIndexOfReplyMessageMarker)) {
          _tmpReplyMessageMarker = null;
        } else {
          _tmpReplyMessageMarker = _cursor.getString(_cursorIndexOfReplyMessageMarker);
        }
        final String _tmpReply;
        if (_cursor.isNull(_cursorIndexOfReply)) {
          _tmpReply = null;
        } else {
          _tmpReply = _cursor.getString(_cursorIndexOfReply);
        }
        final int _tmpUnreadCount;
        // unreadCount and retryCount are primitive ints read with no null check.
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        final EventType _tmpMessageSource;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfMessageSource);
        // messageSource stores an ordinal used as an array index: 0 picks the first EventType
        // constant, 2 the third, and any value at or beyond the number of constants throws
        // ArrayIndexOutOfBoundsException.
        _tmpMessageSource = EventType.values()[_tmp_5];
        final Date _tmpSortDate;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfSortDate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfSortDate);
        }
        _tmpSortDate = __dateConverter.toDate(_tmp_6);
        // sortDate is required in the same way as sentOnUtc; a missing value aborts the load.
        if (_tmpSortDate == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        final List<String> _tmpMentions;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfMentions);
        // The raw mentions text, null included, is given to Converter.parseList, which produces
        // the List<String> stored on the entity.
        _tmpMentions = Converter.parseList(_tmp_7);
        final int _tmpRetryCount;
        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
        final String _tmpFromConversationId;
        if (_cursor.isNull(_cursorIndexOfFromConversationId)) {
          _tmpFromConversationId = null;
        } else {
          _tmpFromConversationId = _cursor.getString(_cursorIndexOfFromConversationId);
        }
        final String _tmpFromMessageMarker;
        if (_cursor.isNull(_cursorIndexOfFromMessageMarker)) {
          _tmpFromMessageMarker = null;
        } else {
          _tmpFromMessageMarker = _cursor.getString(_cursorIndexOfFromMessageMarker);
        }
        final Date _tmpDeletedOnUtc;
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDeletedOnUtc)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfDeletedOnUtc);
        }
        // deletedOnUtc, like createdOnUtc, may stay null after conversion.
        _tmpDeletedOnUtc = __dateConverter.toDate(_tmp_8);
        final String _tmpDeletedBy;
        if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
          _tmpDeletedBy = null;
        } else {
          _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
        }
        final DeletionState _tmpDeletionSyncStatus;
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfDeletionSyncStatus);
        // Mirrors syncStatus: the stored text becomes a DeletionState through a static helper that
        // takes the DAO instance.
        _tmpDeletionSyncStatus = MessageDaoImpl.stringToDeletionState(__countingConverters, _tmp_9);
        final MessageMetadataEntity _tmpMetadata;
        // the embedded metadata exists only when at least one of its columns is set
        if (!_cursor.isNull(_cursorIndexOfUid) || !_cursor.isNull(_cursorIndexOfPhotoId) || !_cursor.isNull(_cursorIndexOfFileId) || !_cursor.isNull(_cursorIndexOfFileName) || !_cursor.isNull(_cursorIndexOfFileDescription) || !_cursor.isNull(_cursorIndexOfForwardFromConversationId) || !_cursor.isNull(_cursorIndexOfForwardFromMessageId) || !_cursor.isNull(_cursorIndexOfResourceId) || !_cursor.isNull(_cursorIndexOfResourceStatus) || !_cursor.isNull(_cursorIndexOfResourceType) || !_cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds)) {
          // Example: a row with only fileName set passes the check above and yields metadata whose
          // other ten fields are null; a row with all eleven columns null takes the else branch
          // instead.
          final String _tmpUid;
          if (_cursor.isNull(_cursorIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
          }
          final String _tmpPhotoId;
          if (_cursor.isNull(_cursorIndexOfPhotoId)) {
            _tmpPhotoId = null;
          } else {
            _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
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
          final String _tmpForwardFromConversationId;
          if (_cursor.isNull(_cursorIndexOfForwardFromConversationId)) {
            _tmpForwardFromConversationId = null;
          } else {
            _tmpForwardFromConversationId = _cursor.getString(_cursorIndexOfForwardFromConversationId);
          }
          final String _tmpForwardFromMessageId;
          if (_cursor.isNull(_cursorIndexOfForwardFromMessageId)) {
            _tmpForwardFromMessageId = null;
          } else {
            _tmpForwardFromMessageId = _cursor.getString(_cursorIndexOfForwardFromMessageId);
          }
          final String _tmpResourceId;
          if (_cursor.isNull(_cursorIndexOfResourceId)) {
            _tmpResourceId = null;
          } else {
            _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
          }
          final String _tmpResourceStatus;
          if (_cursor.isNull(_cursorIndexOfResourceStatus)) {
            _tmpResourceStatus = null;
          } else {
            _tmpResourceStatus = _cursor.getString(_cursorIndexOfResourceStatus);
          }
          final String _tmpResourceType;
          if (_cursor.isNull(_cursorIndexOfResourceType)) {
            _tmpResourceType = null;
          } else {
            _tmpResourceType = _cursor.getString(_cursorIndexOfResourceType);
          }
          final Double _tmpResourceCallDurationInSeconds;
          if (_cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds)) {
            _tmpResourceCallDurationInSeconds = null;
          } else {
            // The call duration is the only metadata column read as a number; a null cell stays a
            // null Double, not 0.0.
            _tmpResourceCallDurationInSeconds = _cursor.getDouble(_cursorIndexOfResourceCallDurationInSeconds);
          }
          _tmpMetadata = new MessageMetadataEntity(_tmpUid,_tmpPhotoId,_tmpFileId,_tmpFileName,_tmpFileDescription,_tmpForwardFromConversationId,_tmpForwardFromMessageId,_tmpResourceId,_tmpResourceStatus,_tmpResourceType,_tmpResourceCallDurationInSeconds);
        } else {
          // With every metadata column null the entity gets null, not a MessageMetadataEntity full
          // of nulls.
          _tmpMetadata = null;
        }
        // The constructor order differs from the column order: metadata sits between marker and
        // replyMessageMarker, so each argument's position here, not its column index, decides
        // which field it fills.
        _item = new MessageEntity(_tmpId,_tmpCreatedOnUtc,_tmpSentOnUtc,_tmpType,_tmpMediaType,_tmpConversationId,_tmpSentBy,_tmpMessageText,_tmpSyncStatus,_tmpMarker,_tmpMetadata,_tmpReplyMessageMarker,_tmpReply,_tmpUnreadCount,_tmpMessageSource,_tmpSortDate,_tmpMentions,_tmpRetryCount,_tmpFromConversationId,_tmpFromMessageMarker,_tmpDeletedOnUtc,_tmpDeletedBy,_tmpDeletionSyncStatus);
        // The lookup uses the same marker string that keyed the map in the first pass, so rows
        // sharing a marker get the same list instance.
        final ArrayList _tmpMessageStatusCollection = (ArrayList) _collectionMessageStatus.get(_cursor.getString(_cursorIndexOfMarker));
        _result.add(new MessageWithStatus(_item, _tmpMessageStatusCollection));
      }
      // Reached only when every row converted; an exception from any row propagates after finally
      // closes the cursor.
      return _result;
    } finally {
      // Runs on both the normal return and any exception, so the cursor does not outlive this
      // call.
      _cursor.close();
    }
  }

  /**
   * Converts only the first row, or returns null when the query yields no rows. The first pass
   * still collects markers from every row, so loadStatusesForMessages gets keys for all of them
   * even though only one is read back.
   */
  private MessageWithStatus loadFirstMessage() {
    final MessageDaoImpl __countingConverters = converters;
    final I_2 _db = __countingConverters.database;
    final Converter __dateConverter = __countingConverters.dateConverter;
    // Held in a local so the finally block calls d on the same statement whose cursor it closes.
    final O_2 _statement = query;
    final Cursor _cursor = g_2.y(_db, _statement, true);
    try {
      // Same name-to-index lookups as in loadAllMessages; the single-row decoding below reuses
      // them.
      final int _cursorIndexOfId = s_2.q(_cursor, "id");
      final int _cursorIndexOfCreatedOnUtc = s_2.q(_cursor, "createdOnUtc");
      final int _cursorIndexOfSentOnUtc = s_2.q(_cursor, "sentOnUtc");
      final int _cursorIndexOfType = s_2.q(_cursor, "type");
      final int _cursorIndexOfMediaType = s_2.q(_cursor, "mediaType");
      final int _cursorIndexOfConversationId = s_2.q(_cursor, "conversationId");
      final int _cursorIndexOfSentBy = s_2.q(_cursor, "sentBy");
      final int _cursorIndexOfMessageText = s_2.q(_cursor, "messageText");
      final int _cursorIndexOfSyncStatus = s_2.q(_cursor, "syncStatus");
      final int _cursorIndexOfMarker = s_2.q(_cursor, "marker");
      final int _cursorIndexOfReplyMessageMarker = s_2.q(_cursor, "replyMessageMarker");
      final int _cursorIndexOfReply = s_2.q(_cursor, "reply");
      final int _cursorIndexOfUnreadCount = s_2.q(_cursor, "unreadCount");
      final int _cursorIndexOfMessageSource = s_2.q(_cursor, "messageSource");
      final int _cursorIndexOfSortDate = s_2.q(_cursor, "sortDate");
      final int _cursorIndexOfMentions = s_2.q(_cursor, "mentions");
      final int _cursorIndexOfRetryCount = s_2.q(_cursor, "retryCount");
      final int _cursorIndexOfFromConversationId = s_2.q(_cursor, "fromConversationId");
      final int _cursorIndexOfFromMessageMarker = s_2.q(_cursor, "fromMessageMarker");
      final int _cursorIndexOfDeletedOnUtc = s_2.q(_cursor, "deletedOnUtc");
      final int _cursorIndexOfDeletedBy = s_2.q(_cursor, "deletedBy");
      final int _cursorIndexOfDeletionSyncStatus = s_2.q(_cursor, "deletionSyncStatus");
      final int _cursorIndexOfUid = s_2.q(_cursor, "uid");
      final int _cursorIndexOfPhotoId = s_2.q(_cursor, "photoId");
      final int _cursorIndexOfFileId = s_2.q(_cursor, "fileId");
      final int _cursorIndexOfFileName = s_2.q(_cursor, "fileName");
      final int _cursorIndexOfFileDescription = s_2.q(_cursor, "fileDescription");
      final int _cursorIndexOfForwardFromConversationId = s_2.q(_cursor, "forwardFromConversationId");
      final int _cursorIndexOfForwardFromMessageId = s_2.q(_cursor, "forwardFromMessageId");
      final int _cursorIndexOfResourceId = s_2.q(_cursor, "resourceId");
      final int _cursorIndexOfResourceStatus = s_2.q(_cursor, "resourceStatus");
      final int _cursorIndexOfResourceType = s_2.q(_cursor, "resourceType");
      final int _cursorIndexOfResourceCallDurationInSeconds = s_2.q(_cursor, "resourceCallDurationInSeconds");
      // collect the inner relation(s)
      final f_2 _collectionMessageStatus = new f_2(0);
      // Visits every row, not only the first, so the map holds a key for each distinct marker in
      // the result.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfMarker);
        if (!_collectionMessageStatus.containsKey(_tmpKey)) {
          _collectionMessageStatus.put(_tmpKey, new ArrayList<>());
        }
      }
      // Rewinds after the marker scan, in the same order as loadAllMessages: keys first, status
      // load second, entity building last.
      _cursor.moveToPosition(-1);
      __countingConverters.loadStatusesForMessages(_collectionMessageStatus);
      final MessageWithStatus _result;
      // moveToFirst is false only for an empty result, the one case that returns null; with rows
      // present only row 0 is converted and the rest are ignored.
      if (_cursor.moveToFirst()) {
        final MessageEntity _tmpMessage;
        final Long _tmpId;
        // Field decoding follows the same rules as loadAllMessages: nullable columns are guarded
        // with isNull, dates go through toDate, enums and lists go through their converters.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Date _tmpCreatedOnUtc;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedOnUtc)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedOnUtc);
        }
        _tmpCreatedOnUtc = __dateConverter.toDate(_tmp);
        final Date _tmpSentOnUtc;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSentOnUtc)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfSentOnUtc);
        }
        _tmpSentOnUtc = __dateConverter.toDate(_tmp_1);
        // A null sentOnUtc on the first row throws rather than yielding a null result, so a caller
        // can get an exception even when a row exists.
        if (_tmpSentOnUtc == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        final SystemMessageType _tmpType;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfType);
        }
        // A null type cell reaches enumFromOrdinal as null, exactly as in the list loader.
        _tmpType = SystemMessageTypeConverter.enumFromOrdinal(_tmp_2);
        final MediaType _tmpMediaType;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMediaType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfMediaType);
        }
        // Media type text, or null, goes through parseMediaType.
        _tmpMediaType = MediaTypeMapper.parseMediaType(_tmp_3);
        final String _tmpConversationId;
        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        final String _tmpSentBy;
        _tmpSentBy = _cursor.getString(_cursorIndexOfSentBy);
        final String _tmpMessageText;
        if (_cursor.isNull(_cursorIndexOfMessageText)) {
          _tmpMessageText = null;
        } else {
          _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText);
        }
        final MessageStatus _tmpSyncStatus;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
        // Stored sync text becomes a MessageStatus through the DAO's static helper.
        _tmpSyncStatus = MessageDaoImpl.stringToMessageStatus(__countingConverters, _tmp_4);
        final String _tmpMarker;
        _tmpMarker = _cursor.getString(_cursorIndexOfMarker);
        final String _tmpReplyMessageMarker;
        if (_cursor.isNull(_cursorIndexOfReplyMessageMarker)) {
          _tmpReplyMessageMarker = null;
        } else {
          _tmpReplyMessageMarker = _cursor.getString(_cursorIndexOfReplyMessageMarker);
        }
        final String _tmpReply;
        if (_cursor.isNull(_cursorIndexOfReply)) {
          _tmpReply = null;
        } else {
          _tmpReply = _cursor.getString(_cursorIndexOfReply);
        }
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        final EventType _tmpMessageSource;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfMessageSource);
        // A stored ordinal past the last EventType constant throws here; for example 7 fails when
        // EventType has fewer than eight constants.
        _tmpMessageSource = EventType.values()[_tmp_5];
        final Date _tmpSortDate;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfSortDate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfSortDate);
        }
        _tmpSortDate = __dateConverter.toDate(_tmp_6);
        // A null sortDate on the first row also aborts with IllegalStateException.
        if (_tmpSortDate == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        final List<String> _tmpMentions;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfMentions);
        // The mentions string, null included, is parsed into a list by Converter.parseList.
        _tmpMentions = Converter.parseList(_tmp_7);
        final int _tmpRetryCount;
        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
        final String _tmpFromConversationId;
        if (_cursor.isNull(_cursorIndexOfFromConversationId)) {
          _tmpFromConversationId = null;
        } else {
          _tmpFromConversationId = _cursor.getString(_cursorIndexOfFromConversationId);
        }
        final String _tmpFromMessageMarker;
        if (_cursor.isNull(_cursorIndexOfFromMessageMarker)) {
          _tmpFromMessageMarker = null;
        } else {
          _tmpFromMessageMarker = _cursor.getString(_cursorIndexOfFromMessageMarker);
        }
        final Date _tmpDeletedOnUtc;
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDeletedOnUtc)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfDeletedOnUtc);
        }
        // deletedOnUtc may be null; no check follows.
        _tmpDeletedOnUtc = __dateConverter.toDate(_tmp_8);
        final String _tmpDeletedBy;
        if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
          _tmpDeletedBy = null;
        } else {
          _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
        }
        final DeletionState _tmpDeletionSyncStatus;
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfDeletionSyncStatus);
        // Stored deletion text becomes a DeletionState through the DAO's static helper.
        _tmpDeletionSyncStatus = MessageDaoImpl.stringToDeletionState(__countingConverters, _tmp_9);
        final MessageMetadataEntity _tmpMetadata;
        // the embedded metadata exists only when at least one of its columns is set
        if (!_cursor.isNull(_cursorIndexOfUid) || !_cursor.isNull(_cursorIndexOfPhotoId) || !_cursor.isNull(_cursorIndexOfFileId) || !_cursor.isNull(_cursorIndexOfFileName) || !_cursor.isNull(_cursorIndexOfFileDescription) || !_cursor.isNull(_cursorIndexOfForwardFromConversationId) || !_cursor.isNull(_cursorIndexOfForwardFromMessageId) || !_cursor.isNull(_cursorIndexOfResourceId) || !_cursor.isNull(_cursorIndexOfResourceStatus) || !_cursor.isNull(_cursorIndexOfResourceType) || !_cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds)) {
          // Reached only when at least one of the eleven metadata columns on the first row is
          // non-null.
          final String _tmpUid;
          if (_cursor.isNull(_cursorIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
          }
          final String _tmpPhotoId;
          if (_cursor.isNull(_cursorIndexOfPhotoId)) {
            _tmpPhotoId = null;
          } else {
            _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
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
          final String _tmpForwardFromConversationId;
          if (_cursor.isNull(_cursorIndexOfForwardFromConversationId)) {
            _tmpForwardFromConversationId = null;
          } else {
            _tmpForwardFromConversationId = _cursor.getString(_cursorIndexOfForwardFromConversationId);
          }
          final String _tmpForwardFromMessageId;
          if (_cursor.isNull(_cursorIndexOfForwardFromMessageId)) {
            _tmpForwardFromMessageId = null;
          } else {
            _tmpForwardFromMessageId = _cursor.getString(_cursorIndexOfForwardFromMessageId);
          }
          final String _tmpResourceId;
          if (_cursor.isNull(_cursorIndexOfResourceId)) {
            _tmpResourceId = null;
          } else {
            _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
          }
          final String _tmpResourceStatus;
          if (_cursor.isNull(_cursorIndexOfResourceStatus)) {
            _tmpResourceStatus = null;
          } else {
            _tmpResourceStatus = _cursor.getString(_cursorIndexOfResourceStatus);
          }
          final String _tmpResourceType;
          if (_cursor.isNull(_cursorIndexOfResourceType)) {
            _tmpResourceType = null;
          } else {
            _tmpResourceType = _cursor.getString(_cursorIndexOfResourceType);
          }
          final Double _tmpResourceCallDurationInSeconds;
          if (_cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds)) {
            _tmpResourceCallDurationInSeconds = null;
          } else {
            // A null duration stays a null Double.
            _tmpResourceCallDurationInSeconds = _cursor.getDouble(_cursorIndexOfResourceCallDurationInSeconds);
          }
          _tmpMetadata = new MessageMetadataEntity(_tmpUid,_tmpPhotoId,_tmpFileId,_tmpFileName,_tmpFileDescription,_tmpForwardFromConversationId,_tmpForwardFromMessageId,_tmpResourceId,_tmpResourceStatus,_tmpResourceType,_tmpResourceCallDurationInSeconds);
        } else {
          // No metadata columns set on the first row, so no metadata object is created.
          _tmpMetadata = null;
        }
        // Argument order matches the list loader: metadata follows marker, and the deletion fields
        // come last.
        _tmpMessage = new MessageEntity(_tmpId,_tmpCreatedOnUtc,_tmpSentOnUtc,_tmpType,_tmpMediaType,_tmpConversationId,_tmpSentBy,_tmpMessageText,_tmpSyncStatus,_tmpMarker,_tmpMetadata,_tmpReplyMessageMarker,_tmpReply,_tmpUnreadCount,_tmpMessageSource,_tmpSortDate,_tmpMentions,_tmpRetryCount,_tmpFromConversationId,_tmpFromMessageMarker,_tmpDeletedOnUtc,_tmpDeletedBy,_tmpDeletionSyncStatus);
        // Later rows with the same marker share this list, but no entity is built for them.
        final ArrayList _tmpMessageStatusCollection = (ArrayList) _collectionMessageStatus.get(_cursor.getString(_cursorIndexOfMarker));
        _result = new MessageWithStatus(_tmpMessage, _tmpMessageStatusCollection);
      } else {
        // Empty result: null is returned, and the finally block still closes the cursor and calls
        // d on the statement.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Runs after close, in finally, so it covers the normal return, the empty-result path and a
      // conversion that throws.
      _statement.d();
    }
  }

  /**
   * Repeats the steps of loadFirstMessage on the same query and returns the same thing: the first
   * row with its marker's list, or null when there are no rows.
   */
  private MessageWithStatus loadFirstMessageNested() {
    final MessageDaoImpl __countingConverters = converters;
    final I_2 _db = __countingConverters.database;
    final Converter __dateConverter = __countingConverters.dateConverter;
    // Held in a local for the d call in the finally block.
    final O_2 _statement = query;
    final Cursor _cursor = g_2.y(_db, _statement, true);
    try {
      // Indexes are resolved once per call and serve both the marker scan and the single-row read.
      final int _cursorIndexOfId = s_2.q(_cursor, "id");
      final int _cursorIndexOfCreatedOnUtc = s_2.q(_cursor, "createdOnUtc");
      final int _cursorIndexOfSentOnUtc = s_2.q(_cursor, "sentOnUtc");
      final int _cursorIndexOfType = s_2.q(_cursor, "type");
      final int _cursorIndexOfMediaType = s_2.q(_cursor, "mediaType");
      final int _cursorIndexOfConversationId = s_2.q(_cursor, "conversationId");
      final int _cursorIndexOfSentBy = s_2.q(_cursor, "sentBy");
      final int _cursorIndexOfMessageText = s_2.q(_cursor, "messageText");
      final int _cursorIndexOfSyncStatus = s_2.q(_cursor, "syncStatus");
      final int _cursorIndexOfMarker = s_2.q(_cursor, "marker");
      final int _cursorIndexOfReplyMessageMarker = s_2.q(_cursor, "replyMessageMarker");
      final int _cursorIndexOfReply = s_2.q(_cursor, "reply");
      final int _cursorIndexOfUnreadCount = s_2.q(_cursor, "unreadCount");
      final int _cursorIndexOfMessageSource = s_2.q(_cursor, "messageSource");
      final int _cursorIndexOfSortDate = s_2.q(_cursor, "sortDate");
      final int _cursorIndexOfMentions = s_2.q(_cursor, "mentions");
      final int _cursorIndexOfRetryCount = s_2.q(_cursor, "retryCount");
      final int _cursorIndexOfFromConversationId = s_2.q(_cursor, "fromConversationId");
      final int _cursorIndexOfFromMessageMarker = s_2.q(_cursor, "fromMessageMarker");
      final int _cursorIndexOfDeletedOnUtc = s_2.q(_cursor, "deletedOnUtc");
      final int _cursorIndexOfDeletedBy = s_2.q(_cursor, "deletedBy");
      final int _cursorIndexOfDeletionSyncStatus = s_2.q(_cursor, "deletionSyncStatus");
      final int _cursorIndexOfUid = s_2.q(_cursor, "uid");
      final int _cursorIndexOfPhotoId = s_2.q(_cursor, "photoId");
      final int _cursorIndexOfFileId = s_2.q(_cursor, "fileId");
      final int _cursorIndexOfFileName = s_2.q(_cursor, "fileName");
      final int _cursorIndexOfFileDescription = s_2.q(_cursor, "fileDescription");
      final int _cursorIndexOfForwardFromConversationId = s_2.q(_cursor, "forwardFromConversationId");
      final int _cursorIndexOfForwardFromMessageId = s_2.q(_cursor, "forwardFromMessageId");
      final int _cursorIndexOfResourceId = s_2.q(_cursor, "resourceId");
      final int _cursorIndexOfResourceStatus = s_2.q(_cursor, "resourceStatus");
      final int _cursorIndexOfResourceType = s_2.q(_cursor, "resourceType");
      final int _cursorIndexOfResourceCallDurationInSeconds = s_2.q(_cursor, "resourceCallDurationInSeconds");
      // collect the inner relation(s)
      final f_2 _collectionMessageStatus = new f_2(0);
      // First pass registers every marker, including those of rows that will never be converted.
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_cursorIndexOfMarker);
        if (!_collectionMessageStatus.containsKey(_tmpKey)) {
          _collectionMessageStatus.put(_tmpKey, new ArrayList<>());
        }
      }
      // Rewinding before the status load keeps the same sequence as the other two loaders.
      _cursor.moveToPosition(-1);
      // The map passed here holds one empty list per distinct marker in the whole result.
      __countingConverters.loadStatusesForMessages(_collectionMessageStatus);
      final MessageWithStatus _result;
      // False only when the query returned no rows, giving a null result.
      if (_cursor.moveToFirst()) {
        final MessageEntity _tmpMessage;
        final Long _tmpId;
        // A null id cell becomes a null Long, not 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Date _tmpCreatedOnUtc;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfCreatedOnUtc)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedOnUtc);
        }
        // createdOnUtc may be null after conversion.
        _tmpCreatedOnUtc = __dateConverter.toDate(_tmp);
        final Date _tmpSentOnUtc;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfSentOnUtc)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfSentOnUtc);
        }
        _tmpSentOnUtc = __dateConverter.toDate(_tmp_1);
        // Missing sentOnUtc aborts with IllegalStateException; the cursor and statement are still
        // handled in finally.
        if (_tmpSentOnUtc == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        final SystemMessageType _tmpType;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfType);
        }
        // The boxed Integer carries a null type cell into enumFromOrdinal.
        _tmpType = SystemMessageTypeConverter.enumFromOrdinal(_tmp_2);
        final MediaType _tmpMediaType;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMediaType)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfMediaType);
        }
        // Stored media type text, or null, is mapped by parseMediaType.
        _tmpMediaType = MediaTypeMapper.parseMediaType(_tmp_3);
        final String _tmpConversationId;
        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
        final String _tmpSentBy;
        _tmpSentBy = _cursor.getString(_cursorIndexOfSentBy);
        final String _tmpMessageText;
        if (_cursor.isNull(_cursorIndexOfMessageText)) {
          _tmpMessageText = null;
        } else {
          _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText);
        }
        final MessageStatus _tmpSyncStatus;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
        // Sync text becomes a MessageStatus via the DAO's static helper.
        _tmpSyncStatus = MessageDaoImpl.stringToMessageStatus(__countingConverters, _tmp_4);
        final String _tmpMarker;
        _tmpMarker = _cursor.getString(_cursorIndexOfMarker);
        final String _tmpReplyMessageMarker;
        if (_cursor.isNull(_cursorIndexOfReplyMessageMarker)) {
          _tmpReplyMessageMarker = null;
        } else {
          _tmpReplyMessageMarker = _cursor.getString(_cursorIndexOfReplyMessageMarker);
        }
        final String _tmpReply;
        if (_cursor.isNull(_cursorIndexOfReply)) {
          _tmpReply = null;
        } else {
          _tmpReply = _cursor.getString(_cursorIndexOfReply);
        }
        final int _tmpUnreadCount;
        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
        final EventType _tmpMessageSource;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfMessageSource);
        // The stored int indexes EventType.values() directly; an out-of-range value throws
        // ArrayIndexOutOfBoundsException.
        _tmpMessageSource = EventType.values()[_tmp_5];
        final Date _tmpSortDate;
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfSortDate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfSortDate);
        }
        _tmpSortDate = __dateConverter.toDate(_tmp_6);
        // Missing sortDate aborts the load like sentOnUtc.
        if (_tmpSortDate == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        final List<String> _tmpMentions;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfMentions);
        // Raw mentions text, null included, goes to Converter.parseList.
        _tmpMentions = Converter.parseList(_tmp_7);
        final int _tmpRetryCount;
        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
        final String _tmpFromConversationId;
        if (_cursor.isNull(_cursorIndexOfFromConversationId)) {
          _tmpFromConversationId = null;
        } else {
          _tmpFromConversationId = _cursor.getString(_cursorIndexOfFromConversationId);
        }
        final String _tmpFromMessageMarker;
        if (_cursor.isNull(_cursorIndexOfFromMessageMarker)) {
          _tmpFromMessageMarker = null;
        } else {
          _tmpFromMessageMarker = _cursor.getString(_cursorIndexOfFromMessageMarker);
        }
        final Date _tmpDeletedOnUtc;
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfDeletedOnUtc)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfDeletedOnUtc);
        }
        // deletedOnUtc may stay null.
        _tmpDeletedOnUtc = __dateConverter.toDate(_tmp_8);
        final String _tmpDeletedBy;
        if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
          _tmpDeletedBy = null;
        } else {
          _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
        }
        final DeletionState _tmpDeletionSyncStatus;
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfDeletionSyncStatus);
        // Deletion text becomes a DeletionState via the DAO's static helper.
        _tmpDeletionSyncStatus = MessageDaoImpl.stringToDeletionState(__countingConverters, _tmp_9);
        final MessageMetadataEntity _tmpMetadata;
        // the embedded metadata exists only when at least one of its columns is set
        if (!_cursor.isNull(_cursorIndexOfUid) || !_cursor.isNull(_cursorIndexOfPhotoId) || !_cursor.isNull(_cursorIndexOfFileId) || !_cursor.isNull(_cursorIndexOfFileName) || !_cursor.isNull(_cursorIndexOfFileDescription) || !_cursor.isNull(_cursorIndexOfForwardFromConversationId) || !_cursor.isNull(_cursorIndexOfForwardFromMessageId) || !_cursor.isNull(_cursorIndexOfResourceId) || !_cursor.isNull(_cursorIndexOfResourceStatus) || !_cursor.isNull(_cursorIndexOfResourceType) || !_cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds)) {
          // Reached only when at least one of the eleven metadata columns on the first row is set.
          final String _tmpUid;
          if (_cursor.isNull(_cursorIndexOfUid)) {
            _tmpUid = null;
          } else {
            _tmpUid = _cursor.getString(_cursorIndexOfUid);
          }
          final String _tmpPhotoId;
          if (_cursor.isNull(_cursorIndexOfPhotoId)) {
            _tmpPhotoId = null;
          } else {
            _tmpPhotoId = _cursor.getString(_cursorIndexOfPhotoId);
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
          final String _tmpForwardFromConversationId;
          if (_cursor.isNull(_cursorIndexOfForwardFromConversationId)) {
            _tmpForwardFromConversationId = null;
          } else {
            _tmpForwardFromConversationId = _cursor.getString(_cursorIndexOfForwardFromConversationId);
          }
          final String _tmpForwardFromMessageId;
          if (_cursor.isNull(_cursorIndexOfForwardFromMessageId)) {
            _tmpForwardFromMessageId = null;
          } else {
            _tmpForwardFromMessageId = _cursor.getString(_cursorIndexOfForwardFromMessageId);
          }
          final String _tmpResourceId;
          if (_cursor.isNull(_cursorIndexOfResourceId)) {
            _tmpResourceId = null;
          } else {
            _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
          }
          final String _tmpResourceStatus;
          if (_cursor.isNull(_cursorIndexOfResourceStatus)) {
            _tmpResourceStatus = null;
          } else {
            _tmpResourceStatus = _cursor.getString(_cursorIndexOfResourceStatus);
          }
          final String _tmpResourceType;
          if (_cursor.isNull(_cursorIndexOfResourceType)) {
            _tmpResourceType = null;
          } else {
            _tmpResourceType = _cursor.getString(_cursorIndexOfResourceType);
          }
          final Double _tmpResourceCallDurationInSeconds;
          if (_cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds)) {
            _tmpResourceCallDurationInSeconds = null;
          } else {
            // Only this metadata field is numeric; a null cell stays a null Double.
            _tmpResourceCallDurationInSeconds = _cursor.getDouble(_cursorIndexOfResourceCallDurationInSeconds);
          }
          _tmpMetadata = new MessageMetadataEntity(_tmpUid,_tmpPhotoId,_tmpFileId,_tmpFileName,_tmpFileDescription,_tmpForwardFromConversationId,_tmpForwardFromMessageId,_tmpResourceId,_tmpResourceStatus,_tmpResourceType,_tmpResourceCallDurationInSeconds);
        } else {
          // All eleven metadata columns null, so the entity receives null metadata.
          _tmpMetadata = null;
        }
        // Constructor order, with metadata after marker, decides which field each value fills.
        _tmpMessage = new MessageEntity(_tmpId,_tmpCreatedOnUtc,_tmpSentOnUtc,_tmpType,_tmpMediaType,_tmpConversationId,_tmpSentBy,_tmpMessageText,_tmpSyncStatus,_tmpMarker,_tmpMetadata,_tmpReplyMessageMarker,_tmpReply,_tmpUnreadCount,_tmpMessageSource,_tmpSortDate,_tmpMentions,_tmpRetryCount,_tmpFromConversationId,_tmpFromMessageMarker,_tmpDeletedOnUtc,_tmpDeletedBy,_tmpDeletionSyncStatus);
        // Uses the first row's marker, a key added during the first pass.
        final ArrayList _tmpMessageStatusCollection = (ArrayList) _collectionMessageStatus.get(_cursor.getString(_cursorIndexOfMarker));
        _result = new MessageWithStatus(_tmpMessage, _tmpMessageStatusCollection);
      } else {
        // Empty result gives null; finally still runs.
        _result = null;
      }
      return _result;
    } finally {
      // Closed on every path out of the try block.
      _cursor.close();
      // Called after the cursor is closed, on the same statement passed to g_2.y.
      _statement.d();
    }
  }
}
