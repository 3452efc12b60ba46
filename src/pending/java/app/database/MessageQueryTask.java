package app.database;

import android.database.Cursor;
import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.data.EventType;
import app.data.MessageEntity;
import app.data.MessageEntityMention;
import app.data.MessageMetadataEntity;
import app.data.MessageStatusEntity;
import app.data.MessageWithStatus;
import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.ReadStatus;
import app.model.state.SyncState;
import app.model.state.SystemMessageType;
import converters.Converters;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;

/**
 * Room query callable of MessageDao_Impl: runs the query it was built with and maps the rows into
 * MessageWithStatus objects (or a count, or status rows), the mapping picked by queryType (call()
 * dispatches on it: lists through queryList(), single messages through queryConversation()).
 */
public final class MessageQueryTask implements Callable {

   public final RoomSQLiteQuery query;


   public final int queryType;


   public final MessageDao_Impl mapper;


   /**
    * Stores the arguments as given; nothing here checks them for null.
    */
   public MessageQueryTask(MessageDao_Impl mapper, RoomSQLiteQuery _statement, int queryType) {
      this.queryType = queryType;
      this.mapper = mapper;
      this.query = _statement;
   }


   /**
    * Reads the result in two passes over one cursor. The first pass collects every distinct marker
    * so the status relations load in one call, and the second builds one MessageWithStatus per row
    * in cursor order. An empty result gives an empty list, and the cursor is closed on every exit.
    */
   private ArrayList readMessages() {
      final Cursor _cursor = DBUtil.query(mapper.database, query, true, null);
      try {
         final int i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnUtc");
         final int i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "sentOnUtc");
         final int i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
         final int i5 = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
         final int i6 = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
         final int i7 = CursorUtil.getColumnIndexOrThrow(_cursor, "sentBy");
         final int i8 = CursorUtil.getColumnIndexOrThrow(_cursor, "messageText");
         final int i9 = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
         final int i10 = CursorUtil.getColumnIndexOrThrow(_cursor, "marker");
         final int i11 = CursorUtil.getColumnIndexOrThrow(_cursor, "replyMessageMarker");
         final int i12 = CursorUtil.getColumnIndexOrThrow(_cursor, "reply");
         final int i13 = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
         final int i14 = CursorUtil.getColumnIndexOrThrow(_cursor, "messageSource");
         final int i15 = CursorUtil.getColumnIndexOrThrow(_cursor, "sortDate");
         final int i16 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
         final int i17 = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
         final int i18 = CursorUtil.getColumnIndexOrThrow(_cursor, "fromConversationId");
         final int i19 = CursorUtil.getColumnIndexOrThrow(_cursor, "fromMessageMarker");

         final int i20 = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedOnUtc");
         final int i21 = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedBy");
         final int i22 = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionSyncStatus");

         final int uid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
         final int pid = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
         final int fid = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
         final int fnm = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
         final int fdc = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDescription");

         final int ffc = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromConversationId");
         final int ffr = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromMessageId");

         final int rid = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
         final int rs  = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceStatus");
         final int rty = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
         final int rcd = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCallDurationInSeconds");

         // One empty status list per marker, filled by the relation loader below
         final ArrayMap _collectionStatuses = new ArrayMap(0);
         while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(i10);
            // Rows that repeat a marker reuse the first list, so all of them end up holding the
            // same list object rather than separate copies.
            if (!_collectionStatuses.containsKey(_tmpKey)) {
               final ArrayList _tmpStatuses_2 = new ArrayList();
               _collectionStatuses.put(_tmpKey, _tmpStatuses_2);
            }
         }
         // The first loop leaves the cursor past the last row, and moving back to -1 lets the next
         // moveToNext land on row 0. Without it the second loop would add nothing.
         _cursor.moveToPosition(-1);
         // Must run before the second pass so the lists handed to each MessageWithStatus are
         // already filled.
         mapper.loadMessageStatuses(_collectionStatuses);
         // Sized from the row count, since exactly one item is added per row.
         final ArrayList<MessageWithStatus> _result = new ArrayList<MessageWithStatus>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            final MessageWithStatus _item;
            final MessageEntity _tmpMessage;
            final Long _tmp_2;
            // Nullable columns are tested with isNull first so a NULL stays null instead of
            // becoming a primitive value such as 0.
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
            // sentOnUtc must convert to a non-null Date. A row whose converted value is null
            // aborts the whole read with IllegalStateException, and no partial list is returned.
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
            // The type column is passed on as a nullable Integer, so a NULL type reaches the
            // converter as null.
            _tmpType = Converters.systemMessageTypeFromOrdinal(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(i5)) {
               _tmp_6 = null;
            } else {
               _tmp_6 = _cursor.getString(i5);
            }
            final MediaType _tmpMediaType;
            _tmpMediaType = Converters.parseMediaType(_tmp_6);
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
            // messageSource is stored as an ordinal into EventType.values(). Reordering or
            // inserting constants changes what existing rows mean, and a stored value outside
            // 0..values().length-1 throws ArrayIndexOutOfBoundsException.
            _tmp_9 = _cursor.getInt(i14);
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
            // Same rule as sentOnUtc: sortDate may not be null, while createdOnUtc and
            // deletedOnUtc may.
            if (_tmpSortDate == null) {
               throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            final List<MessageEntityMention> _tmpMentions;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(i16);
            _tmpMentions = Converters.parseList(_tmp_11);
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

            // The eleven metadata columns are treated as one optional group. Only when every one
            // is NULL does the message get null metadata; a single non-null column is enough to
            // build it.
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
               // Missing columns inside a present group stay null one by one. For example, a row
               // with only fileName set yields metadata holding that name and ten nulls. The call
               // duration is read as a double.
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

            _tmpMessage = new MessageEntity(_tmp_2, _tmpCreatedOnUtc, _tmpSentOnUtc,
                  _tmpType, _tmpMediaType, _tmpConversationId, _tmpSentBy, _tmpMessageText,
                  _tmpSyncStatus, _tmpMarker, _tmpMetadata, _tmpReplyMessageMarker, _tmpReply,
                  _tmpUnreadCount, _tmpMessageSource, _tmpSortDate, _tmpMentions, _tmpRetryCount,
                  _tmpFromConversationId, _tmpFromMessageMarker, _tmpDeletedOnUtc, _tmpDeletedBy,
                  _tmpDeleteSyncStatus);
            // Reads marker again to look up the list created for it in the first pass; the key is
            // the same string used there.
            final ArrayList _tmpStatuses_3 = (ArrayList) _collectionStatuses.get(_cursor.getString(i10));
            _item = new MessageWithStatus(_tmpMessage, _tmpStatuses_3);
            _result.add(_item);
         }
         return _result;
      } finally {
         // Runs on both normal return and exception, so the cursor is closed even when a NOT NULL
         // check above throws; query.release() is called after the close in both cases.
         _cursor.close();
         query.release();
      }
   }

   /**
    * Performs the same mapping as readMessages against the same query with a fresh cursor. A
    * change to the column set or to any conversion rule has to be made in both methods to keep
    * their results alike.
    */
   private ArrayList readMessagesAgain() {
      final Cursor _cursor = DBUtil.query(mapper.database, query, true, null);
      try {
         final int i1 = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         final int i2 = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnUtc");
         final int i3 = CursorUtil.getColumnIndexOrThrow(_cursor, "sentOnUtc");
         final int i4 = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
         final int i5 = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
         final int i6 = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
         final int i7 = CursorUtil.getColumnIndexOrThrow(_cursor, "sentBy");
         final int i8 = CursorUtil.getColumnIndexOrThrow(_cursor, "messageText");
         final int i9 = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
         final int i10 = CursorUtil.getColumnIndexOrThrow(_cursor, "marker");
         final int i11 = CursorUtil.getColumnIndexOrThrow(_cursor, "replyMessageMarker");
         final int i12 = CursorUtil.getColumnIndexOrThrow(_cursor, "reply");
         final int i13 = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
         final int i14 = CursorUtil.getColumnIndexOrThrow(_cursor, "messageSource");
         final int i15 = CursorUtil.getColumnIndexOrThrow(_cursor, "sortDate");
         final int i16 = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
         final int i17 = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
         final int i18 = CursorUtil.getColumnIndexOrThrow(_cursor, "fromConversationId");
         final int i19 = CursorUtil.getColumnIndexOrThrow(_cursor, "fromMessageMarker");

         final int i20 = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedOnUtc");
         final int i21 = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedBy");
         final int i22 = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionSyncStatus");

         final int uid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
         final int pid = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
         final int fid = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
         final int fnm = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
         final int fdc = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDescription");

         final int ffc = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromConversationId");
         final int ffr = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromMessageId");

         final int rid = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
         final int rs  = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceStatus");
         final int rty = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
         final int rcd = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCallDurationInSeconds");

         // One empty status list per marker, filled by the relation loader below
         final ArrayMap _collectionStatuses = new ArrayMap(0);
         while (_cursor.moveToNext()) {
            final String _tmpKey;
            _tmpKey = _cursor.getString(i10);
            // As in readMessages, rows sharing a marker share one list object.
            if (!_collectionStatuses.containsKey(_tmpKey)) {
               final ArrayList _tmpStatuses_2 = new ArrayList();
               _collectionStatuses.put(_tmpKey, _tmpStatuses_2);
            }
         }
         // Rewinds to -1 so the second loop starts at row 0; without it no items are built.
         _cursor.moveToPosition(-1);
         // Has to run before the second pass so each item receives an already-filled list.
         mapper.loadMessageStatuses(_collectionStatuses);
         final ArrayList<MessageWithStatus> _result = new ArrayList<MessageWithStatus>(_cursor.getCount());
         while (_cursor.moveToNext()) {
            final MessageWithStatus _item;
            final MessageEntity _tmpMessage;
            final Long _tmp_2;
            // isNull guards keep NULL columns as null rather than a primitive default.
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
            // A null sentOnUtc aborts the whole read with IllegalStateException.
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
            _tmpType = Converters.systemMessageTypeFromOrdinal(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(i5)) {
               _tmp_6 = null;
            } else {
               _tmp_6 = _cursor.getString(i5);
            }
            final MediaType _tmpMediaType;
            _tmpMediaType = Converters.parseMediaType(_tmp_6);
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
            // Ordinal into EventType.values(); a value out of range throws
            // ArrayIndexOutOfBoundsException, and reordering the enum changes the meaning of
            // stored rows.
            _tmp_9 = _cursor.getInt(i14);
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
            // A null sortDate aborts the whole read as well.
            if (_tmpSortDate == null) {
               throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            final List<MessageEntityMention> _tmpMentions;
            final String _tmp_11;
            _tmp_11 = _cursor.getString(i16);
            _tmpMentions = Converters.parseList(_tmp_11);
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

            // Metadata stays null only when all eleven columns are NULL.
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

            _tmpMessage = new MessageEntity(_tmp_2, _tmpCreatedOnUtc, _tmpSentOnUtc,
                  _tmpType, _tmpMediaType, _tmpConversationId, _tmpSentBy, _tmpMessageText,
                  _tmpSyncStatus, _tmpMarker, _tmpMetadata, _tmpReplyMessageMarker, _tmpReply,
                  _tmpUnreadCount, _tmpMessageSource, _tmpSortDate, _tmpMentions, _tmpRetryCount,
                  _tmpFromConversationId, _tmpFromMessageMarker, _tmpDeletedOnUtc, _tmpDeletedBy,
                  _tmpDeleteSyncStatus);
            // Same marker string as the first pass, so this finds the list created there.
            final ArrayList _tmpStatuses_3 = (ArrayList) _collectionStatuses.get(_cursor.getString(i10));
            _item = new MessageWithStatus(_tmpMessage, _tmpStatuses_3);
            _result.add(_item);
         }
         return _result;
      } finally {
         // Closes the cursor on both return and exception, then calls query.release().
         _cursor.close();
         query.release();
      }
   }


  // Reads all rows with their status relations, then releases the query.
  private ArrayList readMessagesAndRelease() {
    // The finally block below closes the cursor and then releases the query on every exit,
    // including the IllegalStateException throws for null dates.
    Cursor _cursor = DBUtil.query(mapper.database, query, true, null);
    try{
      // Each column position is looked up once here, before either pass over the rows, and is
      // reused for every row.
      int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      int _columnIndexOfCreatedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnUtc");
      int _columnIndexOfSentOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "sentOnUtc");
      int _columnIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      int _columnIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      int _columnIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      int _columnIndexOfSentBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sentBy");
      int _columnIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "messageText");
      int _columnIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      int _columnIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "marker");
      int _columnIndexOfReplyMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "replyMessageMarker");
      int _columnIndexOfReply = CursorUtil.getColumnIndexOrThrow(_cursor, "reply");
      int _columnIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      int _columnIndexOfMessageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "messageSource");
      int _columnIndexOfSortDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortDate");
      int _columnIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
      int _columnIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
      int _columnIndexOfFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromConversationId");
      int _columnIndexOfFromMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "fromMessageMarker");
      int _columnIndexOfDeletedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedOnUtc");
      int _columnIndexOfDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedBy");
      // The column name is "deletionSyncStatus" while the local name says DeleteStatus. Renaming
      // one does not rename the other.
      int _columnIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionSyncStatus");

      int _columnIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      int _columnIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      int _columnIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      int _columnIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      int _columnIndexOfFileDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDescription");

      int _columnIndexOfForwardFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromConversationId");
      int _columnIndexOfForwardFromMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromMessageId");
      int _columnIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
      int _columnIndexOfResourceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceStatus");
      int _columnIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
      int _columnIndexOfResourceCallDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCallDurationInSeconds");


      // First pass over the rows: each distinct marker gets one key with its own empty list. A
      // duplicate marker hits containsKey and keeps the first list, so rows that share a marker
      // share one list instance.
      final ArrayMap _collectionStatus = new ArrayMap(0);
      while (_cursor.moveToNext()) {
        final String _key = _cursor.getString(_columnIndexOfMarker);
        if (!_collectionStatus.containsKey(_key)) {
          _collectionStatus.put(_key, new ArrayList<>());
        }
      }
      // Rewinds to before the first row. Without it the cursor stays past the last row, and the
      // second loop would build no items at all.
      _cursor.moveToPosition(-1);
      // Called once, after every marker in the result is keyed and before any item is built. With
      // an empty cursor it gets an empty map, and the method returns an empty list.
      mapper.loadMessageStatuses(_collectionStatus);
      // Sized to the row count, so adding every row needs no regrowth.
      final ArrayList<MessageWithStatus> _result = new ArrayList<MessageWithStatus>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageEntity _item;
        final Long _tmpId = _cursor.isNull(_columnIndexOfId) ? null : _cursor.getLong(_columnIndexOfId);
        final Long _tmp = _cursor.isNull(_columnIndexOfCreatedOnUtc) ? null : _cursor.getLong(_columnIndexOfCreatedOnUtc);
        final Date _tmpCreatedOnUtc = mapper.dateConverter.toDate(_tmp);
        final Long _tmp_1 = _cursor.isNull(_columnIndexOfSentOnUtc) ? null : _cursor.getLong(_columnIndexOfSentOnUtc);
        final Date _tmpSentOnUtc = mapper.dateConverter.toDate(_tmp_1);
        // A null sentOnUtc aborts the whole read, not just this row. Items already built are
        // discarded, and the finally block still runs.
        if (_tmpSentOnUtc == null) {
          throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        } else {
          final SystemMessageType _tmpType;
          final Integer _tmp_2;
          // Unlike messageSource, a null type is passed on as a null Integer, so enumFromOrdinal
          // decides what a missing type becomes.
          if (_cursor.isNull(_columnIndexOfType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_columnIndexOfType);
          }
          _tmpType = Converters.systemMessageTypeFromOrdinal(_tmp_2);
          final MediaType _tmpMediaType;
          final String _tmp_3;
          if (_cursor.isNull(_columnIndexOfMediaType)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_columnIndexOfMediaType);
          }
          _tmpMediaType = mapper.listConverter.parseMediaType(_tmp_3);
          final String _tmpConversationId;
          // conversationId, sentBy, syncStatus, mentions and deletionSyncStatus are read without
          // an isNull check, unlike the optional text columns. Whatever the cursor returns for
          // them goes straight into the item or its converter.
          _tmpConversationId = _cursor.getString(_columnIndexOfConversationId);
          final String _tmpSentBy;
          _tmpSentBy = _cursor.getString(_columnIndexOfSentBy);
          final String _tmpMessageText;
          if (_cursor.isNull(_columnIndexOfMessageText)) {
            _tmpMessageText = null;
          } else {
            _tmpMessageText = _cursor.getString(_columnIndexOfMessageText);
          }
          final MessageStatus2 _tmpSyncStatus;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_columnIndexOfSyncStatus);
          _tmpSyncStatus = MessageDao_Impl.messageStatusFromString(mapper, _tmp_4);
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
          // The stored int is used as an index into EventType.values(), so reordering or removing
          // EventType constants changes the meaning of rows already stored. A stored value at or
          // above the constant count throws ArrayIndexOutOfBoundsException. For example, with
          // three constants a stored 2 maps to the third and a stored 3 throws.
          _tmpMessageSource = EventType.values()[_tmp_5];
          final Date _tmpSortDate;
          final Long _tmp_6 = _cursor.isNull(_columnIndexOfSortDate) ? null : _cursor.getLong(_columnIndexOfSortDate);
          _tmpSortDate = mapper.dateConverter.toDate(_tmp_6);
          // As with sentOnUtc, a null sortDate throws and ends the whole read.
          if (_tmpSortDate == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            final List<MessageEntityMention> _tmpMentions;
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
            _tmpDeletionState = MessageDao_Impl.deleteStatusFromString(mapper, _tmp_deleteStatus);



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

            // The metadata object is built when any one of its eleven columns is non-null. For
            // example, a row with only fileName set gives an entity whose other ten fields are
            // null. A row with all eleven columns null gives metaData null, never an all-null
            // entity.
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
              // The call duration is the only metadata column read as a number. It stays a boxed
              // Double, so a null column remains null instead of becoming 0.0.
              final Double resourceCallDurationInSeconds = _cursor.isNull(_columnIndexOfResourceCallDurationInSeconds) ? null : _cursor.getDouble(_columnIndexOfResourceCallDurationInSeconds);

              metaData = new MessageMetadataEntity(uid, photoId, fileId, fileName, fileDescription, forwardFromConversationId, forwardFromMessageId, resourceId, resourceStatus, resourceType, resourceCallDurationInSeconds);

            }
            else {
              metaData= null;
            }

            // The arguments are positional, and many share the type String or Date, so swapping
            // two of them still compiles. metaData goes right after the marker, not at the end
            // with the other optional columns.
            _item = new MessageEntity(_tmpId, _tmpCreatedOnUtc, _tmpSentOnUtc, _tmpType, _tmpMediaType, _tmpConversationId, _tmpSentBy, _tmpMessageText, _tmpSyncStatus, _tmpMarker, metaData, _tmpReplyMessageMarker, _tmpReply, _tmpUnreadCount, _tmpMessageSource, _tmpSortDate, _tmpMentions, _tmpRetryCount, _tmpFromConversationId, _tmpFromMessageMarker, _tmpDeletedOnUtc, _tmpDeletedBy,_tmpDeletionState);
          }
        }
        // _tmpMarker is scoped inside the else blocks above, so the marker is read again here. It
        // is the same column used as the key in the first pass, so the lookup finds the entry put
        // for this row's marker.
        final ArrayList _tmpStatusCollection = (ArrayList) _collectionStatus.get(_cursor.getString(_columnIndexOfMarker));
        final MessageWithStatus _item_1;
        _item_1 = new MessageWithStatus(_item, _tmpStatusCollection);
        _result.add(_item_1);
      }

      return _result;
    } finally {
      // Runs on success and on every throw above, so the cursor is closed and the query released
      // even when a row fails to map.
      _cursor.close();
      query.release();
    }
  }


  // Same as readMessagesAndRelease, but leaves the query unreleased.
  private ArrayList readMessagesKeepQuery() {
    // The per-row mapping here must stay identical to readMessagesAndRelease. Only the finally
    // block differs.
    final Cursor _cursor = DBUtil.query(mapper.database, query, true, null);
    try {
      final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _columnIndexOfCreatedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnUtc");
      final int _columnIndexOfSentOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "sentOnUtc");
      final int _columnIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _columnIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      final int _columnIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _columnIndexOfSentBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sentBy");
      final int _columnIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "messageText");
      final int _columnIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _columnIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "marker");
      final int _columnIndexOfReplyMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "replyMessageMarker");
      final int _columnIndexOfReply = CursorUtil.getColumnIndexOrThrow(_cursor, "reply");
      final int _columnIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _columnIndexOfMessageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "messageSource");
      final int _columnIndexOfSortDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortDate");
      final int _columnIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
      final int _columnIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
      final int _columnIndexOfFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromConversationId");
      final int _columnIndexOfFromMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "fromMessageMarker");
      final int _columnIndexOfDeletedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedOnUtc");
      final int _columnIndexOfDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedBy");
      final int _columnIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionSyncStatus");

      final int _columnIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _columnIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _columnIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _columnIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _columnIndexOfFileDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDescription");

      final int _columnIndexOfForwardFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromConversationId");
      final int _columnIndexOfForwardFromMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromMessageId");
      final int _columnIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
      final int _columnIndexOfResourceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceStatus");
      final int _columnIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
      final int _columnIndexOfResourceCallDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCallDurationInSeconds");

      // Same first pass as readMessagesAndRelease: one key and one empty list per distinct marker,
      // shared by rows with equal markers.
      final ArrayMap _collectionStatus = new ArrayMap(0);
      while (_cursor.moveToNext()) {
        final String _key = _cursor.getString(_columnIndexOfMarker);
        if (!_collectionStatus.containsKey(_key)) {
          _collectionStatus.put(_key, new ArrayList<>());
        }
      }
      // Required before the second loop. The first pass leaves the cursor after the last row, and
      // moveToNext would return false at once.
      _cursor.moveToPosition(-1);
      // Receives every marker of the result, or an empty map for an empty cursor, before any item
      // is built.
      mapper.loadMessageStatuses(_collectionStatus);
      final ArrayList<MessageWithStatus> _result = new ArrayList<MessageWithStatus>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MessageEntity _item;
        final Long _tmpId = _cursor.isNull(_columnIndexOfId) ? null : _cursor.getLong(_columnIndexOfId);
        final Long _tmp = _cursor.isNull(_columnIndexOfCreatedOnUtc) ? null : _cursor.getLong(_columnIndexOfCreatedOnUtc);
        final Date _tmpCreatedOnUtc = mapper.dateConverter.toDate(_tmp);
        final Long _tmp_1 = _cursor.isNull(_columnIndexOfSentOnUtc) ? null : _cursor.getLong(_columnIndexOfSentOnUtc);
        final Date _tmpSentOnUtc = mapper.dateConverter.toDate(_tmp_1);
        // A null sentOnUtc throws for the whole call. The finally block still closes the cursor.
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
          // A null type column reaches enumFromOrdinal as null rather than as 0.
          _tmpType = Converters.systemMessageTypeFromOrdinal(_tmp_2);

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

          final MessageStatus2 _tmpSyncStatus;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_columnIndexOfSyncStatus);
          _tmpSyncStatus = MessageDao_Impl.messageStatusFromString(mapper, _tmp_4);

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
          // Ordinal lookup. Reordering EventType changes what stored rows mean, and an
          // out-of-range value throws ArrayIndexOutOfBoundsException.
          _tmpMessageSource = EventType.values()[_tmp_5];

          final Date _tmpSortDate;
          final Long _tmp_6 = _cursor.isNull(_columnIndexOfSortDate) ? null : _cursor.getLong(_columnIndexOfSortDate);
          _tmpSortDate = mapper.dateConverter.toDate(_tmp_6);
          // A null sortDate throws and ends the read, as with sentOnUtc.
          if (_tmpSortDate == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            final List<MessageEntityMention> _tmpMentions;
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
            _tmpDeletionState = MessageDao_Impl.deleteStatusFromString(mapper, _tmp_deleteStatus);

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

            // Metadata is null only when all eleven metadata columns are null. Otherwise unset
            // fields are null inside the entity.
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

            // Positional arguments. Keep this order equal to the other two methods and to the
            // MessageEntity constructor.
            _item = new MessageEntity(_tmpId, _tmpCreatedOnUtc, _tmpSentOnUtc, _tmpType, _tmpMediaType, _tmpConversationId, _tmpSentBy, _tmpMessageText, _tmpSyncStatus, _tmpMarker, metaData, _tmpReplyMessageMarker, _tmpReply, _tmpUnreadCount, _tmpMessageSource, _tmpSortDate, _tmpMentions, _tmpRetryCount, _tmpFromConversationId, _tmpFromMessageMarker, _tmpDeletedOnUtc, _tmpDeletedBy, _tmpDeletionState);
          }
        }
        // Re-reads the marker because _tmpMarker is out of scope here. The key matches the one put
        // for this row in the first pass.
        final ArrayList _tmpStatusCollection = (ArrayList) _collectionStatus.get(_cursor.getString(_columnIndexOfMarker));
        final MessageWithStatus _item_1;
        _item_1 = new MessageWithStatus(_item, _tmpStatusCollection);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Closes the cursor on every exit, including the throws above. Nothing in this method
      // releases the query.
      _cursor.close();
    }
  }


  // Reads only the first row, or returns null when there is none; releases the query.
  private MessageWithStatus readFirstMessage() {
    // The per-row mapping matches the other two methods. The finally block closes the cursor and
    // then releases the query on every exit.
    final Cursor _cursor = DBUtil.query(mapper.database, query, true, null);
    try {
      final int _columnIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _columnIndexOfCreatedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnUtc");
      final int _columnIndexOfSentOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "sentOnUtc");
      final int _columnIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _columnIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      final int _columnIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      final int _columnIndexOfSentBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sentBy");
      final int _columnIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "messageText");
      final int _columnIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      final int _columnIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "marker");
      final int _columnIndexOfReplyMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "replyMessageMarker");
      final int _columnIndexOfReply = CursorUtil.getColumnIndexOrThrow(_cursor, "reply");
      final int _columnIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      final int _columnIndexOfMessageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "messageSource");
      final int _columnIndexOfSortDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortDate");
      final int _columnIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
      final int _columnIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
      final int _columnIndexOfFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromConversationId");
      final int _columnIndexOfFromMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "fromMessageMarker");
      final int _columnIndexOfDeletedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedOnUtc");
      final int _columnIndexOfDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedBy");
      final int _columnIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionSyncStatus");

      final int _columnIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _columnIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _columnIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _columnIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _columnIndexOfFileDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDescription");

      final int _columnIndexOfForwardFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromConversationId");
      final int _columnIndexOfForwardFromMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromMessageId");
      final int _columnIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
      final int _columnIndexOfResourceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceStatus");
      final int _columnIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
      final int _columnIndexOfResourceCallDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCallDurationInSeconds");

      // The first pass still walks every row, so every marker in the result is keyed, even though
      // only the first row becomes an item.
      final ArrayMap _collectionStatus = new ArrayMap(0);
      while (_cursor.moveToNext()) {
        final String _key = _cursor.getString(_columnIndexOfMarker);
        if (!_collectionStatus.containsKey(_key)) {
          _collectionStatus.put(_key, new ArrayList<>());
        }
      }
      _cursor.moveToPosition(-1);
      // Called with all markers, not just the first row's, because the first pass collected them
      // all.
      mapper.loadMessageStatuses(_collectionStatus);

      final MessageWithStatus _result;
      // Returns false only for an empty cursor. In that case the method returns null rather than
      // throwing.
      if (_cursor.moveToFirst()) {
        final MessageEntity _item;
        final Long _tmpId = _cursor.isNull(_columnIndexOfId) ? null : _cursor.getLong(_columnIndexOfId);
        final Long _tmp = _cursor.isNull(_columnIndexOfCreatedOnUtc) ? null : _cursor.getLong(_columnIndexOfCreatedOnUtc);
        final Date _tmpCreatedOnUtc = mapper.dateConverter.toDate(_tmp);
        final Long _tmp_1 = _cursor.isNull(_columnIndexOfSentOnUtc) ? null : _cursor.getLong(_columnIndexOfSentOnUtc);
        final Date _tmpSentOnUtc = mapper.dateConverter.toDate(_tmp_1);
        // A null sentOnUtc in the first row throws instead of returning null. Only an empty cursor
        // yields null.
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
          // A null type reaches enumFromOrdinal as null.
          _tmpType = Converters.systemMessageTypeFromOrdinal(_tmp_2);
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
          final MessageStatus2 _tmpSyncStatus;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_columnIndexOfSyncStatus);
          _tmpSyncStatus = MessageDao_Impl.messageStatusFromString(mapper, _tmp_4);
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
          // Ordinal lookup into EventType.values(). Values outside the constant range throw
          // ArrayIndexOutOfBoundsException.
          _tmpMessageSource = EventType.values()[_tmp_5];
          final Date _tmpSortDate;
          final Long _tmp_6 = _cursor.isNull(_columnIndexOfSortDate) ? null : _cursor.getLong(_columnIndexOfSortDate);
          _tmpSortDate = mapper.dateConverter.toDate(_tmp_6);
          // A null sortDate in the first row throws. The finally block still closes the cursor and
          // releases the query.
          if (_tmpSortDate == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
          } else {
            final List<MessageEntityMention> _tmpMentions;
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
            _tmpDeletionState = MessageDao_Impl.deleteStatusFromString(mapper, _tmp_deleteStatus);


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

                // Same rule as the other methods: one non-null metadata column is enough to build
                // the entity.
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
        // Re-reads the first row's marker. The key was put for this marker in the first pass.
        final ArrayList _tmpStatusCollection = (ArrayList) _collectionStatus.get(_cursor.getString(_columnIndexOfMarker));
        final MessageWithStatus _item_1;
        _item_1 = new MessageWithStatus(_item, _tmpStatusCollection);
        _result = _item_1;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Runs after the cursor is closed, on success, on an empty cursor and on the throws above.
      query.release();
    }
  }


  /**
   * This returns the first result row as a MessageWithStatus, or null when the query returns no
   * rows. It throws IllegalStateException when that row has a null sentOnUtc or sortDate. The
   * cursor is closed and the statement released whether or not it throws.
   */
  private MessageWithStatus readMessage() {
    MessageDao_Impl messageDao = this.mapper;
    RoomDatabase db = this.mapper.database;
    Converters dateConverter = messageDao.dateConverter;
    RoomSQLiteQuery _statement = this.query;
    boolean _maybeCopy = true;
    Cursor _cursor = DBUtil.query(db, _statement, _maybeCopy, null);
    MessageWithStatus _result;
    try {
      // Column positions are looked up once, by name, before any row is read. Each per-row read
      // below is then a plain index access.
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      int _cursorIndexOfCreatedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnUtc");
      int _cursorIndexOfSentOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "sentOnUtc");
      int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      int _cursorIndexOfSentBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sentBy");
      int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "messageText");
      int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      int _cursorIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "marker");
      int _cursorIndexOfReplyMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "replyMessageMarker");
      int _cursorIndexOfReply = CursorUtil.getColumnIndexOrThrow(_cursor, "reply");
      int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      int _cursorIndexOfMessageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "messageSource");
      int _cursorIndexOfSortDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortDate");
      int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
      int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
      int _cursorIndexOfFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromConversationId");
      int _cursorIndexOfFromMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "fromMessageMarker");
      int _cursorIndexOfDeletedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedOnUtc");
      int _cursorIndexOfDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedBy");
      int _cursorIndexOfDeletionSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionSyncStatus");
      int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      int _cursorIndexOfFileDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDescription");
      int _cursorIndexOfForwardFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromConversationId");
      int _cursorIndexOfForwardFromMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromMessageId");
      int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
      int _cursorIndexOfResourceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceStatus");
      int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
      int _cursorIndexOfResourceCallDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCallDurationInSeconds");
      // One status list per message marker, filled in before the rows are read
      ArrayMap _collectionReactions = new ArrayMap(0);
      // The first pass only collects the marker of each row. It covers all rows even here, where
      // only the first row becomes a result.
      while(_cursor.moveToNext()) {
        String _tmpKey = _cursor.getString(_cursorIndexOfMarker);
        // Rows that share a marker get one shared list. The check keeps a later duplicate from
        // replacing the list already registered.
        if(!_collectionReactions.containsKey(_tmpKey)) {
          _collectionReactions.put(_tmpKey, new ArrayList<>());
        }

      }
      // This puts the cursor back before the first row, because the marker scan above left it past
      // the last one.
      _cursor.moveToPosition(-1);
      // This call must come after every marker is in the map and before any row is mapped. Each
      // MessageWithStatus below only looks up its list, so moving this later would hand out lists
      // that have not been filled yet.
      messageDao.loadMessageStatuses(_collectionReactions);
      _result = null;
      // Only the first row is mapped. With no rows _result stays null, and any further rows only
      // contributed markers to the scan above.
      if(_cursor.moveToFirst()) {
        Long _tmpId;
        if(_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }

        Long _tmp;
        if(_cursor.isNull(_cursorIndexOfCreatedOnUtc)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedOnUtc);
        }

        java.util.Date _tmpCreatedOnUtc;
        // getClass() is called only for its side effect. It throws NullPointerException when
        // dateConverter is null, while the conversion itself goes through the static
        // Converters.toDate.
        dateConverter.getClass();
        _tmpCreatedOnUtc = Converters.toDate(_tmp);
        Long _tmp_1;
        if(_cursor.isNull(_cursorIndexOfSentOnUtc)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfSentOnUtc);
        }

        java.util.Date _tmpSentOnUtc;
        dateConverter.getClass();
        _tmpSentOnUtc = Converters.toDate(_tmp_1);
        // sentOnUtc must be present. A NULL column, or null from toDate, throws here, and the
        // finally block still closes the cursor. createdOnUtc above may stay null.
        if(_tmpSentOnUtc == null) {
          throw new IllegalStateException("Expected NON-NULL \'java.util.Date\', but it was NULL.");
        } else {
          Integer _tmp_2;
          if(_cursor.isNull(_cursorIndexOfType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfType);
          }

          SystemMessageType _tmpType;
          // As with dateConverter, getClass() only fails fast on a null converter field. The
          // mapping is a static call.
          messageDao.typeConverter.getClass();
          // type is nullable, and a NULL column is passed to enumFromOrdinal as a null Integer.
          _tmpType = Converters.systemMessageTypeFromOrdinal(_tmp_2);
          String _tmp_3;
          if(_cursor.isNull(_cursorIndexOfMediaType)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfMediaType);
          }

          MediaType _tmpMediaType;
          messageDao.listConverter.getClass();
          _tmpMediaType = Converters.parseMediaType(_tmp_3);
          String _tmpConversationId;
          // conversationId and sentBy are read without a null check, unlike the optional text
          // columns around them.
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
          String _tmpSentBy;
          _tmpSentBy = _cursor.getString(_cursorIndexOfSentBy);
          String _tmpMessageText;
          if(_cursor.isNull(_cursorIndexOfMessageText)) {
            _tmpMessageText = null;
          } else {
            _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText);
          }

          MessageStatus2 _tmpSyncStatus;
          String _tmp_4;
          // There is no NULL check here. The raw string goes straight to messageStatusFromString.
          _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = MessageDao_Impl.messageStatusFromString(messageDao, _tmp_4);
          String _tmpMarker;
          _tmpMarker = _cursor.getString(_cursorIndexOfMarker);
          String _tmpReplyMessageMarker;
          if(_cursor.isNull(_cursorIndexOfReplyMessageMarker)) {
            _tmpReplyMessageMarker = null;
          } else {
            _tmpReplyMessageMarker = _cursor.getString(_cursorIndexOfReplyMessageMarker);
          }

          String _tmpReply;
          if(_cursor.isNull(_cursorIndexOfReply)) {
            _tmpReply = null;
          } else {
            _tmpReply = _cursor.getString(_cursorIndexOfReply);
          }

          int _tmpUnreadCount;
          // unreadCount and retryCount are read as primitive ints, so there is no null path for
          // them.
          _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
          int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfMessageSource);
          EventType _tmpMessageSource;
          messageDao.extraConverter.getClass();
          // messageSource is stored as an ordinal, so stored value n maps to the n-th EventType
          // constant, and 0 maps to the first. A value outside 0 to values().length - 1 throws
          // ArrayIndexOutOfBoundsException. Reordering or inserting constants changes what
          // existing rows mean. Unlike type, there is no null check.
          _tmpMessageSource = EventType.values()[_tmp_5];
          Long _tmp_6;
          if(_cursor.isNull(_cursorIndexOfSortDate)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfSortDate);
          }

          java.util.Date _tmpSortDate;
          dateConverter.getClass();
          _tmpSortDate = Converters.toDate(_tmp_6);
          // sortDate must be non-null like sentOnUtc, and the same IllegalStateException is thrown
          // otherwise.
          if(_tmpSortDate == null) {
            throw new IllegalStateException("Expected NON-NULL \'java.util.Date\', but it was NULL.");
          } else {
            java.util.List _tmpMentions;
            String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfMentions);
            messageDao.timeConverter.getClass();
            // The mentions string is read without a NULL check and handed to Converters.parseList
            // as is.
            _tmpMentions = Converters.parseList(_tmp_7);
            int _tmpRetryCount;
            _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
            String _tmpFromConversationId;
            if(_cursor.isNull(_cursorIndexOfFromConversationId)) {
              _tmpFromConversationId = null;
            } else {
              _tmpFromConversationId = _cursor.getString(_cursorIndexOfFromConversationId);
            }

            String _tmpFromMessageMarker;
            if(_cursor.isNull(_cursorIndexOfFromMessageMarker)) {
              _tmpFromMessageMarker = null;
            } else {
              _tmpFromMessageMarker = _cursor.getString(_cursorIndexOfFromMessageMarker);
            }

            Long _tmp_8;
            if(_cursor.isNull(_cursorIndexOfDeletedOnUtc)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getLong(_cursorIndexOfDeletedOnUtc);
            }

            java.util.Date _tmpDeletedOnUtc;
            dateConverter.getClass();
            // deletedOnUtc may be null here. Unlike sentOnUtc and sortDate, a missing value is
            // accepted.
            _tmpDeletedOnUtc = Converters.toDate(_tmp_8);
            String _tmpDeletedBy;
            if(_cursor.isNull(_cursorIndexOfDeletedBy)) {
              _tmpDeletedBy = null;
            } else {
              _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
            }

            DeletionState _tmpDeletionSyncStatus;
            String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfDeletionSyncStatus);
            // The deletion status string is passed unchecked to deleteStatusFromString, like
            // syncStatus above.
            _tmpDeletionSyncStatus = MessageDao_Impl.deleteStatusFromString(messageDao, _tmp_9);
            MessageMetadataEntity _tmpMetadata = null;
            // Metadata is built only when at least one of its eleven columns is non-null. A row
            // with all of them NULL gets null metadata, not an entity full of nulls. A row with
            // only fileName set gets an entity whose other ten fields are null.
            if(!(_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfPhotoId) && _cursor.isNull(_cursorIndexOfFileId) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfFileDescription) && _cursor.isNull(_cursorIndexOfForwardFromConversationId) && _cursor.isNull(_cursorIndexOfForwardFromMessageId) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfResourceStatus) && _cursor.isNull(_cursorIndexOfResourceType) && _cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds))) {
              String _tmpUid_4;
              if(_cursor.isNull(_cursorIndexOfUid)) {
                _tmpUid_4 = null;
              } else {
                _tmpUid_4 = _cursor.getString(_cursorIndexOfUid);
              }

              String _tmpPhotoId_4;
              if(_cursor.isNull(_cursorIndexOfPhotoId)) {
                _tmpPhotoId_4 = null;
              } else {
                _tmpPhotoId_4 = _cursor.getString(_cursorIndexOfPhotoId);
              }

              String _tmpFileId_4;
              if(_cursor.isNull(_cursorIndexOfFileId)) {
                _tmpFileId_4 = null;
              } else {
                _tmpFileId_4 = _cursor.getString(_cursorIndexOfFileId);
              }

              String _tmpFileName_4;
              if(_cursor.isNull(_cursorIndexOfFileName)) {
                _tmpFileName_4 = null;
              } else {
                _tmpFileName_4 = _cursor.getString(_cursorIndexOfFileName);
              }

              String _tmpFileDescription_4;
              if(_cursor.isNull(_cursorIndexOfFileDescription)) {
                _tmpFileDescription_4 = null;
              } else {
                _tmpFileDescription_4 = _cursor.getString(_cursorIndexOfFileDescription);
              }

              String _tmpForwardFromConversationId_4;
              if(_cursor.isNull(_cursorIndexOfForwardFromConversationId)) {
                _tmpForwardFromConversationId_4 = null;
              } else {
                _tmpForwardFromConversationId_4 = _cursor.getString(_cursorIndexOfForwardFromConversationId);
              }

              String _tmpForwardFromMessageId_4;
              if(_cursor.isNull(_cursorIndexOfForwardFromMessageId)) {
                _tmpForwardFromMessageId_4 = null;
              } else {
                _tmpForwardFromMessageId_4 = _cursor.getString(_cursorIndexOfForwardFromMessageId);
              }

              String _tmpResourceId_4;
              if(_cursor.isNull(_cursorIndexOfResourceId)) {
                _tmpResourceId_4 = null;
              } else {
                _tmpResourceId_4 = _cursor.getString(_cursorIndexOfResourceId);
              }

              String _tmpResourceStatus_4;
              if(_cursor.isNull(_cursorIndexOfResourceStatus)) {
                _tmpResourceStatus_4 = null;
              } else {
                _tmpResourceStatus_4 = _cursor.getString(_cursorIndexOfResourceStatus);
              }

              String _tmpResourceType_4;
              if(_cursor.isNull(_cursorIndexOfResourceType)) {
                _tmpResourceType_4 = null;
              } else {
                _tmpResourceType_4 = _cursor.getString(_cursorIndexOfResourceType);
              }

              Double _tmpResourceCallDurationInSeconds_4;
              if(_cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds)) {
                _tmpResourceCallDurationInSeconds_4 = null;
              } else {
                // The duration is read as a Double, so fractional seconds are kept. A NULL column
                // stays null rather than becoming 0.
                _tmpResourceCallDurationInSeconds_4 = _cursor.getDouble(_cursorIndexOfResourceCallDurationInSeconds);
              }

              _tmpMetadata = new MessageMetadataEntity(_tmpUid_4,_tmpPhotoId_4,_tmpFileId_4,_tmpFileName_4,_tmpFileDescription_4,_tmpForwardFromConversationId_4,_tmpForwardFromMessageId_4,_tmpResourceId_4,_tmpResourceStatus_4,_tmpResourceType_4,_tmpResourceCallDurationInSeconds_4);
            }

            MessageEntity _tmpMessage = new MessageEntity(_tmpId,_tmpCreatedOnUtc,_tmpSentOnUtc,_tmpType,_tmpMediaType,_tmpConversationId,_tmpSentBy,_tmpMessageText,_tmpSyncStatus,_tmpMarker,_tmpMetadata,_tmpReplyMessageMarker,_tmpReply,_tmpUnreadCount,_tmpMessageSource,_tmpSortDate,_tmpMentions,_tmpRetryCount,_tmpFromConversationId,_tmpFromMessageMarker,_tmpDeletedOnUtc,_tmpDeletedBy,_tmpDeletionSyncStatus);
            String _tmpKey_1;
            // The marker is read again to find this row's list in the map filled before the row
            // pass.
            _tmpKey_1 = _cursor.getString(_cursorIndexOfMarker);
            // This is the list registered in the first pass, so two results with the same marker
            // share one list instance.
            ArrayList _tmpReactionsList = (ArrayList) _collectionReactions.get(_tmpKey_1);
            _result = new MessageWithStatus(_tmpMessage,_tmpReactionsList);
          }
        }
      }
    } finally {
      // This runs on every path, including the IllegalStateException throws above. The cursor is
      // closed before the statement is released.
      _cursor.close();
      _statement.release();
    }

    return _result;
  }


  /**
   * This maps rows exactly like readMessage. The only difference is that its finally block just
   * closes the cursor.
   */
  private MessageWithStatus readFirstMessage2() {
    MessageDao_Impl messageDao = this.mapper;
    RoomDatabase db = this.mapper.database;
    Converters dateConverter = messageDao.dateConverter;
    boolean _maybeCopy = true;
    Cursor _cursor = DBUtil.query(db, query, _maybeCopy, null);
    MessageWithStatus _result;
    try {
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      int _cursorIndexOfCreatedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnUtc");
      int _cursorIndexOfSentOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "sentOnUtc");
      int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      int _cursorIndexOfSentBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sentBy");
      int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "messageText");
      int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      int _cursorIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "marker");
      int _cursorIndexOfReplyMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "replyMessageMarker");
      int _cursorIndexOfReply = CursorUtil.getColumnIndexOrThrow(_cursor, "reply");
      int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      int _cursorIndexOfMessageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "messageSource");
      int _cursorIndexOfSortDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortDate");
      int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
      int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
      int _cursorIndexOfFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromConversationId");
      int _cursorIndexOfFromMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "fromMessageMarker");
      int _cursorIndexOfDeletedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedOnUtc");
      int _cursorIndexOfDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedBy");
      int _cursorIndexOfDeletionSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionSyncStatus");
      int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      int _cursorIndexOfFileDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDescription");
      int _cursorIndexOfForwardFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromConversationId");
      int _cursorIndexOfForwardFromMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromMessageId");
      int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
      int _cursorIndexOfResourceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceStatus");
      int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
      int _cursorIndexOfResourceCallDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCallDurationInSeconds");
      // One status list per message marker, filled in before the rows are read
      ArrayMap _collectionReactions = new ArrayMap(0);
      // The first pass collects markers only, with the same shared-list rule as in readMessage.
      while(_cursor.moveToNext()) {
        String _tmpKey = _cursor.getString(_cursorIndexOfMarker);
        if(!_collectionReactions.containsKey(_tmpKey)) {
          _collectionReactions.put(_tmpKey, new ArrayList<>());
        }

      }
      // Rewind after the scan. moveToFirst below would reposition anyway, but the order scan,
      // rewind, populate is kept.
      _cursor.moveToPosition(-1);
      // The lists are filled once here, before the first row is mapped.
      messageDao.loadMessageStatuses(_collectionReactions);
      _result = null;
      // Only the first row is mapped, and an empty result returns null.
      if(_cursor.moveToFirst()) {
        Long _tmpId;
        if(_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }

        Long _tmp;
        if(_cursor.isNull(_cursorIndexOfCreatedOnUtc)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedOnUtc);
        }

        java.util.Date _tmpCreatedOnUtc;
        dateConverter.getClass();
        _tmpCreatedOnUtc = Converters.toDate(_tmp);
        Long _tmp_1;
        if(_cursor.isNull(_cursorIndexOfSentOnUtc)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfSentOnUtc);
        }

        java.util.Date _tmpSentOnUtc;
        dateConverter.getClass();
        _tmpSentOnUtc = Converters.toDate(_tmp_1);
        // sentOnUtc must be non-null, and the throw still closes the cursor in the finally block.
        if(_tmpSentOnUtc == null) {
          throw new IllegalStateException("Expected NON-NULL \'java.util.Date\', but it was NULL.");
        } else {
          Integer _tmp_2;
          if(_cursor.isNull(_cursorIndexOfType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfType);
          }

          SystemMessageType _tmpType;
          messageDao.typeConverter.getClass();
          _tmpType = Converters.systemMessageTypeFromOrdinal(_tmp_2);
          String _tmp_3;
          if(_cursor.isNull(_cursorIndexOfMediaType)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfMediaType);
          }

          MediaType _tmpMediaType;
          messageDao.listConverter.getClass();
          _tmpMediaType = Converters.parseMediaType(_tmp_3);
          String _tmpConversationId;
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
          String _tmpSentBy;
          _tmpSentBy = _cursor.getString(_cursorIndexOfSentBy);
          String _tmpMessageText;
          if(_cursor.isNull(_cursorIndexOfMessageText)) {
            _tmpMessageText = null;
          } else {
            _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText);
          }

          MessageStatus2 _tmpSyncStatus;
          String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = MessageDao_Impl.messageStatusFromString(messageDao, _tmp_4);
          String _tmpMarker;
          _tmpMarker = _cursor.getString(_cursorIndexOfMarker);
          String _tmpReplyMessageMarker;
          if(_cursor.isNull(_cursorIndexOfReplyMessageMarker)) {
            _tmpReplyMessageMarker = null;
          } else {
            _tmpReplyMessageMarker = _cursor.getString(_cursorIndexOfReplyMessageMarker);
          }

          String _tmpReply;
          if(_cursor.isNull(_cursorIndexOfReply)) {
            _tmpReply = null;
          } else {
            _tmpReply = _cursor.getString(_cursorIndexOfReply);
          }

          int _tmpUnreadCount;
          _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
          int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfMessageSource);
          EventType _tmpMessageSource;
          messageDao.extraConverter.getClass();
          _tmpMessageSource = EventType.values()[_tmp_5];
          Long _tmp_6;
          if(_cursor.isNull(_cursorIndexOfSortDate)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfSortDate);
          }

          java.util.Date _tmpSortDate;
          dateConverter.getClass();
          _tmpSortDate = Converters.toDate(_tmp_6);
          // sortDate must be non-null, just as in readMessage.
          if(_tmpSortDate == null) {
            throw new IllegalStateException("Expected NON-NULL \'java.util.Date\', but it was NULL.");
          } else {
            java.util.List _tmpMentions;
            String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfMentions);
            messageDao.timeConverter.getClass();
            _tmpMentions = Converters.parseList(_tmp_7);
            int _tmpRetryCount;
            _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
            String _tmpFromConversationId;
            if(_cursor.isNull(_cursorIndexOfFromConversationId)) {
              _tmpFromConversationId = null;
            } else {
              _tmpFromConversationId = _cursor.getString(_cursorIndexOfFromConversationId);
            }

            String _tmpFromMessageMarker;
            if(_cursor.isNull(_cursorIndexOfFromMessageMarker)) {
              _tmpFromMessageMarker = null;
            } else {
              _tmpFromMessageMarker = _cursor.getString(_cursorIndexOfFromMessageMarker);
            }

            Long _tmp_8;
            if(_cursor.isNull(_cursorIndexOfDeletedOnUtc)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getLong(_cursorIndexOfDeletedOnUtc);
            }

            java.util.Date _tmpDeletedOnUtc;
            dateConverter.getClass();
            _tmpDeletedOnUtc = Converters.toDate(_tmp_8);
            String _tmpDeletedBy;
            if(_cursor.isNull(_cursorIndexOfDeletedBy)) {
              _tmpDeletedBy = null;
            } else {
              _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
            }

            DeletionState _tmpDeletionSyncStatus;
            String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfDeletionSyncStatus);
            _tmpDeletionSyncStatus = MessageDao_Impl.deleteStatusFromString(messageDao, _tmp_9);
            MessageMetadataEntity _tmpMetadata = null;
            // The metadata rule is the same as in readMessage: all eleven columns NULL gives null
            // metadata.
            if(!(_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfPhotoId) && _cursor.isNull(_cursorIndexOfFileId) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfFileDescription) && _cursor.isNull(_cursorIndexOfForwardFromConversationId) && _cursor.isNull(_cursorIndexOfForwardFromMessageId) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfResourceStatus) && _cursor.isNull(_cursorIndexOfResourceType) && _cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds))) {
              String _tmpUid_4;
              if(_cursor.isNull(_cursorIndexOfUid)) {
                _tmpUid_4 = null;
              } else {
                _tmpUid_4 = _cursor.getString(_cursorIndexOfUid);
              }

              String _tmpPhotoId_4;
              if(_cursor.isNull(_cursorIndexOfPhotoId)) {
                _tmpPhotoId_4 = null;
              } else {
                _tmpPhotoId_4 = _cursor.getString(_cursorIndexOfPhotoId);
              }

              String _tmpFileId_4;
              if(_cursor.isNull(_cursorIndexOfFileId)) {
                _tmpFileId_4 = null;
              } else {
                _tmpFileId_4 = _cursor.getString(_cursorIndexOfFileId);
              }

              String _tmpFileName_4;
              if(_cursor.isNull(_cursorIndexOfFileName)) {
                _tmpFileName_4 = null;
              } else {
                _tmpFileName_4 = _cursor.getString(_cursorIndexOfFileName);
              }

              String _tmpFileDescription_4;
              if(_cursor.isNull(_cursorIndexOfFileDescription)) {
                _tmpFileDescription_4 = null;
              } else {
                _tmpFileDescription_4 = _cursor.getString(_cursorIndexOfFileDescription);
              }

              String _tmpForwardFromConversationId_4;
              if(_cursor.isNull(_cursorIndexOfForwardFromConversationId)) {
                _tmpForwardFromConversationId_4 = null;
              } else {
                _tmpForwardFromConversationId_4 = _cursor.getString(_cursorIndexOfForwardFromConversationId);
              }

              String _tmpForwardFromMessageId_4;
              if(_cursor.isNull(_cursorIndexOfForwardFromMessageId)) {
                _tmpForwardFromMessageId_4 = null;
              } else {
                _tmpForwardFromMessageId_4 = _cursor.getString(_cursorIndexOfForwardFromMessageId);
              }

              String _tmpResourceId_4;
              if(_cursor.isNull(_cursorIndexOfResourceId)) {
                _tmpResourceId_4 = null;
              } else {
                _tmpResourceId_4 = _cursor.getString(_cursorIndexOfResourceId);
              }

              String _tmpResourceStatus_4;
              if(_cursor.isNull(_cursorIndexOfResourceStatus)) {
                _tmpResourceStatus_4 = null;
              } else {
                _tmpResourceStatus_4 = _cursor.getString(_cursorIndexOfResourceStatus);
              }

              String _tmpResourceType_4;
              if(_cursor.isNull(_cursorIndexOfResourceType)) {
                _tmpResourceType_4 = null;
              } else {
                _tmpResourceType_4 = _cursor.getString(_cursorIndexOfResourceType);
              }

              Double _tmpResourceCallDurationInSeconds_4;
              if(_cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds)) {
                _tmpResourceCallDurationInSeconds_4 = null;
              } else {
                _tmpResourceCallDurationInSeconds_4 = _cursor.getDouble(_cursorIndexOfResourceCallDurationInSeconds);
              }

              _tmpMetadata = new MessageMetadataEntity(_tmpUid_4,_tmpPhotoId_4,_tmpFileId_4,_tmpFileName_4,_tmpFileDescription_4,_tmpForwardFromConversationId_4,_tmpForwardFromMessageId_4,_tmpResourceId_4,_tmpResourceStatus_4,_tmpResourceType_4,_tmpResourceCallDurationInSeconds_4);
            }

            MessageEntity _tmpMessage = new MessageEntity(_tmpId,_tmpCreatedOnUtc,_tmpSentOnUtc,_tmpType,_tmpMediaType,_tmpConversationId,_tmpSentBy,_tmpMessageText,_tmpSyncStatus,_tmpMarker,_tmpMetadata,_tmpReplyMessageMarker,_tmpReply,_tmpUnreadCount,_tmpMessageSource,_tmpSortDate,_tmpMentions,_tmpRetryCount,_tmpFromConversationId,_tmpFromMessageMarker,_tmpDeletedOnUtc,_tmpDeletedBy,_tmpDeletionSyncStatus);
            String _tmpKey_1;
            // The list is looked up by the same marker used in the first pass.
            _tmpKey_1 = _cursor.getString(_cursorIndexOfMarker);
            ArrayList _tmpReactionsList = (ArrayList) _collectionReactions.get(_tmpKey_1);
            _result = new MessageWithStatus(_tmpMessage,_tmpReactionsList);
          }
        }
      }
    } finally {
      _cursor.close();
    }

    return _result;
  }


  /**
   * This returns one MessageWithStatus per row, in cursor order. An empty result gives an empty
   * list, never null.
   */
  private ArrayList readAllMessages() {
    MessageDao_Impl messageDao = this.mapper;
    RoomDatabase db = this.mapper.database;
    Converters dateConverter = messageDao.dateConverter;
    RoomSQLiteQuery _statement = this.query;
    boolean _maybeCopy = true;
    Cursor _cursor = DBUtil.query(db, _statement, _maybeCopy, null);
    ArrayList<MessageWithStatus> _result;
    try {
      int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      int _cursorIndexOfCreatedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnUtc");
      int _cursorIndexOfSentOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "sentOnUtc");
      int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
      int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
      int _cursorIndexOfSentBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sentBy");
      int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "messageText");
      int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
      int _cursorIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "marker");
      int _cursorIndexOfReplyMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "replyMessageMarker");
      int _cursorIndexOfReply = CursorUtil.getColumnIndexOrThrow(_cursor, "reply");
      int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
      int _cursorIndexOfMessageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "messageSource");
      int _cursorIndexOfSortDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortDate");
      int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
      int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
      int _cursorIndexOfFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromConversationId");
      int _cursorIndexOfFromMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "fromMessageMarker");
      int _cursorIndexOfDeletedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedOnUtc");
      int _cursorIndexOfDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedBy");
      int _cursorIndexOfDeletionSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionSyncStatus");
      int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      int _cursorIndexOfFileDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDescription");
      int _cursorIndexOfForwardFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromConversationId");
      int _cursorIndexOfForwardFromMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromMessageId");
      int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
      int _cursorIndexOfResourceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceStatus");
      int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
      int _cursorIndexOfResourceCallDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCallDurationInSeconds");
      // One status list per message marker, filled in before the rows are read
      ArrayMap _collectionReactions = new ArrayMap(0);
      // The first pass collects every row's marker, and duplicates keep the list registered first.
      while(_cursor.moveToNext()) {
        String _tmpKey = _cursor.getString(_cursorIndexOfMarker);
        if(!_collectionReactions.containsKey(_tmpKey)) {
          _collectionReactions.put(_tmpKey, new ArrayList<>());
        }

      }
      // This rewind is required. The loop below advances with moveToNext, which returns false at
      // once from past the last row, so without the rewind every query would yield an empty list.
      _cursor.moveToPosition(-1);
      // All status lists must be filled before the mapping loop hands them out.
      messageDao.loadMessageStatuses(_collectionReactions);
      // The row count is only a capacity hint. For example, 25 rows allocate room for 25 so the
      // list never grows while filling.
      _result = new ArrayList<MessageWithStatus>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        Long _tmpId;
        if(_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }

        Long _tmp;
        if(_cursor.isNull(_cursorIndexOfCreatedOnUtc)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedOnUtc);
        }

        java.util.Date _tmpCreatedOnUtc;
        dateConverter.getClass();
        _tmpCreatedOnUtc = Converters.toDate(_tmp);
        Long _tmp_1;
        if(_cursor.isNull(_cursorIndexOfSentOnUtc)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfSentOnUtc);
        }

        java.util.Date _tmpSentOnUtc;
        dateConverter.getClass();
        _tmpSentOnUtc = Converters.toDate(_tmp_1);
        // The first row with a null sentOnUtc throws for the whole call. No partial list is
        // returned.
        if(_tmpSentOnUtc == null) {
          throw new IllegalStateException("Expected NON-NULL \'java.util.Date\', but it was NULL.");
        } else {
          Integer _tmp_2;
          if(_cursor.isNull(_cursorIndexOfType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfType);
          }

          SystemMessageType _tmpType;
          messageDao.typeConverter.getClass();
          _tmpType = Converters.systemMessageTypeFromOrdinal(_tmp_2);
          String _tmp_3;
          if(_cursor.isNull(_cursorIndexOfMediaType)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfMediaType);
          }

          MediaType _tmpMediaType;
          messageDao.listConverter.getClass();
          _tmpMediaType = Converters.parseMediaType(_tmp_3);
          String _tmpConversationId;
          _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
          String _tmpSentBy;
          _tmpSentBy = _cursor.getString(_cursorIndexOfSentBy);
          String _tmpMessageText;
          if(_cursor.isNull(_cursorIndexOfMessageText)) {
            _tmpMessageText = null;
          } else {
            _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText);
          }

          MessageStatus2 _tmpSyncStatus;
          String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
          _tmpSyncStatus = MessageDao_Impl.messageStatusFromString(messageDao, _tmp_4);
          String _tmpMarker;
          _tmpMarker = _cursor.getString(_cursorIndexOfMarker);
          String _tmpReplyMessageMarker;
          if(_cursor.isNull(_cursorIndexOfReplyMessageMarker)) {
            _tmpReplyMessageMarker = null;
          } else {
            _tmpReplyMessageMarker = _cursor.getString(_cursorIndexOfReplyMessageMarker);
          }

          String _tmpReply;
          if(_cursor.isNull(_cursorIndexOfReply)) {
            _tmpReply = null;
          } else {
            _tmpReply = _cursor.getString(_cursorIndexOfReply);
          }

          int _tmpUnreadCount;
          _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
          int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfMessageSource);
          EventType _tmpMessageSource;
          messageDao.extraConverter.getClass();
          // The same ordinal rule as in readMessage applies here. An out-of-range value throws and
          // aborts the whole list.
          _tmpMessageSource = EventType.values()[_tmp_5];
          Long _tmp_6;
          if(_cursor.isNull(_cursorIndexOfSortDate)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfSortDate);
          }

          java.util.Date _tmpSortDate;
          dateConverter.getClass();
          _tmpSortDate = Converters.toDate(_tmp_6);
          // A null sortDate on any row aborts the whole list in the same way.
          if(_tmpSortDate == null) {
            throw new IllegalStateException("Expected NON-NULL \'java.util.Date\', but it was NULL.");
          } else {
            java.util.List _tmpMentions;
            String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfMentions);
            messageDao.timeConverter.getClass();
            _tmpMentions = Converters.parseList(_tmp_7);
            int _tmpRetryCount;
            _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
            String _tmpFromConversationId;
            if(_cursor.isNull(_cursorIndexOfFromConversationId)) {
              _tmpFromConversationId = null;
            } else {
              _tmpFromConversationId = _cursor.getString(_cursorIndexOfFromConversationId);
            }

            String _tmpFromMessageMarker;
            if(_cursor.isNull(_cursorIndexOfFromMessageMarker)) {
              _tmpFromMessageMarker = null;
            } else {
              _tmpFromMessageMarker = _cursor.getString(_cursorIndexOfFromMessageMarker);
            }

            Long _tmp_8;
            if(_cursor.isNull(_cursorIndexOfDeletedOnUtc)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getLong(_cursorIndexOfDeletedOnUtc);
            }

            java.util.Date _tmpDeletedOnUtc;
            dateConverter.getClass();
            _tmpDeletedOnUtc = Converters.toDate(_tmp_8);
            String _tmpDeletedBy;
            if(_cursor.isNull(_cursorIndexOfDeletedBy)) {
              _tmpDeletedBy = null;
            } else {
              _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
            }

            DeletionState _tmpDeletionSyncStatus;
            String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfDeletionSyncStatus);
            _tmpDeletionSyncStatus = MessageDao_Impl.deleteStatusFromString(messageDao, _tmp_9);
            MessageMetadataEntity _tmpMetadata = null;
            // The metadata rule is the same as in readMessage: all eleven columns NULL gives null
            // metadata.
            if(!(_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfPhotoId) && _cursor.isNull(_cursorIndexOfFileId) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfFileDescription) && _cursor.isNull(_cursorIndexOfForwardFromConversationId) && _cursor.isNull(_cursorIndexOfForwardFromMessageId) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfResourceStatus) && _cursor.isNull(_cursorIndexOfResourceType) && _cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds))) {
              String _tmpUid_4;
              if(_cursor.isNull(_cursorIndexOfUid)) {
                _tmpUid_4 = null;
              } else {
                _tmpUid_4 = _cursor.getString(_cursorIndexOfUid);
              }

              String _tmpPhotoId_4;
              if(_cursor.isNull(_cursorIndexOfPhotoId)) {
                _tmpPhotoId_4 = null;
              } else {
                _tmpPhotoId_4 = _cursor.getString(_cursorIndexOfPhotoId);
              }

              String _tmpFileId_4;
              if(_cursor.isNull(_cursorIndexOfFileId)) {
                _tmpFileId_4 = null;
              } else {
                _tmpFileId_4 = _cursor.getString(_cursorIndexOfFileId);
              }

              String _tmpFileName_4;
              if(_cursor.isNull(_cursorIndexOfFileName)) {
                _tmpFileName_4 = null;
              } else {
                _tmpFileName_4 = _cursor.getString(_cursorIndexOfFileName);
              }

              String _tmpFileDescription_4;
              if(_cursor.isNull(_cursorIndexOfFileDescription)) {
                _tmpFileDescription_4 = null;
              } else {
                _tmpFileDescription_4 = _cursor.getString(_cursorIndexOfFileDescription);
              }

              String _tmpForwardFromConversationId_4;
              if(_cursor.isNull(_cursorIndexOfForwardFromConversationId)) {
                _tmpForwardFromConversationId_4 = null;
              } else {
                _tmpForwardFromConversationId_4 = _cursor.getString(_cursorIndexOfForwardFromConversationId);
              }

              String _tmpForwardFromMessageId_4;
              if(_cursor.isNull(_cursorIndexOfForwardFromMessageId)) {
                _tmpForwardFromMessageId_4 = null;
              } else {
                _tmpForwardFromMessageId_4 = _cursor.getString(_cursorIndexOfForwardFromMessageId);
              }

              String _tmpResourceId_4;
              if(_cursor.isNull(_cursorIndexOfResourceId)) {
                _tmpResourceId_4 = null;
              } else {
                _tmpResourceId_4 = _cursor.getString(_cursorIndexOfResourceId);
              }

              String _tmpResourceStatus_4;
              if(_cursor.isNull(_cursorIndexOfResourceStatus)) {
                _tmpResourceStatus_4 = null;
              } else {
                _tmpResourceStatus_4 = _cursor.getString(_cursorIndexOfResourceStatus);
              }

              String _tmpResourceType_4;
              if(_cursor.isNull(_cursorIndexOfResourceType)) {
                _tmpResourceType_4 = null;
              } else {
                _tmpResourceType_4 = _cursor.getString(_cursorIndexOfResourceType);
              }

              Double _tmpResourceCallDurationInSeconds_4;
              if(_cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds)) {
                _tmpResourceCallDurationInSeconds_4 = null;
              } else {
                _tmpResourceCallDurationInSeconds_4 = _cursor.getDouble(_cursorIndexOfResourceCallDurationInSeconds);
              }

              _tmpMetadata = new MessageMetadataEntity(_tmpUid_4,_tmpPhotoId_4,_tmpFileId_4,_tmpFileName_4,_tmpFileDescription_4,_tmpForwardFromConversationId_4,_tmpForwardFromMessageId_4,_tmpResourceId_4,_tmpResourceStatus_4,_tmpResourceType_4,_tmpResourceCallDurationInSeconds_4);
            }

            MessageEntity _tmpMessage = new MessageEntity(_tmpId,_tmpCreatedOnUtc,_tmpSentOnUtc,_tmpType,_tmpMediaType,_tmpConversationId,_tmpSentBy,_tmpMessageText,_tmpSyncStatus,_tmpMarker,_tmpMetadata,_tmpReplyMessageMarker,_tmpReply,_tmpUnreadCount,_tmpMessageSource,_tmpSortDate,_tmpMentions,_tmpRetryCount,_tmpFromConversationId,_tmpFromMessageMarker,_tmpDeletedOnUtc,_tmpDeletedBy,_tmpDeletionSyncStatus);
            String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfMarker);
            // The list is looked up by marker, so results with equal markers share one list.
            ArrayList _tmpReactionsList = (ArrayList) _collectionReactions.get(_tmpKey_1);
            MessageWithStatus _item = new MessageWithStatus(_tmpMessage,_tmpReactionsList);
            // Items are appended in cursor order, so the list keeps whatever order the query
            // gives.
            _result.add(_item);
          }
        }
      }
    } finally {
      // This runs on every path, including a throw partway through the rows. The cursor closes,
      // then the statement is released.
      _cursor.close();
      _statement.release();
    }

    return _result;
  }


    /**
     * Reads all rows in two passes over one cursor. The first gathers the distinct markers; the
     * second builds entities. An empty result still calls populateStatusRelations, with an empty
     * map, and returns an empty list.
     */
    private ArrayList<MessageWithStatus> queryMessagesFirst() {
        ArrayList<MessageWithStatus> rawList;
        // The cursor opened here is closed only in the finally block below, so every exit path
        // after this line, including the IllegalStateException throws, releases it.
        final Cursor _cursor = DBUtil.query(mapper.database, query, true, null);
        try {
            // Column indices are looked up once, before any row is read, and reused for every row
            // in both passes.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreatedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnUtc");
            final int _cursorIndexOfSentOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "sentOnUtc");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfSentBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sentBy");
            final int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "messageText");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "marker");
            final int _cursorIndexOfReplyMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "replyMessageMarker");
            final int _cursorIndexOfReply = CursorUtil.getColumnIndexOrThrow(_cursor, "reply");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int _cursorIndexOfMessageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "messageSource");
            final int _cursorIndexOfSortDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortDate");
            final int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
            final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
            final int _cursorIndexOfFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromConversationId");
            final int _cursorIndexOfFromMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "fromMessageMarker");
            final int _cursorIndexOfDeletedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedOnUtc");
            final int _cursorIndexOfDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedBy");
            final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionSyncStatus");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
            final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfFileDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDescription");
            final int _cursorIndexOfForwardFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromConversationId");
            final int _cursorIndexOfForwardFromMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromMessageId");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
            final int _cursorIndexOfResourceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceStatus");
            final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
            final int _cursorIndexOfResourceCallDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCallDurationInSeconds");
            // Collect every marker first so the related statuses are loaded in one pass.
            final ArrayMap _collectionStatusEntities = new ArrayMap(0);
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfMarker);
                // Duplicate markers keep one entry. Two rows with the same marker therefore share
                // the same list object in their MessageWithStatus.
                if (!_collectionStatusEntities.containsKey(_tmpKey)) {
                    _collectionStatusEntities.put(_tmpKey, new ArrayList<>());
                }
            }
            // The first pass leaves the cursor past the last row. Rewinding to -1, before the
            // first row, lets the next loop's moveToNext start at row 0. Without it the second
            // loop would build nothing.
            _cursor.moveToPosition(-1);
            // This has to run after every key is in the map and before the second loop. The lists
            // fetched later by marker are the same objects put in the map above, so whatever this
            // call adds to them is what each MessageWithStatus receives.
            mapper.loadMessageStatuses(_collectionStatusEntities);
            // Sized to the row count, since the loop adds exactly one element per row.
            final ArrayList<MessageWithStatus> _result = new ArrayList<MessageWithStatus>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MessageEntity _item;
                final Long _tmpId;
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
                // The result is discarded. This line only throws NullPointerException when
                // dateConverter is null, because the conversion itself goes through the static
                // Converters.toDate. The same pattern recurs for the other converters.
                mapper.dateConverter.getClass();
                // createdOnUtc has no null check after conversion, so a null here is passed
                // through to the entity.
                _tmpCreatedOnUtc = Converters.toDate(_tmp);
                final Date _tmpSentOnUtc;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfSentOnUtc)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfSentOnUtc);
                }
                mapper.dateConverter.getClass();
                _tmpSentOnUtc = Converters.toDate(_tmp_1);
                // A null send time aborts the whole read rather than skipping the row. One bad row
                // means no list is returned, and the finally block still closes the cursor.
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
                mapper.typeConverter.getClass();
                // A null type column reaches enumFromOrdinal as a null Integer, not as 0.
                _tmpType = Converters.systemMessageTypeFromOrdinal(_tmp_2);
                final MediaType _tmpMediaType;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfMediaType)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfMediaType);
                }
                mapper.listConverter.getClass();
                _tmpMediaType = Converters.parseMediaType(_tmp_3);
                final String _tmpConversationId;
                // Read without an isNull check, unlike the nullable text columns around it.
                _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                final String _tmpSentBy;
                _tmpSentBy = _cursor.getString(_cursorIndexOfSentBy);
                final String _tmpMessageText;
                if (_cursor.isNull(_cursorIndexOfMessageText)) {
                    _tmpMessageText = null;
                } else {
                    _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText);
                }
                final MessageStatus2 _tmpSyncStatus;
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
                _tmpSyncStatus = MessageDao_Impl.messageStatusFromString(mapper, _tmp_4);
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
                // unreadCount and retryCount are primitive ints, so the column value goes straight
                // into the entity with no null branch.
                _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                final EventType _tmpMessageSource;
                final int _tmpSource;
                _tmpSource = _cursor.getInt(_cursorIndexOfMessageSource);
                mapper.timeConverter.getClass();
                // The stored int is used as an ordinal into EventType.values(). A stored 2 maps to
                // the third constant. Reordering or inserting EventType constants therefore
                // changes the meaning of rows already stored. A value outside 0 to values().length
                // - 1 throws ArrayIndexOutOfBoundsException.
                _tmpMessageSource = EventType.values()[_tmpSource];
                final Date _tmpSortDate;
                final Long _tmp_5;
                if (_cursor.isNull(_cursorIndexOfSortDate)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getLong(_cursorIndexOfSortDate);
                }
                mapper.dateConverter.getClass();
                _tmpSortDate = Converters.toDate(_tmp_5);
                // Same rule as sentOnUtc: a null sort date fails the whole read.
                if (_tmpSortDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                final List<MessageEntityMention> _tmpMentions;
                final String _tmp_6;
                // Read without an isNull check, and the text goes straight to
                // Converters.parseList.
                _tmp_6 = _cursor.getString(_cursorIndexOfMentions);
                mapper.timeConverter.getClass();
                _tmpMentions = Converters.parseList(_tmp_6);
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
                final Long _tmp_7;
                if (_cursor.isNull(_cursorIndexOfDeletedOnUtc)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getLong(_cursorIndexOfDeletedOnUtc);
                }
                mapper.dateConverter.getClass();
                _tmpDeletedOnUtc = Converters.toDate(_tmp_7);
                final String _tmpDeletedBy;
                if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
                    _tmpDeletedBy = null;
                } else {
                    _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
                }
                final DeletionState _tmpDeleteStatus;
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfDeleteStatus);
                // The stored text is converted through the DAO's own helper, the same way
                // syncStatus is.
                _tmpDeleteStatus = MessageDao_Impl.deleteStatusFromString(mapper, _tmp_8);
                final MessageMetadataEntity _tmpMetadata;
                // Metadata is created only if at least one of these eleven columns is non-null. If
                // all eleven are null the entity gets a null metadata, so this read never produces
                // a metadata object whose fields are all null. A row with only fileName set yields
                // a metadata with that one field and ten nulls.
                if (!(_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfPhotoId) && _cursor.isNull(_cursorIndexOfFileId) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfFileDescription) && _cursor.isNull(_cursorIndexOfForwardFromConversationId) && _cursor.isNull(_cursorIndexOfForwardFromMessageId) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfResourceStatus) && _cursor.isNull(_cursorIndexOfResourceType) && _cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds))) {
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
                    // The isNull check keeps a missing duration as a null Double instead of 0.0.
                    if (_cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds)) {
                        _tmpResourceCallDurationInSeconds = null;
                    } else {
                        _tmpResourceCallDurationInSeconds = _cursor.getDouble(_cursorIndexOfResourceCallDurationInSeconds);
                    }
                    _tmpMetadata = new MessageMetadataEntity(_tmpUid, _tmpPhotoId, _tmpFileId, _tmpFileName, _tmpFileDescription, _tmpForwardFromConversationId, _tmpForwardFromMessageId, _tmpResourceId, _tmpResourceStatus, _tmpResourceType, _tmpResourceCallDurationInSeconds);
                } else {
                    _tmpMetadata = null;
                }
                // The argument order must match the MessageEntity constructor. Metadata sits
                // between marker and replyMessageMarker, not with the other columns.
                _item = new MessageEntity(_tmpId, _tmpCreatedOnUtc, _tmpSentOnUtc, _tmpType, _tmpMediaType, _tmpConversationId, _tmpSentBy, _tmpMessageText, _tmpSyncStatus, _tmpMarker, _tmpMetadata, _tmpReplyMessageMarker, _tmpReply, _tmpUnreadCount, _tmpMessageSource, _tmpSortDate, _tmpMentions, _tmpRetryCount, _tmpFromConversationId, _tmpFromMessageMarker, _tmpDeletedOnUtc, _tmpDeletedBy, _tmpDeleteStatus);
                // The marker is read again from the cursor. Every marker seen in the first pass
                // has a key, so the lookup finds the list created for it.
                final ArrayList _tmpStatusesCollection = (ArrayList) _collectionStatusEntities.get(_cursor.getString(_cursorIndexOfMarker));
                _result.add(new MessageWithStatus(_item, _tmpStatusesCollection));
            }
            // Assigned only after the loop completes, so a throw part-way through returns nothing.
            rawList = _result;
        } finally {
            // Closing comes before query.release(), and both run whether the read returned normally or
            // threw.
            _cursor.close();
            query.release();
        }
        return rawList;
    }


    /**
     * Same two-pass mapping as queryMessagesFirst, including the rewind, the null rules and the
     * ordinal lookup.
     */
    private ArrayList<MessageWithStatus> queryMessagesSecond() {
        ArrayList<MessageWithStatus> rawList;
        final Cursor _cursor = DBUtil.query(mapper.database, query, true, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreatedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnUtc");
            final int _cursorIndexOfSentOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "sentOnUtc");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfSentBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sentBy");
            final int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "messageText");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "marker");
            final int _cursorIndexOfReplyMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "replyMessageMarker");
            final int _cursorIndexOfReply = CursorUtil.getColumnIndexOrThrow(_cursor, "reply");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int _cursorIndexOfMessageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "messageSource");
            final int _cursorIndexOfSortDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortDate");
            final int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
            final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
            final int _cursorIndexOfFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromConversationId");
            final int _cursorIndexOfFromMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "fromMessageMarker");
            final int _cursorIndexOfDeletedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedOnUtc");
            final int _cursorIndexOfDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedBy");
            final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionSyncStatus");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
            final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfFileDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDescription");
            final int _cursorIndexOfForwardFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromConversationId");
            final int _cursorIndexOfForwardFromMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromMessageId");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
            final int _cursorIndexOfResourceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceStatus");
            final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
            final int _cursorIndexOfResourceCallDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCallDurationInSeconds");
            // Collect every marker first so the related statuses are loaded in one pass.
            final ArrayMap _collectionStatusEntities = new ArrayMap(0);
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfMarker);
                if (!_collectionStatusEntities.containsKey(_tmpKey)) {
                    _collectionStatusEntities.put(_tmpKey, new ArrayList<>());
                }
            }
            // Rewind to before the first row so the second pass sees every row again.
            _cursor.moveToPosition(-1);
            // Must run after all markers are collected and before rows are built, since each
            // MessageWithStatus takes the list object from this map.
            mapper.loadMessageStatuses(_collectionStatusEntities);
            final ArrayList<MessageWithStatus> _result = new ArrayList<MessageWithStatus>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MessageEntity _item;
                final Long _tmpId;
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
                mapper.dateConverter.getClass();
                _tmpCreatedOnUtc = Converters.toDate(_tmp);
                final Date _tmpSentOnUtc;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfSentOnUtc)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfSentOnUtc);
                }
                mapper.dateConverter.getClass();
                _tmpSentOnUtc = Converters.toDate(_tmp_1);
                // A null send time aborts the whole read; the finally block still closes the
                // cursor.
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
                mapper.typeConverter.getClass();
                _tmpType = Converters.systemMessageTypeFromOrdinal(_tmp_2);
                final MediaType _tmpMediaType;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfMediaType)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfMediaType);
                }
                mapper.listConverter.getClass();
                _tmpMediaType = Converters.parseMediaType(_tmp_3);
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
                final MessageStatus2 _tmpSyncStatus;
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
                _tmpSyncStatus = MessageDao_Impl.messageStatusFromString(mapper, _tmp_4);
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
                final int _tmpSource;
                _tmpSource = _cursor.getInt(_cursorIndexOfMessageSource);
                mapper.timeConverter.getClass();
                // The stored int is an index into EventType.values(), so the constant order is
                // part of the stored format. An out-of-range value throws.
                _tmpMessageSource = EventType.values()[_tmpSource];
                final Date _tmpSortDate;
                final Long _tmp_5;
                if (_cursor.isNull(_cursorIndexOfSortDate)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getLong(_cursorIndexOfSortDate);
                }
                mapper.dateConverter.getClass();
                _tmpSortDate = Converters.toDate(_tmp_5);
                if (_tmpSortDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                final List<MessageEntityMention> _tmpMentions;
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfMentions);
                mapper.timeConverter.getClass();
                _tmpMentions = Converters.parseList(_tmp_6);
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
                final Long _tmp_7;
                if (_cursor.isNull(_cursorIndexOfDeletedOnUtc)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getLong(_cursorIndexOfDeletedOnUtc);
                }
                mapper.dateConverter.getClass();
                _tmpDeletedOnUtc = Converters.toDate(_tmp_7);
                final String _tmpDeletedBy;
                if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
                    _tmpDeletedBy = null;
                } else {
                    _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
                }
                final DeletionState _tmpDeleteStatus;
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfDeleteStatus);
                _tmpDeleteStatus = MessageDao_Impl.deleteStatusFromString(mapper, _tmp_8);
                final MessageMetadataEntity _tmpMetadata;
                // Metadata stays null when all eleven metadata columns are null.
                if (!(_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfPhotoId) && _cursor.isNull(_cursorIndexOfFileId) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfFileDescription) && _cursor.isNull(_cursorIndexOfForwardFromConversationId) && _cursor.isNull(_cursorIndexOfForwardFromMessageId) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfResourceStatus) && _cursor.isNull(_cursorIndexOfResourceType) && _cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds))) {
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
                        _tmpResourceCallDurationInSeconds = _cursor.getDouble(_cursorIndexOfResourceCallDurationInSeconds);
                    }
                    _tmpMetadata = new MessageMetadataEntity(_tmpUid, _tmpPhotoId, _tmpFileId, _tmpFileName, _tmpFileDescription, _tmpForwardFromConversationId, _tmpForwardFromMessageId, _tmpResourceId, _tmpResourceStatus, _tmpResourceType, _tmpResourceCallDurationInSeconds);
                } else {
                    _tmpMetadata = null;
                }
                _item = new MessageEntity(_tmpId, _tmpCreatedOnUtc, _tmpSentOnUtc, _tmpType, _tmpMediaType, _tmpConversationId, _tmpSentBy, _tmpMessageText, _tmpSyncStatus, _tmpMarker, _tmpMetadata, _tmpReplyMessageMarker, _tmpReply, _tmpUnreadCount, _tmpMessageSource, _tmpSortDate, _tmpMentions, _tmpRetryCount, _tmpFromConversationId, _tmpFromMessageMarker, _tmpDeletedOnUtc, _tmpDeletedBy, _tmpDeleteStatus);
                final ArrayList _tmpStatusesCollection = (ArrayList) _collectionStatusEntities.get(_cursor.getString(_cursorIndexOfMarker));
                _result.add(new MessageWithStatus(_item, _tmpStatusesCollection));
            }
            rawList = _result;
        } finally {
            // Runs on every exit, closing the cursor before query.release().
            _cursor.close();
            query.release();
        }
        return rawList;
    }


    /**
     * Same two-pass mapping as queryMessagesFirst; keep the three methods in step.
     */
    private ArrayList<MessageWithStatus> queryMessagesThird() {
        ArrayList<MessageWithStatus> rawList;
        final Cursor _cursor = DBUtil.query(mapper.database, query, true, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreatedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnUtc");
            final int _cursorIndexOfSentOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "sentOnUtc");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
            final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
            final int _cursorIndexOfSentBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sentBy");
            final int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "messageText");
            final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
            final int _cursorIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "marker");
            final int _cursorIndexOfReplyMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "replyMessageMarker");
            final int _cursorIndexOfReply = CursorUtil.getColumnIndexOrThrow(_cursor, "reply");
            final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
            final int _cursorIndexOfMessageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "messageSource");
            final int _cursorIndexOfSortDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortDate");
            final int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
            final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
            final int _cursorIndexOfFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromConversationId");
            final int _cursorIndexOfFromMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "fromMessageMarker");
            final int _cursorIndexOfDeletedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedOnUtc");
            final int _cursorIndexOfDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedBy");
            final int _cursorIndexOfDeleteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionSyncStatus");
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
            final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfFileDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDescription");
            final int _cursorIndexOfForwardFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromConversationId");
            final int _cursorIndexOfForwardFromMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromMessageId");
            final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
            final int _cursorIndexOfResourceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceStatus");
            final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
            final int _cursorIndexOfResourceCallDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCallDurationInSeconds");
            // Collect every marker first so the related statuses are loaded in one pass.
            final ArrayMap _collectionStatusEntities = new ArrayMap(0);
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfMarker);
                if (!_collectionStatusEntities.containsKey(_tmpKey)) {
                    _collectionStatusEntities.put(_tmpKey, new ArrayList<>());
                }
            }
            // Rewind to before the first row so the second pass sees every row again.
            _cursor.moveToPosition(-1);
            // Must run after all markers are collected and before rows are built, since each
            // MessageWithStatus takes the list object from this map.
            mapper.loadMessageStatuses(_collectionStatusEntities);
            final ArrayList<MessageWithStatus> _result = new ArrayList<MessageWithStatus>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MessageEntity _item;
                final Long _tmpId;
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
                mapper.dateConverter.getClass();
                _tmpCreatedOnUtc = Converters.toDate(_tmp);
                final Date _tmpSentOnUtc;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfSentOnUtc)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfSentOnUtc);
                }
                mapper.dateConverter.getClass();
                _tmpSentOnUtc = Converters.toDate(_tmp_1);
                // A null send time aborts the whole read; the finally block still closes the
                // cursor.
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
                mapper.typeConverter.getClass();
                _tmpType = Converters.systemMessageTypeFromOrdinal(_tmp_2);
                final MediaType _tmpMediaType;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfMediaType)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfMediaType);
                }
                mapper.listConverter.getClass();
                _tmpMediaType = Converters.parseMediaType(_tmp_3);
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
                final MessageStatus2 _tmpSyncStatus;
                final String _tmp_4;
                _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
                _tmpSyncStatus = MessageDao_Impl.messageStatusFromString(mapper, _tmp_4);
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
                final int _tmpSource;
                _tmpSource = _cursor.getInt(_cursorIndexOfMessageSource);
                mapper.timeConverter.getClass();
                // The stored int is an index into EventType.values(), so the constant order is
                // part of the stored format. An out-of-range value throws.
                _tmpMessageSource = EventType.values()[_tmpSource];
                final Date _tmpSortDate;
                final Long _tmp_5;
                if (_cursor.isNull(_cursorIndexOfSortDate)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getLong(_cursorIndexOfSortDate);
                }
                mapper.dateConverter.getClass();
                _tmpSortDate = Converters.toDate(_tmp_5);
                if (_tmpSortDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                final List<MessageEntityMention> _tmpMentions;
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfMentions);
                mapper.timeConverter.getClass();
                _tmpMentions = Converters.parseList(_tmp_6);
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
                final Long _tmp_7;
                if (_cursor.isNull(_cursorIndexOfDeletedOnUtc)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getLong(_cursorIndexOfDeletedOnUtc);
                }
                mapper.dateConverter.getClass();
                _tmpDeletedOnUtc = Converters.toDate(_tmp_7);
                final String _tmpDeletedBy;
                if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
                    _tmpDeletedBy = null;
                } else {
                    _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
                }
                final DeletionState _tmpDeleteStatus;
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfDeleteStatus);
                _tmpDeleteStatus = MessageDao_Impl.deleteStatusFromString(mapper, _tmp_8);
                final MessageMetadataEntity _tmpMetadata;
                // Metadata stays null when all eleven metadata columns are null.
                if (!(_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfPhotoId) && _cursor.isNull(_cursorIndexOfFileId) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfFileDescription) && _cursor.isNull(_cursorIndexOfForwardFromConversationId) && _cursor.isNull(_cursorIndexOfForwardFromMessageId) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfResourceStatus) && _cursor.isNull(_cursorIndexOfResourceType) && _cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds))) {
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
                        _tmpResourceCallDurationInSeconds = _cursor.getDouble(_cursorIndexOfResourceCallDurationInSeconds);
                    }
                    _tmpMetadata = new MessageMetadataEntity(_tmpUid, _tmpPhotoId, _tmpFileId, _tmpFileName, _tmpFileDescription, _tmpForwardFromConversationId, _tmpForwardFromMessageId, _tmpResourceId, _tmpResourceStatus, _tmpResourceType, _tmpResourceCallDurationInSeconds);
                } else {
                    _tmpMetadata = null;
                }
                _item = new MessageEntity(_tmpId, _tmpCreatedOnUtc, _tmpSentOnUtc, _tmpType, _tmpMediaType, _tmpConversationId, _tmpSentBy, _tmpMessageText, _tmpSyncStatus, _tmpMarker, _tmpMetadata, _tmpReplyMessageMarker, _tmpReply, _tmpUnreadCount, _tmpMessageSource, _tmpSortDate, _tmpMentions, _tmpRetryCount, _tmpFromConversationId, _tmpFromMessageMarker, _tmpDeletedOnUtc, _tmpDeletedBy, _tmpDeleteStatus);
                final ArrayList _tmpStatusesCollection = (ArrayList) _collectionStatusEntities.get(_cursor.getString(_cursorIndexOfMarker));
                _result.add(new MessageWithStatus(_item, _tmpStatusesCollection));
            }
            rawList = _result;
        } finally {
            // Runs on every exit, closing the cursor before query.release().
            _cursor.close();
            query.release();
        }
        return rawList;
    }


    /**
     * Maps only the first row and returns null when the cursor is empty. Markers from every row
     * are still collected and their status relations loaded before that first row is read.
     */
    private MessageWithStatus queryFirstMessage() {
        Cursor cursor = DBUtil.query(this.mapper.database, this.query, true, null);
        MessageWithStatus messageWithStatus;
        try {
            // Column positions are looked up by name once, before any row is read, so the row
            // loops below index the cursor by position only.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "createdOnUtc");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "sentOnUtc");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "sentBy");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "messageText");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor, "marker");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursor, "replyMessageMarker");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursor, "reply");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount");
            int columnIndex14 = CursorUtil.getColumnIndexOrThrow(cursor, "messageSource");
            int columnIndex15 = CursorUtil.getColumnIndexOrThrow(cursor, "sortDate");
            int columnIndex16 = CursorUtil.getColumnIndexOrThrow(cursor, "mentions");
            int columnIndex17 = CursorUtil.getColumnIndexOrThrow(cursor, "retryCount");
            int columnIndex18 = CursorUtil.getColumnIndexOrThrow(cursor, "fromConversationId");
            int columnIndex19 = CursorUtil.getColumnIndexOrThrow(cursor, "fromMessageMarker");
            int columnIndex20 = CursorUtil.getColumnIndexOrThrow(cursor, "deletedOnUtc");
            int columnIndex21 = CursorUtil.getColumnIndexOrThrow(cursor, "deletedBy");
            int columnIndex22 = CursorUtil.getColumnIndexOrThrow(cursor, "deletionSyncStatus");
            int columnIndex23 = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int columnIndex24 = CursorUtil.getColumnIndexOrThrow(cursor, "photoId");
            int columnIndex25 = CursorUtil.getColumnIndexOrThrow(cursor, "fileId");
            int columnIndex26 = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            int columnIndex27 = CursorUtil.getColumnIndexOrThrow(cursor, "fileDescription");
            int columnIndex28 = CursorUtil.getColumnIndexOrThrow(cursor, "forwardFromConversationId");
            int columnIndex29 = CursorUtil.getColumnIndexOrThrow(cursor, "forwardFromMessageId");
            int columnIndex30 = CursorUtil.getColumnIndexOrThrow(cursor, "resourceId");
            int columnIndex31 = CursorUtil.getColumnIndexOrThrow(cursor, "resourceStatus");
            int columnIndex32 = CursorUtil.getColumnIndexOrThrow(cursor, "resourceType");
            int columnIndex33 = CursorUtil.getColumnIndexOrThrow(cursor, "resourceCallDurationInSeconds");
            // Collect every marker first so the status relations can be loaded in one pass.
            ArrayMap arrayMap = new ArrayMap(0);
            while (cursor.moveToNext()) {
                String string = cursor.getString(columnIndex10);
                // Rows that share a marker keep the first list put under it, so they all end up
                // with the same list instance rather than one list per row.
                if (!arrayMap.containsKey(string)) {
                    arrayMap.put(string, new ArrayList<>());
                }
            }
            // Rewinds to before the first row. The marker loop leaves the cursor past the last
            // row, so without this rewind the mapping pass below would see no rows.
            cursor.moveToPosition(-1);
            // Fills the lists held in arrayMap. It has to run after all markers are collected and
            // before any MessageWithStatus is built, because each row gets the list object from
            // the map, not a copy taken at this point.
            this.mapper.loadMessageStatuses(arrayMap);
            MessageMetadataEntity messageMetadataEntity = null;
            messageWithStatus = null;
            // Uses moveToFirst rather than moveToNext, so any rows after the first are ignored
            // here.
            if (cursor.moveToFirst()) {
                // id is nullable and passes through as null when the column is NULL.
                Long valueOf = cursor.isNull(columnIndex) ? null : Long.valueOf(cursor.getLong(columnIndex));
                Long valueOf2 = cursor.isNull(columnIndex2) ? null : Long.valueOf(cursor.getLong(columnIndex2));
                Date date = Converters.toDate(valueOf2);
                Long valueOf3 = cursor.isNull(columnIndex3) ? null : Long.valueOf(cursor.getLong(columnIndex3));
                Date date2 = Converters.toDate(valueOf3);
                // sentOnUtc must be present. A NULL value throws IllegalStateException, which
                // aborts the whole read, but the finally block still closes the cursor and
                // releases the query.
                if (date2 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Integer valueOf4 = cursor.isNull(columnIndex4) ? null : Integer.valueOf(cursor.getInt(columnIndex4));
                // type is stored as an integer. A NULL column passes null to enumFromOrdinal, so
                // the mapping for the absent case is decided there.
                SystemMessageType systemMessageType = Converters.systemMessageTypeFromOrdinal(valueOf4);
                String string2 = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                MediaType parseMediaType = Converters.parseMediaType(string2);
                String string3 = cursor.getString(columnIndex6);
                String string4 = cursor.getString(columnIndex7);
                String string5 = cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8);
                // syncStatus is read with no isNull check, so the stored text goes straight to the
                // mapper's string conversion.
                MessageStatus2 messageStatusFromString = MessageDao_Impl.messageStatusFromString(this.mapper, cursor.getString(columnIndex9));
                String string6 = cursor.getString(columnIndex10);
                String string7 = cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11);
                String string8 = cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12);
                // unreadCount, messageSource and retryCount are read as plain ints with no isNull
                // check, so each column is expected to always hold a value.
                int i7 = cursor.getInt(columnIndex13);
                int i8 = cursor.getInt(columnIndex14);
                // messageSource holds the EventType ordinal, for example a stored 1 maps to the
                // second declared constant. Reordering or inserting constants changes how existing
                // rows map, and a value outside 0..values().length-1 throws
                // ArrayIndexOutOfBoundsException.
                EventType eventType = EventType.values()[i8];
                Long valueOf5 = cursor.isNull(columnIndex15) ? null : Long.valueOf(cursor.getLong(columnIndex15));
                Date date3 = Converters.toDate(valueOf5);
                // sortDate is required in the same way as sentOnUtc; a NULL value throws and
                // aborts the read.
                if (date3 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                String string9 = cursor.getString(columnIndex16);
                // mentions are stored in a single text column and converted here into a list.
                List mentions = Converters.parseList(string9);
                int i10 = cursor.getInt(columnIndex17);
                String string10 = cursor.isNull(columnIndex18) ? null : cursor.getString(columnIndex18);
                String string11 = cursor.isNull(columnIndex19) ? null : cursor.getString(columnIndex19);
                Long valueOf6 = cursor.isNull(columnIndex20) ? null : Long.valueOf(cursor.getLong(columnIndex20));
                // deletedOnUtc is optional, unlike sentOnUtc and sortDate, so a NULL value is kept
                // as a null Date.
                Date date4 = Converters.toDate(valueOf6);
                String string12 = cursor.isNull(columnIndex21) ? null : cursor.getString(columnIndex21);
                DeletionState deletionState = MessageDao_Impl.deleteStatusFromString(this.mapper, cursor.getString(columnIndex22));
                // The embedded metadata exists only when at least one of its columns is set.
                if (!cursor.isNull(columnIndex23) || !cursor.isNull(columnIndex24) || !cursor.isNull(columnIndex25)
                        || !cursor.isNull(columnIndex26) || !cursor.isNull(columnIndex27) || !cursor.isNull(columnIndex28)
                        || !cursor.isNull(columnIndex29) || !cursor.isNull(columnIndex30) || !cursor.isNull(columnIndex31)
                        || !cursor.isNull(columnIndex32) || !cursor.isNull(columnIndex33)) {
                    String uid = cursor.isNull(columnIndex23) ? null : cursor.getString(columnIndex23);
                    String photoId = cursor.isNull(columnIndex24) ? null : cursor.getString(columnIndex24);
                    String fileId = cursor.isNull(columnIndex25) ? null : cursor.getString(columnIndex25);
                    String fileName = cursor.isNull(columnIndex26) ? null : cursor.getString(columnIndex26);
                    String fileDescription = cursor.isNull(columnIndex27) ? null : cursor.getString(columnIndex27);
                    String forwardFromConversationId = cursor.isNull(columnIndex28) ? null : cursor.getString(columnIndex28);
                    String forwardFromMessageId = cursor.isNull(columnIndex29) ? null : cursor.getString(columnIndex29);
                    String resourceId = cursor.isNull(columnIndex30) ? null : cursor.getString(columnIndex30);
                    String resourceStatus = cursor.isNull(columnIndex31) ? null : cursor.getString(columnIndex31);
                    String resourceType = cursor.isNull(columnIndex32) ? null : cursor.getString(columnIndex32);
                    // The call duration is boxed only when the column is set; otherwise it stays
                    // null instead of becoming 0.0.
                    Double callDuration = !cursor.isNull(columnIndex33) ? Double.valueOf(cursor.getDouble(columnIndex33)) : null;
                    // When at least one column is set, the others stay null. For example, a row
                    // with only photoId set yields a metadata object whose other ten fields are
                    // null. A row with all eleven columns NULL gives a null metadata field
                    // instead.
                    messageMetadataEntity = new MessageMetadataEntity(uid, photoId, fileId, fileName, fileDescription,
                            forwardFromConversationId, forwardFromMessageId, resourceId, resourceStatus, resourceType, callDuration);
                }
                MessageEntity messageEntity = new MessageEntity(valueOf, date, date2, systemMessageType, parseMediaType, string3,
                        string4, string5, messageStatusFromString, string6, messageMetadataEntity, string7, string8, i7, eventType,
                        date3, mentions, i10, string10, string11, date4, string12, deletionState);
                // Looks up the list by marker. The key was put into the map during the first pass,
                // so the lookup finds the list that populateStatusRelations filled.
                ArrayList statuses = (ArrayList) arrayMap.get(cursor.getString(columnIndex10));
                messageWithStatus = new MessageWithStatus(messageEntity, statuses);
            }
        } finally {
            // The cursor is closed and the query released in finally, so both happen whether
            // mapping succeeds or throws.
            cursor.close();
            this.query.release();
        }
        return messageWithStatus;
    }


    /**
     * Maps every row, in cursor order, into a MessageWithStatus. An empty cursor gives an empty
     * list, never null.
     */
    private ArrayList queryMessages2() {
        Cursor cursor = DBUtil.query(this.mapper.database, this.query, true, null);
        ArrayList arrayList;
        try {
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "createdOnUtc");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "sentOnUtc");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "sentBy");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "messageText");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor, "marker");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursor, "replyMessageMarker");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursor, "reply");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount");
            int columnIndex14 = CursorUtil.getColumnIndexOrThrow(cursor, "messageSource");
            int columnIndex15 = CursorUtil.getColumnIndexOrThrow(cursor, "sortDate");
            int columnIndex16 = CursorUtil.getColumnIndexOrThrow(cursor, "mentions");
            int columnIndex17 = CursorUtil.getColumnIndexOrThrow(cursor, "retryCount");
            int columnIndex18 = CursorUtil.getColumnIndexOrThrow(cursor, "fromConversationId");
            int columnIndex19 = CursorUtil.getColumnIndexOrThrow(cursor, "fromMessageMarker");
            int columnIndex20 = CursorUtil.getColumnIndexOrThrow(cursor, "deletedOnUtc");
            int columnIndex21 = CursorUtil.getColumnIndexOrThrow(cursor, "deletedBy");
            int columnIndex22 = CursorUtil.getColumnIndexOrThrow(cursor, "deletionSyncStatus");
            int columnIndex23 = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int columnIndex24 = CursorUtil.getColumnIndexOrThrow(cursor, "photoId");
            int columnIndex25 = CursorUtil.getColumnIndexOrThrow(cursor, "fileId");
            int columnIndex26 = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            int columnIndex27 = CursorUtil.getColumnIndexOrThrow(cursor, "fileDescription");
            int columnIndex28 = CursorUtil.getColumnIndexOrThrow(cursor, "forwardFromConversationId");
            int columnIndex29 = CursorUtil.getColumnIndexOrThrow(cursor, "forwardFromMessageId");
            int columnIndex30 = CursorUtil.getColumnIndexOrThrow(cursor, "resourceId");
            int columnIndex31 = CursorUtil.getColumnIndexOrThrow(cursor, "resourceStatus");
            int columnIndex32 = CursorUtil.getColumnIndexOrThrow(cursor, "resourceType");
            int columnIndex33 = CursorUtil.getColumnIndexOrThrow(cursor, "resourceCallDurationInSeconds");
            // Collect every marker first so the status relations can be loaded in one pass.
            ArrayMap arrayMap = new ArrayMap(0);
            while (cursor.moveToNext()) {
                String string = cursor.getString(columnIndex10);
                if (!arrayMap.containsKey(string)) {
                    arrayMap.put(string, new ArrayList<>());
                }
            }
            // Rewinds after the marker pass so the mapping loop starts again at the first row.
            cursor.moveToPosition(-1);
            // Must come before the mapping loop, because each MessageWithStatus takes its list
            // from arrayMap as built at that moment.
            this.mapper.loadMessageStatuses(arrayMap);
            // Presized to the row count because exactly one element is added per row.
            arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Both are reset on every row so metadata or a duration from the previous row
                // cannot carry into a row whose metadata columns are all NULL.
                MessageMetadataEntity messageMetadataEntity = null;
                Double callDuration = null;
                Long valueOf = cursor.isNull(columnIndex) ? null : Long.valueOf(cursor.getLong(columnIndex));
                Long valueOf2 = cursor.isNull(columnIndex2) ? null : Long.valueOf(cursor.getLong(columnIndex2));
                Date date = Converters.toDate(valueOf2);
                Long valueOf3 = cursor.isNull(columnIndex3) ? null : Long.valueOf(cursor.getLong(columnIndex3));
                Date date2 = Converters.toDate(valueOf3);
                // A NULL sentOnUtc on any row throws and drops the rows already mapped; nothing
                // partial is returned.
                if (date2 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Integer valueOf4 = cursor.isNull(columnIndex4) ? null : Integer.valueOf(cursor.getInt(columnIndex4));
                SystemMessageType systemMessageType = Converters.systemMessageTypeFromOrdinal(valueOf4);
                String string2 = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                MediaType parseMediaType = Converters.parseMediaType(string2);
                String string3 = cursor.getString(columnIndex6);
                String string4 = cursor.getString(columnIndex7);
                String string5 = cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8);
                MessageStatus2 messageStatusFromString = MessageDao_Impl.messageStatusFromString(this.mapper, cursor.getString(columnIndex9));
                String string6 = cursor.getString(columnIndex10);
                String string7 = cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11);
                String string8 = cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12);
                int i7 = cursor.getInt(columnIndex13);
                int i8 = cursor.getInt(columnIndex14);
                // messageSource is used as an EventType ordinal; an out-of-range stored value
                // throws ArrayIndexOutOfBoundsException and ends the read.
                EventType eventType = EventType.values()[i8];
                Long valueOf5 = cursor.isNull(columnIndex15) ? null : Long.valueOf(cursor.getLong(columnIndex15));
                Date date3 = Converters.toDate(valueOf5);
                if (date3 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                String string9 = cursor.getString(columnIndex16);
                List mentions = Converters.parseList(string9);
                int i10 = cursor.getInt(columnIndex17);
                String string10 = cursor.isNull(columnIndex18) ? null : cursor.getString(columnIndex18);
                String string11 = cursor.isNull(columnIndex19) ? null : cursor.getString(columnIndex19);
                Long valueOf6 = cursor.isNull(columnIndex20) ? null : Long.valueOf(cursor.getLong(columnIndex20));
                Date date4 = Converters.toDate(valueOf6);
                String string12 = cursor.isNull(columnIndex21) ? null : cursor.getString(columnIndex21);
                DeletionState deletionState = MessageDao_Impl.deleteStatusFromString(this.mapper, cursor.getString(columnIndex22));
                // The embedded metadata exists only when at least one of its columns is set.
                if (!cursor.isNull(columnIndex23) || !cursor.isNull(columnIndex24) || !cursor.isNull(columnIndex25)
                        || !cursor.isNull(columnIndex26) || !cursor.isNull(columnIndex27) || !cursor.isNull(columnIndex28)
                        || !cursor.isNull(columnIndex29) || !cursor.isNull(columnIndex30) || !cursor.isNull(columnIndex31)
                        || !cursor.isNull(columnIndex32) || !cursor.isNull(columnIndex33)) {
                    String uid = cursor.isNull(columnIndex23) ? null : cursor.getString(columnIndex23);
                    String photoId = cursor.isNull(columnIndex24) ? null : cursor.getString(columnIndex24);
                    String fileId = cursor.isNull(columnIndex25) ? null : cursor.getString(columnIndex25);
                    String fileName = cursor.isNull(columnIndex26) ? null : cursor.getString(columnIndex26);
                    String fileDescription = cursor.isNull(columnIndex27) ? null : cursor.getString(columnIndex27);
                    String forwardFromConversationId = cursor.isNull(columnIndex28) ? null : cursor.getString(columnIndex28);
                    String forwardFromMessageId = cursor.isNull(columnIndex29) ? null : cursor.getString(columnIndex29);
                    String resourceId = cursor.isNull(columnIndex30) ? null : cursor.getString(columnIndex30);
                    String resourceStatus = cursor.isNull(columnIndex31) ? null : cursor.getString(columnIndex31);
                    String resourceType = cursor.isNull(columnIndex32) ? null : cursor.getString(columnIndex32);
                    // callDuration stays null unless the column is set, so a stored 0 and a NULL
                    // remain distinct.
                    if (!cursor.isNull(columnIndex33)) {
                        callDuration = cursor.getDouble(columnIndex33);
                    }
                    messageMetadataEntity = new MessageMetadataEntity(uid, photoId, fileId, fileName, fileDescription,
                            forwardFromConversationId, forwardFromMessageId, resourceId, resourceStatus, resourceType, callDuration);
                }
                MessageEntity messageEntity = new MessageEntity(valueOf, date, date2, systemMessageType, parseMediaType, string3,
                        string4, string5, messageStatusFromString, string6, messageMetadataEntity, string7, string8, i7, eventType,
                        date3, mentions, i10, string10, string11, date4, string12, deletionState);
                // Rows with the same marker receive the same list instance from arrayMap.
                ArrayList statuses = (ArrayList) arrayMap.get(cursor.getString(columnIndex10));
                arrayList.add(new MessageWithStatus(messageEntity, statuses));
            }
        } finally {
            // Runs on both the normal and the throwing paths, so the cursor is always closed and
            // the query always released.
            cursor.close();
            this.query.release();
        }
        return arrayList;
    }


    /**
     * Maps every row, in cursor order, the same way queryMessages2 does. The marker pass, the
     * rewind and the status load come first, and an empty cursor gives an empty list.
     */
    private ArrayList queryMessageList() {
        Cursor cursor = DBUtil.query(this.mapper.database, this.query, true, null);
        ArrayList arrayList;
        try {
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "createdOnUtc");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "sentOnUtc");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "sentBy");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "messageText");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor, "marker");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(cursor, "replyMessageMarker");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(cursor, "reply");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount");
            int columnIndex14 = CursorUtil.getColumnIndexOrThrow(cursor, "messageSource");
            int columnIndex15 = CursorUtil.getColumnIndexOrThrow(cursor, "sortDate");
            int columnIndex16 = CursorUtil.getColumnIndexOrThrow(cursor, "mentions");
            int columnIndex17 = CursorUtil.getColumnIndexOrThrow(cursor, "retryCount");
            int columnIndex18 = CursorUtil.getColumnIndexOrThrow(cursor, "fromConversationId");
            int columnIndex19 = CursorUtil.getColumnIndexOrThrow(cursor, "fromMessageMarker");
            int columnIndex20 = CursorUtil.getColumnIndexOrThrow(cursor, "deletedOnUtc");
            int columnIndex21 = CursorUtil.getColumnIndexOrThrow(cursor, "deletedBy");
            int columnIndex22 = CursorUtil.getColumnIndexOrThrow(cursor, "deletionSyncStatus");
            int columnIndex23 = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int columnIndex24 = CursorUtil.getColumnIndexOrThrow(cursor, "photoId");
            int columnIndex25 = CursorUtil.getColumnIndexOrThrow(cursor, "fileId");
            int columnIndex26 = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            int columnIndex27 = CursorUtil.getColumnIndexOrThrow(cursor, "fileDescription");
            int columnIndex28 = CursorUtil.getColumnIndexOrThrow(cursor, "forwardFromConversationId");
            int columnIndex29 = CursorUtil.getColumnIndexOrThrow(cursor, "forwardFromMessageId");
            int columnIndex30 = CursorUtil.getColumnIndexOrThrow(cursor, "resourceId");
            int columnIndex31 = CursorUtil.getColumnIndexOrThrow(cursor, "resourceStatus");
            int columnIndex32 = CursorUtil.getColumnIndexOrThrow(cursor, "resourceType");
            int columnIndex33 = CursorUtil.getColumnIndexOrThrow(cursor, "resourceCallDurationInSeconds");
            // Collect every marker first so the status relations can be loaded in one pass.
            ArrayMap arrayMap = new ArrayMap(0);
            while (cursor.moveToNext()) {
                String string = cursor.getString(columnIndex10);
                if (!arrayMap.containsKey(string)) {
                    arrayMap.put(string, new ArrayList<>());
                }
            }
            // Rewinds to before the first row. Without it the mapping loop would start past the
            // end and return an empty list.
            cursor.moveToPosition(-1);
            // Status lists are loaded once for all collected markers, not once per row.
            this.mapper.loadMessageStatuses(arrayMap);
            arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Reset per row so values from an earlier row never leak into a row without
                // metadata.
                MessageMetadataEntity messageMetadataEntity = null;
                Double callDuration = null;
                Long valueOf = cursor.isNull(columnIndex) ? null : Long.valueOf(cursor.getLong(columnIndex));
                Long valueOf2 = cursor.isNull(columnIndex2) ? null : Long.valueOf(cursor.getLong(columnIndex2));
                Date date = Converters.toDate(valueOf2);
                Long valueOf3 = cursor.isNull(columnIndex3) ? null : Long.valueOf(cursor.getLong(columnIndex3));
                Date date2 = Converters.toDate(valueOf3);
                if (date2 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                Integer valueOf4 = cursor.isNull(columnIndex4) ? null : Integer.valueOf(cursor.getInt(columnIndex4));
                SystemMessageType systemMessageType = Converters.systemMessageTypeFromOrdinal(valueOf4);
                String string2 = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                MediaType parseMediaType = Converters.parseMediaType(string2);
                String string3 = cursor.getString(columnIndex6);
                String string4 = cursor.getString(columnIndex7);
                String string5 = cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8);
                MessageStatus2 messageStatusFromString = MessageDao_Impl.messageStatusFromString(this.mapper, cursor.getString(columnIndex9));
                String string6 = cursor.getString(columnIndex10);
                String string7 = cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11);
                String string8 = cursor.isNull(columnIndex12) ? null : cursor.getString(columnIndex12);
                int i7 = cursor.getInt(columnIndex13);
                int i8 = cursor.getInt(columnIndex14);
                EventType eventType = EventType.values()[i8];
                Long valueOf5 = cursor.isNull(columnIndex15) ? null : Long.valueOf(cursor.getLong(columnIndex15));
                Date date3 = Converters.toDate(valueOf5);
                // A NULL sortDate throws here, and the finally block still closes the cursor and
                // releases the query.
                if (date3 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                String string9 = cursor.getString(columnIndex16);
                List mentions = Converters.parseList(string9);
                int i10 = cursor.getInt(columnIndex17);
                String string10 = cursor.isNull(columnIndex18) ? null : cursor.getString(columnIndex18);
                String string11 = cursor.isNull(columnIndex19) ? null : cursor.getString(columnIndex19);
                Long valueOf6 = cursor.isNull(columnIndex20) ? null : Long.valueOf(cursor.getLong(columnIndex20));
                Date date4 = Converters.toDate(valueOf6);
                String string12 = cursor.isNull(columnIndex21) ? null : cursor.getString(columnIndex21);
                DeletionState deletionState = MessageDao_Impl.deleteStatusFromString(this.mapper, cursor.getString(columnIndex22));
                // The embedded metadata exists only when at least one of its columns is set.
                if (!cursor.isNull(columnIndex23) || !cursor.isNull(columnIndex24) || !cursor.isNull(columnIndex25)
                        || !cursor.isNull(columnIndex26) || !cursor.isNull(columnIndex27) || !cursor.isNull(columnIndex28)
                        || !cursor.isNull(columnIndex29) || !cursor.isNull(columnIndex30) || !cursor.isNull(columnIndex31)
                        || !cursor.isNull(columnIndex32) || !cursor.isNull(columnIndex33)) {
                    String uid = cursor.isNull(columnIndex23) ? null : cursor.getString(columnIndex23);
                    String photoId = cursor.isNull(columnIndex24) ? null : cursor.getString(columnIndex24);
                    String fileId = cursor.isNull(columnIndex25) ? null : cursor.getString(columnIndex25);
                    String fileName = cursor.isNull(columnIndex26) ? null : cursor.getString(columnIndex26);
                    String fileDescription = cursor.isNull(columnIndex27) ? null : cursor.getString(columnIndex27);
                    String forwardFromConversationId = cursor.isNull(columnIndex28) ? null : cursor.getString(columnIndex28);
                    String forwardFromMessageId = cursor.isNull(columnIndex29) ? null : cursor.getString(columnIndex29);
                    String resourceId = cursor.isNull(columnIndex30) ? null : cursor.getString(columnIndex30);
                    String resourceStatus = cursor.isNull(columnIndex31) ? null : cursor.getString(columnIndex31);
                    String resourceType = cursor.isNull(columnIndex32) ? null : cursor.getString(columnIndex32);
                    if (!cursor.isNull(columnIndex33)) {
                        callDuration = cursor.getDouble(columnIndex33);
                    }
                    messageMetadataEntity = new MessageMetadataEntity(uid, photoId, fileId, fileName, fileDescription,
                            forwardFromConversationId, forwardFromMessageId, resourceId, resourceStatus, resourceType, callDuration);
                }
                MessageEntity messageEntity = new MessageEntity(valueOf, date, date2, systemMessageType, parseMediaType, string3,
                        string4, string5, messageStatusFromString, string6, messageMetadataEntity, string7, string8, i7, eventType,
                        date3, mentions, i10, string10, string11, date4, string12, deletionState);
                // The map key is the marker read again from the current row, which matches the key
                // stored during the first pass.
                ArrayList statuses = (ArrayList) arrayMap.get(cursor.getString(columnIndex10));
                arrayList.add(new MessageWithStatus(messageEntity, statuses));
            }
        } finally {
            // Cleanup sits in finally so an IllegalStateException or index error while mapping
            // still closes the cursor and releases the query.
            cursor.close();
            this.query.release();
        }
        return arrayList;
    }


    /**
     * Maps every row to a message paired with the status rows for its marker. It makes two passes
     * over one cursor, so the cursor must be able to rewind. A NULL sentOnUtc or sortDate in any
     * row aborts the whole load with IllegalStateException, and no partial list is returned.
     */
    private ArrayList<MessageWithStatus> loadMessagesByMarker() {
        RoomDatabase database = mapper.database;
        Converters dateConverter = mapper.dateConverter;
        Cursor cursor = DBUtil.query(database, query, true, null);
        try {
            // Indexes are resolved by name once, before any row is read. The query's column names
            // must match these strings exactly.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int createdOnUtc = CursorUtil.getColumnIndexOrThrow(cursor, "createdOnUtc");
            int sentOnUtc = CursorUtil.getColumnIndexOrThrow(cursor, "sentOnUtc");
            int type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int mediaType = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
            int conversationId = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
            int sentBy = CursorUtil.getColumnIndexOrThrow(cursor, "sentBy");
            int messageText = CursorUtil.getColumnIndexOrThrow(cursor, "messageText");
            int syncStatus = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int marker = CursorUtil.getColumnIndexOrThrow(cursor, "marker");
            int replyMessageMarker = CursorUtil.getColumnIndexOrThrow(cursor, "replyMessageMarker");
            int reply = CursorUtil.getColumnIndexOrThrow(cursor, "reply");
            int unreadCount = CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount");
            int messageSource = CursorUtil.getColumnIndexOrThrow(cursor, "messageSource");
            int sortDate = CursorUtil.getColumnIndexOrThrow(cursor, "sortDate");
            int mentions = CursorUtil.getColumnIndexOrThrow(cursor, "mentions");
            int retryCount = CursorUtil.getColumnIndexOrThrow(cursor, "retryCount");
            int fromConvoId = CursorUtil.getColumnIndexOrThrow(cursor, "fromConversationId");
            int fromMessageMarker = CursorUtil.getColumnIndexOrThrow(cursor, "fromMessageMarker");
            int deletedOnUtc = CursorUtil.getColumnIndexOrThrow(cursor, "deletedOnUtc");
            int deletedBy = CursorUtil.getColumnIndexOrThrow(cursor, "deletedBy");
            int deletionSyncStatus = CursorUtil.getColumnIndexOrThrow(cursor, "deletionSyncStatus");
            int uid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int photoId = CursorUtil.getColumnIndexOrThrow(cursor, "photoId");
            int fileId = CursorUtil.getColumnIndexOrThrow(cursor, "fileId");
            int fileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            int fileDescription = CursorUtil.getColumnIndexOrThrow(cursor, "fileDescription");
            int fwdConvoId = CursorUtil.getColumnIndexOrThrow(cursor, "forwardFromConversationId");
            int fwdMsgId = CursorUtil.getColumnIndexOrThrow(cursor, "forwardFromMessageId");
            int resourceId = CursorUtil.getColumnIndexOrThrow(cursor, "resourceId");
            int resourceStatus = CursorUtil.getColumnIndexOrThrow(cursor, "resourceStatus");
            int resourceType = CursorUtil.getColumnIndexOrThrow(cursor, "resourceType");
            int resourceCallDuration = CursorUtil.getColumnIndexOrThrow(cursor, "resourceCallDurationInSeconds");

            // First pass: collect every marker so the related rows can be loaded in one go.
            ArrayMap statusMap = new ArrayMap(0);
            // Only the first list for a marker is kept, so rows that share a marker also share one
            // list instance. For markers A, A, B, C, B the map gets three keys, and both A
            // messages point at the same list.
            while (cursor.moveToNext()) {
                String key = cursor.getString(marker);
                if (!statusMap.containsKey(key)) {
                    statusMap.put(key, new ArrayList<>());
                }
            }
            // Rewinds to before the first row. Without this the second loop would start past the
            // end and the method would return an empty list.
            cursor.moveToPosition(-1);
            // Fills the lists already in the map in place. It must run before the second pass,
            // because those same list objects are handed to the messages below.
            mapper.loadMessageStatuses(statusMap);

            // Sized to the row count: one entry per row, including rows whose marker repeats.
            ArrayList<MessageWithStatus> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Long idLong = cursor.isNull(id) ? null : cursor.getLong(id);
                // createdOnUtc may be NULL and stays a null Date, unlike sentOnUtc and sortDate.
                Long createUtc = cursor.isNull(createdOnUtc) ? null : cursor.getLong(createdOnUtc);
                Date createdUtcDate = dateConverter.toDate(createUtc);

                Long sentUtcValue = cursor.isNull(sentOnUtc) ? null : cursor.getLong(sentOnUtc);
                Date sentUtcDate = dateConverter.toDate(sentUtcValue);
                // sentOnUtc is read as nullable but is required. A single NULL here fails the
                // entire load, not just this row.
                if (sentUtcDate == null) { throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL."); }

                // The type ordinal is nullable and is passed as read to enumFromOrdinal.
                Integer typeOrdinal = cursor.isNull(type) ? null : cursor.getInt(type);
                SystemMessageType typeValue = Converters.systemMessageTypeFromOrdinal(typeOrdinal);

                String mediaTypeStr = cursor.isNull(mediaType) ? null : cursor.getString(mediaType);
                MediaType mediaTypeValue = Converters.parseMediaType(mediaTypeStr);

                String convoId = cursor.getString(conversationId);
                String senderId = cursor.getString(sentBy);
                String msgText = cursor.isNull(messageText) ? null : cursor.getString(messageText);

                // syncStatus is read without a null check and mapped to MessageStatus2 by the DAO
                // helper.
                String statusStr = cursor.getString(syncStatus);
                MessageStatus2 status = MessageDao_Impl.messageStatusFromString(mapper, statusStr);

                String msgMarker = cursor.getString(marker);
                String replyMarkerVal = cursor.isNull(replyMessageMarker) ? null : cursor.getString(replyMessageMarker);
                String replyVal = cursor.isNull(reply) ? null : cursor.getString(reply);
                int unreadVal = cursor.getInt(unreadCount);

                // messageSource holds an index into EventType.values(). Reordering or removing
                // EventType constants changes the meaning of rows already stored. A value outside
                // 0 to size minus 1 throws ArrayIndexOutOfBoundsException. The column is read
                // without a null check.
                int sourceOrdinal = cursor.getInt(messageSource);
                EventType sourceType = EventType.values()[sourceOrdinal];

                Long sortUtc = cursor.isNull(sortDate) ? null : cursor.getLong(sortDate);
                Date sortDateValue = dateConverter.toDate(sortUtc);
                // sortDate is required the same way as sentOnUtc.
                if (sortDateValue == null) { throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL."); }

                // mentions is read without a null check. Turning the stored string into a list is
                // left to parseList.
                String mentionsStr = cursor.getString(mentions);
                List<MessageEntityMention> mentionsList = Converters.parseList(mentionsStr);

                int retryVal = cursor.getInt(retryCount);
                String fromConvoVal = cursor.isNull(fromConvoId) ? null : cursor.getString(fromConvoId);
                String fromMsgMarkerVal = cursor.isNull(fromMessageMarker) ? null : cursor.getString(fromMessageMarker);

                Long deleteUtc = cursor.isNull(deletedOnUtc) ? null : cursor.getLong(deletedOnUtc);
                // deletedOnUtc may be NULL. An undeleted message keeps a null deletion date.
                Date deleteDateValue = dateConverter.toDate(deleteUtc);

                String deletedByVal = cursor.isNull(deletedBy) ? null : cursor.getString(deletedBy);
                // deletionSyncStatus is read without a null check before being mapped to
                // DeletionState.
                DeletionState deleteStatus = MessageDao_Impl.deleteStatusFromString(mapper, cursor.getString(deletionSyncStatus));

                MessageMetadataEntity metadata = null;
                // Metadata is built only when at least one of its eleven columns is non-NULL. When
                // all are NULL the message gets null metadata, not an object full of nulls. A new
                // metadata column has to be added both to this check and to the reads below.
                if (!cursor.isNull(uid) || !cursor.isNull(photoId) || !cursor.isNull(fileId) ||
                    !cursor.isNull(fileName) || !cursor.isNull(fileDescription) || !cursor.isNull(fwdConvoId) ||
                    !cursor.isNull(fwdMsgId) || !cursor.isNull(resourceId) || !cursor.isNull(resourceStatus) ||
                    !cursor.isNull(resourceType) || !cursor.isNull(resourceCallDuration)) {

                    String uidVal = cursor.isNull(uid) ? null : cursor.getString(uid);
                    String photoIdVal = cursor.isNull(photoId) ? null : cursor.getString(photoId);
                    String fileIdVal = cursor.isNull(fileId) ? null : cursor.getString(fileId);
                    String fileNameVal = cursor.isNull(fileName) ? null : cursor.getString(fileName);
                    String fileDescVal = cursor.isNull(fileDescription) ? null : cursor.getString(fileDescription);
                    String fwdConvoVal = cursor.isNull(fwdConvoId) ? null : cursor.getString(fwdConvoId);
                    String fwdMsgVal = cursor.isNull(fwdMsgId) ? null : cursor.getString(fwdMsgId);
                    String resourceIdVal = cursor.isNull(resourceId) ? null : cursor.getString(resourceId);
                    String resourceStatusVal = cursor.isNull(resourceStatus) ? null : cursor.getString(resourceStatus);
                    String resourceTypeVal = cursor.isNull(resourceType) ? null : cursor.getString(resourceType);
                    // The call duration is read as a double, so fractional seconds are kept.
                    Double durationVal = cursor.isNull(resourceCallDuration) ? null : cursor.getDouble(resourceCallDuration);

                    metadata = new MessageMetadataEntity(uidVal, photoIdVal, fileIdVal, fileNameVal,
                                                         fileDescVal, fwdConvoVal, fwdMsgVal, resourceIdVal,
                                                         resourceStatusVal, resourceTypeVal, durationVal);
                }

                MessageEntity message = new MessageEntity(idLong, createdUtcDate, sentUtcDate,
                                                         typeValue, mediaTypeValue, convoId, senderId,
                                                         msgText, status, msgMarker, metadata,
                                                         replyMarkerVal, replyVal, unreadVal, sourceType,
                                                         sortDateValue, mentionsList, retryVal,
                                                         fromConvoVal, fromMsgMarkerVal, deleteDateValue,
                                                         deletedByVal, deleteStatus);

                // Looked up with the same marker value that keyed the first pass, so each row
                // finds the list filled for its marker.
                ArrayList statusList = (ArrayList) statusMap.get(cursor.getString(marker));
                result.add(new MessageWithStatus(message, statusList));
            }
            return result;
        } finally {
            // Runs both on success and when row mapping throws, so the cursor is closed and the
            // query released either way.
            cursor.close();
            query.release();
        }
    }


    /**
     * Same two-pass mapping and failure rules as loadMessagesByMarker.
     */
    private ArrayList<MessageWithStatus> loadMessages() {
        RoomDatabase database = mapper.database;
        Converters dateConverter = mapper.dateConverter;
        Cursor cursor = DBUtil.query(database, query, true, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int createdOnUtc = CursorUtil.getColumnIndexOrThrow(cursor, "createdOnUtc");
            int sentOnUtc = CursorUtil.getColumnIndexOrThrow(cursor, "sentOnUtc");
            int type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int mediaType = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
            int conversationId = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
            int sentBy = CursorUtil.getColumnIndexOrThrow(cursor, "sentBy");
            int messageText = CursorUtil.getColumnIndexOrThrow(cursor, "messageText");
            int syncStatus = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int marker = CursorUtil.getColumnIndexOrThrow(cursor, "marker");
            int replyMessageMarker = CursorUtil.getColumnIndexOrThrow(cursor, "replyMessageMarker");
            int reply = CursorUtil.getColumnIndexOrThrow(cursor, "reply");
            int unreadCount = CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount");
            int messageSource = CursorUtil.getColumnIndexOrThrow(cursor, "messageSource");
            int sortDate = CursorUtil.getColumnIndexOrThrow(cursor, "sortDate");
            int mentions = CursorUtil.getColumnIndexOrThrow(cursor, "mentions");
            int retryCount = CursorUtil.getColumnIndexOrThrow(cursor, "retryCount");
            int fromConvoId = CursorUtil.getColumnIndexOrThrow(cursor, "fromConversationId");
            int fromMessageMarker = CursorUtil.getColumnIndexOrThrow(cursor, "fromMessageMarker");
            int deletedOnUtc = CursorUtil.getColumnIndexOrThrow(cursor, "deletedOnUtc");
            int deletedBy = CursorUtil.getColumnIndexOrThrow(cursor, "deletedBy");
            int deletionSyncStatus = CursorUtil.getColumnIndexOrThrow(cursor, "deletionSyncStatus");
            int uid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int photoId = CursorUtil.getColumnIndexOrThrow(cursor, "photoId");
            int fileId = CursorUtil.getColumnIndexOrThrow(cursor, "fileId");
            int fileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            int fileDescription = CursorUtil.getColumnIndexOrThrow(cursor, "fileDescription");
            int fwdConvoId = CursorUtil.getColumnIndexOrThrow(cursor, "forwardFromConversationId");
            int fwdMsgId = CursorUtil.getColumnIndexOrThrow(cursor, "forwardFromMessageId");
            int resourceId = CursorUtil.getColumnIndexOrThrow(cursor, "resourceId");
            int resourceStatus = CursorUtil.getColumnIndexOrThrow(cursor, "resourceStatus");
            int resourceType = CursorUtil.getColumnIndexOrThrow(cursor, "resourceType");
            int resourceCallDuration = CursorUtil.getColumnIndexOrThrow(cursor, "resourceCallDurationInSeconds");

            // First pass: collect every marker so the related rows can be loaded in one go.
            ArrayMap statusMap = new ArrayMap(0);
            // Rows with the same marker share one list, as in the first loader.
            while (cursor.moveToNext()) {
                String key = cursor.getString(marker);
                if (!statusMap.containsKey(key)) {
                    statusMap.put(key, new ArrayList<>());
                }
            }
            // The rewind is required; without it the second loop reads no rows.
            cursor.moveToPosition(-1);
            // Must run before the second pass, which attaches these same lists to the messages.
            mapper.loadMessageStatuses(statusMap);

            ArrayList<MessageWithStatus> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Long idLong = cursor.isNull(id) ? null : cursor.getLong(id);
                Long createUtc = cursor.isNull(createdOnUtc) ? null : cursor.getLong(createdOnUtc);
                Date createdUtcDate = dateConverter.toDate(createUtc);

                Long sentUtcValue = cursor.isNull(sentOnUtc) ? null : cursor.getLong(sentOnUtc);
                Date sentUtcDate = dateConverter.toDate(sentUtcValue);
                // A NULL sentOnUtc fails the whole load.
                if (sentUtcDate == null) { throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL."); }

                Integer typeOrdinal = cursor.isNull(type) ? null : cursor.getInt(type);
                SystemMessageType typeValue = Converters.systemMessageTypeFromOrdinal(typeOrdinal);

                String mediaTypeStr = cursor.isNull(mediaType) ? null : cursor.getString(mediaType);
                MediaType mediaTypeValue = Converters.parseMediaType(mediaTypeStr);

                String convoId = cursor.getString(conversationId);
                String senderId = cursor.getString(sentBy);
                String msgText = cursor.isNull(messageText) ? null : cursor.getString(messageText);

                String statusStr = cursor.getString(syncStatus);
                MessageStatus2 status = MessageDao_Impl.messageStatusFromString(mapper, statusStr);

                String msgMarker = cursor.getString(marker);
                String replyMarkerVal = cursor.isNull(replyMessageMarker) ? null : cursor.getString(replyMessageMarker);
                String replyVal = cursor.isNull(reply) ? null : cursor.getString(reply);
                int unreadVal = cursor.getInt(unreadCount);

                int sourceOrdinal = cursor.getInt(messageSource);
                // The stored value is an EventType ordinal. Reordering the enum changes existing
                // rows, and an out-of-range value throws.
                EventType sourceType = EventType.values()[sourceOrdinal];

                Long sortUtc = cursor.isNull(sortDate) ? null : cursor.getLong(sortDate);
                Date sortDateValue = dateConverter.toDate(sortUtc);
                // A NULL sortDate fails the whole load.
                if (sortDateValue == null) { throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL."); }

                String mentionsStr = cursor.getString(mentions);
                List<MessageEntityMention> mentionsList = Converters.parseList(mentionsStr);

                int retryVal = cursor.getInt(retryCount);
                String fromConvoVal = cursor.isNull(fromConvoId) ? null : cursor.getString(fromConvoId);
                String fromMsgMarkerVal = cursor.isNull(fromMessageMarker) ? null : cursor.getString(fromMessageMarker);

                Long deleteUtc = cursor.isNull(deletedOnUtc) ? null : cursor.getLong(deletedOnUtc);
                Date deleteDateValue = dateConverter.toDate(deleteUtc);

                String deletedByVal = cursor.isNull(deletedBy) ? null : cursor.getString(deletedBy);
                DeletionState deleteStatus = MessageDao_Impl.deleteStatusFromString(mapper, cursor.getString(deletionSyncStatus));

                MessageMetadataEntity metadata = null;
                // Null metadata unless at least one of the eleven metadata columns is non-NULL.
                if (!cursor.isNull(uid) || !cursor.isNull(photoId) || !cursor.isNull(fileId) ||
                    !cursor.isNull(fileName) || !cursor.isNull(fileDescription) || !cursor.isNull(fwdConvoId) ||
                    !cursor.isNull(fwdMsgId) || !cursor.isNull(resourceId) || !cursor.isNull(resourceStatus) ||
                    !cursor.isNull(resourceType) || !cursor.isNull(resourceCallDuration)) {

                    String uidVal = cursor.isNull(uid) ? null : cursor.getString(uid);
                    String photoIdVal = cursor.isNull(photoId) ? null : cursor.getString(photoId);
                    String fileIdVal = cursor.isNull(fileId) ? null : cursor.getString(fileId);
                    String fileNameVal = cursor.isNull(fileName) ? null : cursor.getString(fileName);
                    String fileDescVal = cursor.isNull(fileDescription) ? null : cursor.getString(fileDescription);
                    String fwdConvoVal = cursor.isNull(fwdConvoId) ? null : cursor.getString(fwdConvoId);
                    String fwdMsgVal = cursor.isNull(fwdMsgId) ? null : cursor.getString(fwdMsgId);
                    String resourceIdVal = cursor.isNull(resourceId) ? null : cursor.getString(resourceId);
                    String resourceStatusVal = cursor.isNull(resourceStatus) ? null : cursor.getString(resourceStatus);
                    String resourceTypeVal = cursor.isNull(resourceType) ? null : cursor.getString(resourceType);
                    Double durationVal = cursor.isNull(resourceCallDuration) ? null : cursor.getDouble(resourceCallDuration);

                    metadata = new MessageMetadataEntity(uidVal, photoIdVal, fileIdVal, fileNameVal,
                                                         fileDescVal, fwdConvoVal, fwdMsgVal, resourceIdVal,
                                                         resourceStatusVal, resourceTypeVal, durationVal);
                }

                MessageEntity message = new MessageEntity(idLong, createdUtcDate, sentUtcDate,
                                                         typeValue, mediaTypeValue, convoId, senderId,
                                                         msgText, status, msgMarker, metadata,
                                                         replyMarkerVal, replyVal, unreadVal, sourceType,
                                                         sortDateValue, mentionsList, retryVal,
                                                         fromConvoVal, fromMsgMarkerVal, deleteDateValue,
                                                         deletedByVal, deleteStatus);

                // Same key as the first pass, so the list filled for this marker is found.
                ArrayList statusList = (ArrayList) statusMap.get(cursor.getString(marker));
                result.add(new MessageWithStatus(message, statusList));
            }
            return result;
        } finally {
            // Releases the cursor and the query on both success and failure.
            cursor.close();
            query.release();
        }
    }


    /**
     * Same two-pass mapping and failure rules as loadMessagesByMarker.
     */
    private ArrayList<MessageWithStatus> loadMessagesWithReplies() {
        RoomDatabase database = mapper.database;
        Converters dateConverter = mapper.dateConverter;
        Cursor cursor = DBUtil.query(database, query, true, null);
        try {
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int createdOnUtc = CursorUtil.getColumnIndexOrThrow(cursor, "createdOnUtc");
            int sentOnUtc = CursorUtil.getColumnIndexOrThrow(cursor, "sentOnUtc");
            int type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int mediaType = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
            int conversationId = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
            int sentBy = CursorUtil.getColumnIndexOrThrow(cursor, "sentBy");
            int messageText = CursorUtil.getColumnIndexOrThrow(cursor, "messageText");
            int syncStatus = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            int marker = CursorUtil.getColumnIndexOrThrow(cursor, "marker");
            int replyMessageMarker = CursorUtil.getColumnIndexOrThrow(cursor, "replyMessageMarker");
            int reply = CursorUtil.getColumnIndexOrThrow(cursor, "reply");
            int unreadCount = CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount");
            int messageSource = CursorUtil.getColumnIndexOrThrow(cursor, "messageSource");
            int sortDate = CursorUtil.getColumnIndexOrThrow(cursor, "sortDate");
            int mentions = CursorUtil.getColumnIndexOrThrow(cursor, "mentions");
            int retryCount = CursorUtil.getColumnIndexOrThrow(cursor, "retryCount");
            int fromConvoId = CursorUtil.getColumnIndexOrThrow(cursor, "fromConversationId");
            int fromMessageMarker = CursorUtil.getColumnIndexOrThrow(cursor, "fromMessageMarker");
            int deletedOnUtc = CursorUtil.getColumnIndexOrThrow(cursor, "deletedOnUtc");
            int deletedBy = CursorUtil.getColumnIndexOrThrow(cursor, "deletedBy");
            int deletionSyncStatus = CursorUtil.getColumnIndexOrThrow(cursor, "deletionSyncStatus");
            int uid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int photoId = CursorUtil.getColumnIndexOrThrow(cursor, "photoId");
            int fileId = CursorUtil.getColumnIndexOrThrow(cursor, "fileId");
            int fileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
            int fileDescription = CursorUtil.getColumnIndexOrThrow(cursor, "fileDescription");
            int fwdConvoId = CursorUtil.getColumnIndexOrThrow(cursor, "forwardFromConversationId");
            int fwdMsgId = CursorUtil.getColumnIndexOrThrow(cursor, "forwardFromMessageId");
            int resourceId = CursorUtil.getColumnIndexOrThrow(cursor, "resourceId");
            int resourceStatus = CursorUtil.getColumnIndexOrThrow(cursor, "resourceStatus");
            int resourceType = CursorUtil.getColumnIndexOrThrow(cursor, "resourceType");
            int resourceCallDuration = CursorUtil.getColumnIndexOrThrow(cursor, "resourceCallDurationInSeconds");

            // First pass: collect every marker so the related rows can be loaded in one go.
            ArrayMap statusMap = new ArrayMap(0);
            // Rows with the same marker share one list, as in the first loader.
            while (cursor.moveToNext()) {
                String key = cursor.getString(marker);
                if (!statusMap.containsKey(key)) {
                    statusMap.put(key, new ArrayList<>());
                }
            }
            // The rewind is required; without it the second loop reads no rows.
            cursor.moveToPosition(-1);
            // Must run before the second pass, which attaches these same lists to the messages.
            mapper.loadMessageStatuses(statusMap);

            ArrayList<MessageWithStatus> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Long idLong = cursor.isNull(id) ? null : cursor.getLong(id);
                Long createUtc = cursor.isNull(createdOnUtc) ? null : cursor.getLong(createdOnUtc);
                Date createdUtcDate = dateConverter.toDate(createUtc);

                Long sentUtcValue = cursor.isNull(sentOnUtc) ? null : cursor.getLong(sentOnUtc);
                Date sentUtcDate = dateConverter.toDate(sentUtcValue);
                // A NULL sentOnUtc fails the whole load.
                if (sentUtcDate == null) { throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL."); }

                Integer typeOrdinal = cursor.isNull(type) ? null : cursor.getInt(type);
                SystemMessageType typeValue = Converters.systemMessageTypeFromOrdinal(typeOrdinal);

                String mediaTypeStr = cursor.isNull(mediaType) ? null : cursor.getString(mediaType);
                MediaType mediaTypeValue = Converters.parseMediaType(mediaTypeStr);

                String convoId = cursor.getString(conversationId);
                String senderId = cursor.getString(sentBy);
                String msgText = cursor.isNull(messageText) ? null : cursor.getString(messageText);

                String statusStr = cursor.getString(syncStatus);
                MessageStatus2 status = MessageDao_Impl.messageStatusFromString(mapper, statusStr);

                String msgMarker = cursor.getString(marker);
                String replyMarkerVal = cursor.isNull(replyMessageMarker) ? null : cursor.getString(replyMessageMarker);
                String replyVal = cursor.isNull(reply) ? null : cursor.getString(reply);
                int unreadVal = cursor.getInt(unreadCount);

                int sourceOrdinal = cursor.getInt(messageSource);
                // The stored value is an EventType ordinal. Reordering the enum changes existing
                // rows, and an out-of-range value throws.
                EventType sourceType = EventType.values()[sourceOrdinal];

                Long sortUtc = cursor.isNull(sortDate) ? null : cursor.getLong(sortDate);
                Date sortDateValue = dateConverter.toDate(sortUtc);
                // A NULL sortDate fails the whole load.
                if (sortDateValue == null) { throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL."); }

                String mentionsStr = cursor.getString(mentions);
                List<MessageEntityMention> mentionsList = Converters.parseList(mentionsStr);

                int retryVal = cursor.getInt(retryCount);
                String fromConvoVal = cursor.isNull(fromConvoId) ? null : cursor.getString(fromConvoId);
                String fromMsgMarkerVal = cursor.isNull(fromMessageMarker) ? null : cursor.getString(fromMessageMarker);

                Long deleteUtc = cursor.isNull(deletedOnUtc) ? null : cursor.getLong(deletedOnUtc);
                Date deleteDateValue = dateConverter.toDate(deleteUtc);

                String deletedByVal = cursor.isNull(deletedBy) ? null : cursor.getString(deletedBy);
                DeletionState deleteStatus = MessageDao_Impl.deleteStatusFromString(mapper, cursor.getString(deletionSyncStatus));

                MessageMetadataEntity metadata = null;
                // Null metadata unless at least one of the eleven metadata columns is non-NULL.
                if (!cursor.isNull(uid) || !cursor.isNull(photoId) || !cursor.isNull(fileId) ||
                    !cursor.isNull(fileName) || !cursor.isNull(fileDescription) || !cursor.isNull(fwdConvoId) ||
                    !cursor.isNull(fwdMsgId) || !cursor.isNull(resourceId) || !cursor.isNull(resourceStatus) ||
                    !cursor.isNull(resourceType) || !cursor.isNull(resourceCallDuration)) {

                    String uidVal = cursor.isNull(uid) ? null : cursor.getString(uid);
                    String photoIdVal = cursor.isNull(photoId) ? null : cursor.getString(photoId);
                    String fileIdVal = cursor.isNull(fileId) ? null : cursor.getString(fileId);
                    String fileNameVal = cursor.isNull(fileName) ? null : cursor.getString(fileName);
                    String fileDescVal = cursor.isNull(fileDescription) ? null : cursor.getString(fileDescription);
                    String fwdConvoVal = cursor.isNull(fwdConvoId) ? null : cursor.getString(fwdConvoId);
                    String fwdMsgVal = cursor.isNull(fwdMsgId) ? null : cursor.getString(fwdMsgId);
                    String resourceIdVal = cursor.isNull(resourceId) ? null : cursor.getString(resourceId);
                    String resourceStatusVal = cursor.isNull(resourceStatus) ? null : cursor.getString(resourceStatus);
                    String resourceTypeVal = cursor.isNull(resourceType) ? null : cursor.getString(resourceType);
                    Double durationVal = cursor.isNull(resourceCallDuration) ? null : cursor.getDouble(resourceCallDuration);

                    metadata = new MessageMetadataEntity(uidVal, photoIdVal, fileIdVal, fileNameVal,
                                                         fileDescVal, fwdConvoVal, fwdMsgVal, resourceIdVal,
                                                         resourceStatusVal, resourceTypeVal, durationVal);
                }

                MessageEntity message = new MessageEntity(idLong, createdUtcDate, sentUtcDate,
                                                         typeValue, mediaTypeValue, convoId, senderId,
                                                         msgText, status, msgMarker, metadata,
                                                         replyMarkerVal, replyVal, unreadVal, sourceType,
                                                         sortDateValue, mentionsList, retryVal,
                                                         fromConvoVal, fromMsgMarkerVal, deleteDateValue,
                                                         deletedByVal, deleteStatus);

                // Same key as the first pass, so the list filled for this marker is found.
                ArrayList statusList = (ArrayList) statusMap.get(cursor.getString(marker));
                result.add(new MessageWithStatus(message, statusList));
            }
            return result;
        } finally {
            // Releases the cursor and the query on both success and failure.
            cursor.close();
            query.release();
        }
    }


    /**
     * Dispatches on queryType. Codes 0–3, 7, 9–11 and 15–19 go to helper methods. Only 20 and 21
     * are mapped inline here. Every other value, including 4–6, 8, 12–14 and anything above 21,
     * falls through to the default branch, which maps status rows.
     */
    public final ArrayList queryList() {
        switch (queryType){
            case 0: return readMessages();
            case 1: return readMessagesAgain();
            case 2: return readMessagesAndRelease();
            case 3: return readMessagesKeepQuery();
            case 7: return readAllMessages();
            case 9: return queryMessagesFirst();
            case 10: return queryMessagesSecond();
            case 11: return queryMessagesThird();
            case 15: return queryMessages2();
            case 16: return queryMessageList();
            case 17: return loadMessages();
            case 18: return loadMessagesWithReplies();
            case 19: return loadMessagesByMarker();
            case 20: {
                // Column indexes are resolved once per cursor before any row is read, so the row
                // loops only do positional reads.
                final Cursor _cursor = DBUtil.query(mapper.database, query, true, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCreatedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnUtc");
                    final int _cursorIndexOfSentOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "sentOnUtc");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
                    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
                    final int _cursorIndexOfSentBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sentBy");
                    final int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "messageText");
                    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                    final int _cursorIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "marker");
                    final int _cursorIndexOfReplyMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "replyMessageMarker");
                    final int _cursorIndexOfReply = CursorUtil.getColumnIndexOrThrow(_cursor, "reply");
                    final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
                    final int _cursorIndexOfMessageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "messageSource");
                    final int _cursorIndexOfSortDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortDate");
                    final int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
                    final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
                    final int _cursorIndexOfFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromConversationId");
                    final int _cursorIndexOfFromMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "fromMessageMarker");
                    final int _cursorIndexOfDeletedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedOnUtc");
                    final int _cursorIndexOfDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedBy");
                    final int _cursorIndexOfDeletionSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionSyncStatus");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
                    final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfFileDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDescription");
                    final int _cursorIndexOfForwardFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromConversationId");
                    final int _cursorIndexOfForwardFromMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromMessageId");
                    final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
                    final int _cursorIndexOfResourceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceStatus");
                    final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
                    final int _cursorIndexOfResourceCallDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCallDurationInSeconds");
                    // Maps each distinct marker to a list. It is filled in a first pass over the
                    // cursor so that the status relations can be loaded in one call for all rows,
                    // before any message entity is built.
                    final ArrayMap _collectionStatus = new ArrayMap(0);
                    while (_cursor.moveToNext()) {
                        final String _key = _cursor.getString(_cursorIndexOfMarker);
                        // Several rows can share a marker. Only the first one creates a list, so
                        // duplicates keep sharing it instead of being replaced by an empty one.
                        if (!_collectionStatus.containsKey(_key)) {
                            _collectionStatus.put(_key, new ArrayList());
                        }
                    }
                    // Rewinds to before the first row so the second loop visits every row again.
                    // Without this the cursor stays after the last row, the mapping loop never
                    // runs, and the result is empty.
                    _cursor.moveToPosition(-1);
                    // Must run after all markers are collected and before mapping. The lists
                    // fetched later by marker are the same instances passed in here, so each
                    // message sees whatever this call put into them.
                    mapper.loadMessageStatuses(_collectionStatus);
                    // Sized to the row count because exactly one MessageWithStatus is added per
                    // row unless an exception aborts the loop.
                    final ArrayList<MessageWithStatus> _result = new ArrayList(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final MessageEntity _item;
                        final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
                        // createdOnUtc may be null and is passed to the converter as null.
                        // sentOnUtc and sortDate below are required instead.
                        final Long _tmp = _cursor.isNull(_cursorIndexOfCreatedOnUtc) ? null : _cursor.getLong(_cursorIndexOfCreatedOnUtc);
                        final Date _tmpCreatedOnUtc = mapper.dateConverter.toDate(_tmp);
                        final Date _tmp_1;
                        final Long _tmp_2 = _cursor.isNull(_cursorIndexOfSentOnUtc) ? null : _cursor.getLong(_cursorIndexOfSentOnUtc);
                        _tmp_1 = mapper.dateConverter.toDate(_tmp_2);
                        // A null sentOnUtc aborts the whole query with IllegalStateException, not
                        // just this row. The finally block still closes the cursor.
                        if (_tmp_1 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        } else {
                            final SystemMessageType _tmpType;
                            final Integer _tmp_3;
                            if (_cursor.isNull(_cursorIndexOfType)) {
                                _tmp_3 = null;
                            } else {
                                _tmp_3 = _cursor.getInt(_cursorIndexOfType);
                            }
                            _tmpType = Converters.systemMessageTypeFromOrdinal(_tmp_3);
                            final MediaType _tmpMediaType;
                            final String _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfMediaType)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getString(_cursorIndexOfMediaType);
                            }
                            _tmpMediaType = mapper.listConverter.parseMediaType(_tmp_4);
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
                            final MessageStatus2 _tmpSyncStatus;
                            _tmpSyncStatus = MessageDao_Impl.messageStatusFromString(mapper, _cursor.getString(_cursorIndexOfSyncStatus));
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
                            // The stored integer is used directly as an ordinal. A value outside
                            // the range of EventType.values() throws
                            // ArrayIndexOutOfBoundsException. Reordering or inserting enum
                            // constants changes which constant existing rows map to.
                            _tmpMessageSource = EventType.values()[_tmp_5];
                            final Date _tmpSortDate;
                            final Long _tmp_6 = _cursor.isNull(_cursorIndexOfSortDate) ? null : _cursor.getLong(_cursorIndexOfSortDate);
                            _tmpSortDate = mapper.dateConverter.toDate(_tmp_6);
                            // Same rule as sentOnUtc: a row without a sortDate fails the entire
                            // query.
                            if (_tmpSortDate == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            } else {
                                final List<MessageEntityMention> _tmpMentions;
                                final String _tmp_7;
                                _tmp_7 = _cursor.getString(_cursorIndexOfMentions);
                                _tmpMentions = Converters.parseList(_tmp_7);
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
                                final Long _tmp_8 = _cursor.isNull(_cursorIndexOfDeletedOnUtc) ? null : _cursor.getLong(_cursorIndexOfDeletedOnUtc);
                                _tmpDeletedOnUtc = mapper.dateConverter.toDate(_tmp_8);
                                final String _tmpDeletedBy;
                                if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
                                    _tmpDeletedBy = null;
                                } else {
                                    _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
                                }
                                final DeletionState _tmpDeletionSyncStatus;
                                _tmpDeletionSyncStatus = MessageDao_Impl.deleteStatusFromString(mapper, _cursor.getString(_cursorIndexOfDeletionSyncStatus));
                                final MessageMetadataEntity _tmpMetadata;
                                // Metadata is null only when all eleven metadata columns are null.
                                // If any one of them has a value, a full MessageMetadataEntity is
                                // built and the remaining fields stay null. A new metadata column
                                // must be added both to this test and to the constructor below.
                                if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfPhotoId) && _cursor.isNull(_cursorIndexOfFileId) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfFileDescription) && _cursor.isNull(_cursorIndexOfForwardFromConversationId) && _cursor.isNull(_cursorIndexOfForwardFromMessageId) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfResourceStatus) && _cursor.isNull(_cursorIndexOfResourceType) && _cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds)) {
                                    _tmpMetadata = null;
                                } else {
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
                                    // The call duration is read as a Double so that a null column
                                    // stays null instead of becoming 0.0.
                                    final Double _tmpResourceCallDurationInSeconds;
                                    if (_cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds)) {
                                        _tmpResourceCallDurationInSeconds = null;
                                    } else {
                                        _tmpResourceCallDurationInSeconds = _cursor.getDouble(_cursorIndexOfResourceCallDurationInSeconds);
                                    }
                                    _tmpMetadata = new MessageMetadataEntity(_tmpUid,_tmpPhotoId,_tmpFileId,_tmpFileName,_tmpFileDescription,_tmpForwardFromConversationId,_tmpForwardFromMessageId,_tmpResourceId,_tmpResourceStatus,_tmpResourceType,_tmpResourceCallDurationInSeconds);
                                }
                                _item = new MessageEntity(_tmpId,_tmpCreatedOnUtc,_tmp_1,_tmpType,_tmpMediaType,_tmpConversationId,_tmpSentBy,_tmpMessageText,_tmpSyncStatus,_tmpMarker,_tmpMetadata,_tmpReplyMessageMarker,_tmpReply,_tmpUnreadCount,_tmpMessageSource,_tmpSortDate,_tmpMentions,_tmpRetryCount,_tmpFromConversationId,_tmpFromMessageMarker,_tmpDeletedOnUtc,_tmpDeletedBy,_tmpDeletionSyncStatus);
                                // The marker is read again from the current row. Every marker was
                                // inserted in the first pass, so rows sharing a marker receive the
                                // same list instance.
                                final ArrayList _tmpStatusesCollection = (ArrayList) _collectionStatus.get(_cursor.getString(_cursorIndexOfMarker));
                                _result.add(new MessageWithStatus(_item, _tmpStatusesCollection));
                            }
                        }
                    }
                    return _result;
                } finally {
                    // Runs on normal return and on the IllegalStateException thrown above.
                    _cursor.close();
                    query.release();
                }
            }
            // Maps status rows for code 21. createdOnUtc is optional here and may reach the entity
            // as null.
            case 21: {
                final Cursor _cursor = DBUtil.query(mapper.database, query, false, null);
                try {
                    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
                    final int _cursorIndexOfMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "messageMarker");
                    final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
                    final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                    final int _cursorIndexOfCreatedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnUtc");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                    final ArrayList<MessageStatusEntity> _result = new ArrayList(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final MessageStatusEntity _item;
                        final String _tmpConversationId;
                        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                        final String _tmpMessageMarker;
                        _tmpMessageMarker = _cursor.getString(_cursorIndexOfMessageMarker);
                        final Long _tmpMessageId;
                        if (_cursor.isNull(_cursorIndexOfMessageId)) {
                            _tmpMessageId = null;
                        } else {
                            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
                        }
                        final String _tmpCreatedBy;
                        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                        final Date _tmpCreatedOnUtc;
                        final Long _tmp;
                        // A null createdOnUtc is passed to the converter as null rather than read
                        // as 0.
                        if (_cursor.isNull(_cursorIndexOfCreatedOnUtc)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreatedOnUtc);
                        }
                        _tmpCreatedOnUtc = mapper.dateConverter.toDate(_tmp);
                        final ReadStatus _tmpStatus;
                        _tmpStatus = mapper.readStatusFromString(_cursor.getString(_cursorIndexOfStatus));
                        final SyncState _tmpSyncStatus;
                        _tmpSyncStatus = MessageDao_Impl.syncStatusFromString(_cursor.getString(_cursorIndexOfSyncStatus));
                        // Rows are added in cursor order. No deduplication or grouping happens
                        // here.
                        _item = new MessageStatusEntity(_tmpConversationId,_tmpMessageMarker,_tmpMessageId,_tmpCreatedBy,_tmpCreatedOnUtc,_tmpStatus,_tmpSyncStatus);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
            // Covers every queryType without its own case and uses the same column mapping as case
            // 21. A new query code therefore silently returns MessageStatusEntity rows unless it
            // gets its own case.
            default: {
                final Cursor _cursor = DBUtil.query(mapper.database, query, false, null);
                try {
                    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
                    final int _cursorIndexOfMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "messageMarker");
                    final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "messageId");
                    final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "createdBy");
                    final int _cursorIndexOfCreatedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnUtc");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                    final ArrayList<MessageStatusEntity> _result = new ArrayList(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final MessageStatusEntity _item;
                        final String _tmpConversationId;
                        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                        final String _tmpMessageMarker;
                        _tmpMessageMarker = _cursor.getString(_cursorIndexOfMessageMarker);
                        final Long _tmpMessageId;
                        if (_cursor.isNull(_cursorIndexOfMessageId)) {
                            _tmpMessageId = null;
                        } else {
                            _tmpMessageId = _cursor.getLong(_cursorIndexOfMessageId);
                        }
                        final String _tmpCreatedBy;
                        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
                        final Date _tmpCreatedOnUtc;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfCreatedOnUtc)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfCreatedOnUtc);
                        }
                        _tmpCreatedOnUtc = mapper.dateConverter.toDate(_tmp);
                        final ReadStatus _tmpStatus;
                        _tmpStatus = mapper.readStatusFromString(_cursor.getString(_cursorIndexOfStatus));
                        final SyncState _tmpSyncStatus;
                        _tmpSyncStatus = MessageDao_Impl.syncStatusFromString(_cursor.getString(_cursorIndexOfSyncStatus));
                        _item = new MessageStatusEntity(_tmpConversationId,_tmpMessageMarker,_tmpMessageId,_tmpCreatedBy,_tmpCreatedOnUtc,_tmpStatus,_tmpSyncStatus);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed whether the loop completes or a converter throws.
                    _cursor.close();
                    query.release();
                }
            }
        }
    }


    /**
     * Chooses the read by queryType. Case 13 and the default branch map rows identically, so any
     * change to the column mapping has to be made in both.
     */
    public final MessageWithStatus queryConversation() {
        switch (queryType) {
            case 4:
                return readFirstMessage();
            case 5:
                return readMessage();
            case 6:
                return readFirstMessage2();
            case 12:
                return queryFirstMessage();
            case 13: {
                final RoomDatabase __db = mapper.database;
                final Cursor _cursor = DBUtil.query(__db, query, true, null);
                try {
                    // All column indices are resolved once, before the cursor is moved, and are
                    // reused for both passes over the rows.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCreatedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnUtc");
                    final int _cursorIndexOfSentOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "sentOnUtc");
                    final int _cursorIndexOfSystemMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
                    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
                    final int _cursorIndexOfSentBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sentBy");
                    final int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "messageText");
                    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                    final int _cursorIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "marker");
                    final int _cursorIndexOfReplyMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "replyMessageMarker");
                    final int _cursorIndexOfReply = CursorUtil.getColumnIndexOrThrow(_cursor, "reply");
                    final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
                    final int _cursorIndexOfMessageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "messageSource");
                    final int _cursorIndexOfSortDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortDate");
                    final int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
                    final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
                    final int _cursorIndexOfFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromConversationId");
                    final int _cursorIndexOfFromMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "fromMessageMarker");
                    final int _cursorIndexOfDeletedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedOnUtc");
                    final int _cursorIndexOfDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedBy");
                    final int _cursorIndexOfDeleteSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionSyncStatus");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
                    final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfFileDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDescription");
                    final int _cursorIndexOfForwardFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromConversationId");
                    final int _cursorIndexOfForwardFromMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromMessageId");
                    final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
                    final int _cursorIndexOfResourceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceStatus");
                    final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
                    final int _cursorIndexOfResourceCallDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCallDurationInSeconds");
                    final ArrayMap _map = new ArrayMap(0);
                    // First pass over all rows creates one empty list per distinct marker. Rows
                    // that repeat a marker share that single list, so their statuses are not kept
                    // apart.
                    while(_cursor.moveToNext()) {
                        final String _cursorMarker = _cursor.getString(_cursorIndexOfMarker);
                        if (!_map.containsKey(_cursorMarker)) {
                            _map.put(_cursorMarker, new ArrayList<>());
                        }
                    }
                    // Moves the cursor back before the first row, so the pass above leaves no
                    // trace on the cursor's position before any row is mapped.
                    _cursor.moveToPosition(-1);
                    // Runs after every marker key exists and before any row is mapped. The
                    // statuses attached at the end come from whatever this call leaves in the list
                    // for that marker. It also runs when the cursor has no rows, with no keys.
                    mapper.loadMessageStatuses(_map);
                    final MessageWithStatus _result;
                    // Only the first row becomes a result, and any further rows are ignored. With
                    // no rows the method returns null instead of throwing.
                    if (_cursor.moveToFirst()) {
                        final MessageEntity _entity;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfId);
                        }
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCreatedOnUtc)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedOnUtc);
                        }
                        // Unlike sentOnUtc and sortDate, createdOnUtc is passed on as-is, so the
                        // entity can hold a null creation date.
                        final Date _tmpCreatedOnUtc = Converters.toDate(_tmp_1);
                        final Date _tmpSentOnUtc;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfSentOnUtc)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfSentOnUtc);
                        }
                        final Date _tmp_3 = Converters.toDate(_tmp_2);
                        // sentOnUtc is required. A NULL column, or a conversion that yields null,
                        // throws IllegalStateException and aborts the whole read. The finally
                        // block still runs.
                        if (_tmp_3 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        } else {
                            _tmpSentOnUtc = _tmp_3;
                        }
                        final SystemMessageType _tmpSystemMessageType;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfSystemMessageType)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfSystemMessageType);
                        }
                        // A NULL type column is passed to the converter as null rather than as 0,
                        // so the converter decides what a missing type means.
                        _tmpSystemMessageType = Converters.systemMessageTypeFromOrdinal(_tmp_4);
                        final MediaType _tmpMediaType;
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfMediaType)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfMediaType);
                        }
                        // A NULL media type reaches the parser as null, and the parser decides the
                        // result.
                        _tmpMediaType = Converters.parseMediaType(_tmp_5);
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
                        final MessageStatus2 _tmpSyncStatus;
                        final String _tmp_6;
                        _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
                        // The sync status text is converted through the mapper. No null check comes
                        // first.
                        _tmpSyncStatus = MessageDao_Impl.messageStatusFromString(mapper, _tmp_6);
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
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfMessageSource);
                        // The source is stored as an enum ordinal, so a stored 2 becomes the third
                        // EventType constant. Reordering or inserting constants silently changes
                        // the meaning of rows already stored. A value below 0 or at least
                        // values().length throws ArrayIndexOutOfBoundsException.
                        _tmpMessageSource = EventType.values()[_tmp_7];
                        final Date _tmpSortDate;
                        final Long _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfSortDate)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getLong(_cursorIndexOfSortDate);
                        }
                        final Date _tmp_9 = Converters.toDate(_tmp_8);
                        // sortDate is required in the same way as sentOnUtc. A missing value
                        // throws rather than defaulting to some date.
                        if (_tmp_9 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        } else {
                            _tmpSortDate = _tmp_9;
                        }
                        final List _tmpMentions;
                        final String _tmp_10;
                        _tmp_10 = _cursor.getString(_cursorIndexOfMentions);
                        // Mentions are stored as one string and turned into a list here. There is
                        // no isNull check before the parse.
                        _tmpMentions = Converters.parseList(_tmp_10);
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
                        final Long _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfDeletedOnUtc)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getLong(_cursorIndexOfDeletedOnUtc);
                        }
                        // deletedOnUtc stays null for messages that were never deleted. No check
                        // is made here.
                        _tmpDeletedOnUtc = Converters.toDate(_tmp_11);
                        final String _tmpDeletedBy;
                        if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
                            _tmpDeletedBy = null;
                        } else {
                            _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
                        }
                        final DeletionState _tmpDeleteSyncStatus;
                        final String _tmp_12;
                        _tmp_12 = _cursor.getString(_cursorIndexOfDeleteSyncStatus);
                        // The deletion sync status text goes through the mapper as well, alongside
                        // the message sync status.
                        _tmpDeleteSyncStatus = MessageDao_Impl.deleteStatusFromString(mapper, _tmp_12);
                        final MessageMetadataEntity _tmpMetaData;
                        // The embedded metadata is absent only when all of its columns are null.
                        final boolean _cursorIsNull = _cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfPhotoId) && _cursor.isNull(_cursorIndexOfFileId) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfFileDescription) && _cursor.isNull(_cursorIndexOfForwardFromConversationId) && _cursor.isNull(_cursorIndexOfForwardFromMessageId) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfResourceStatus) && _cursor.isNull(_cursorIndexOfResourceType) && _cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds);
                        // Metadata is built as soon as any one of its eleven columns is non-null.
                        // The remaining fields are then null, so a row with only fileName set
                        // still yields a MessageMetadataEntity.
                        if (_cursorIsNull) {
                            _tmpMetaData = null;
                        } else {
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
                                // Call duration is read as a double and boxed, so a NULL column
                                // stays distinct from 0.0.
                                _tmpResourceCallDurationInSeconds = _cursor.getDouble(_cursorIndexOfResourceCallDurationInSeconds);
                            }
                            _tmpMetaData = new MessageMetadataEntity(_tmpUid, _tmpPhotoId, _tmpFileId, _tmpFileName, _tmpFileDescription, _tmpForwardFromConversationId, _tmpForwardFromMessageId, _tmpResourceId, _tmpResourceStatus, _tmpResourceType, _tmpResourceCallDurationInSeconds);
                        }
                        // The argument order must match the MessageEntity constructor exactly.
                        // Several neighbouring arguments share a type (String, Date), so a swap
                        // would still compile.
                        _entity = new MessageEntity(_tmp, _tmpCreatedOnUtc, _tmpSentOnUtc, _tmpSystemMessageType, _tmpMediaType, _tmpConversationId, _tmpSentBy, _tmpMessageText, _tmpSyncStatus, _tmpMarker, _tmpMetaData, _tmpReplyMessageMarker, _tmpReply, _tmpUnreadCount, _tmpMessageSource, _tmpSortDate, _tmpMentions, _tmpRetryCount, _tmpFromConversationId, _tmpFromMessageMarker, _tmpDeletedOnUtc, _tmpDeletedBy, _tmpDeleteSyncStatus);
                        final String _tmpKey_1;
                        _tmpKey_1 = _cursor.getString(_cursorIndexOfMarker);
                        // Looks the statuses up with the same marker column used as the key in the
                        // first pass, so the lists line up with the keys prepared before the
                        // fetch.
                        final ArrayList _tmpStatuses_1 = (ArrayList) _map.get(_tmpKey_1);
                        // The status list is taken as it stands, with no copy and no null check.
                        _result = new MessageWithStatus(_entity, _tmpStatuses_1);
                    } else {
                        // Reached only when the cursor has no rows.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    query.release();
                }
            }
            // Maps columns exactly as case 13 does. See the comments there for the required dates,
            // the ordinal lookup and the metadata rule.
            default: {
                final RoomDatabase __db = mapper.database;
                final Cursor _cursor = DBUtil.query(__db, query, true, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCreatedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnUtc");
                    final int _cursorIndexOfSentOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "sentOnUtc");
                    final int _cursorIndexOfSystemMessageType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
                    final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
                    final int _cursorIndexOfSentBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sentBy");
                    final int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "messageText");
                    final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                    final int _cursorIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "marker");
                    final int _cursorIndexOfReplyMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "replyMessageMarker");
                    final int _cursorIndexOfReply = CursorUtil.getColumnIndexOrThrow(_cursor, "reply");
                    final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
                    final int _cursorIndexOfMessageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "messageSource");
                    final int _cursorIndexOfSortDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortDate");
                    final int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
                    final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
                    final int _cursorIndexOfFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromConversationId");
                    final int _cursorIndexOfFromMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "fromMessageMarker");
                    final int _cursorIndexOfDeletedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedOnUtc");
                    final int _cursorIndexOfDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedBy");
                    final int _cursorIndexOfDeleteSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionSyncStatus");
                    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                    final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
                    final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
                    final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                    final int _cursorIndexOfFileDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDescription");
                    final int _cursorIndexOfForwardFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromConversationId");
                    final int _cursorIndexOfForwardFromMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromMessageId");
                    final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
                    final int _cursorIndexOfResourceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceStatus");
                    final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
                    final int _cursorIndexOfResourceCallDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCallDurationInSeconds");
                    final ArrayMap _map = new ArrayMap(0);
                    while(_cursor.moveToNext()) {
                        final String _cursorMarker = _cursor.getString(_cursorIndexOfMarker);
                        if (!_map.containsKey(_cursorMarker)) {
                            _map.put(_cursorMarker, new ArrayList<>());
                        }
                    }
                    // Moves the cursor back before the first row, as in case 13, before the status
                    // fetch and mapping.
                    _cursor.moveToPosition(-1);
                    mapper.loadMessageStatuses(_map);
                    final MessageWithStatus _result;
                    // As in case 13, only the first row is mapped, and an empty cursor returns
                    // null.
                    if (_cursor.moveToFirst()) {
                        final MessageEntity _entity;
                        final Long _tmp;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfId);
                        }
                        final Long _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCreatedOnUtc)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedOnUtc);
                        }
                        final Date _tmpCreatedOnUtc = Converters.toDate(_tmp_1);
                        final Date _tmpSentOnUtc;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfSentOnUtc)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfSentOnUtc);
                        }
                        final Date _tmp_3 = Converters.toDate(_tmp_2);
                        // sentOnUtc must convert to a non-null Date, or the read throws.
                        if (_tmp_3 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        } else {
                            _tmpSentOnUtc = _tmp_3;
                        }
                        final SystemMessageType _tmpSystemMessageType;
                        final Integer _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfSystemMessageType)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfSystemMessageType);
                        }
                        _tmpSystemMessageType = Converters.systemMessageTypeFromOrdinal(_tmp_4);
                        final MediaType _tmpMediaType;
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfMediaType)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfMediaType);
                        }
                        _tmpMediaType = Converters.parseMediaType(_tmp_5);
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
                        final MessageStatus2 _tmpSyncStatus;
                        final String _tmp_6;
                        _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
                        _tmpSyncStatus = MessageDao_Impl.messageStatusFromString(mapper, _tmp_6);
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
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfMessageSource);
                        // The stored ordinal must lie within EventType.values(), and reordering
                        // the enum changes existing rows.
                        _tmpMessageSource = EventType.values()[_tmp_7];
                        final Date _tmpSortDate;
                        final Long _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfSortDate)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getLong(_cursorIndexOfSortDate);
                        }
                        final Date _tmp_9 = Converters.toDate(_tmp_8);
                        // sortDate must convert to a non-null Date, or the read throws.
                        if (_tmp_9 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        } else {
                            _tmpSortDate = _tmp_9;
                        }
                        final List _tmpMentions;
                        final String _tmp_10;
                        _tmp_10 = _cursor.getString(_cursorIndexOfMentions);
                        _tmpMentions = Converters.parseList(_tmp_10);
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
                        final Long _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfDeletedOnUtc)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getLong(_cursorIndexOfDeletedOnUtc);
                        }
                        _tmpDeletedOnUtc = Converters.toDate(_tmp_11);
                        final String _tmpDeletedBy;
                        if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
                            _tmpDeletedBy = null;
                        } else {
                            _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
                        }
                        final DeletionState _tmpDeleteSyncStatus;
                        final String _tmp_12;
                        _tmp_12 = _cursor.getString(_cursorIndexOfDeleteSyncStatus);
                        _tmpDeleteSyncStatus = MessageDao_Impl.deleteStatusFromString(mapper, _tmp_12);
                        final MessageMetadataEntity _tmpMetaData;
                        // The embedded metadata is absent only when all of its columns are null.
                        final boolean _cursorIsNull = _cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfPhotoId) && _cursor.isNull(_cursorIndexOfFileId) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfFileDescription) && _cursor.isNull(_cursorIndexOfForwardFromConversationId) && _cursor.isNull(_cursorIndexOfForwardFromMessageId) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfResourceStatus) && _cursor.isNull(_cursorIndexOfResourceType) && _cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds);
                        // A metadata object appears if any one of its columns is non-null.
                        if (_cursorIsNull) {
                            _tmpMetaData = null;
                        } else {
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
                                _tmpResourceCallDurationInSeconds = _cursor.getDouble(_cursorIndexOfResourceCallDurationInSeconds);
                            }
                            _tmpMetaData = new MessageMetadataEntity(_tmpUid, _tmpPhotoId, _tmpFileId, _tmpFileName, _tmpFileDescription, _tmpForwardFromConversationId, _tmpForwardFromMessageId, _tmpResourceId, _tmpResourceStatus, _tmpResourceType, _tmpResourceCallDurationInSeconds);
                        }
                        _entity = new MessageEntity(_tmp, _tmpCreatedOnUtc, _tmpSentOnUtc, _tmpSystemMessageType, _tmpMediaType, _tmpConversationId, _tmpSentBy, _tmpMessageText, _tmpSyncStatus, _tmpMarker, _tmpMetaData, _tmpReplyMessageMarker, _tmpReply, _tmpUnreadCount, _tmpMessageSource, _tmpSortDate, _tmpMentions, _tmpRetryCount, _tmpFromConversationId, _tmpFromMessageMarker, _tmpDeletedOnUtc, _tmpDeletedBy, _tmpDeleteSyncStatus);
                        final String _tmpKey_1;
                        _tmpKey_1 = _cursor.getString(_cursorIndexOfMarker);
                        final ArrayList _tmpStatuses_1 = (ArrayList) _map.get(_tmpKey_1);
                        _result = new MessageWithStatus(_entity, _tmpStatuses_1);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    query.release();
                }
            }
        }
    }


  @Override
    public final Object call() {
      // Only case 8 and the default branch read the cursor here; every other listed type hands off
      // to runQuery or queryConversation.
      switch (queryType) {
          case 7: return queryList();
          case 8: {
              // Count-style query: only column 0 of the first row is read, and any further rows
              // are ignored.
              Cursor _cursor = DBUtil.query(mapper.database, query, false, null);
              try {
                if(_cursor.moveToFirst()) {
                  return _cursor.getInt(0);
                } else {
                  // An empty result counts as zero rather than null, so callers can unbox the
                  // value without a check.
                  return 0;
                }
              } finally {
                // Closing the cursor and releasing the query happen even if a read throws; once
                // released, the query must not be run again by this instance.
                _cursor.close();
                query.release();
              }
            }
          case 9: return queryList();
          case 10: return queryList();
          case 11: return queryList();
          case 12: return queryConversation();
          case 13: return queryConversation();
          case 14: return queryConversation();
          case 15: return queryList();
          case 16: return queryList();
          case 17: return queryList();
          case 18: return queryList();
          case 19: return queryList();
          case 20: return queryList();
          case 0: return queryList();
          case 1: return queryList();
          case 2: return queryList();
          case 21: return queryList();
          case 22: return queryList();
          case 3: return queryList();
          case 5: return queryConversation();
          case 4: return queryConversation();
          case 6: return queryConversation();
          // Single-row lookup: the first row becomes a MessageEntity, and an empty result returns
          // null.
          default: {
              final Cursor _cursor = DBUtil.query(mapper.database, query, false, null);
              try {
                // Column positions are looked up by name once, before any row is read, so the
                // mapping follows the query's column names rather than their order.
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                final int _cursorIndexOfCreatedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "createdOnUtc");
                final int _cursorIndexOfSentOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "sentOnUtc");
                final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
                final int _cursorIndexOfConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
                final int _cursorIndexOfSentBy = CursorUtil.getColumnIndexOrThrow(_cursor, "sentBy");
                final int _cursorIndexOfMessageText = CursorUtil.getColumnIndexOrThrow(_cursor, "messageText");
                final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
                final int _cursorIndexOfMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "marker");
                final int _cursorIndexOfReplyMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "replyMessageMarker");
                final int _cursorIndexOfReply = CursorUtil.getColumnIndexOrThrow(_cursor, "reply");
                final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
                final int _cursorIndexOfMessageSource = CursorUtil.getColumnIndexOrThrow(_cursor, "messageSource");
                final int _cursorIndexOfSortDate = CursorUtil.getColumnIndexOrThrow(_cursor, "sortDate");
                final int _cursorIndexOfMentions = CursorUtil.getColumnIndexOrThrow(_cursor, "mentions");
                final int _cursorIndexOfRetryCount = CursorUtil.getColumnIndexOrThrow(_cursor, "retryCount");
                final int _cursorIndexOfFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromConversationId");
                final int _cursorIndexOfFromMessageMarker = CursorUtil.getColumnIndexOrThrow(_cursor, "fromMessageMarker");
                final int _cursorIndexOfDeletedOnUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedOnUtc");
                final int _cursorIndexOfDeletedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedBy");
                final int _cursorIndexOfDeletionSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deletionSyncStatus");
                final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
                final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
                final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
                final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
                final int _cursorIndexOfFileDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDescription");
                final int _cursorIndexOfForwardFromConversationId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromConversationId");
                final int _cursorIndexOfForwardFromMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "forwardFromMessageId");
                final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
                final int _cursorIndexOfResourceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceStatus");
                final int _cursorIndexOfResourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceType");
                final int _cursorIndexOfResourceCallDurationInSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceCallDurationInSeconds");
                final MessageEntity _result;
                if(_cursor.moveToFirst()) {
                  final Long _tmpId;
                  if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                  } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                  }
                  final Long _tmp;
                  if (_cursor.isNull(_cursorIndexOfCreatedOnUtc)) {
                    _tmp = null;
                  } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreatedOnUtc);
                  }
                  // getClass() on a null converter field throws NullPointerException, so this
                  // fails fast if the DAO was built without it.
                  mapper.dateConverter.getClass();
                  // createdOnUtc may stay null; sentOnUtc below may not.
                  final Date _tmpCreatedOnUtc = Converters.toDate(_tmp);
                  final Long _tmp_1;
                  if (_cursor.isNull(_cursorIndexOfSentOnUtc)) {
                    _tmp_1 = null;
                  } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfSentOnUtc);
                  }
                  final Date _tmpSentOnUtc = Converters.toDate(_tmp_1);
                  // A row with no sent time cannot become a MessageEntity; the whole lookup fails
                  // with IllegalStateException instead of returning a partial object.
                  if (_tmpSentOnUtc == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                  }
                  final Integer _tmp_2;
                  if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_2 = null;
                  } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfType);
                  }
                  mapper.typeConverter.getClass();
                  final SystemMessageType _tmpType = Converters.systemMessageTypeFromOrdinal(_tmp_2);
                  final String _tmp_3;
                  if (_cursor.isNull(_cursorIndexOfMediaType)) {
                    _tmp_3 = null;
                  } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfMediaType);
                  }
                  mapper.listConverter.getClass();
                  final MediaType _tmpMediaType = Converters.parseMediaType(_tmp_3);
                  final String _tmpConversationId;
                  // conversationId, sentBy, syncStatus and marker are read without a null check,
                  // so they are treated as always present.
                  _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                  final String _tmpSentBy;
                  _tmpSentBy = _cursor.getString(_cursorIndexOfSentBy);
                  final String _tmpMessageText;
                  if (_cursor.isNull(_cursorIndexOfMessageText)) {
                    _tmpMessageText = null;
                  } else {
                    _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText);
                  }
                  final MessageStatus2 _tmpSyncStatus;
                  final String _tmp_4;
                  _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
                  _tmpSyncStatus = MessageDao_Impl.messageStatusFromString(mapper, _tmp_4);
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
                  // unreadCount and retryCount are read as primitive ints, never null.
                  _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                  final EventType _tmpMessageSource;
                  final int _tmp_5;
                  _tmp_5 = _cursor.getInt(_cursorIndexOfMessageSource);
                  mapper.extraConverter.getClass();
                  // The stored integer is used as a position in EventType.values(): 2 maps to the
                  // third constant. Reordering or inserting constants changes what existing rows
                  // mean, and a value outside the range throws ArrayIndexOutOfBoundsException.
                  _tmpMessageSource = EventType.values()[_tmp_5];
                  final Long _tmp_6;
                  if (_cursor.isNull(_cursorIndexOfSortDate)) {
                    _tmp_6 = null;
                  } else {
                    _tmp_6 = _cursor.getLong(_cursorIndexOfSortDate);
                  }
                  final Date _tmpSortDate = Converters.toDate(_tmp_6);
                  // As with sentOnUtc, a missing sort date aborts the lookup rather than yielding
                  // a null field.
                  if (_tmpSortDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                  }
                  final List<MessageEntityMention> _tmpMentions;
                  final String _tmp_7;
                  // mentions is read without a null check, and whatever the column holds goes to
                  // parseList as is.
                  _tmp_7 = _cursor.getString(_cursorIndexOfMentions);
                  mapper.timeConverter.getClass();
                  _tmpMentions = Converters.parseList(_tmp_7);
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
                  final Long _tmp_8;
                  if (_cursor.isNull(_cursorIndexOfDeletedOnUtc)) {
                    _tmp_8 = null;
                  } else {
                    _tmp_8 = _cursor.getLong(_cursorIndexOfDeletedOnUtc);
                  }
                  // deletedOnUtc, deletedBy and the from-fields stay null for messages that were
                  // never deleted or forwarded.
                  final Date _tmpDeletedOnUtc = Converters.toDate(_tmp_8);
                  final String _tmpDeletedBy;
                  if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
                    _tmpDeletedBy = null;
                  } else {
                    _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
                  }
                  final DeletionState _tmpDeletionSync;
                  final String _tmp_9;
                  _tmp_9 = _cursor.getString(_cursorIndexOfDeletionSyncStatus);
                  // deletionSyncStatus is read without a null check before it is converted.
                  _tmpDeletionSync = MessageDao_Impl.deleteStatusFromString(mapper, _tmp_9);
                  final MessageMetadataEntity _tmpMetadata;
                  // The embedded metadata is absent when all of its columns are null.
                  Boolean _tmp_10 = _cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfPhotoId) && _cursor.isNull(_cursorIndexOfFileId) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfFileDescription) && _cursor.isNull(_cursorIndexOfForwardFromConversationId) && _cursor.isNull(_cursorIndexOfForwardFromMessageId) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfResourceStatus) && _cursor.isNull(_cursorIndexOfResourceType) && _cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds);
                  // One non-null metadata column is enough to build the entity; the other fields
                  // are then null individually.
                  if(_tmp_10) {
                    _tmpMetadata = null;
                  } else {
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
                      // Call duration is read as a floating-point number and may be null when the
                      // other metadata is present.
                      _tmpResourceCallDurationInSeconds = _cursor.getDouble(_cursorIndexOfResourceCallDurationInSeconds);
                    }
                    _tmpMetadata = new MessageMetadataEntity(_tmpUid,_tmpPhotoId,_tmpFileId,_tmpFileName,_tmpFileDescription,_tmpForwardFromConversationId,_tmpForwardFromMessageId,_tmpResourceId,_tmpResourceStatus,_tmpResourceType,_tmpResourceCallDurationInSeconds);
                  }
                  // The argument order must match the MessageEntity constructor; metadata comes
                  // right after marker, not in column order.
                  _result = new MessageEntity(_tmpId,_tmpCreatedOnUtc,_tmpSentOnUtc,_tmpType,_tmpMediaType,_tmpConversationId,_tmpSentBy,_tmpMessageText,_tmpSyncStatus,_tmpMarker,_tmpMetadata,_tmpReplyMessageMarker,_tmpReply,_tmpUnreadCount,_tmpMessageSource,_tmpSortDate,_tmpMentions,_tmpRetryCount,_tmpFromConversationId,_tmpFromMessageMarker,_tmpDeletedOnUtc,_tmpDeletedBy,_tmpDeletionSync);
                } else {
                  _result = null;
                }
                return _result;
              } finally {
                _cursor.close();
                query.release();
              }
            }
      }
  }

  @Override
    public final void finalize() throws Throwable {
      switch (queryType) {
          // For types 3, 6 and 21 the query is released when the object is collected, and
          // super.finalize() is not reached; all other types fall through to it.
          case 3: query.release(); return;
          case 6: query.release(); return;
          case 21: query.release(); return;
      }
      super.finalize();
  }
}
