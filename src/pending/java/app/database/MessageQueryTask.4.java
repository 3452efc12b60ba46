/*
 * Turns the rows returned by one prepared message query into MessageWithStatus objects, each
 * pairing a MessageEntity with the list of status entries related to that row's marker. The three
 * private readers follow the same steps. Each opens a cursor on mapper.database for query and
 * resolves every needed column index by name. A first pass gathers one empty list per distinct
 * marker, and mapper.populateStatusRelations fills those lists. The reader then rewinds and makes
 * a second pass that converts each row's columns into typed values. Both fields are shared by all
 * three readers, and each reader's finally block closes the cursor and calls query.d() whether the
 * read completes or throws.
 */
package app.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import converters.AppHelpers;
import app.data.EventType;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import app.data.MessageWithStatus;
import app.media.MediaComponents;
import mediatype.MediaTypeParser;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;
import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.SystemMessageType;

/**
 * Declared with the raw Callable type. None of the three readers takes a parameter, so every read
 * is driven by the two final fields alone.
 */
public final class MessageQueryTask implements Callable {
    /**
     * The statement run by every reader. It is handed to y.g_2.y together with mapper.database to
     * obtain the cursor, and its d() method is called in each finally block after the cursor is
     * closed, so d() runs once per read on success or failure.
     */
    public final M2.O_2 query;
    /**
     * Supplies everything except the statement: the database handle, the converter fields whose
     * getClass() calls act as null checks, populateStatusRelations for the related lists, and the
     * first argument of the two static string-to-enum helpers on MessageDao_Impl.
     */
    public final MessageDao_Impl mapper;

    /**
     * Reads all rows in two passes over a single cursor. Example: rows with markers A, B, A give a
     * keyed collection holding two empty lists, one for A and one for B. After
     * populateStatusRelations runs, the second pass yields three results in cursor order, and the
     * first and third share the same list object for A. Any conversion failure propagates after
     * the cursor is closed, and no partial list is returned.
     */
    private ArrayList<MessageWithStatus> queryMessagesFirst() {
        ArrayList<MessageWithStatus> rawList;
        // The cursor is obtained before the try block. If this call throws, there is nothing to
        // close and query.d() is not reached.
        final Cursor _cursor = y.g_2.y(mapper.database, query, true);
        try {
            // Column indexes are resolved once, by name, before any row is read, so the per-row
            // code below uses plain integer lookups. Renaming a column in the query means changing
            // the matching string here. The deletion status is looked up under
            // "deletionSyncStatus", a name that differs from its variable.
            final int _cursorIndexOfId = x.s_2.q(_cursor, "id");
            final int _cursorIndexOfCreatedOnUtc = x.s_2.q(_cursor, "createdOnUtc");
            final int _cursorIndexOfSentOnUtc = x.s_2.q(_cursor, "sentOnUtc");
            final int _cursorIndexOfType = x.s_2.q(_cursor, "type");
            final int _cursorIndexOfMediaType = x.s_2.q(_cursor, "mediaType");
            final int _cursorIndexOfConversationId = x.s_2.q(_cursor, "conversationId");
            final int _cursorIndexOfSentBy = x.s_2.q(_cursor, "sentBy");
            final int _cursorIndexOfMessageText = x.s_2.q(_cursor, "messageText");
            final int _cursorIndexOfSyncStatus = x.s_2.q(_cursor, "syncStatus");
            final int _cursorIndexOfMarker = x.s_2.q(_cursor, "marker");
            final int _cursorIndexOfReplyMessageMarker = x.s_2.q(_cursor, "replyMessageMarker");
            final int _cursorIndexOfReply = x.s_2.q(_cursor, "reply");
            final int _cursorIndexOfUnreadCount = x.s_2.q(_cursor, "unreadCount");
            final int _cursorIndexOfMessageSource = x.s_2.q(_cursor, "messageSource");
            final int _cursorIndexOfSortDate = x.s_2.q(_cursor, "sortDate");
            final int _cursorIndexOfMentions = x.s_2.q(_cursor, "mentions");
            final int _cursorIndexOfRetryCount = x.s_2.q(_cursor, "retryCount");
            final int _cursorIndexOfFromConversationId = x.s_2.q(_cursor, "fromConversationId");
            final int _cursorIndexOfFromMessageMarker = x.s_2.q(_cursor, "fromMessageMarker");
            final int _cursorIndexOfDeletedOnUtc = x.s_2.q(_cursor, "deletedOnUtc");
            final int _cursorIndexOfDeletedBy = x.s_2.q(_cursor, "deletedBy");
            final int _cursorIndexOfDeleteStatus = x.s_2.q(_cursor, "deletionSyncStatus");
            final int _cursorIndexOfUid = x.s_2.q(_cursor, "uid");
            final int _cursorIndexOfPhotoId = x.s_2.q(_cursor, "photoId");
            final int _cursorIndexOfFileId = x.s_2.q(_cursor, "fileId");
            final int _cursorIndexOfFileName = x.s_2.q(_cursor, "fileName");
            final int _cursorIndexOfFileDescription = x.s_2.q(_cursor, "fileDescription");
            final int _cursorIndexOfForwardFromConversationId = x.s_2.q(_cursor, "forwardFromConversationId");
            final int _cursorIndexOfForwardFromMessageId = x.s_2.q(_cursor, "forwardFromMessageId");
            final int _cursorIndexOfResourceId = x.s_2.q(_cursor, "resourceId");
            final int _cursorIndexOfResourceStatus = x.s_2.q(_cursor, "resourceStatus");
            final int _cursorIndexOfResourceType = x.s_2.q(_cursor, "resourceType");
            final int _cursorIndexOfResourceCallDurationInSeconds = x.s_2.q(_cursor, "resourceCallDurationInSeconds");
            // Collect every marker first so the related statuses are loaded in one pass.
            final Q.f_2 _collectionStatusEntities = new Q.f_2(0);
            // First pass: only the marker column is read. The containsKey guard keeps the list
            // created on a marker's first appearance, so a duplicate marker never replaces that
            // list with a fresh empty one.
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfMarker);
                if (!_collectionStatusEntities.containsKey(_tmpKey)) {
                    _collectionStatusEntities.put(_tmpKey, new ArrayList<>());
                }
            }
            // Position -1 lies before the first row, so the next moveToNext lands on row 0.
            // Without this rewind, the second loop would start past the last row and return an
            // empty list. With zero rows, both loops run zero times and the result is empty.
            _cursor.moveToPosition(-1);
            // This call must run after the keys are collected and before the second pass, because
            // the second pass only reads lists out of the collection. Whatever this call adds to
            // the lists is what each MessageWithStatus carries.
            mapper.populateStatusRelations(_collectionStatusEntities);
            // The capacity equals the row count, so adding exactly one result per row never grows
            // the backing array.
            final ArrayList<MessageWithStatus> _result = new ArrayList<MessageWithStatus>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MessageEntity _item;
                final Long _tmpId;
                // id is nullable: a NULL column becomes a null Long, not 0.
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
                // The getClass() result is discarded. The call only dereferences the converter
                // field, so a null converter throws NullPointerException here, while the
                // conversion itself is done by the static AppHelpers.toDate on the raw Long.
                mapper.dateConverter.getClass();
                _tmpCreatedOnUtc = AppHelpers.toDate(_tmp);
                final Date _tmpSentOnUtc;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfSentOnUtc)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfSentOnUtc);
                }
                mapper.dateConverter.getClass();
                _tmpSentOnUtc = AppHelpers.toDate(_tmp_1);
                // sentOnUtc is treated as required. A null converted value aborts the whole read
                // with IllegalStateException, whereas createdOnUtc just above may stay null.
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
                // The type is read as a nullable Integer and passed to
                // MediaComponents.enumFromOrdinal unchanged, so that helper decides how a NULL
                // type column maps.
                _tmpType = MediaComponents.enumFromOrdinal(_tmp_2);
                final MediaType _tmpMediaType;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfMediaType)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfMediaType);
                }
                mapper.listConverter.getClass();
                // mediaType is a nullable string handed to MediaTypeParser.parseMediaType. A NULL
                // column reaches the parser as null.
                _tmpMediaType = MediaTypeParser.parseMediaType(_tmp_3);
                final String _tmpConversationId;
                // conversationId and sentBy are read without an isNull branch, so the entity
                // receives whatever getString yields for those columns.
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
                // The sync status text is converted by a static helper that takes mapper as its
                // first argument.
                _tmpSyncStatus = MessageDao_Impl.__messageStatus2_String2MessageStatus2(mapper, _tmp_4);
                final String _tmpMarker;
                // The marker is read again for the entity. The same column is read once more
                // below, when the status list is looked up.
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
                // unreadCount is a primitive int read directly, with no null branch.
                _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                final EventType _tmpMessageSource;
                final int _tmpSource;
                _tmpSource = _cursor.getInt(_cursorIndexOfMessageSource);
                mapper.otherConverter.getClass();
                // messageSource is stored as an ordinal. A stored 0 maps to the first EventType
                // constant and 1 to the second. Any value outside 0 to values().length - 1 throws
                // ArrayIndexOutOfBoundsException and aborts the read.
                _tmpMessageSource = EventType.values()[_tmpSource];
                final Date _tmpSortDate;
                final Long _tmp_5;
                if (_cursor.isNull(_cursorIndexOfSortDate)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getLong(_cursorIndexOfSortDate);
                }
                mapper.dateConverter.getClass();
                _tmpSortDate = AppHelpers.toDate(_tmp_5);
                // sortDate is the second required date. A null result throws the same
                // IllegalStateException as sentOnUtc, and the finally block still runs.
                if (_tmpSortDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                final List<String> _tmpMentions;
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfMentions);
                mapper.timeConverter.getClass();
                // mentions is kept in one string column and expanded into a List<String> by
                // AppHelpers.parseList.
                _tmpMentions = AppHelpers.parseList(_tmp_6);
                final int _tmpRetryCount;
                // Like unreadCount, retryCount is a primitive int with no null branch.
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
                // Unlike sentOnUtc and sortDate, deletedOnUtc may stay null after conversion; no
                // check follows it.
                _tmpDeletedOnUtc = AppHelpers.toDate(_tmp_7);
                final String _tmpDeletedBy;
                if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
                    _tmpDeletedBy = null;
                } else {
                    _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
                }
                final DeletionState _tmpDeleteStatus;
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfDeleteStatus);
                // The deletion status text goes through the second static helper, which also
                // receives mapper.
                _tmpDeleteStatus = MessageDao_Impl.__deleted2_String2DeletionState(mapper, _tmp_8);
                final MessageMetadataEntity _tmpMetadata;
                // Metadata is created only when at least one of its eleven columns is non-NULL.
                // When all eleven are NULL, the entity gets null metadata instead of an object
                // full of nulls. Example: a row whose only non-NULL metadata column is fileName
                // still gets a MessageMetadataEntity, with the other ten fields null.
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
                        // The call duration is the only metadata value read as a number. It is
                        // boxed into a Double, so NULL stays distinct from 0.0.
                        _tmpResourceCallDurationInSeconds = _cursor.getDouble(_cursorIndexOfResourceCallDurationInSeconds);
                    }
                    // Arguments are positional and must follow the MessageMetadataEntity
                    // constructor order: ten nullable strings, then the Double.
                    _tmpMetadata = new MessageMetadataEntity(_tmpUid, _tmpPhotoId, _tmpFileId, _tmpFileName, _tmpFileDescription, _tmpForwardFromConversationId, _tmpForwardFromMessageId, _tmpResourceId, _tmpResourceStatus, _tmpResourceType, _tmpResourceCallDurationInSeconds);
                } else {
                    _tmpMetadata = null;
                }
                // All 23 values are passed positionally, with metadata placed between marker and
                // replyMessageMarker. Column order in the query does not matter because indexes
                // were resolved by name, but the order of this argument list does.
                _item = new MessageEntity(_tmpId, _tmpCreatedOnUtc, _tmpSentOnUtc, _tmpType, _tmpMediaType, _tmpConversationId, _tmpSentBy, _tmpMessageText, _tmpSyncStatus, _tmpMarker, _tmpMetadata, _tmpReplyMessageMarker, _tmpReply, _tmpUnreadCount, _tmpMessageSource, _tmpSortDate, _tmpMentions, _tmpRetryCount, _tmpFromConversationId, _tmpFromMessageMarker, _tmpDeletedOnUtc, _tmpDeletedBy, _tmpDeleteStatus);
                // The lookup key is the current row's marker, the same key the first pass
                // registered for that row. Rows sharing a marker receive the same list object, so
                // a change made through one result is seen by the others.
                final ArrayList _tmpStatusesCollection = (ArrayList) _collectionStatusEntities.get(_cursor.getString(_cursorIndexOfMarker));
                _result.add(new MessageWithStatus(_item, _tmpStatusesCollection));
            }
            // Assigned inside try, so the return below is reached only when both passes finished
            // without throwing.
            rawList = _result;
        } finally {
            // Runs both on success and on any exception raised while reading, so the cursor is
            // released even when a required date is null or an ordinal is out of range.
            _cursor.close();
            query.d();
        }
        return rawList;
    }

    /**
     * Performs the same column-by-column read as queryMessagesFirst, using the same query and
     * mapper fields. Nothing is cached between calls: each call runs the statement again and
     * rebuilds every entity and status collection from scratch.
     */
    private ArrayList<MessageWithStatus> queryMessagesSecond() {
        ArrayList<MessageWithStatus> rawList;
        // Opened ahead of the try block. A failure while opening skips both the close and
        // query.d().
        final Cursor _cursor = y.g_2.y(mapper.database, query, true);
        try {
            // Every index is fetched by column name once per call. The per-row code relies on
            // these locals, so a name string here must match the query's result column exactly.
            final int _cursorIndexOfId = x.s_2.q(_cursor, "id");
            final int _cursorIndexOfCreatedOnUtc = x.s_2.q(_cursor, "createdOnUtc");
            final int _cursorIndexOfSentOnUtc = x.s_2.q(_cursor, "sentOnUtc");
            final int _cursorIndexOfType = x.s_2.q(_cursor, "type");
            final int _cursorIndexOfMediaType = x.s_2.q(_cursor, "mediaType");
            final int _cursorIndexOfConversationId = x.s_2.q(_cursor, "conversationId");
            final int _cursorIndexOfSentBy = x.s_2.q(_cursor, "sentBy");
            final int _cursorIndexOfMessageText = x.s_2.q(_cursor, "messageText");
            final int _cursorIndexOfSyncStatus = x.s_2.q(_cursor, "syncStatus");
            final int _cursorIndexOfMarker = x.s_2.q(_cursor, "marker");
            final int _cursorIndexOfReplyMessageMarker = x.s_2.q(_cursor, "replyMessageMarker");
            final int _cursorIndexOfReply = x.s_2.q(_cursor, "reply");
            final int _cursorIndexOfUnreadCount = x.s_2.q(_cursor, "unreadCount");
            final int _cursorIndexOfMessageSource = x.s_2.q(_cursor, "messageSource");
            final int _cursorIndexOfSortDate = x.s_2.q(_cursor, "sortDate");
            final int _cursorIndexOfMentions = x.s_2.q(_cursor, "mentions");
            final int _cursorIndexOfRetryCount = x.s_2.q(_cursor, "retryCount");
            final int _cursorIndexOfFromConversationId = x.s_2.q(_cursor, "fromConversationId");
            final int _cursorIndexOfFromMessageMarker = x.s_2.q(_cursor, "fromMessageMarker");
            final int _cursorIndexOfDeletedOnUtc = x.s_2.q(_cursor, "deletedOnUtc");
            final int _cursorIndexOfDeletedBy = x.s_2.q(_cursor, "deletedBy");
            final int _cursorIndexOfDeleteStatus = x.s_2.q(_cursor, "deletionSyncStatus");
            final int _cursorIndexOfUid = x.s_2.q(_cursor, "uid");
            final int _cursorIndexOfPhotoId = x.s_2.q(_cursor, "photoId");
            final int _cursorIndexOfFileId = x.s_2.q(_cursor, "fileId");
            final int _cursorIndexOfFileName = x.s_2.q(_cursor, "fileName");
            final int _cursorIndexOfFileDescription = x.s_2.q(_cursor, "fileDescription");
            final int _cursorIndexOfForwardFromConversationId = x.s_2.q(_cursor, "forwardFromConversationId");
            final int _cursorIndexOfForwardFromMessageId = x.s_2.q(_cursor, "forwardFromMessageId");
            final int _cursorIndexOfResourceId = x.s_2.q(_cursor, "resourceId");
            final int _cursorIndexOfResourceStatus = x.s_2.q(_cursor, "resourceStatus");
            final int _cursorIndexOfResourceType = x.s_2.q(_cursor, "resourceType");
            final int _cursorIndexOfResourceCallDurationInSeconds = x.s_2.q(_cursor, "resourceCallDurationInSeconds");
            // Collect every marker first so the related statuses are loaded in one pass.
            final Q.f_2 _collectionStatusEntities = new Q.f_2(0);
            // Key collection pass. Example: markers X, X, Y leave two keys; the second X row finds
            // its key already present and skips the put, so both X rows later point at one list.
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfMarker);
                if (!_collectionStatusEntities.containsKey(_tmpKey)) {
                    _collectionStatusEntities.put(_tmpKey, new ArrayList<>());
                }
            }
            // Rewinds to before row 0. Without it, the second loop's first moveToNext would fail
            // and the method would return an empty list even though rows exist.
            _cursor.moveToPosition(-1);
            // Fills the pre-created lists in place. The rows are read afterwards, so each result
            // picks up whatever this call stored.
            mapper.populateStatusRelations(_collectionStatusEntities);
            // Sized to the cursor's row count, one slot per row.
            final ArrayList<MessageWithStatus> _result = new ArrayList<MessageWithStatus>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MessageEntity _item;
                final Long _tmpId;
                // A NULL id yields a null Long instead of throwing.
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
                // The discarded getClass() call only forces a null check on dateConverter. The
                // date itself comes from the static AppHelpers.toDate.
                mapper.dateConverter.getClass();
                _tmpCreatedOnUtc = AppHelpers.toDate(_tmp);
                final Date _tmpSentOnUtc;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfSentOnUtc)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfSentOnUtc);
                }
                mapper.dateConverter.getClass();
                _tmpSentOnUtc = AppHelpers.toDate(_tmp_1);
                // A missing sent time ends the read with IllegalStateException. createdOnUtc,
                // converted just above, has no such check.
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
                // A nullable Integer goes to MediaComponents.enumFromOrdinal, and the mapping of
                // NULL is left to that method.
                _tmpType = MediaComponents.enumFromOrdinal(_tmp_2);
                final MediaType _tmpMediaType;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfMediaType)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfMediaType);
                }
                mapper.listConverter.getClass();
                _tmpMediaType = MediaTypeParser.parseMediaType(_tmp_3);
                final String _tmpConversationId;
                // Read without an isNull branch, like sentBy on the next pair of lines.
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
                // The status string is converted to MessageStatus2 by a static helper that
                // receives mapper.
                _tmpSyncStatus = MessageDao_Impl.__messageStatus2_String2MessageStatus2(mapper, _tmp_4);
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
                // Read as a primitive, so this value can never be a Java null.
                _tmpSource = _cursor.getInt(_cursorIndexOfMessageSource);
                mapper.otherConverter.getClass();
                // The integer indexes EventType.values() directly. Example: a stored 2 selects the
                // third constant, while a value beyond the last ordinal throws
                // ArrayIndexOutOfBoundsException.
                _tmpMessageSource = EventType.values()[_tmpSource];
                final Date _tmpSortDate;
                final Long _tmp_5;
                if (_cursor.isNull(_cursorIndexOfSortDate)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getLong(_cursorIndexOfSortDate);
                }
                mapper.dateConverter.getClass();
                _tmpSortDate = AppHelpers.toDate(_tmp_5);
                // The sort date is mandatory in the same way as the sent time.
                if (_tmpSortDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                final List<String> _tmpMentions;
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfMentions);
                mapper.timeConverter.getClass();
                // The mentions column is one string turned into a list by AppHelpers.parseList.
                _tmpMentions = AppHelpers.parseList(_tmp_6);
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
                // The deletion time may remain null, so rows that were never deleted are accepted.
                _tmpDeletedOnUtc = AppHelpers.toDate(_tmp_7);
                final String _tmpDeletedBy;
                if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
                    _tmpDeletedBy = null;
                } else {
                    _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
                }
                final DeletionState _tmpDeleteStatus;
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfDeleteStatus);
                // The deletion status uses the second string-to-enum helper on MessageDao_Impl.
                _tmpDeleteStatus = MessageDao_Impl.__deleted2_String2DeletionState(mapper, _tmp_8);
                final MessageMetadataEntity _tmpMetadata;
                // If all eleven metadata columns are NULL, metadata stays null. One non-NULL
                // column, for example resourceId alone, is enough to build the object, with the
                // other fields null.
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
                        // getDouble is reached only for a non-NULL column, so a missing duration
                        // stays null rather than 0.0.
                        _tmpResourceCallDurationInSeconds = _cursor.getDouble(_cursorIndexOfResourceCallDurationInSeconds);
                    }
                    // The eleven values go in positionally, matching the MessageMetadataEntity
                    // constructor order.
                    _tmpMetadata = new MessageMetadataEntity(_tmpUid, _tmpPhotoId, _tmpFileId, _tmpFileName, _tmpFileDescription, _tmpForwardFromConversationId, _tmpForwardFromMessageId, _tmpResourceId, _tmpResourceStatus, _tmpResourceType, _tmpResourceCallDurationInSeconds);
                } else {
                    _tmpMetadata = null;
                }
                // The order of the 23 constructor arguments is what links each value to its entity
                // field; the order of the index lookups above has no effect.
                _item = new MessageEntity(_tmpId, _tmpCreatedOnUtc, _tmpSentOnUtc, _tmpType, _tmpMediaType, _tmpConversationId, _tmpSentBy, _tmpMessageText, _tmpSyncStatus, _tmpMarker, _tmpMetadata, _tmpReplyMessageMarker, _tmpReply, _tmpUnreadCount, _tmpMessageSource, _tmpSortDate, _tmpMentions, _tmpRetryCount, _tmpFromConversationId, _tmpFromMessageMarker, _tmpDeletedOnUtc, _tmpDeletedBy, _tmpDeleteStatus);
                // Fetches the list registered for this row's marker in the key pass. Rows that
                // share a marker end up holding one shared list.
                final ArrayList _tmpStatusesCollection = (ArrayList) _collectionStatusEntities.get(_cursor.getString(_cursorIndexOfMarker));
                _result.add(new MessageWithStatus(_item, _tmpStatusesCollection));
            }
            // Set only after the second pass completes, so an exception leaves nothing to return.
            rawList = _result;
        } finally {
            // The cursor is closed whether the loop finished or threw.
            _cursor.close();
            // query.d() follows the close on every path through the try block.
            query.d();
        }
        return rawList;
    }

    /**
     * A third copy of the same two-pass read over query, with the same columns, conversions,
     * required dates and metadata rule as the two readers above. It returns a fresh list, in
     * cursor order, with one MessageWithStatus per row.
     */
    private ArrayList<MessageWithStatus> queryMessagesThird() {
        ArrayList<MessageWithStatus> rawList;
        // If obtaining the cursor throws, the finally block is not entered, so neither close nor
        // query.d() runs.
        final Cursor _cursor = y.g_2.y(mapper.database, query, true);
        try {
            // Name-based index resolution, done once per call before either pass begins.
            final int _cursorIndexOfId = x.s_2.q(_cursor, "id");
            final int _cursorIndexOfCreatedOnUtc = x.s_2.q(_cursor, "createdOnUtc");
            final int _cursorIndexOfSentOnUtc = x.s_2.q(_cursor, "sentOnUtc");
            final int _cursorIndexOfType = x.s_2.q(_cursor, "type");
            final int _cursorIndexOfMediaType = x.s_2.q(_cursor, "mediaType");
            final int _cursorIndexOfConversationId = x.s_2.q(_cursor, "conversationId");
            final int _cursorIndexOfSentBy = x.s_2.q(_cursor, "sentBy");
            final int _cursorIndexOfMessageText = x.s_2.q(_cursor, "messageText");
            final int _cursorIndexOfSyncStatus = x.s_2.q(_cursor, "syncStatus");
            final int _cursorIndexOfMarker = x.s_2.q(_cursor, "marker");
            final int _cursorIndexOfReplyMessageMarker = x.s_2.q(_cursor, "replyMessageMarker");
            final int _cursorIndexOfReply = x.s_2.q(_cursor, "reply");
            final int _cursorIndexOfUnreadCount = x.s_2.q(_cursor, "unreadCount");
            final int _cursorIndexOfMessageSource = x.s_2.q(_cursor, "messageSource");
            final int _cursorIndexOfSortDate = x.s_2.q(_cursor, "sortDate");
            final int _cursorIndexOfMentions = x.s_2.q(_cursor, "mentions");
            final int _cursorIndexOfRetryCount = x.s_2.q(_cursor, "retryCount");
            final int _cursorIndexOfFromConversationId = x.s_2.q(_cursor, "fromConversationId");
            final int _cursorIndexOfFromMessageMarker = x.s_2.q(_cursor, "fromMessageMarker");
            final int _cursorIndexOfDeletedOnUtc = x.s_2.q(_cursor, "deletedOnUtc");
            final int _cursorIndexOfDeletedBy = x.s_2.q(_cursor, "deletedBy");
            final int _cursorIndexOfDeleteStatus = x.s_2.q(_cursor, "deletionSyncStatus");
            final int _cursorIndexOfUid = x.s_2.q(_cursor, "uid");
            final int _cursorIndexOfPhotoId = x.s_2.q(_cursor, "photoId");
            final int _cursorIndexOfFileId = x.s_2.q(_cursor, "fileId");
            final int _cursorIndexOfFileName = x.s_2.q(_cursor, "fileName");
            final int _cursorIndexOfFileDescription = x.s_2.q(_cursor, "fileDescription");
            final int _cursorIndexOfForwardFromConversationId = x.s_2.q(_cursor, "forwardFromConversationId");
            final int _cursorIndexOfForwardFromMessageId = x.s_2.q(_cursor, "forwardFromMessageId");
            final int _cursorIndexOfResourceId = x.s_2.q(_cursor, "resourceId");
            final int _cursorIndexOfResourceStatus = x.s_2.q(_cursor, "resourceStatus");
            final int _cursorIndexOfResourceType = x.s_2.q(_cursor, "resourceType");
            final int _cursorIndexOfResourceCallDurationInSeconds = x.s_2.q(_cursor, "resourceCallDurationInSeconds");
            // Collect every marker first so the related statuses are loaded in one pass.
            final Q.f_2 _collectionStatusEntities = new Q.f_2(0);
            // Only markers are read here. A marker seen a second time keeps its existing list, so
            // the collection holds one entry per distinct marker, not per row.
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfMarker);
                if (!_collectionStatusEntities.containsKey(_tmpKey)) {
                    _collectionStatusEntities.put(_tmpKey, new ArrayList<>());
                }
            }
            // Moves back before the first row so that the conversion loop starts at row 0. An
            // empty result set passes through both loops untouched.
            _cursor.moveToPosition(-1);
            // Must run between the two passes. The lists it fills are the ones later attached to
            // the results.
            mapper.populateStatusRelations(_collectionStatusEntities);
            // The initial capacity matches the number of rows the loop will add.
            final ArrayList<MessageWithStatus> _result = new ArrayList<MessageWithStatus>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MessageEntity _item;
                final Long _tmpId;
                // id is nullable; NULL gives a null Long.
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
                // The getClass() call on the converter is a bare null check; AppHelpers.toDate
                // does the conversion.
                mapper.dateConverter.getClass();
                _tmpCreatedOnUtc = AppHelpers.toDate(_tmp);
                final Date _tmpSentOnUtc;
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfSentOnUtc)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfSentOnUtc);
                }
                mapper.dateConverter.getClass();
                _tmpSentOnUtc = AppHelpers.toDate(_tmp_1);
                // Required field: a null sent date throws IllegalStateException and abandons every
                // row already built.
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
                // The nullable type ordinal is handed to MediaComponents.enumFromOrdinal
                // unchanged.
                _tmpType = MediaComponents.enumFromOrdinal(_tmp_2);
                final MediaType _tmpMediaType;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfMediaType)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfMediaType);
                }
                mapper.listConverter.getClass();
                _tmpMediaType = MediaTypeParser.parseMediaType(_tmp_3);
                final String _tmpConversationId;
                // conversationId is read with no isNull check.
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
                // The sync status string is mapped by the static helper that takes mapper.
                _tmpSyncStatus = MessageDao_Impl.__messageStatus2_String2MessageStatus2(mapper, _tmp_4);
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
                mapper.otherConverter.getClass();
                // The ordinal is used directly as an array index into values(). Stored values must
                // lie from 0 to values().length - 1, or ArrayIndexOutOfBoundsException ends the
                // read.
                _tmpMessageSource = EventType.values()[_tmpSource];
                final Date _tmpSortDate;
                final Long _tmp_5;
                if (_cursor.isNull(_cursorIndexOfSortDate)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = _cursor.getLong(_cursorIndexOfSortDate);
                }
                mapper.dateConverter.getClass();
                _tmpSortDate = AppHelpers.toDate(_tmp_5);
                // A null sort date throws, just as a null sent date does above.
                if (_tmpSortDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                final List<String> _tmpMentions;
                final String _tmp_6;
                _tmp_6 = _cursor.getString(_cursorIndexOfMentions);
                mapper.timeConverter.getClass();
                // The stored mentions string is turned into a list by AppHelpers.parseList.
                _tmpMentions = AppHelpers.parseList(_tmp_6);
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
                // A NULL deletion time is accepted and stays null.
                _tmpDeletedOnUtc = AppHelpers.toDate(_tmp_7);
                final String _tmpDeletedBy;
                if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
                    _tmpDeletedBy = null;
                } else {
                    _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
                }
                final DeletionState _tmpDeleteStatus;
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfDeleteStatus);
                // The deletion status is converted by the MessageDao_Impl helper that also takes
                // mapper.
                _tmpDeleteStatus = MessageDao_Impl.__deleted2_String2DeletionState(mapper, _tmp_8);
                final MessageMetadataEntity _tmpMetadata;
                // Builds metadata only if any of the eleven columns holds a value; an all-NULL
                // group gives null metadata.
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
                        // Read as a double only when present, then boxed into a Double.
                        _tmpResourceCallDurationInSeconds = _cursor.getDouble(_cursorIndexOfResourceCallDurationInSeconds);
                    }
                    _tmpMetadata = new MessageMetadataEntity(_tmpUid, _tmpPhotoId, _tmpFileId, _tmpFileName, _tmpFileDescription, _tmpForwardFromConversationId, _tmpForwardFromMessageId, _tmpResourceId, _tmpResourceStatus, _tmpResourceType, _tmpResourceCallDurationInSeconds);
                } else {
                    _tmpMetadata = null;
                }
                // The positional argument order decides which value lands in which entity field.
                _item = new MessageEntity(_tmpId, _tmpCreatedOnUtc, _tmpSentOnUtc, _tmpType, _tmpMediaType, _tmpConversationId, _tmpSentBy, _tmpMessageText, _tmpSyncStatus, _tmpMarker, _tmpMetadata, _tmpReplyMessageMarker, _tmpReply, _tmpUnreadCount, _tmpMessageSource, _tmpSortDate, _tmpMentions, _tmpRetryCount, _tmpFromConversationId, _tmpFromMessageMarker, _tmpDeletedOnUtc, _tmpDeletedBy, _tmpDeleteStatus);
                // The list comes from the collection keyed in the first pass. Results sharing a
                // marker share this list.
                final ArrayList _tmpStatusesCollection = (ArrayList) _collectionStatusEntities.get(_cursor.getString(_cursorIndexOfMarker));
                _result.add(new MessageWithStatus(_item, _tmpStatusesCollection));
            }
            // Reached only after every row converted without an exception.
            rawList = _result;
        } finally {
            // The close happens on every path, including after an IllegalStateException or
            // ArrayIndexOutOfBoundsException.
            _cursor.close();
            // query.d() is called after the cursor is closed, once per call.
            query.d();
        }
        return rawList;
    }
}
