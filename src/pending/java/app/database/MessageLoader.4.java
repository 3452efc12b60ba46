/*
 * Turns the rows of one query into a list of MessageWithStatus objects, each pairing a
 * MessageEntity built from a row with the status list found under that row's marker. Each of the
 * three private methods runs the same two-pass body: a first pass over the cursor gathers every
 * distinct marker, dao.loadStatusesForMessages is called once with that collection, and a second
 * pass after rewinding builds one entity per row and attaches its statuses. The DAO held in the
 * converters field supplies the database and every value converter, and the query field supplies
 * the statement, which is released in a finally block right after the cursor is closed. Two dates,
 * sentOnUtc and sortDate, must convert to non-null values, or the whole load ends with an
 * IllegalStateException.
 */
package app.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import app.database.converters.AppHelpers;
import app.data.EventType;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import app.data.MessageWithStatus;
import app.invalidation.Database;
import app.invalidation.RoomSqlQuery;
import app.model.state.DeletionState;
import app.model.state.SendStatus;
import app.model.state.SystemMessageType;
import app.tasks.QueryRunner;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;

/**
 * Holds a DAO and one query and reads them in the loaders below; both fields are final, so they
 * are assigned once when an instance is built and shared by every loader method in the class.
 */
public final class MessageLoader implements Callable {
    /**
     * Despite its name this is the DAO itself, and every loader uses it for the database handle,
     * the date, enum, media and mentions converters, the batched status loader and the two static
     * string-to-state helpers.
     */
    public final MessageDaoImpl converters;
    /**
     * The statement every loader runs; each loader calls release() on it in its finally block
     * after closing the cursor, so any new use of this field has to account for that release.
     */
    public final RoomSqlQuery query;

    /**
     * Returns one MessageWithStatus per cursor row, in cursor order; an empty result set still
     * goes through both passes and still calls loadStatusesForMessages with nothing collected,
     * then returns an empty list.
     */
    private ArrayList<MessageWithStatus> loadMessages() {
        // The database and date converter are read from the DAO once, before the cursor opens, so
        // the per-row loop reuses these locals instead of reaching through the DAO for every
        // field.
        MessageDaoImpl dao = this.converters;
        Database database = dao.database;
        AppHelpers dateConverter = dao.dateConverter;

        final RoomSqlQuery _statement = this.query;
        // The cursor is opened before the try, so if QueryRunner.query itself throws, nothing here
        // closes a cursor or releases the statement; once it returns, the finally block always
        // runs both.
        final Cursor _cursor = QueryRunner.query(database, _statement, true);
        try {
            // Each call takes the cursor and a column name, and its int result is what the reads
            // below pass to isNull and the getters for every row, so a column renamed in the query
            // has to be renamed in its string here too.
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
            final int _cursorIndexOfDeletionSyncStatus = x.s_2.q(_cursor, "deletionSyncStatus");
            // These eleven lookups, uid through resourceCallDurationInSeconds, feed the optional
            // metadata object and are resolved even when a row's metadata ends up null.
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
            // Holds one entry per distinct marker; the code only uses it through containsKey, put
            // and get, with the marker string as the key.
            final Q.f_2 _collectionMessage = new Q.f_2(0);
            // First pass: collect the markers so the statuses can be loaded in one go.
            while (_cursor.moveToNext()) {
                // Rows that share a marker add only one entry: three rows with marker "m1" leave a
                // single key "m1" holding one empty list.
                final String _tmpKey = _cursor.getString(_cursorIndexOfMarker);
                if (!_collectionMessage.containsKey(_tmpKey)) {
                    _collectionMessage.put(_tmpKey, new ArrayList<>());
                }
            }
            // The first loop leaves the cursor past the last row; moving to position -1 puts it
            // before the first row so the next moveToNext lands on row 0, and without it the
            // second loop would build nothing.
            _cursor.moveToPosition(-1);
            // Runs once, after every marker is collected and before any entity is built, so
            // statuses are loaded in a single batch and are already in place when the second pass
            // looks them up.
            dao.loadStatusesForMessages(_collectionMessage);
            // The capacity is the row count, because exactly one MessageWithStatus is added per
            // row.
            final ArrayList<MessageWithStatus> _result = new ArrayList<MessageWithStatus>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _tmpId_;
                // id is nullable: a NULL column becomes a null Long rather than 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId_ = null;
                } else {
                    _tmpId_ = _cursor.getLong(_cursorIndexOfId);
                }
                final Long _tmpValue_;
                if (_cursor.isNull(_cursorIndexOfCreatedOnUtc)) {
                    _tmpValue_ = null;
                } else {
                    _tmpValue_ = _cursor.getLong(_cursorIndexOfCreatedOnUtc);
                }
                final Date _tmpCreatedOnUtc;
                // createdOnUtc may stay null: whatever toDate returns is passed on without a
                // check, unlike sentOnUtc and sortDate.
                _tmpCreatedOnUtc = dateConverter.toDate(_tmpValue_);
                final Long _tmpValue_1;
                if (_cursor.isNull(_cursorIndexOfSentOnUtc)) {
                    _tmpValue_1 = null;
                } else {
                    _tmpValue_1 = _cursor.getLong(_cursorIndexOfSentOnUtc);
                }
                final Date _tmpSentOnUtc;
                _tmpSentOnUtc = dateConverter.toDate(_tmpValue_1);
                // sentOnUtc is required: a NULL column, or any value that toDate turns into null,
                // aborts the whole load, and because this is inside the try the cursor is still
                // closed and the statement released.
                if (_tmpSentOnUtc == null) {
                    throw new IllegalStateException(
                            "Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                final Integer _tmpValue_2;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpValue_2 = null;
                } else {
                    _tmpValue_2 = _cursor.getInt(_cursorIndexOfType);
                }
                final SystemMessageType _tmpType;
                // type is read as a nullable Integer and handed to enumFromOrdinal, so how a NULL
                // or an unknown number maps to SystemMessageType is decided there, not here.
                _tmpType = dao.converters.enumFromOrdinal(_tmpValue_2);
                final String _tmpValue_3;
                if (_cursor.isNull(_cursorIndexOfMediaType)) {
                    _tmpValue_3 = null;
                } else {
                    _tmpValue_3 = _cursor.getString(_cursorIndexOfMediaType);
                }
                final MediaType _tmpMediaType;
                // mediaType travels as a possibly null string, and the DAO's mapper picks the
                // MediaType from it.
                _tmpMediaType = dao.mapper.toMediaType(_tmpValue_3);
                final String _tmpConversationId;
                // conversationId and sentBy are read without an isNull check, so whatever
                // getString returns for them goes straight into the entity.
                _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                final String _tmpSentBy;
                _tmpSentBy = _cursor.getString(_cursorIndexOfSentBy);
                final String _tmpMessageText;
                if (_cursor.isNull(_cursorIndexOfMessageText)) {
                    _tmpMessageText = null;
                } else {
                    _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText);
                }
                final SendStatus _tmpSyncStatus;
                // The sync status string is turned into a SendStatus by a static DAO helper that
                // takes the DAO as its first argument.
                _tmpSyncStatus = MessageDaoImpl.stringToSendStatus(dao, _cursor.getString(_cursorIndexOfSyncStatus));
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
                // unreadCount is a primitive int read with getInt and no null check, like
                // retryCount below.
                _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                final EventType _tmpEventType;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfMessageSource);
                // messageSource holds an ordinal indexed straight into EventType.values(): a
                // stored 2 picks the third constant, while a negative number or one at or above
                // the constant count throws ArrayIndexOutOfBoundsException and ends the load.
                // Reordering or removing EventType constants changes what stored rows decode to.
                _tmpEventType = EventType.values()[_tmp_1];
                final Long _tmpValue_4;
                if (_cursor.isNull(_cursorIndexOfSortDate)) {
                    _tmpValue_4 = null;
                } else {
                    _tmpValue_4 = _cursor.getLong(_cursorIndexOfSortDate);
                }
                final Date _tmpSortDate;
                _tmpSortDate = dateConverter.toDate(_tmpValue_4);
                // sortDate has the same rule as sentOnUtc: a null Date after conversion throws and
                // ends the load.
                if (_tmpSortDate == null) {
                    throw new IllegalStateException(
                            "Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                final String _tmpValue_5;
                _tmpValue_5 = _cursor.getString(_cursorIndexOfMentions);
                final List<String> _tmpMentions;
                // mentions is read as a raw string without a null check and turned into a list by
                // the DAO's mentions converter.
                _tmpMentions = dao.mentionsConverter.toList(_tmpValue_5);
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
                final Long _tmpValue_6;
                if (_cursor.isNull(_cursorIndexOfDeletedOnUtc)) {
                    _tmpValue_6 = null;
                } else {
                    _tmpValue_6 = _cursor.getLong(_cursorIndexOfDeletedOnUtc);
                }
                final Date _tmpDeletedOnUtc;
                // deletedOnUtc, unlike sentOnUtc and sortDate, may convert to null, and a null is
                // stored as is.
                _tmpDeletedOnUtc = dateConverter.toDate(_tmpValue_6);
                final String _tmpDeletedBy;
                if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
                    _tmpDeletedBy = null;
                } else {
                    _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
                }
                final DeletionState _tmpDeletionStatus;
                // deletionSyncStatus goes through the second static DAO helper, again with the DAO
                // passed in.
                _tmpDeletionStatus = MessageDaoImpl.stringToDeletionStatus(dao, _cursor.getString(_cursorIndexOfDeletionSyncStatus));
                final MessageMetadataEntity _tmpMetadata;
                final boolean _metadataIsNull;
                // Metadata is null only when all eleven columns are NULL; one non-NULL column is
                // enough to build it. For example, a row with only fileName set yields a
                // MessageMetadataEntity whose other ten fields are null.
                _metadataIsNull = _cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfPhotoId) && _cursor.isNull(_cursorIndexOfFileId) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfFileDescription) && _cursor.isNull(_cursorIndexOfForwardFromConversationId) && _cursor.isNull(_cursorIndexOfForwardFromMessageId) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfResourceStatus) && _cursor.isNull(_cursorIndexOfResourceType) && _cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds);
                if (_metadataIsNull) {
                    _tmpMetadata = null;
                } else {
                    // Each metadata column is checked again one by one, since the all-NULL test
                    // above only shows that at least one of them has a value.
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
                        // The call duration is the only floating-point value; getDouble is boxed
                        // into a Double so a NULL column stays null.
                        _tmpResourceCallDurationInSeconds = _cursor.getDouble(_cursorIndexOfResourceCallDurationInSeconds);
                    }
                    // Arguments are positional in the constructor's order, and ten of them are
                    // Strings, so swapping two would still compile while putting values in the
                    // wrong fields.
                    _tmpMetadata = new MessageMetadataEntity(_tmpUid,_tmpPhotoId,_tmpFileId,_tmpFileName,_tmpFileDescription,_tmpForwardFromConversationId,_tmpForwardFromMessageId,_tmpResourceId,_tmpResourceStatus,_tmpResourceType,_tmpResourceCallDurationInSeconds);
                }
                final MessageEntity _tmpMessage;
                // Twenty-three positional arguments in MessageEntity's constructor order; the
                // possibly null metadata sits between marker and replyMessageMarker.
                _tmpMessage = new MessageEntity(_tmpId_,_tmpCreatedOnUtc,_tmpSentOnUtc,_tmpType,_tmpMediaType,_tmpConversationId,_tmpSentBy,_tmpMessageText,_tmpSyncStatus,_tmpMarker,_tmpMetadata,_tmpReplyMessageMarker,_tmpReply,_tmpUnreadCount,_tmpEventType,_tmpSortDate,_tmpMentions,_tmpRetryCount,_tmpFromConversationId,_tmpFromMessageMarker,_tmpDeletedOnUtc,_tmpDeletedBy,_tmpDeletionStatus);
                final ArrayList _tmpStatuses;
                final String _tmpKey_1;
                // The marker is read again from the current row to find the statuses that
                // loadStatusesForMessages placed under it.
                _tmpKey_1 = _cursor.getString(_cursorIndexOfMarker);
                // The value is cast to a raw ArrayList, so its element type is not checked at this
                // point.
                _tmpStatuses = (ArrayList) _collectionMessage.get(_tmpKey_1);
                // Rows are appended in cursor order, so the query's ORDER BY, if any, decides the
                // list order.
                _result.add(new MessageWithStatus(_tmpMessage, _tmpStatuses));
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, both on a normal return and
            // when any read or conversion above throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs the same two passes as loadMessages: gather markers, load statuses once, rewind, then
     * build one MessageWithStatus per row.
     */
    private ArrayList<MessageWithStatus> loadMessageRows() {
        // Here dao is this.converters, the DAO; its database, dateConverter, converters, mapper
        // and mentionsConverter all feed this method.
        MessageDaoImpl dao = this.converters;
        Database database = dao.database;
        AppHelpers dateConverter = dao.dateConverter;

        final RoomSqlQuery _statement = this.query;
        // The try begins only after the cursor exists, so the finally block never works on a
        // cursor that was not opened.
        final Cursor _cursor = QueryRunner.query(database, _statement, true);
        try {
            // All thirty-three name lookups run before the first moveToNext, so their cost is paid
            // once per load rather than once per row.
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
            final int _cursorIndexOfDeletionSyncStatus = x.s_2.q(_cursor, "deletionSyncStatus");
            // From uid on, the lookups cover the metadata columns that decide whether a row gets a
            // MessageMetadataEntity.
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
            // Created with argument 0 and filled in the first pass with nothing but empty lists;
            // it later supplies the statuses for each row.
            final Q.f_2 _collectionMessage = new Q.f_2(0);
            // First pass: collect the markers so the statuses can be loaded in one go.
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfMarker);
                // The containsKey guard keeps a repeated marker from replacing its list with a
                // fresh one.
                if (!_collectionMessage.containsKey(_tmpKey)) {
                    _collectionMessage.put(_tmpKey, new ArrayList<>());
                }
            }
            // The same cursor is rewound and read again instead of running the query a second
            // time.
            _cursor.moveToPosition(-1);
            // Statuses for every collected marker are loaded here, between the two passes; moving
            // this call after the second loop would leave each row with lists not yet filled.
            dao.loadStatusesForMessages(_collectionMessage);
            // getCount is read after the rewind and still counts every row, since moving the
            // cursor does not change the result set.
            final ArrayList<MessageWithStatus> _result = new ArrayList<MessageWithStatus>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _tmpId_;
                // A NULL id stays a null Long instead of becoming 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId_ = null;
                } else {
                    _tmpId_ = _cursor.getLong(_cursorIndexOfId);
                }
                final Long _tmpValue_;
                if (_cursor.isNull(_cursorIndexOfCreatedOnUtc)) {
                    _tmpValue_ = null;
                } else {
                    _tmpValue_ = _cursor.getLong(_cursorIndexOfCreatedOnUtc);
                }
                final Date _tmpCreatedOnUtc;
                // For example, a NULL createdOnUtc gives a null Long here, and whatever toDate
                // returns for it goes into the entity with no check.
                _tmpCreatedOnUtc = dateConverter.toDate(_tmpValue_);
                final Long _tmpValue_1;
                if (_cursor.isNull(_cursorIndexOfSentOnUtc)) {
                    _tmpValue_1 = null;
                } else {
                    _tmpValue_1 = _cursor.getLong(_cursorIndexOfSentOnUtc);
                }
                final Date _tmpSentOnUtc;
                _tmpSentOnUtc = dateConverter.toDate(_tmpValue_1);
                // A missing sentOnUtc is not tolerated: the thrown IllegalStateException ends the
                // load and discards rows already built.
                if (_tmpSentOnUtc == null) {
                    throw new IllegalStateException(
                            "Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                final Integer _tmpValue_2;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpValue_2 = null;
                } else {
                    _tmpValue_2 = _cursor.getInt(_cursorIndexOfType);
                }
                final SystemMessageType _tmpType;
                // dao.converters is a field of the DAO, not this class's converters field, which
                // is the DAO itself.
                _tmpType = dao.converters.enumFromOrdinal(_tmpValue_2);
                final String _tmpValue_3;
                if (_cursor.isNull(_cursorIndexOfMediaType)) {
                    _tmpValue_3 = null;
                } else {
                    _tmpValue_3 = _cursor.getString(_cursorIndexOfMediaType);
                }
                final MediaType _tmpMediaType;
                // The mapper receives the raw mediaType string, null included, and returns the
                // MediaType stored in the entity.
                _tmpMediaType = dao.mapper.toMediaType(_tmpValue_3);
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
                final SendStatus _tmpSyncStatus;
                // syncStatus is read with getString and no isNull check before the static helper
                // converts it.
                _tmpSyncStatus = MessageDaoImpl.stringToSendStatus(dao, _cursor.getString(_cursorIndexOfSyncStatus));
                final String _tmpMarker;
                // This is the same column that keyed the first pass; it is stored in the entity
                // and read once more below for the status lookup.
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
                // unreadCount has no null check and is stored as a primitive int.
                _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                final EventType _tmpEventType;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfMessageSource);
                // The stored number is used directly as an index into EventType.values(), so any
                // value outside that array's range throws.
                _tmpEventType = EventType.values()[_tmp_1];
                final Long _tmpValue_4;
                if (_cursor.isNull(_cursorIndexOfSortDate)) {
                    _tmpValue_4 = null;
                } else {
                    _tmpValue_4 = _cursor.getLong(_cursorIndexOfSortDate);
                }
                final Date _tmpSortDate;
                _tmpSortDate = dateConverter.toDate(_tmpValue_4);
                // As with sentOnUtc, a null sortDate after conversion aborts the load.
                if (_tmpSortDate == null) {
                    throw new IllegalStateException(
                            "Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                final String _tmpValue_5;
                _tmpValue_5 = _cursor.getString(_cursorIndexOfMentions);
                final List<String> _tmpMentions;
                // The mentions list comes entirely from the DAO's converter; this method never
                // parses the string itself.
                _tmpMentions = dao.mentionsConverter.toList(_tmpValue_5);
                final int _tmpRetryCount;
                // retryCount, like unreadCount, is read as a primitive with no null check.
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
                final Long _tmpValue_6;
                if (_cursor.isNull(_cursorIndexOfDeletedOnUtc)) {
                    _tmpValue_6 = null;
                } else {
                    _tmpValue_6 = _cursor.getLong(_cursorIndexOfDeletedOnUtc);
                }
                final Date _tmpDeletedOnUtc;
                // A NULL deletedOnUtc is allowed and simply reaches the entity as whatever toDate
                // returns.
                _tmpDeletedOnUtc = dateConverter.toDate(_tmpValue_6);
                final String _tmpDeletedBy;
                if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
                    _tmpDeletedBy = null;
                } else {
                    _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
                }
                final DeletionState _tmpDeletionStatus;
                // The deletion state string is converted by the DAO's static helper, which
                // receives the DAO as its first argument.
                _tmpDeletionStatus = MessageDaoImpl.stringToDeletionStatus(dao, _cursor.getString(_cursorIndexOfDeletionSyncStatus));
                final MessageMetadataEntity _tmpMetadata;
                final boolean _metadataIsNull;
                // For example, a row with only resourceId and resourceCallDurationInSeconds set
                // fails the all-NULL test, so it gets a metadata object with nine null fields.
                _metadataIsNull = _cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfPhotoId) && _cursor.isNull(_cursorIndexOfFileId) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfFileDescription) && _cursor.isNull(_cursorIndexOfForwardFromConversationId) && _cursor.isNull(_cursorIndexOfForwardFromMessageId) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfResourceStatus) && _cursor.isNull(_cursorIndexOfResourceType) && _cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds);
                if (_metadataIsNull) {
                    _tmpMetadata = null;
                } else {
                    // This branch is reached only when at least one metadata column holds a value,
                    // but each field is still read null-safely.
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
                        // Boxing keeps a NULL duration as null instead of 0.0.
                        _tmpResourceCallDurationInSeconds = _cursor.getDouble(_cursorIndexOfResourceCallDurationInSeconds);
                    }
                    // The eleven metadata values go in the same order as the lookups above, uid
                    // first and the call duration last.
                    _tmpMetadata = new MessageMetadataEntity(_tmpUid,_tmpPhotoId,_tmpFileId,_tmpFileName,_tmpFileDescription,_tmpForwardFromConversationId,_tmpForwardFromMessageId,_tmpResourceId,_tmpResourceStatus,_tmpResourceType,_tmpResourceCallDurationInSeconds);
                }
                final MessageEntity _tmpMessage;
                // The entity takes metadata as a nested value, null when every metadata column was
                // NULL.
                _tmpMessage = new MessageEntity(_tmpId_,_tmpCreatedOnUtc,_tmpSentOnUtc,_tmpType,_tmpMediaType,_tmpConversationId,_tmpSentBy,_tmpMessageText,_tmpSyncStatus,_tmpMarker,_tmpMetadata,_tmpReplyMessageMarker,_tmpReply,_tmpUnreadCount,_tmpEventType,_tmpSortDate,_tmpMentions,_tmpRetryCount,_tmpFromConversationId,_tmpFromMessageMarker,_tmpDeletedOnUtc,_tmpDeletedBy,_tmpDeletionStatus);
                final ArrayList _tmpStatuses;
                final String _tmpKey_1;
                // The lookup key is re-read from the cursor rather than reusing _tmpMarker, and
                // both come from the same column of the same row.
                _tmpKey_1 = _cursor.getString(_cursorIndexOfMarker);
                _tmpStatuses = (ArrayList) _collectionMessage.get(_tmpKey_1);
                // The statuses list joins the entity in one MessageWithStatus, appended in cursor
                // order.
                _result.add(new MessageWithStatus(_tmpMessage, _tmpStatuses));
            }
            return _result;
        } finally {
            // Cleanup order is close then release, and it runs even when a row throws partway
            // through the second pass.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Has the same two-pass body as the two loaders above and returns one MessageWithStatus per
     * row.
     */
    private ArrayList<MessageWithStatus> loadMessageList() {
        // Everything this method needs beyond the cursor comes from the DAO in this.converters.
        MessageDaoImpl dao = this.converters;
        Database database = dao.database;
        AppHelpers dateConverter = dao.dateConverter;

        final RoomSqlQuery _statement = this.query;
        // QueryRunner.query runs this.query against the DAO's database; the third argument is
        // passed as true.
        final Cursor _cursor = QueryRunner.query(database, _statement, true);
        try {
            // The int from each call is used as the column position in every isNull and getter
            // call below.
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
            final int _cursorIndexOfDeletionSyncStatus = x.s_2.q(_cursor, "deletionSyncStatus");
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
            // Filled in the first pass with an empty list for each distinct marker, then handed to
            // loadStatusesForMessages.
            final Q.f_2 _collectionMessage = new Q.f_2(0);
            // First pass: collect the markers so the statuses can be loaded in one go.
            while (_cursor.moveToNext()) {
                // The marker of each row is a key; repeated markers keep the list already stored
                // for them.
                final String _tmpKey = _cursor.getString(_cursorIndexOfMarker);
                if (!_collectionMessage.containsKey(_tmpKey)) {
                    _collectionMessage.put(_tmpKey, new ArrayList<>());
                }
            }
            // The rewind is required because both loops use moveToNext from the current position.
            _cursor.moveToPosition(-1);
            // One batched status load covers all rows; it runs even when the query returned
            // nothing.
            dao.loadStatusesForMessages(_collectionMessage);
            // Presized to the row count because every row yields exactly one result entry.
            final ArrayList<MessageWithStatus> _result = new ArrayList<MessageWithStatus>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _tmpId_;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId_ = null;
                } else {
                    _tmpId_ = _cursor.getLong(_cursorIndexOfId);
                }
                final Long _tmpValue_;
                if (_cursor.isNull(_cursorIndexOfCreatedOnUtc)) {
                    _tmpValue_ = null;
                } else {
                    _tmpValue_ = _cursor.getLong(_cursorIndexOfCreatedOnUtc);
                }
                final Date _tmpCreatedOnUtc;
                // createdOnUtc is the one creation-side date allowed to be null.
                _tmpCreatedOnUtc = dateConverter.toDate(_tmpValue_);
                final Long _tmpValue_1;
                if (_cursor.isNull(_cursorIndexOfSentOnUtc)) {
                    _tmpValue_1 = null;
                } else {
                    _tmpValue_1 = _cursor.getLong(_cursorIndexOfSentOnUtc);
                }
                final Date _tmpSentOnUtc;
                _tmpSentOnUtc = dateConverter.toDate(_tmpValue_1);
                // The non-null requirement on sentOnUtc holds for every row; a single bad row ends
                // the whole load.
                if (_tmpSentOnUtc == null) {
                    throw new IllegalStateException(
                            "Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                final Integer _tmpValue_2;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpValue_2 = null;
                } else {
                    _tmpValue_2 = _cursor.getInt(_cursorIndexOfType);
                }
                final SystemMessageType _tmpType;
                // enumFromOrdinal receives the nullable Integer, so a NULL type column is handled
                // by that converter.
                _tmpType = dao.converters.enumFromOrdinal(_tmpValue_2);
                final String _tmpValue_3;
                if (_cursor.isNull(_cursorIndexOfMediaType)) {
                    _tmpValue_3 = null;
                } else {
                    _tmpValue_3 = _cursor.getString(_cursorIndexOfMediaType);
                }
                final MediaType _tmpMediaType;
                // The mapper decides the MediaType for each raw string, including null.
                _tmpMediaType = dao.mapper.toMediaType(_tmpValue_3);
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
                final SendStatus _tmpSyncStatus;
                // syncStatus and deletionSyncStatus are the two columns converted through the
                // DAO's static helpers.
                _tmpSyncStatus = MessageDaoImpl.stringToSendStatus(dao, _cursor.getString(_cursorIndexOfSyncStatus));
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
                final EventType _tmpEventType;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfMessageSource);
                // With EventType.values() indexed by the stored number, a stored 0 picks the first
                // constant.
                _tmpEventType = EventType.values()[_tmp_1];
                final Long _tmpValue_4;
                if (_cursor.isNull(_cursorIndexOfSortDate)) {
                    _tmpValue_4 = null;
                } else {
                    _tmpValue_4 = _cursor.getLong(_cursorIndexOfSortDate);
                }
                final Date _tmpSortDate;
                _tmpSortDate = dateConverter.toDate(_tmpValue_4);
                // sortDate must be present; a NULL column or a null conversion result throws here.
                if (_tmpSortDate == null) {
                    throw new IllegalStateException(
                            "Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                final String _tmpValue_5;
                _tmpValue_5 = _cursor.getString(_cursorIndexOfMentions);
                final List<String> _tmpMentions;
                // The mentions column is passed to the converter as read, without an isNull check.
                _tmpMentions = dao.mentionsConverter.toList(_tmpValue_5);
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
                final Long _tmpValue_6;
                if (_cursor.isNull(_cursorIndexOfDeletedOnUtc)) {
                    _tmpValue_6 = null;
                } else {
                    _tmpValue_6 = _cursor.getLong(_cursorIndexOfDeletedOnUtc);
                }
                final Date _tmpDeletedOnUtc;
                // deletedOnUtc may be null, and the entity receives it as converted.
                _tmpDeletedOnUtc = dateConverter.toDate(_tmpValue_6);
                final String _tmpDeletedBy;
                if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
                    _tmpDeletedBy = null;
                } else {
                    _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
                }
                final DeletionState _tmpDeletionStatus;
                _tmpDeletionStatus = MessageDaoImpl.stringToDeletionStatus(dao, _cursor.getString(_cursorIndexOfDeletionSyncStatus));
                final MessageMetadataEntity _tmpMetadata;
                final boolean _metadataIsNull;
                // The && chain stops at the first non-NULL column, and any single value makes
                // metadata non-null.
                _metadataIsNull = _cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfPhotoId) && _cursor.isNull(_cursorIndexOfFileId) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfFileDescription) && _cursor.isNull(_cursorIndexOfForwardFromConversationId) && _cursor.isNull(_cursorIndexOfForwardFromMessageId) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfResourceStatus) && _cursor.isNull(_cursorIndexOfResourceType) && _cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds);
                if (_metadataIsNull) {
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
                        // The duration is read with getDouble only after isNull confirms a value
                        // is present.
                        _tmpResourceCallDurationInSeconds = _cursor.getDouble(_cursorIndexOfResourceCallDurationInSeconds);
                    }
                    // The metadata constructor takes the same eleven values in the same order as
                    // in the other two loaders.
                    _tmpMetadata = new MessageMetadataEntity(_tmpUid,_tmpPhotoId,_tmpFileId,_tmpFileName,_tmpFileDescription,_tmpForwardFromConversationId,_tmpForwardFromMessageId,_tmpResourceId,_tmpResourceStatus,_tmpResourceType,_tmpResourceCallDurationInSeconds);
                }
                final MessageEntity _tmpMessage;
                // The constructor order here matches the other two loaders, with metadata after
                // marker.
                _tmpMessage = new MessageEntity(_tmpId_,_tmpCreatedOnUtc,_tmpSentOnUtc,_tmpType,_tmpMediaType,_tmpConversationId,_tmpSentBy,_tmpMessageText,_tmpSyncStatus,_tmpMarker,_tmpMetadata,_tmpReplyMessageMarker,_tmpReply,_tmpUnreadCount,_tmpEventType,_tmpSortDate,_tmpMentions,_tmpRetryCount,_tmpFromConversationId,_tmpFromMessageMarker,_tmpDeletedOnUtc,_tmpDeletedBy,_tmpDeletionStatus);
                final ArrayList _tmpStatuses;
                final String _tmpKey_1;
                _tmpKey_1 = _cursor.getString(_cursorIndexOfMarker);
                // The raw cast means the list's element type is whatever loadStatusesForMessages
                // put into it.
                _tmpStatuses = (ArrayList) _collectionMessage.get(_tmpKey_1);
                // Each row's result pairs its entity with the list stored under that row's marker.
                _result.add(new MessageWithStatus(_tmpMessage, _tmpStatuses));
            }
            return _result;
        } finally {
            // Closing and releasing happen here on every exit after the cursor opened, whether the
            // method returns or throws.
            _cursor.close();
            _statement.release();
        }
    }
}
