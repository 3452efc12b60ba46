/*
 * Turns each row of a query result into a MessageWithStatus, which pairs a MessageEntity built
 * from the row's columns with the list of statuses stored under that row's marker. Both read
 * methods walk one Cursor twice. The first pass gathers the distinct marker strings into
 * _collectionStatuses, then mapper.populateStatusRelations fills those lists, and the second pass
 * builds one entity per row using the converters that mapper holds. Eleven optional columns become
 * a MessageMetadataEntity only when at least one of them is non-null, and a finally block closes
 * the cursor and calls query.d() however a read ends.
 */
package app.database;

import android.database.Cursor;

import app.data.EventType;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import app.data.MessageWithStatus;
import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.SystemMessageType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import nz.co.dravonia.app.infrastructure.models.response.MediaType;

/**
 * Holds the query, a queryType value and the MessageDao_Impl whose database handle, converters and
 * relation loader both read methods use. All three fields are final and are set only in the
 * constructor.
 */
public final class MessageQueryTask implements Callable {
   /**
    * Used by both reads: it is passed along with mapper.database when the Cursor is obtained, and
    * its d() is invoked right after that Cursor is closed.
    */
   public final M2.O_2 query;

   public final int queryType;

   /**
    * Supplies the database handle, the date, type, media-type and mentions converters, the two
    * static status parsers' context and populateStatusRelations, so every row conversion depends
    * on it.
    */
   public final MessageDao_Impl mapper;

   /**
    * Stores its arguments without checks, so a null mapper or query only fails later, when a read
    * dereferences it.
    */
   public MessageQueryTask(MessageDao_Impl mapper, M2.O_2 _statement, int queryType) {
      this.queryType = queryType;
      this.mapper = mapper;
      this.query = _statement;
   }

   /**
    * Returns one MessageWithStatus per cursor row, in cursor order. With zero rows the first pass
    * adds no keys, populateStatusRelations is still called with the empty collection, and an empty
    * list comes back.
    */
   private ArrayList readMessages() {
      // This method owns the Cursor obtained here; the finally block closes it on every exit,
      // including the IllegalStateException and index errors that can be thrown partway through a
      // row.
      final Cursor _cursor = y.g_2.y(mapper.database, query, true);
      try {
         // Every column position is computed once, before either pass, and reused for every row;
         // i10 (marker) is read in the key pass, again for the entity, and a third time to look up
         // the status list.
         final int i1 = x.s_2.q(_cursor, "id");
         final int i2 = x.s_2.q(_cursor, "createdOnUtc");
         final int i3 = x.s_2.q(_cursor, "sentOnUtc");
         final int i4 = x.s_2.q(_cursor, "type");
         final int i5 = x.s_2.q(_cursor, "mediaType");
         final int i6 = x.s_2.q(_cursor, "conversationId");
         final int i7 = x.s_2.q(_cursor, "sentBy");
         final int i8 = x.s_2.q(_cursor, "messageText");
         final int i9 = x.s_2.q(_cursor, "syncStatus");
         final int i10 = x.s_2.q(_cursor, "marker");
         final int i11 = x.s_2.q(_cursor, "replyMessageMarker");
         final int i12 = x.s_2.q(_cursor, "reply");
         final int i13 = x.s_2.q(_cursor, "unreadCount");
         final int i14 = x.s_2.q(_cursor, "messageSource");
         final int i15 = x.s_2.q(_cursor, "sortDate");
         final int i16 = x.s_2.q(_cursor, "mentions");
         final int i17 = x.s_2.q(_cursor, "retryCount");
         final int i18 = x.s_2.q(_cursor, "fromConversationId");
         final int i19 = x.s_2.q(_cursor, "fromMessageMarker");

         // deletedOnUtc and deletedBy may be null, while deletionSyncStatus is handed to
         // deleteStatusFromString without a null check.
         final int i20 = x.s_2.q(_cursor, "deletedOnUtc");
         final int i21 = x.s_2.q(_cursor, "deletedBy");
         final int i22 = x.s_2.q(_cursor, "deletionSyncStatus");

         // These eleven columns feed MessageMetadataEntity; hasMetadata below decides whether one
         // is built at all.
         final int uid = x.s_2.q(_cursor, "uid");
         final int pid = x.s_2.q(_cursor, "photoId");
         final int fid = x.s_2.q(_cursor, "fileId");
         final int fnm = x.s_2.q(_cursor, "fileName");
         final int fdc = x.s_2.q(_cursor, "fileDescription");

         final int ffc = x.s_2.q(_cursor, "forwardFromConversationId");
         final int ffr = x.s_2.q(_cursor, "forwardFromMessageId");

         final int rid = x.s_2.q(_cursor, "resourceId");
         final int rs  = x.s_2.q(_cursor, "resourceStatus");
         final int rty = x.s_2.q(_cursor, "resourceType");
         final int rcd = x.s_2.q(_cursor, "resourceCallDurationInSeconds");

         // One empty status list per marker, filled by the relation loader below
         final Q.f_2 _collectionStatuses = new Q.f_2(0);
         // Key pass: only the marker column is read. A duplicate marker keeps the list put first,
         // so rows with the same marker end up sharing one list object; markers A, B, A give two
         // keys and two lists, with rows one and three holding the same list.
         while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(i10);
            if (!_collectionStatuses.containsKey(_tmpKey)) {
               final ArrayList _tmpStatuses_2 = new ArrayList();
               _collectionStatuses.put(_tmpKey, _tmpStatuses_2);
            }
         }
         // Rewinds to before the first row; without it the build loop's first moveToNext would
         // return false and the result would be empty even though rows exist.
         _cursor.moveToPosition(-1);
         // Has to run after the key pass and before the build pass, because each built row takes
         // its list from _collectionStatuses by marker.
         mapper.populateStatusRelations(_collectionStatuses);
         // Sized to the row count since exactly one item is added per row.
         final ArrayList<MessageWithStatus> _result = new ArrayList<MessageWithStatus>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            final MessageWithStatus _item;
            final MessageEntity _tmpMessage;
            final Long _tmp_2;
            // The id is read only when the column is non-null, so a missing id reaches
            // MessageEntity as null rather than as a number.
            if (_cursor.isNull(i1)) {
               _tmp_2 = null;
            } else {
               _tmp_2 = _cursor.getLong(i1);
            }
            final Long _tmp_3;
            if (_cursor.isNull(i2)) {
               _tmp_3 = null;
            } else {
               _tmp_3 = _cursor.getLong(i2);
            }
            final Date _tmpCreatedOnUtc;
            _tmpCreatedOnUtc = mapper.dateConverter.toDate(_tmp_3);
            final Long _tmp_4;
            if (_cursor.isNull(i3)) {
               _tmp_4 = null;
            } else {
               _tmp_4 = _cursor.getLong(i3);
            }
            final Date _tmpSentOnUtc;
            _tmpSentOnUtc = mapper.dateConverter.toDate(_tmp_4);
            // sentOnUtc is required. If the converter yields null, the whole read stops with
            // IllegalStateException and rows built so far are discarded, not returned.
            if (_tmpSentOnUtc == null) {
               throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            final Integer _tmp_5;
            if (_cursor.isNull(i4)) {
               _tmp_5 = null;
            } else {
               _tmp_5 = _cursor.getInt(i4);
            }
            final SystemMessageType _tmpType;
            // The type column travels as a nullable Integer, so enumFromOrdinal receives null when
            // the column is null.
            _tmpType = mapper.typeConverter.enumFromOrdinal(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(i5)) {
               _tmp_6 = null;
            } else {
               _tmp_6 = _cursor.getString(i5);
            }
            final MediaType _tmpMediaType;
            _tmpMediaType = mapper.mediaTypeConverter.parseMediaType(_tmp_6);
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(i6);
            final String _tmpSentBy;
            _tmpSentBy = _cursor.getString(i7);
            final String _tmpMessageText;
            if (_cursor.isNull(i8)) {
               _tmpMessageText = null;
            } else {
               _tmpMessageText = _cursor.getString(i8);
            }
            final MessageStatus2 _tmpSyncStatus;
            // syncStatus is read as a string with no null check and parsed by the static
            // messageStatusFromString using this task's mapper.
            _tmpSyncStatus = MessageDao_Impl.messageStatusFromString(mapper, _cursor.getString(i9));
            final String _tmpMarker;
            _tmpMarker = _cursor.getString(i10);
            final String _tmpReplyMessageMarker;
            if (_cursor.isNull(i11)) {
               _tmpReplyMessageMarker = null;
            } else {
               _tmpReplyMessageMarker = _cursor.getString(i11);
            }
            final String _tmpReply;
            if (_cursor.isNull(i12)) {
               _tmpReply = null;
            } else {
               _tmpReply = _cursor.getString(i12);
            }
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(i13);
            final EventType _tmpMessageSource;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(i14);
            // messageSource holds an enum ordinal and is mapped by array index, so a stored 2
            // picks the third EventType constant. A stored value below 0, or one at or above
            // EventType.values().length, throws ArrayIndexOutOfBoundsException and ends the read.
            final EventType[] _tmpArr9 = EventType.values();
            _tmpMessageSource = _tmpArr9[_tmp_9];
            final Long _tmp_10;
            if (_cursor.isNull(i15)) {
               _tmp_10 = null;
            } else {
               _tmp_10 = _cursor.getLong(i15);
            }
            final Date _tmpSortDate;
            _tmpSortDate = mapper.dateConverter.toDate(_tmp_10);
            // sortDate is required in the same way as sentOnUtc, and a null result fails the read
            // the same way.
            if (_tmpSortDate == null) {
               throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            final List<String> _tmpMentions;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(i16);
            // The mentions column goes to parseList without a null check, so the converter decides
            // what a null column becomes.
            _tmpMentions = mapper.mentionsConverter.parseList(_tmp_11);
            final int _tmpRetryCount;
            _tmpRetryCount = _cursor.getInt(i17);
            final String _tmpFromConversationId;
            if (_cursor.isNull(i18)) {
               _tmpFromConversationId = null;
            } else {
               _tmpFromConversationId = _cursor.getString(i18);
            }
            final String _tmpFromMessageMarker;
            if (_cursor.isNull(i19)) {
               _tmpFromMessageMarker = null;
            } else {
               _tmpFromMessageMarker = _cursor.getString(i19);
            }
            final Long _tmp_12;
            if (_cursor.isNull(i20)) {
               _tmp_12 = null;
            } else {
               _tmp_12 = _cursor.getLong(i20);
            }
            final Date _tmpDeletedOnUtc;
            _tmpDeletedOnUtc = mapper.dateConverter.toDate(_tmp_12);
            final String _tmpDeletedBy;
            if (_cursor.isNull(i21)) {
               _tmpDeletedBy = null;
            } else {
               _tmpDeletedBy = _cursor.getString(i21);
            }
            final DeletionState _tmpDeleteSyncStatus;
            _tmpDeleteSyncStatus = MessageDao_Impl.deleteStatusFromString(mapper, _cursor.getString(i22));

            MessageMetadataEntity _tmpMetadata = null;

            // For example, a row where only fileName is set gets metadata holding that name and
            // ten null fields. A row with all eleven columns null gets null metadata instead of an
            // all-null object.
            boolean hasMetadata =
                  !_cursor.isNull(uid)
                  || !_cursor.isNull(pid)
                  || !_cursor.isNull(fid)
                  || !_cursor.isNull(fnm)
                  || !_cursor.isNull(fdc)
                  || !_cursor.isNull(ffc)
                  || !_cursor.isNull(ffr)
                  || !_cursor.isNull(rid)
                  || !_cursor.isNull(rs)
                  || !_cursor.isNull(rty)
                  || !_cursor.isNull(rcd);

            if (hasMetadata) {
               // Each field is copied only when its column is non-null; the call duration is read
               // with getDouble and the rest as strings, in the same order as the column list
               // above.
               _tmpMetadata = new MessageMetadataEntity(
                     _cursor.isNull(uid) ? null : _cursor.getString(uid),
                     _cursor.isNull(pid) ? null : _cursor.getString(pid),
                     _cursor.isNull(fid) ? null : _cursor.getString(fid),
                     _cursor.isNull(fnm) ? null : _cursor.getString(fnm),
                     _cursor.isNull(fdc) ? null : _cursor.getString(fdc),
                     _cursor.isNull(ffc) ? null : _cursor.getString(ffc),
                     _cursor.isNull(ffr) ? null : _cursor.getString(ffr),
                     _cursor.isNull(rid) ? null : _cursor.getString(rid),
                     _cursor.isNull(rs) ? null : _cursor.getString(rs),
                     _cursor.isNull(rty) ? null : _cursor.getString(rty),
                     _cursor.isNull(rcd) ? null : _cursor.getDouble(rcd)
               );
            }

            // Argument order must match MessageEntity's constructor, with metadata placed between
            // marker and replyMessageMarker.
            _tmpMessage = new MessageEntity(_tmp_2, _tmpCreatedOnUtc, _tmpSentOnUtc,
                  _tmpType, _tmpMediaType, _tmpConversationId, _tmpSentBy, _tmpMessageText,
                  _tmpSyncStatus, _tmpMarker, _tmpMetadata, _tmpReplyMessageMarker, _tmpReply,
                  _tmpUnreadCount, _tmpMessageSource, _tmpSortDate, _tmpMentions, _tmpRetryCount,
                  _tmpFromConversationId, _tmpFromMessageMarker, _tmpDeletedOnUtc, _tmpDeletedBy,
                  _tmpDeleteSyncStatus);
            // The marker is read again to fetch the list that populateStatusRelations filled.
            // Since the key pass put every row's marker, each row finds the list created for it,
            // possibly shared with other rows.
            final ArrayList _tmpStatuses_3 = (ArrayList) _collectionStatuses.get(_cursor.getString(i10));
            _item = new MessageWithStatus(_tmpMessage, _tmpStatuses_3);
            _result.add(_item);
         }
         return _result;
      } finally {
         // The close runs before query.d(), both on a normal return and when row building throws.
         _cursor.close();
         query.d();
      }
   }
   /**
    * Performs the same steps as readMessages over a new Cursor from the same query and mapper and
    * returns its own new list. The two methods have no shared state other than the three fields.
    */
   private ArrayList readMessagesAgain() {
      // The Cursor obtained here belongs to this call alone and is released in the finally block
      // below, whatever happens while rows are converted.
      final Cursor _cursor = y.g_2.y(mapper.database, query, true);
      try {
         // Positions are looked up once per call; the build loop indexes every row by these
         // values, and marker (i10) is used three times per row.
         final int i1 = x.s_2.q(_cursor, "id");
         final int i2 = x.s_2.q(_cursor, "createdOnUtc");
         final int i3 = x.s_2.q(_cursor, "sentOnUtc");
         final int i4 = x.s_2.q(_cursor, "type");
         final int i5 = x.s_2.q(_cursor, "mediaType");
         final int i6 = x.s_2.q(_cursor, "conversationId");
         final int i7 = x.s_2.q(_cursor, "sentBy");
         final int i8 = x.s_2.q(_cursor, "messageText");
         final int i9 = x.s_2.q(_cursor, "syncStatus");
         final int i10 = x.s_2.q(_cursor, "marker");
         final int i11 = x.s_2.q(_cursor, "replyMessageMarker");
         final int i12 = x.s_2.q(_cursor, "reply");
         final int i13 = x.s_2.q(_cursor, "unreadCount");
         final int i14 = x.s_2.q(_cursor, "messageSource");
         final int i15 = x.s_2.q(_cursor, "sortDate");
         final int i16 = x.s_2.q(_cursor, "mentions");
         final int i17 = x.s_2.q(_cursor, "retryCount");
         final int i18 = x.s_2.q(_cursor, "fromConversationId");
         final int i19 = x.s_2.q(_cursor, "fromMessageMarker");

         final int i20 = x.s_2.q(_cursor, "deletedOnUtc");
         final int i21 = x.s_2.q(_cursor, "deletedBy");
         final int i22 = x.s_2.q(_cursor, "deletionSyncStatus");

         final int uid = x.s_2.q(_cursor, "uid");
         final int pid = x.s_2.q(_cursor, "photoId");
         final int fid = x.s_2.q(_cursor, "fileId");
         final int fnm = x.s_2.q(_cursor, "fileName");
         final int fdc = x.s_2.q(_cursor, "fileDescription");

         final int ffc = x.s_2.q(_cursor, "forwardFromConversationId");
         final int ffr = x.s_2.q(_cursor, "forwardFromMessageId");

         final int rid = x.s_2.q(_cursor, "resourceId");
         final int rs  = x.s_2.q(_cursor, "resourceStatus");
         final int rty = x.s_2.q(_cursor, "resourceType");
         final int rcd = x.s_2.q(_cursor, "resourceCallDurationInSeconds");

         // One empty status list per marker, filled by the relation loader below
         final Q.f_2 _collectionStatuses = new Q.f_2(0);
         // The first walk reads nothing but markers, and a repeated marker reuses the key already
         // present, so the number of lists equals the number of distinct markers.
         while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(i10);
            if (!_collectionStatuses.containsKey(_tmpKey)) {
               final ArrayList _tmpStatuses_2 = new ArrayList();
               _collectionStatuses.put(_tmpKey, _tmpStatuses_2);
            }
         }
         // Moving back to position -1 is what lets the second loop start from the first row again.
         _cursor.moveToPosition(-1);
         // Statuses are loaded for all collected markers at once, before any entity is built.
         mapper.populateStatusRelations(_collectionStatuses);
         final ArrayList<MessageWithStatus> _result = new ArrayList<MessageWithStatus>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            final MessageWithStatus _item;
            final MessageEntity _tmpMessage;
            final Long _tmp_2;
            if (_cursor.isNull(i1)) {
               _tmp_2 = null;
            } else {
               _tmp_2 = _cursor.getLong(i1);
            }
            final Long _tmp_3;
            if (_cursor.isNull(i2)) {
               _tmp_3 = null;
            } else {
               _tmp_3 = _cursor.getLong(i2);
            }
            final Date _tmpCreatedOnUtc;
            _tmpCreatedOnUtc = mapper.dateConverter.toDate(_tmp_3);
            final Long _tmp_4;
            if (_cursor.isNull(i3)) {
               _tmp_4 = null;
            } else {
               _tmp_4 = _cursor.getLong(i3);
            }
            final Date _tmpSentOnUtc;
            _tmpSentOnUtc = mapper.dateConverter.toDate(_tmp_4);
            // A null sentOnUtc date aborts this read with IllegalStateException, and the finally
            // block still runs.
            if (_tmpSentOnUtc == null) {
               throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            final Integer _tmp_5;
            if (_cursor.isNull(i4)) {
               _tmp_5 = null;
            } else {
               _tmp_5 = _cursor.getInt(i4);
            }
            final SystemMessageType _tmpType;
            _tmpType = mapper.typeConverter.enumFromOrdinal(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(i5)) {
               _tmp_6 = null;
            } else {
               _tmp_6 = _cursor.getString(i5);
            }
            final MediaType _tmpMediaType;
            _tmpMediaType = mapper.mediaTypeConverter.parseMediaType(_tmp_6);
            final String _tmpConversationId;
            _tmpConversationId = _cursor.getString(i6);
            final String _tmpSentBy;
            _tmpSentBy = _cursor.getString(i7);
            final String _tmpMessageText;
            if (_cursor.isNull(i8)) {
               _tmpMessageText = null;
            } else {
               _tmpMessageText = _cursor.getString(i8);
            }
            final MessageStatus2 _tmpSyncStatus;
            _tmpSyncStatus = MessageDao_Impl.messageStatusFromString(mapper, _cursor.getString(i9));
            final String _tmpMarker;
            _tmpMarker = _cursor.getString(i10);
            final String _tmpReplyMessageMarker;
            if (_cursor.isNull(i11)) {
               _tmpReplyMessageMarker = null;
            } else {
               _tmpReplyMessageMarker = _cursor.getString(i11);
            }
            final String _tmpReply;
            if (_cursor.isNull(i12)) {
               _tmpReply = null;
            } else {
               _tmpReply = _cursor.getString(i12);
            }
            final int _tmpUnreadCount;
            _tmpUnreadCount = _cursor.getInt(i13);
            final EventType _tmpMessageSource;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(i14);
            final EventType[] _tmpArr9 = EventType.values();
            // Direct ordinal lookup; any stored index outside the EventType array throws here
            // instead of producing a value.
            _tmpMessageSource = _tmpArr9[_tmp_9];
            final Long _tmp_10;
            if (_cursor.isNull(i15)) {
               _tmp_10 = null;
            } else {
               _tmp_10 = _cursor.getLong(i15);
            }
            final Date _tmpSortDate;
            _tmpSortDate = mapper.dateConverter.toDate(_tmp_10);
            // The same non-null requirement applies to sortDate, and a null result throws before
            // the row is added.
            if (_tmpSortDate == null) {
               throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            final List<String> _tmpMentions;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(i16);
            _tmpMentions = mapper.mentionsConverter.parseList(_tmp_11);
            final int _tmpRetryCount;
            _tmpRetryCount = _cursor.getInt(i17);
            final String _tmpFromConversationId;
            if (_cursor.isNull(i18)) {
               _tmpFromConversationId = null;
            } else {
               _tmpFromConversationId = _cursor.getString(i18);
            }
            final String _tmpFromMessageMarker;
            if (_cursor.isNull(i19)) {
               _tmpFromMessageMarker = null;
            } else {
               _tmpFromMessageMarker = _cursor.getString(i19);
            }
            final Long _tmp_12;
            if (_cursor.isNull(i20)) {
               _tmp_12 = null;
            } else {
               _tmp_12 = _cursor.getLong(i20);
            }
            final Date _tmpDeletedOnUtc;
            _tmpDeletedOnUtc = mapper.dateConverter.toDate(_tmp_12);
            final String _tmpDeletedBy;
            if (_cursor.isNull(i21)) {
               _tmpDeletedBy = null;
            } else {
               _tmpDeletedBy = _cursor.getString(i21);
            }
            final DeletionState _tmpDeleteSyncStatus;
            _tmpDeleteSyncStatus = MessageDao_Impl.deleteStatusFromString(mapper, _cursor.getString(i22));

            MessageMetadataEntity _tmpMetadata = null;

            // Metadata is built when any one of the eleven columns has a value, and left null when
            // all are null.
            boolean hasMetadata =
                  !_cursor.isNull(uid)
                  || !_cursor.isNull(pid)
                  || !_cursor.isNull(fid)
                  || !_cursor.isNull(fnm)
                  || !_cursor.isNull(fdc)
                  || !_cursor.isNull(ffc)
                  || !_cursor.isNull(ffr)
                  || !_cursor.isNull(rid)
                  || !_cursor.isNull(rs)
                  || !_cursor.isNull(rty)
                  || !_cursor.isNull(rcd);

            if (hasMetadata) {
               _tmpMetadata = new MessageMetadataEntity(
                     _cursor.isNull(uid) ? null : _cursor.getString(uid),
                     _cursor.isNull(pid) ? null : _cursor.getString(pid),
                     _cursor.isNull(fid) ? null : _cursor.getString(fid),
                     _cursor.isNull(fnm) ? null : _cursor.getString(fnm),
                     _cursor.isNull(fdc) ? null : _cursor.getString(fdc),
                     _cursor.isNull(ffc) ? null : _cursor.getString(ffc),
                     _cursor.isNull(ffr) ? null : _cursor.getString(ffr),
                     _cursor.isNull(rid) ? null : _cursor.getString(rid),
                     _cursor.isNull(rs) ? null : _cursor.getString(rs),
                     _cursor.isNull(rty) ? null : _cursor.getString(rty),
                     _cursor.isNull(rcd) ? null : _cursor.getDouble(rcd)
               );
            }

            // Same argument order as in readMessages; metadata sits between the marker and
            // replyMessageMarker arguments.
            _tmpMessage = new MessageEntity(_tmp_2, _tmpCreatedOnUtc, _tmpSentOnUtc,
                  _tmpType, _tmpMediaType, _tmpConversationId, _tmpSentBy, _tmpMessageText,
                  _tmpSyncStatus, _tmpMarker, _tmpMetadata, _tmpReplyMessageMarker, _tmpReply,
                  _tmpUnreadCount, _tmpMessageSource, _tmpSortDate, _tmpMentions, _tmpRetryCount,
                  _tmpFromConversationId, _tmpFromMessageMarker, _tmpDeletedOnUtc, _tmpDeletedBy,
                  _tmpDeleteSyncStatus);
            // Looks up the shared list for this row's marker, so rows with equal markers receive
            // the same list instance.
            final ArrayList _tmpStatuses_3 = (ArrayList) _collectionStatuses.get(_cursor.getString(i10));
            _item = new MessageWithStatus(_tmpMessage, _tmpStatuses_3);
            _result.add(_item);
         }
         return _result;
      } finally {
         // The cursor is closed first and query.d() is called after it, on success and on failure
         // alike.
         _cursor.close();
         query.d();
      }
   }

}
