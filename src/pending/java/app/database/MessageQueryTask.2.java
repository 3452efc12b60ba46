/*
 * Turns the rows of a message query into MessageWithStatus objects, each pairing a MessageEntity
 * with the status list stored under that row's marker. Each reader runs the query through
 * QueryRunner, looks up column indices by name, and makes a first pass over the cursor to give
 * every distinct marker an empty list. That marker-keyed collection goes to
 * mapper.populateStatusRelations, the cursor is rewound, and a second pass converts each row's
 * columns through the mapper's converters and attaches the list for its marker.
 * readMessagesAndRelease and readMessagesKeepQuery return every row, while readFirstMessage
 * returns only the first row or null. Every reader closes its cursor in a finally block, so a row
 * that fails to map still leaves the cursor closed.
 */
package app.database;

import android.database.Cursor;

import app.data.EventType;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import app.data.MessageWithStatus;
import app.invalidation.RoomSqlQuery;
import app.model.state.DeletionState;
import app.model.state.SyncStatus;
import app.model.state.SystemMessageType;
import app.tasks.QueryRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import nz.co.dravonia.app.infrastructure.models.response.MediaType;

/**
 * Holds a query and the mapper it reads through. Each private reader executes the query again from
 * scratch and opens its own cursor, so no cursor or row state carries over from one call to the
 * next.
 */
public final class MessageQueryTask implements Callable {
  /**
   * Executed by all three readers. readMessagesAndRelease and readFirstMessage call release() on
   * it in their finally blocks, after closing the cursor; readMessagesKeepQuery never does.
   */
  public final RoomSqlQuery query;
  /**
   * Supplies the database the query runs against, the date, type, list and time converters used
   * per column, the two string-to-state conversions, and populateStatusRelations for the
   * marker-keyed status lists.
   */
  public final MessageDao_Impl mapper;

  // Reads all rows with their status relations, then releases the query.
  private ArrayList readMessagesAndRelease() {
    // The cursor opened here is closed in the finally below on every exit path, including the
    // IllegalStateException thrown for a missing sent or sort date.
    Cursor _cursor = QueryRunner.executeQuery(mapper.database, query, true);
    try{
      // Indices are resolved once by column name before any row is read, and every later read uses
      // them. A query whose projection orders its columns differently therefore still maps
      // correctly, because nothing depends on column position.
      int _columnIndexOfId = x.s_2.q(_cursor, "id");
      int _columnIndexOfCreatedOnUtc = x.s_2.q(_cursor, "createdOnUtc");
      int _columnIndexOfSentOnUtc = x.s_2.q(_cursor, "sentOnUtc");
      int _columnIndexOfType = x.s_2.q(_cursor, "type");
      int _columnIndexOfMediaType = x.s_2.q(_cursor, "mediaType");
      int _columnIndexOfConversationId = x.s_2.q(_cursor, "conversationId");
      int _columnIndexOfSentBy = x.s_2.q(_cursor, "sentBy");
      int _columnIndexOfMessageText = x.s_2.q(_cursor, "messageText");
      int _columnIndexOfSyncStatus = x.s_2.q(_cursor, "syncStatus");
      int _columnIndexOfMarker = x.s_2.q(_cursor, "marker");
      int _columnIndexOfReplyMessageMarker = x.s_2.q(_cursor, "replyMessageMarker");
      int _columnIndexOfReply = x.s_2.q(_cursor, "reply");
      int _columnIndexOfUnreadCount = x.s_2.q(_cursor, "unreadCount");
      int _columnIndexOfMessageSource = x.s_2.q(_cursor, "messageSource");
      int _columnIndexOfSortDate = x.s_2.q(_cursor, "sortDate");
      int _columnIndexOfMentions = x.s_2.q(_cursor, "mentions");
      int _columnIndexOfRetryCount = x.s_2.q(_cursor, "retryCount");
      int _columnIndexOfFromConversationId = x.s_2.q(_cursor, "fromConversationId");
      int _columnIndexOfFromMessageMarker = x.s_2.q(_cursor, "fromMessageMarker");
      int _columnIndexOfDeletedOnUtc = x.s_2.q(_cursor, "deletedOnUtc");
      int _columnIndexOfDeletedBy = x.s_2.q(_cursor, "deletedBy");
      int _columnIndexOfDeleteStatus = x.s_2.q(_cursor, "deletionSyncStatus");

      int _columnIndexOfUid = x.s_2.q(_cursor, "uid");
      int _columnIndexOfPhotoId = x.s_2.q(_cursor, "photoId");
      int _columnIndexOfFileId = x.s_2.q(_cursor, "fileId");
      int _columnIndexOfFileName = x.s_2.q(_cursor, "fileName");
      int _columnIndexOfFileDescription = x.s_2.q(_cursor, "fileDescription");

      int _columnIndexOfForwardFromConversationId = x.s_2.q(_cursor, "forwardFromConversationId");
      int _columnIndexOfForwardFromMessageId = x.s_2.q(_cursor, "forwardFromMessageId");
      int _columnIndexOfResourceId = x.s_2.q(_cursor, "resourceId");
      int _columnIndexOfResourceStatus = x.s_2.q(_cursor, "resourceStatus");
      int _columnIndexOfResourceType = x.s_2.q(_cursor, "resourceType");
      int _columnIndexOfResourceCallDurationInSeconds = x.s_2.q(_cursor, "resourceCallDurationInSeconds");


      // First of two passes over the same cursor. It only collects markers, so every status list
      // exists before any row is turned into an entity.
      final Q.f_2 _collectionStatus = new Q.f_2(0);
      while (_cursor.moveToNext()) {
        final String _key = _cursor.getString(_columnIndexOfMarker);
        // Rows that share a marker keep the first list put under it. For example, three rows with
        // markers a, b, a leave two keys, and both a rows later receive the same list object.
        if (!_collectionStatus.containsKey(_key)) {
          _collectionStatus.put(_key, new ArrayList<>());
        }
      }
      // After the first loop the cursor sits past the last row. Rewinding to -1 makes the next
      // moveToNext land on row 0 again; without it the second loop would not run and the result
      // would stay empty.
      _cursor.moveToPosition(-1);
      // Called with every marker from the query already keyed, before any MessageWithStatus is
      // built. Each result later takes whatever list this collection holds under its marker once
      // this call returns.
      mapper.populateStatusRelations(_collectionStatus);
      // Presized to the cursor's row count, because the second pass adds exactly one result per
      // row.
      final ArrayList<MessageWithStatus> _result = new ArrayList<MessageWithStatus>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageEntity _item;
        // Id stays a nullable Long, so a NULL id reaches MessageEntity as null rather than 0.
        final Long _tmpId = _cursor.isNull(_columnIndexOfId) ? null : _cursor.getLong(_columnIndexOfId);
        final Long _tmp = _cursor.isNull(_columnIndexOfCreatedOnUtc) ? null : _cursor.getLong(_columnIndexOfCreatedOnUtc);
        // createdOnUtc is allowed to be null: a NULL column gives a null Long, and whatever the
        // converter returns is passed on without a check, unlike sentOnUtc below.
        final Date _tmpCreatedOnUtc = mapper.dateConverter.toDate(_tmp);
        final Long _tmp_1 = _cursor.isNull(_columnIndexOfSentOnUtc) ? null : _cursor.getLong(_columnIndexOfSentOnUtc);
        final Date _tmpSentOnUtc = mapper.dateConverter.toDate(_tmp_1);
        // A missing sent date stops the whole read. The exception leaves through the finally
        // block, so rows already mapped are discarded along with the partial list.
        if (_tmpSentOnUtc == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        } else {
          final SystemMessageType _tmpType;
          final Integer _tmp_2;
          if (_cursor.isNull(_columnIndexOfType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_columnIndexOfType);
          }
          // The type ordinal is passed as a nullable Integer, so a NULL column reaches
          // enumFromOrdinal as null instead of 0.
          _tmpType = mapper.typeConverter.enumFromOrdinal(_tmp_2);
          final MediaType _tmpMediaType;
          final String _tmp_3;
          if (_cursor.isNull(_columnIndexOfMediaType)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_columnIndexOfMediaType);
          }
          // mediaType is stored as text and parsed by listConverter; a NULL column reaches the
          // parser as null.
          _tmpMediaType = mapper.listConverter.parseMediaType(_tmp_3);
          final String _tmpConversationId;
          // conversationId and sentBy are read with no isNull check, unlike messageText just
          // after.
          _tmpConversationId = _cursor.getString(_columnIndexOfConversationId);
          final String _tmpSentBy;
          _tmpSentBy = _cursor.getString(_columnIndexOfSentBy);
          final String _tmpMessageText;
          if (_cursor.isNull(_columnIndexOfMessageText)) {
            _tmpMessageText = null;
          } else {
            _tmpMessageText = _cursor.getString(_columnIndexOfMessageText);
          }
          final SyncStatus _tmpSyncStatus;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_columnIndexOfSyncStatus);
          // syncStatus is stored as text and mapped to SyncStatus by the mapper's own conversion
          // method.
          _tmpSyncStatus = mapper.messageStatusFromString(_tmp_4);
          final String _tmpMarker;
          // The same marker column serves as the status-collection key in the first pass and in
          // the lookup after this row is built.
          _tmpMarker = _cursor.getString(_columnIndexOfMarker);

          final String _tmpReplyMessageMarker;
          if (_cursor.isNull(_columnIndexOfReplyMessageMarker)) {
            _tmpReplyMessageMarker = null;
          } else {
            _tmpReplyMessageMarker = _cursor.getString(_columnIndexOfReplyMessageMarker);
          }

          final String _tmpReply;
          if (_cursor.isNull(_columnIndexOfReply)) {
            _tmpReply = null;
          } else {
            _tmpReply = _cursor.getString(_columnIndexOfReply);
          }

          final int _tmpUnreadCount;
          // unreadCount and retryCount are plain ints, read with no isNull check.
          _tmpUnreadCount = _cursor.getInt(_columnIndexOfUnreadCount);
          final EventType _tmpMessageSource;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_columnIndexOfMessageSource);
          // The stored int indexes EventType.values() directly, so it must be a valid ordinal. For
          // example, 0 yields the first declared constant, and a value at or above the constant
          // count throws ArrayIndexOutOfBoundsException. Reordering or inserting EventType
          // constants changes how rows already stored decode.
          _tmpMessageSource = EventType.values()[_tmp_5];
          final Date _tmpSortDate;
          final Long _tmp_6 = _cursor.isNull(_columnIndexOfSortDate) ? null : _cursor.getLong(_columnIndexOfSortDate);
          _tmpSortDate = mapper.dateConverter.toDate(_tmp_6);
          // Like sentOnUtc, a sort date that converts to null aborts the read. deletedOnUtc
          // further down has no such check and may stay null.
          if (_tmpSortDate == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            final List<String> _tmpMentions;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_columnIndexOfMentions);
            // Mentions come from one text column and are turned into a List by
            // timeConverter.parseList.
            _tmpMentions = mapper.timeConverter.parseList(_tmp_7);
            final int _tmpRetryCount;
            _tmpRetryCount = _cursor.getInt(_columnIndexOfRetryCount);
            final String _tmpFromConversationId;
            if (_cursor.isNull(_columnIndexOfFromConversationId)) {
              _tmpFromConversationId = null;
            } else {
              _tmpFromConversationId = _cursor.getString(_columnIndexOfFromConversationId);
            }
            final String _tmpFromMessageMarker;
            if (_cursor.isNull(_columnIndexOfFromMessageMarker)) {
              _tmpFromMessageMarker = null;
            } else {
              _tmpFromMessageMarker = _cursor.getString(_columnIndexOfFromMessageMarker);
            }
            final Date _tmpDeletedOnUtc;
            // A NULL deletedOnUtc is normal: it is converted and passed through as null without a
            // check.
            final Long _tmp_8 = _cursor.isNull(_columnIndexOfDeletedOnUtc) ? null : _cursor.getLong(_columnIndexOfDeletedOnUtc);
            _tmpDeletedOnUtc = mapper.dateConverter.toDate(_tmp_8);
            final String _tmpDeletedBy;
            if (_cursor.isNull(_columnIndexOfDeletedBy)) {
              _tmpDeletedBy = null;
            } else {
              _tmpDeletedBy = _cursor.getString(_columnIndexOfDeletedBy);
            }

            final DeletionState _tmpDeletionState;
            final String _tmp_deleteStatus;
            _tmp_deleteStatus = _cursor.getString(_columnIndexOfDeleteStatus);
            // The column read here is deletionSyncStatus, even though its index variable is named
            // for DeleteStatus; the text becomes a DeletionState through the mapper.
            _tmpDeletionState = mapper.deleteStatusFromString(_tmp_deleteStatus);



            final MessageMetadataEntity metaData;

            // The embedded metadata exists when any of its columns is non-null.
            final boolean notNull = !_cursor.isNull(_columnIndexOfUid)
                || !_cursor.isNull(_columnIndexOfPhotoId)
                || !_cursor.isNull(_columnIndexOfFileId)
                || !_cursor.isNull(_columnIndexOfFileName)
                || !_cursor.isNull(_columnIndexOfFileDescription)
                || !_cursor.isNull(_columnIndexOfForwardFromConversationId)
                || !_cursor.isNull(_columnIndexOfForwardFromMessageId)
                || !_cursor.isNull(_columnIndexOfResourceId)
                || !_cursor.isNull(_columnIndexOfResourceStatus)
                || !_cursor.isNull(_columnIndexOfResourceType)
                || !_cursor.isNull(_columnIndexOfResourceCallDurationInSeconds);

            // For example, a row with only fileName and fileId set gets a MessageMetadataEntity
            // whose other nine fields are null, while a row with all eleven columns NULL gets no
            // metadata object at all.
            if (notNull) {
              final String uid = _cursor.isNull(_columnIndexOfUid) ? null : _cursor.getString(_columnIndexOfUid);
              final String photoId = _cursor.isNull(_columnIndexOfPhotoId) ? null : _cursor.getString(_columnIndexOfPhotoId);
              final String fileId = _cursor.isNull(_columnIndexOfFileId) ? null : _cursor.getString(_columnIndexOfFileId);
              final String fileName = _cursor.isNull(_columnIndexOfFileName) ? null : _cursor.getString(_columnIndexOfFileName);
              final String fileDescription = _cursor.isNull(_columnIndexOfFileDescription) ? null : _cursor.getString(_columnIndexOfFileDescription);
              final String forwardFromConversationId = _cursor.isNull(_columnIndexOfForwardFromConversationId) ? null : _cursor.getString(_columnIndexOfForwardFromConversationId);
              final String forwardFromMessageId = _cursor.isNull(_columnIndexOfForwardFromMessageId) ? null : _cursor.getString(_columnIndexOfForwardFromMessageId);
              final String resourceId = _cursor.isNull(_columnIndexOfResourceId) ? null : _cursor.getString(_columnIndexOfResourceId);
              final String resourceStatus = _cursor.isNull(_columnIndexOfResourceStatus) ? null : _cursor.getString(_columnIndexOfResourceStatus);
              final String resourceType = _cursor.isNull(_columnIndexOfResourceType) ? null : _cursor.getString(_columnIndexOfResourceType);
              // The call duration is the only numeric metadata field; it is read as a nullable
              // Double so a NULL column stays null rather than 0.0.
              final Double resourceCallDurationInSeconds = _cursor.isNull(_columnIndexOfResourceCallDurationInSeconds) ? null : _cursor.getDouble(_columnIndexOfResourceCallDurationInSeconds);

              metaData = new MessageMetadataEntity(uid, photoId, fileId, fileName, fileDescription, forwardFromConversationId, forwardFromMessageId, resourceId, resourceStatus, resourceType, resourceCallDurationInSeconds);

            }
            else {
              metaData= null;
            }

            // Arguments are positional, so their order must match the MessageEntity constructor.
            // The metadata sits between the marker and replyMessageMarker, not at the end with the
            // other embedded columns.
            _item = new MessageEntity(_tmpId, _tmpCreatedOnUtc, _tmpSentOnUtc, _tmpType, _tmpMediaType, _tmpConversationId, _tmpSentBy, _tmpMessageText, _tmpSyncStatus, _tmpMarker, metaData, _tmpReplyMessageMarker, _tmpReply, _tmpUnreadCount, _tmpMessageSource, _tmpSortDate, _tmpMentions, _tmpRetryCount, _tmpFromConversationId, _tmpFromMessageMarker, _tmpDeletedOnUtc, _tmpDeletedBy,_tmpDeletionState);
          }
        }
        // The marker is read again from the current row, giving the same key the first pass
        // stored, so the lookup finds the list built for it. The cast is needed because the
        // collection is used without type arguments here.
        final ArrayList _tmpStatusCollection = (ArrayList) _collectionStatus.get(_cursor.getString(_columnIndexOfMarker));
        final MessageWithStatus _item_1;
        // Pairs the entity with its status list; rows sharing a marker pass the identical list
        // instance.
        _item_1 = new MessageWithStatus(_item, _tmpStatusCollection);
        _result.add(_item_1);
      }

      return _result;
    } finally {
      _cursor.close();
      // Comes after close, so the query is released only once its cursor is finished, on both the
      // success and failure paths.
      query.release();
    }
  }

  // Same as readMessagesAndRelease, but leaves the query unreleased.
  private ArrayList readMessagesKeepQuery() {
    // Follows the same two-pass steps as readMessagesAndRelease, with the same null rules and
    // exceptions for each column. The difference is the finally block, which closes only the
    // cursor.
    final Cursor _cursor = QueryRunner.executeQuery(mapper.database, query, true);
    try {
      final int _columnIndexOfId = x.s_2.q(_cursor, "id");
      final int _columnIndexOfCreatedOnUtc = x.s_2.q(_cursor, "createdOnUtc");
      final int _columnIndexOfSentOnUtc = x.s_2.q(_cursor, "sentOnUtc");
      final int _columnIndexOfType = x.s_2.q(_cursor, "type");
      final int _columnIndexOfMediaType = x.s_2.q(_cursor, "mediaType");
      final int _columnIndexOfConversationId = x.s_2.q(_cursor, "conversationId");
      final int _columnIndexOfSentBy = x.s_2.q(_cursor, "sentBy");
      final int _columnIndexOfMessageText = x.s_2.q(_cursor, "messageText");
      final int _columnIndexOfSyncStatus = x.s_2.q(_cursor, "syncStatus");
      final int _columnIndexOfMarker = x.s_2.q(_cursor, "marker");
      final int _columnIndexOfReplyMessageMarker = x.s_2.q(_cursor, "replyMessageMarker");
      final int _columnIndexOfReply = x.s_2.q(_cursor, "reply");
      final int _columnIndexOfUnreadCount = x.s_2.q(_cursor, "unreadCount");
      final int _columnIndexOfMessageSource = x.s_2.q(_cursor, "messageSource");
      final int _columnIndexOfSortDate = x.s_2.q(_cursor, "sortDate");
      final int _columnIndexOfMentions = x.s_2.q(_cursor, "mentions");
      final int _columnIndexOfRetryCount = x.s_2.q(_cursor, "retryCount");
      final int _columnIndexOfFromConversationId = x.s_2.q(_cursor, "fromConversationId");
      final int _columnIndexOfFromMessageMarker = x.s_2.q(_cursor, "fromMessageMarker");
      final int _columnIndexOfDeletedOnUtc = x.s_2.q(_cursor, "deletedOnUtc");
      final int _columnIndexOfDeletedBy = x.s_2.q(_cursor, "deletedBy");
      final int _columnIndexOfDeleteStatus = x.s_2.q(_cursor, "deletionSyncStatus");

      final int _columnIndexOfUid = x.s_2.q(_cursor, "uid");
      final int _columnIndexOfPhotoId = x.s_2.q(_cursor, "photoId");
      final int _columnIndexOfFileId = x.s_2.q(_cursor, "fileId");
      final int _columnIndexOfFileName = x.s_2.q(_cursor, "fileName");
      final int _columnIndexOfFileDescription = x.s_2.q(_cursor, "fileDescription");

      final int _columnIndexOfForwardFromConversationId = x.s_2.q(_cursor, "forwardFromConversationId");
      final int _columnIndexOfForwardFromMessageId = x.s_2.q(_cursor, "forwardFromMessageId");
      final int _columnIndexOfResourceId = x.s_2.q(_cursor, "resourceId");
      final int _columnIndexOfResourceStatus = x.s_2.q(_cursor, "resourceStatus");
      final int _columnIndexOfResourceType = x.s_2.q(_cursor, "resourceType");
      final int _columnIndexOfResourceCallDurationInSeconds = x.s_2.q(_cursor, "resourceCallDurationInSeconds");

      // First pass again: only markers are gathered, one list per distinct marker, before
      // populateStatusRelations sees the collection.
      final Q.f_2 _collectionStatus = new Q.f_2(0);
      while (_cursor.moveToNext()) {
        final String _key = _cursor.getString(_columnIndexOfMarker);
        if (!_collectionStatus.containsKey(_key)) {
          _collectionStatus.put(_key, new ArrayList<>());
        }
      }
      // Needed for the same reason as in readMessagesAndRelease: without the rewind the mapping
      // loop would start past the last row and return an empty list.
      _cursor.moveToPosition(-1);
      mapper.populateStatusRelations(_collectionStatus);
      final ArrayList<MessageWithStatus> _result = new ArrayList<MessageWithStatus>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageEntity _item;
        final Long _tmpId = _cursor.isNull(_columnIndexOfId) ? null : _cursor.getLong(_columnIndexOfId);
        final Long _tmp = _cursor.isNull(_columnIndexOfCreatedOnUtc) ? null : _cursor.getLong(_columnIndexOfCreatedOnUtc);
        final Date _tmpCreatedOnUtc = mapper.dateConverter.toDate(_tmp);
        final Long _tmp_1 = _cursor.isNull(_columnIndexOfSentOnUtc) ? null : _cursor.getLong(_columnIndexOfSentOnUtc);
        final Date _tmpSentOnUtc = mapper.dateConverter.toDate(_tmp_1);
        // A row whose sent date converts to null aborts the whole list; the cursor is still closed
        // in the finally below.
        if (_tmpSentOnUtc == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        } else {
          final SystemMessageType _tmpType;
          final Integer _tmp_2;
          if (_cursor.isNull(_columnIndexOfType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_columnIndexOfType);
          }
          _tmpType = mapper.typeConverter.enumFromOrdinal(_tmp_2);

          final MediaType _tmpMediaType;
          final String _tmp_3;
          if (_cursor.isNull(_columnIndexOfMediaType)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_columnIndexOfMediaType);
          }
          _tmpMediaType = mapper.listConverter.parseMediaType(_tmp_3);

          final String _tmpConversationId;
          _tmpConversationId = _cursor.getString(_columnIndexOfConversationId);

          final String _tmpSentBy;
          _tmpSentBy = _cursor.getString(_columnIndexOfSentBy);

          final String _tmpMessageText;
          if (_cursor.isNull(_columnIndexOfMessageText)) {
            _tmpMessageText = null;
          } else {
            _tmpMessageText = _cursor.getString(_columnIndexOfMessageText);
          }

          final SyncStatus _tmpSyncStatus;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_columnIndexOfSyncStatus);
          _tmpSyncStatus = mapper.messageStatusFromString(_tmp_4);

          final String _tmpMarker;
          _tmpMarker = _cursor.getString(_columnIndexOfMarker);

          final String _tmpReplyMessageMarker;
          if (_cursor.isNull(_columnIndexOfReplyMessageMarker)) {
            _tmpReplyMessageMarker = null;
          } else {
            _tmpReplyMessageMarker = _cursor.getString(_columnIndexOfReplyMessageMarker);
          }

          final String _tmpReply;
          if (_cursor.isNull(_columnIndexOfReply)) {
            _tmpReply = null;
          } else {
            _tmpReply = _cursor.getString(_columnIndexOfReply);
          }

          final int _tmpUnreadCount;
          _tmpUnreadCount = _cursor.getInt(_columnIndexOfUnreadCount);

          final EventType _tmpMessageSource;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_columnIndexOfMessageSource);
          // The ordinal rule holds here too: an out-of-range stored value throws
          // ArrayIndexOutOfBoundsException and ends the read.
          _tmpMessageSource = EventType.values()[_tmp_5];

          final Date _tmpSortDate;
          final Long _tmp_6 = _cursor.isNull(_columnIndexOfSortDate) ? null : _cursor.getLong(_columnIndexOfSortDate);
          _tmpSortDate = mapper.dateConverter.toDate(_tmp_6);
          // sortDate is required, while createdOnUtc and deletedOnUtc may be null.
          if (_tmpSortDate == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            final List<String> _tmpMentions;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_columnIndexOfMentions);
            _tmpMentions = mapper.timeConverter.parseList(_tmp_7);

            final int _tmpRetryCount;
            _tmpRetryCount = _cursor.getInt(_columnIndexOfRetryCount);

            final String _tmpFromConversationId;
            if (_cursor.isNull(_columnIndexOfFromConversationId)) {
              _tmpFromConversationId = null;
            } else {
              _tmpFromConversationId = _cursor.getString(_columnIndexOfFromConversationId);
            }
            final String _tmpFromMessageMarker;
            if (_cursor.isNull(_columnIndexOfFromMessageMarker)) {
              _tmpFromMessageMarker = null;
            } else {
              _tmpFromMessageMarker = _cursor.getString(_columnIndexOfFromMessageMarker);
            }

            final Date _tmpDeletedOnUtc;
            final Long _tmp_8 = _cursor.isNull(_columnIndexOfDeletedOnUtc) ? null : _cursor.getLong(_columnIndexOfDeletedOnUtc);
            _tmpDeletedOnUtc = mapper.dateConverter.toDate(_tmp_8);
            final String _tmpDeletedBy;
            if (_cursor.isNull(_columnIndexOfDeletedBy)) {
              _tmpDeletedBy = null;
            } else {
              _tmpDeletedBy = _cursor.getString(_columnIndexOfDeletedBy);
            }

            final DeletionState _tmpDeletionState;
            final String _tmp_deleteStatus;
            _tmp_deleteStatus = _cursor.getString(_columnIndexOfDeleteStatus);
            _tmpDeletionState = mapper.deleteStatusFromString(_tmp_deleteStatus);

            // Decided per row, so in one result list some entities may carry metadata and others
            // null.
            final MessageMetadataEntity metaData;

            // The embedded metadata exists when any of its columns is non-null.
            final boolean notNull = !_cursor.isNull(_columnIndexOfUid)
                || !_cursor.isNull(_columnIndexOfPhotoId)
                || !_cursor.isNull(_columnIndexOfFileId)
                || !_cursor.isNull(_columnIndexOfFileName)
                || !_cursor.isNull(_columnIndexOfFileDescription)
                || !_cursor.isNull(_columnIndexOfForwardFromConversationId)
                || !_cursor.isNull(_columnIndexOfForwardFromMessageId)
                || !_cursor.isNull(_columnIndexOfResourceId)
                || !_cursor.isNull(_columnIndexOfResourceStatus)
                || !_cursor.isNull(_columnIndexOfResourceType)
                || !_cursor.isNull(_columnIndexOfResourceCallDurationInSeconds);

            // Only when at least one of the eleven metadata columns holds a value is the entity
            // built; each field keeps its own null if its column is NULL.
            if (notNull) {
              final String uid = _cursor.isNull(_columnIndexOfUid) ? null : _cursor.getString(_columnIndexOfUid);
              final String photoId = _cursor.isNull(_columnIndexOfPhotoId) ? null : _cursor.getString(_columnIndexOfPhotoId);
              final String fileId = _cursor.isNull(_columnIndexOfFileId) ? null : _cursor.getString(_columnIndexOfFileId);
              final String fileName = _cursor.isNull(_columnIndexOfFileName) ? null : _cursor.getString(_columnIndexOfFileName);
              final String fileDescription = _cursor.isNull(_columnIndexOfFileDescription) ? null : _cursor.getString(_columnIndexOfFileDescription);
              final String forwardFromConversationId = _cursor.isNull(_columnIndexOfForwardFromConversationId) ? null : _cursor.getString(_columnIndexOfForwardFromConversationId);
              final String forwardFromMessageId = _cursor.isNull(_columnIndexOfForwardFromMessageId) ? null : _cursor.getString(_columnIndexOfForwardFromMessageId);
              final String resourceId = _cursor.isNull(_columnIndexOfResourceId) ? null : _cursor.getString(_columnIndexOfResourceId);
              final String resourceStatus = _cursor.isNull(_columnIndexOfResourceStatus) ? null : _cursor.getString(_columnIndexOfResourceStatus);
              final String resourceType = _cursor.isNull(_columnIndexOfResourceType) ? null : _cursor.getString(_columnIndexOfResourceType);
              final Double resourceCallDurationInSeconds = _cursor.isNull(_columnIndexOfResourceCallDurationInSeconds) ? null : _cursor.getDouble(_columnIndexOfResourceCallDurationInSeconds);

              metaData = new MessageMetadataEntity(uid, photoId, fileId, fileName, fileDescription, forwardFromConversationId, forwardFromMessageId, resourceId, resourceStatus, resourceType, resourceCallDurationInSeconds);
            }
            else {
              metaData= null;
            }

            _item = new MessageEntity(_tmpId, _tmpCreatedOnUtc, _tmpSentOnUtc, _tmpType, _tmpMediaType, _tmpConversationId, _tmpSentBy, _tmpMessageText, _tmpSyncStatus, _tmpMarker, metaData, _tmpReplyMessageMarker, _tmpReply, _tmpUnreadCount, _tmpMessageSource, _tmpSortDate, _tmpMentions, _tmpRetryCount, _tmpFromConversationId, _tmpFromMessageMarker, _tmpDeletedOnUtc, _tmpDeletedBy, _tmpDeletionState);
          }
        }
        // The lookup uses the current row's marker, the key placed in the first pass, and gives
        // the list that populateStatusRelations was handed.
        final ArrayList _tmpStatusCollection = (ArrayList) _collectionStatus.get(_cursor.getString(_columnIndexOfMarker));
        final MessageWithStatus _item_1;
        _item_1 = new MessageWithStatus(_item, _tmpStatusCollection);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed on every path. query.release() is not called here, unlike the other
      // two readers.
      _cursor.close();
    }
  }

  // Reads only the first row, or returns null when there is none; releases the query.
  private MessageWithStatus readFirstMessage() {
    // The cursor is closed and the query released in the finally below, whether a row is returned,
    // null is returned, or mapping throws.
    final Cursor _cursor = QueryRunner.executeQuery(mapper.database, query, true);
    try {
      final int _columnIndexOfId = x.s_2.q(_cursor, "id");
      final int _columnIndexOfCreatedOnUtc = x.s_2.q(_cursor, "createdOnUtc");
      final int _columnIndexOfSentOnUtc = x.s_2.q(_cursor, "sentOnUtc");
      final int _columnIndexOfType = x.s_2.q(_cursor, "type");
      final int _columnIndexOfMediaType = x.s_2.q(_cursor, "mediaType");
      final int _columnIndexOfConversationId = x.s_2.q(_cursor, "conversationId");
      final int _columnIndexOfSentBy = x.s_2.q(_cursor, "sentBy");
      final int _columnIndexOfMessageText = x.s_2.q(_cursor, "messageText");
      final int _columnIndexOfSyncStatus = x.s_2.q(_cursor, "syncStatus");
      final int _columnIndexOfMarker = x.s_2.q(_cursor, "marker");
      final int _columnIndexOfReplyMessageMarker = x.s_2.q(_cursor, "replyMessageMarker");
      final int _columnIndexOfReply = x.s_2.q(_cursor, "reply");
      final int _columnIndexOfUnreadCount = x.s_2.q(_cursor, "unreadCount");
      final int _columnIndexOfMessageSource = x.s_2.q(_cursor, "messageSource");
      final int _columnIndexOfSortDate = x.s_2.q(_cursor, "sortDate");
      final int _columnIndexOfMentions = x.s_2.q(_cursor, "mentions");
      final int _columnIndexOfRetryCount = x.s_2.q(_cursor, "retryCount");
      final int _columnIndexOfFromConversationId = x.s_2.q(_cursor, "fromConversationId");
      final int _columnIndexOfFromMessageMarker = x.s_2.q(_cursor, "fromMessageMarker");
      final int _columnIndexOfDeletedOnUtc = x.s_2.q(_cursor, "deletedOnUtc");
      final int _columnIndexOfDeletedBy = x.s_2.q(_cursor, "deletedBy");
      final int _columnIndexOfDeleteStatus = x.s_2.q(_cursor, "deletionSyncStatus");

      final int _columnIndexOfUid = x.s_2.q(_cursor, "uid");
      final int _columnIndexOfPhotoId = x.s_2.q(_cursor, "photoId");
      final int _columnIndexOfFileId = x.s_2.q(_cursor, "fileId");
      final int _columnIndexOfFileName = x.s_2.q(_cursor, "fileName");
      final int _columnIndexOfFileDescription = x.s_2.q(_cursor, "fileDescription");

      final int _columnIndexOfForwardFromConversationId = x.s_2.q(_cursor, "forwardFromConversationId");
      final int _columnIndexOfForwardFromMessageId = x.s_2.q(_cursor, "forwardFromMessageId");
      final int _columnIndexOfResourceId = x.s_2.q(_cursor, "resourceId");
      final int _columnIndexOfResourceStatus = x.s_2.q(_cursor, "resourceStatus");
      final int _columnIndexOfResourceType = x.s_2.q(_cursor, "resourceType");
      final int _columnIndexOfResourceCallDurationInSeconds = x.s_2.q(_cursor, "resourceCallDurationInSeconds");

      // Even though only one row is mapped, this pass walks every row, so populateStatusRelations
      // receives the markers of all rows the query returns, not just the first.
      final Q.f_2 _collectionStatus = new Q.f_2(0);
      while (_cursor.moveToNext()) {
        final String _key = _cursor.getString(_columnIndexOfMarker);
        if (!_collectionStatus.containsKey(_key)) {
          _collectionStatus.put(_key, new ArrayList<>());
        }
      }
      // The rewind is harmless here because moveToFirst below positions the cursor directly; it
      // keeps the step order the same as in the list readers.
      _cursor.moveToPosition(-1);
      mapper.populateStatusRelations(_collectionStatus);

      final MessageWithStatus _result;
      // moveToFirst returns false on an empty cursor, which is the only path that yields null.
      // With one or more rows, only row 0 is mapped and the rest are ignored.
      if (_cursor.moveToFirst()) {
        final MessageEntity _item;
        final Long _tmpId = _cursor.isNull(_columnIndexOfId) ? null : _cursor.getLong(_columnIndexOfId);
        final Long _tmp = _cursor.isNull(_columnIndexOfCreatedOnUtc) ? null : _cursor.getLong(_columnIndexOfCreatedOnUtc);
        final Date _tmpCreatedOnUtc = mapper.dateConverter.toDate(_tmp);
        final Long _tmp_1 = _cursor.isNull(_columnIndexOfSentOnUtc) ? null : _cursor.getLong(_columnIndexOfSentOnUtc);
        final Date _tmpSentOnUtc = mapper.dateConverter.toDate(_tmp_1);
        if (_tmpSentOnUtc == null) {
          // A missing sent date on the first row throws instead of returning null, so callers see
          // an exception rather than an empty result for such a row.
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        } else {
          final SystemMessageType _tmpType;
          final Integer _tmp_2;
          if (_cursor.isNull(_columnIndexOfType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_columnIndexOfType);
          }
          _tmpType = mapper.typeConverter.enumFromOrdinal(_tmp_2);
          final MediaType _tmpMediaType;
          final String _tmp_3;
          if (_cursor.isNull(_columnIndexOfMediaType)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_columnIndexOfMediaType);
          }
          _tmpMediaType = mapper.listConverter.parseMediaType(_tmp_3);
          final String _tmpConversationId;
          _tmpConversationId = _cursor.getString(_columnIndexOfConversationId);
          final String _tmpSentBy;
          _tmpSentBy = _cursor.getString(_columnIndexOfSentBy);
          final String _tmpMessageText;
          if (_cursor.isNull(_columnIndexOfMessageText)) {
            _tmpMessageText = null;
          } else {
            _tmpMessageText = _cursor.getString(_columnIndexOfMessageText);
          }
          final SyncStatus _tmpSyncStatus;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_columnIndexOfSyncStatus);
          _tmpSyncStatus = mapper.messageStatusFromString(_tmp_4);
          final String _tmpMarker;
          _tmpMarker = _cursor.getString(_columnIndexOfMarker);
          final String _tmpReplyMessageMarker;
          if (_cursor.isNull(_columnIndexOfReplyMessageMarker)) {
            _tmpReplyMessageMarker = null;
          } else {
            _tmpReplyMessageMarker = _cursor.getString(_columnIndexOfReplyMessageMarker);
          }
          final String _tmpReply;
          if (_cursor.isNull(_columnIndexOfReply)) {
            _tmpReply = null;
          } else {
            _tmpReply = _cursor.getString(_columnIndexOfReply);
          }
          final int _tmpUnreadCount;
          _tmpUnreadCount = _cursor.getInt(_columnIndexOfUnreadCount);
          final EventType _tmpMessageSource;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_columnIndexOfMessageSource);
          // An out-of-range stored ordinal throws ArrayIndexOutOfBoundsException here as in the
          // list readers.
          _tmpMessageSource = EventType.values()[_tmp_5];
          final Date _tmpSortDate;
          final Long _tmp_6 = _cursor.isNull(_columnIndexOfSortDate) ? null : _cursor.getLong(_columnIndexOfSortDate);
          _tmpSortDate = mapper.dateConverter.toDate(_tmp_6);
          if (_tmpSortDate == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            final List<String> _tmpMentions;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_columnIndexOfMentions);
            _tmpMentions = mapper.timeConverter.parseList(_tmp_7);

            final int _tmpRetryCount;
            _tmpRetryCount = _cursor.getInt(_columnIndexOfRetryCount);

            final String _tmpFromConversationId;
            if (_cursor.isNull(_columnIndexOfFromConversationId)) {
              _tmpFromConversationId = null;
            } else {
              _tmpFromConversationId = _cursor.getString(_columnIndexOfFromConversationId);
            }
            final String _tmpFromMessageMarker;
            if (_cursor.isNull(_columnIndexOfFromMessageMarker)) {
              _tmpFromMessageMarker = null;
            } else {
              _tmpFromMessageMarker = _cursor.getString(_columnIndexOfFromMessageMarker);
            }
            final Date _tmpDeletedOnUtc;
            final Long _tmp_8 = _cursor.isNull(_columnIndexOfDeletedOnUtc) ? null : _cursor.getLong(_columnIndexOfDeletedOnUtc);
            _tmpDeletedOnUtc = mapper.dateConverter.toDate(_tmp_8);
            final String _tmpDeletedBy;
            if (_cursor.isNull(_columnIndexOfDeletedBy)) {
              _tmpDeletedBy = null;
            } else {
              _tmpDeletedBy = _cursor.getString(_columnIndexOfDeletedBy);
            }

            final DeletionState _tmpDeletionState;
            final String _tmp_deleteStatus;
            _tmp_deleteStatus = _cursor.getString(_columnIndexOfDeleteStatus);
            _tmpDeletionState = mapper.deleteStatusFromString(_tmp_deleteStatus);


            MessageMetadataEntity metaData;
            // The embedded metadata exists when any of its columns is non-null.
            final boolean notNull = !_cursor.isNull(_columnIndexOfUid)
                || !_cursor.isNull(_columnIndexOfPhotoId)
                || !_cursor.isNull(_columnIndexOfFileId)
                || !_cursor.isNull(_columnIndexOfFileName)
                || !_cursor.isNull(_columnIndexOfFileDescription)
                || !_cursor.isNull(_columnIndexOfForwardFromConversationId)
                || !_cursor.isNull(_columnIndexOfForwardFromMessageId)
                || !_cursor.isNull(_columnIndexOfResourceId)
                || !_cursor.isNull(_columnIndexOfResourceStatus)
                || !_cursor.isNull(_columnIndexOfResourceType)
                || !_cursor.isNull(_columnIndexOfResourceCallDurationInSeconds);

                // Same rule as the list readers: metadata is built only when at least one of its
                // eleven columns holds a value, otherwise the entity gets null.
                if (notNull) {
                  final String uid = _cursor.isNull(_columnIndexOfUid) ? null : _cursor.getString(_columnIndexOfUid);
                  final String photoId = _cursor.isNull(_columnIndexOfPhotoId) ? null : _cursor.getString(_columnIndexOfPhotoId);
                  final String fileId = _cursor.isNull(_columnIndexOfFileId) ? null : _cursor.getString(_columnIndexOfFileId);
                  final String fileName = _cursor.isNull(_columnIndexOfFileName) ? null : _cursor.getString(_columnIndexOfFileName);
                  final String fileDescription = _cursor.isNull(_columnIndexOfFileDescription) ? null : _cursor.getString(_columnIndexOfFileDescription);
                  final String forwardFromConversationId = _cursor.isNull(_columnIndexOfForwardFromConversationId) ? null : _cursor.getString(_columnIndexOfForwardFromConversationId);
                  final String forwardFromMessageId = _cursor.isNull(_columnIndexOfForwardFromMessageId) ? null : _cursor.getString(_columnIndexOfForwardFromMessageId);
                  final String resourceId = _cursor.isNull(_columnIndexOfResourceId) ? null : _cursor.getString(_columnIndexOfResourceId);
                  final String resourceStatus = _cursor.isNull(_columnIndexOfResourceStatus) ? null : _cursor.getString(_columnIndexOfResourceStatus);
                  final String resourceType = _cursor.isNull(_columnIndexOfResourceType) ? null : _cursor.getString(_columnIndexOfResourceType);
                  final Double resourceCallDurationInSeconds = _cursor.isNull(_columnIndexOfResourceCallDurationInSeconds) ? null : _cursor.getDouble(_columnIndexOfResourceCallDurationInSeconds);

                  metaData = new MessageMetadataEntity(uid, photoId, fileId, fileName, fileDescription, forwardFromConversationId, forwardFromMessageId, resourceId, resourceStatus, resourceType, resourceCallDurationInSeconds);
                }
                else {
                  metaData = null;
                }

            _item = new MessageEntity(_tmpId, _tmpCreatedOnUtc, _tmpSentOnUtc, _tmpType, _tmpMediaType, _tmpConversationId, _tmpSentBy, _tmpMessageText, _tmpSyncStatus, _tmpMarker, metaData, _tmpReplyMessageMarker, _tmpReply, _tmpUnreadCount, _tmpMessageSource, _tmpSortDate, _tmpMentions, _tmpRetryCount, _tmpFromConversationId, _tmpFromMessageMarker, _tmpDeletedOnUtc, _tmpDeletedBy,_tmpDeletionState);
          }
        }
        // Reads the marker of row 0 and takes the list the first pass created for it; later rows
        // that share this marker share this list too.
        final ArrayList _tmpStatusCollection = (ArrayList) _collectionStatus.get(_cursor.getString(_columnIndexOfMarker));
        final MessageWithStatus _item_1;
        _item_1 = new MessageWithStatus(_item, _tmpStatusCollection);
        _result = _item_1;
      } else {
        // Reached only for a query with no rows; the finally block still closes the cursor and
        // releases the query.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Release follows close here as well, and it runs on the null path and when mapping throws.
      query.release();
    }
  }
}
