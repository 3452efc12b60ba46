/*
 * Reads one message row and its statuses from the database and returns them as a
 * MessageWithStatus, chosen by a numeric query code. queryConversation dispatches on __queryType.
 * Codes 4, 5, 6 and 12 go to helper methods of this class, while code 13 and every other code run
 * the same inline cursor read. That read opens a cursor from the dao's database and the stored
 * query, and gathers one empty status list per distinct marker across all rows. It then passes
 * that map to the dao, builds a MessageEntity from the first row only and pairs it with the list
 * stored under that row's marker. The cursor is always closed and d is called on the query before
 * the method exits.
 */
package app.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.EventType;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import app.data.MessageWithStatus;
import app.database.converters.AppHelpers;
import app.media.MediaTypeConverter;
import app.messages.MessageTypeConverter;
import app.model.state.DeletionState;
import app.model.state.SyncStatus;
import app.model.state.SystemMessageType;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;

// Query task that reads the first message row of a cursor and maps it, together with its
// statuses, into a MessageWithStatus.
public final class MessageQueryTask implements Callable {

    /**
     * Branch selector read by queryConversation. Values 4, 5, 6 and 12 each call their own helper,
     * and 13 and every other value run the inline cursor read, so a code added without its own
     * case falls into that read.
     */
    public final int __queryType;

    /**
     * Supplies the database handle for the inline reads. It is the object passed to
     * fetchRelationshipMessageStatus and given as the first argument to the static
     * messageStatusFromString and deleteStatusFromString converters of MessageDao_Impl.
     */
    public final MessageDao_Impl dao;

    /**
     * Passed with the dao's database to y.g_2.y to open the cursor. Each inline branch calls its d
     * method in the finally block right after the cursor is closed, whether the read returned a
     * value, returned null or threw.
     */
    public final M2.O_2 __query;

    /**
     * Returns the mapped message for the selected query code, or null when an inline read finds no
     * rows. An IllegalStateException from a required date, or an index error from the event-type
     * lookup, reaches the caller only after the cursor is closed.
     */
    public final MessageWithStatus queryConversation() {
        switch (__queryType) {
            // Codes 4, 5, 6 and 12 hand off wholly to helper methods, so none of the cursor
            // handling written out below applies to them.
            case 4:
                return readFirstMessage();
            case 5:
                return readMessage();
            case 6:
                return loadFirstMessage();
            case 12:
                return queryFirstMessage();
            // The body of case 13 matches the default branch step for step. A change to the column
            // list or the mapping must be made in both places, or code 13 and the fallback codes
            // will return differently shaped messages.
            case 13: {
                final M2.I_2 __db = dao.database;
                // The cursor is opened before the try. If opening fails, nothing is closed and d
                // is not called; once the cursor exists, the finally block owns its cleanup.
                final Cursor _cursor = y.g_2.y(__db, __query, true);
                try {
                    // Each column index is looked up once by name before any row is read and is
                    // then reused for every row. The Cursor getters below take it as a column
                    // position, so the query's result must contain each of these column names.
                    final int _cursorIndexOfId = x.s_2.q(_cursor, "id");
                    final int _cursorIndexOfCreatedOnUtc = x.s_2.q(_cursor, "createdOnUtc");
                    final int _cursorIndexOfSentOnUtc = x.s_2.q(_cursor, "sentOnUtc");
                    final int _cursorIndexOfSystemMessageType = x.s_2.q(_cursor, "type");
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
                    final int _cursorIndexOfDeleteSyncStatus = x.s_2.q(_cursor, "deletionSyncStatus");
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
                    // Maps marker to status list and is filled in two stages. The scan below puts
                    // one empty list per distinct marker, then the whole map is handed to the dao
                    // before any entity is built.
                    final Q.f_2 _map = new Q.f_2(0);
                    // Walks every row, not just the first, starting before row 0. Example: rows
                    // with markers "a", "b", "a" yield two keys, "a" and "b", each with one empty
                    // list, because the containsKey check skips the second "a".
                    while(_cursor.moveToNext()) {
                        final String _cursorMarker = _cursor.getString(_cursorIndexOfMarker);
                        if (!_map.containsKey(_cursorMarker)) {
                            _map.put(_cursorMarker, new ArrayList<>());
                        }
                    }
                    // After the scan the cursor sits past the last row. This rewinds it to before
                    // the first row, and the moveToFirst below then puts it on row 0 for mapping.
                    _cursor.moveToPosition(-1);
                    // Called once with every collected marker before any entity is built, so
                    // markers of rows beyond row 0 are included even though only row 0 becomes the
                    // result. With an empty cursor it receives an empty map.
                    dao.fetchRelationshipMessageStatus(_map);
                    final MessageWithStatus _result;
                    // False only when the query returned no rows. In that case the result is null
                    // and no entity, metadata or status lookup is attempted.
                    if (_cursor.moveToFirst()) {
                        final MessageEntity _entity;
                        final Long _tmp;
                        // The id is boxed, so a null column stays null instead of becoming 0.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(_cursorIndexOfId);
                        }
                        final Long _tmp_1;
                        // Unlike sentOnUtc below, createdOnUtc keeps whatever convert returns,
                        // null included, with no check.
                        if (_cursor.isNull(_cursorIndexOfCreatedOnUtc)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(_cursorIndexOfCreatedOnUtc);
                        }
                        final Date _tmpCreatedOnUtc = AppHelpers.convert(_tmp_1);
                        final Date _tmpSentOnUtc;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfSentOnUtc)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfSentOnUtc);
                        }
                        // sentOnUtc must convert to a non-null Date. When convert returns null,
                        // the exception leaves the try, the finally block closes the cursor and
                        // calls d, and the caller gets the exception instead of a partial message.
                        final Date _tmp_3 = AppHelpers.convert(_tmp_2);
                        if (_tmp_3 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        } else {
                            _tmpSentOnUtc = _tmp_3;
                        }
                        final SystemMessageType _tmpSystemMessageType;
                        final Integer _tmp_4;
                        // The type column is read as a nullable Integer and turned into a
                        // SystemMessageType by enumFromOrdinal, so a null column reaches that
                        // converter as null rather than 0.
                        if (_cursor.isNull(_cursorIndexOfSystemMessageType)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getInt(_cursorIndexOfSystemMessageType);
                        }
                        _tmpSystemMessageType = MessageTypeConverter.enumFromOrdinal(_tmp_4);
                        final MediaType _tmpMediaType;
                        final String _tmp_5;
                        // mediaType is stored as text and parsed by
                        // MediaTypeConverter.parseMediaType; a null column is passed to the parser
                        // as null.
                        if (_cursor.isNull(_cursorIndexOfMediaType)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfMediaType);
                        }
                        _tmpMediaType = MediaTypeConverter.parseMediaType(_tmp_5);
                        final String _tmpConversationId;
                        // conversationId and sentBy are read with no isNull check, unlike the
                        // optional text columns around them.
                        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                        final String _tmpSentBy;
                        _tmpSentBy = _cursor.getString(_cursorIndexOfSentBy);
                        final String _tmpMessageText;
                        if (_cursor.isNull(_cursorIndexOfMessageText)) {
                            _tmpMessageText = null;
                        } else {
                            _tmpMessageText = _cursor.getString(_cursorIndexOfMessageText);
                        }
                        final SyncStatus _tmpSyncStatus;
                        final String _tmp_6;
                        // The stored sync status text is converted by a static helper on
                        // MessageDao_Impl that takes this task's dao as its first argument.
                        _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
                        _tmpSyncStatus = MessageDao_Impl.messageStatusFromString(dao, _tmp_6);
                        final String _tmpMarker;
                        // The marker both fills the entity and later keys the status lookup for
                        // this row.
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
                        // unreadCount, like retryCount below, is a primitive int read without a
                        // null check.
                        _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                        final EventType _tmpMessageSource;
                        final int _tmp_7;
                        // The message source is stored as a position in EventType.values(), in
                        // declaration order. Example: a stored 2 selects the third constant, while
                        // a value below 0 or not less than the number of constants throws
                        // ArrayIndexOutOfBoundsException. Reordering EventType constants changes
                        // how every stored row reads.
                        _tmp_7 = _cursor.getInt(_cursorIndexOfMessageSource);
                        _tmpMessageSource = EventType.values()[_tmp_7];
                        final Date _tmpSortDate;
                        final Long _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfSortDate)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getLong(_cursorIndexOfSortDate);
                        }
                        // sortDate follows the same rule as sentOnUtc: a null from convert aborts
                        // the whole read with IllegalStateException.
                        final Date _tmp_9 = AppHelpers.convert(_tmp_8);
                        if (_tmp_9 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        } else {
                            _tmpSortDate = _tmp_9;
                        }
                        final List _tmpMentions;
                        final String _tmp_10;
                        // The mentions column holds text that AppHelpers.parseList turns into the
                        // List kept on the entity. It is read without a null check.
                        _tmp_10 = _cursor.getString(_cursorIndexOfMentions);
                        _tmpMentions = AppHelpers.parseList(_tmp_10);
                        final int _tmpRetryCount;
                        _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                        final String _tmpFromConversationId;
                        // The forward-origin conversation id and message marker are optional and
                        // keep null when their columns are null.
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
                        // deletedOnUtc, like createdOnUtc, accepts a null Date, so a message with
                        // no deletion time still maps.
                        _tmpDeletedOnUtc = AppHelpers.convert(_tmp_11);
                        final String _tmpDeletedBy;
                        if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
                            _tmpDeletedBy = null;
                        } else {
                            _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
                        }
                        final DeletionState _tmpDeleteSyncStatus;
                        final String _tmp_12;
                        _tmp_12 = _cursor.getString(_cursorIndexOfDeleteSyncStatus);
                        // The deletion sync status text goes through the dao's
                        // deleteStatusFromString, mirroring the syncStatus conversion above.
                        _tmpDeleteSyncStatus = MessageDao_Impl.deleteStatusFromString(dao, _tmp_12);
                        final MessageMetadataEntity _tmpMetaData;
                        // The embedded metadata is absent only when all of its columns are null.
                        final boolean _cursorIsNull = _cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfPhotoId) && _cursor.isNull(_cursorIndexOfFileId) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfFileDescription) && _cursor.isNull(_cursorIndexOfForwardFromConversationId) && _cursor.isNull(_cursorIndexOfForwardFromMessageId) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfResourceStatus) && _cursor.isNull(_cursorIndexOfResourceType) && _cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds);
                        // Example: if only fileName holds a value, the else branch runs and builds
                        // metadata with that file name and ten null fields. Metadata is null only
                        // when all eleven columns are null.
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
                                // The call duration is the only metadata column read as a double.
                                // It is boxed, so a null column stays null instead of 0.0.
                                _tmpResourceCallDurationInSeconds = _cursor.getDouble(_cursorIndexOfResourceCallDurationInSeconds);
                            }
                            _tmpMetaData = new MessageMetadataEntity(_tmpUid, _tmpPhotoId, _tmpFileId, _tmpFileName, _tmpFileDescription, _tmpForwardFromConversationId, _tmpForwardFromMessageId, _tmpResourceId, _tmpResourceStatus, _tmpResourceType, _tmpResourceCallDurationInSeconds);
                        }
                        // The constructor arguments are positional and many of them are Strings.
                        // Swapping two same-typed arguments here would compile and silently
                        // exchange fields, so the order must match the MessageEntity constructor
                        // exactly.
                        _entity = new MessageEntity(_tmp, _tmpCreatedOnUtc, _tmpSentOnUtc, _tmpSystemMessageType, _tmpMediaType, _tmpConversationId, _tmpSentBy, _tmpMessageText, _tmpSyncStatus, _tmpMarker, _tmpMetaData, _tmpReplyMessageMarker, _tmpReply, _tmpUnreadCount, _tmpMessageSource, _tmpSortDate, _tmpMentions, _tmpRetryCount, _tmpFromConversationId, _tmpFromMessageMarker, _tmpDeletedOnUtc, _tmpDeletedBy, _tmpDeleteSyncStatus);
                        final String _tmpKey_1;
                        // Reads the marker of row 0 again; it is the same value stored in
                        // _tmpMarker.
                        _tmpKey_1 = _cursor.getString(_cursorIndexOfMarker);
                        // Row 0's marker was put into the map during the scan, so this lookup
                        // returns the list stored under that key after
                        // fetchRelationshipMessageStatus has run. That list object is handed to
                        // the result directly.
                        final ArrayList _tmpStatuses_1 = (ArrayList) _map.get(_tmpKey_1);
                        _result = new MessageWithStatus(_entity, _tmpStatuses_1);
                    } else {
                        _result = null;
                    }
                    // Returning from inside the try still runs the finally block before the value
                    // reaches the caller.
                    return _result;
                } finally {
                    // The cursor is closed first and d is called on the query second, on every
                    // path out of the try.
                    _cursor.close();
                    __query.d();
                }
            }
            // Handles every code not listed above, including 0 and negative values. The body
            // repeats case 13 exactly.
            default: {
                final M2.I_2 __db = dao.database;
                // As in case 13, opening happens outside the try. A failure here skips both close
                // and d.
                final Cursor _cursor = y.g_2.y(__db, __query, true);
                try {
                    // Column positions come from result-column names. A renamed column in the
                    // query must be renamed here and in case 13 together.
                    final int _cursorIndexOfId = x.s_2.q(_cursor, "id");
                    final int _cursorIndexOfCreatedOnUtc = x.s_2.q(_cursor, "createdOnUtc");
                    final int _cursorIndexOfSentOnUtc = x.s_2.q(_cursor, "sentOnUtc");
                    final int _cursorIndexOfSystemMessageType = x.s_2.q(_cursor, "type");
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
                    final int _cursorIndexOfDeleteSyncStatus = x.s_2.q(_cursor, "deletionSyncStatus");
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
                    // Collects distinct markers as keys, each with its own empty list, before the
                    // dao call fills statuses.
                    final Q.f_2 _map = new Q.f_2(0);
                    // Example: a single-row cursor with marker "m" leaves one key "m", and after
                    // the scan the cursor stands past that row.
                    while(_cursor.moveToNext()) {
                        final String _cursorMarker = _cursor.getString(_cursorIndexOfMarker);
                        if (!_map.containsKey(_cursorMarker)) {
                            _map.put(_cursorMarker, new ArrayList<>());
                        }
                    }
                    // Rewinds after the scan so that moveToFirst below lands on row 0.
                    _cursor.moveToPosition(-1);
                    // Even when only one row will be mapped, statuses are requested for the
                    // markers of all rows collected above.
                    dao.fetchRelationshipMessageStatus(_map);
                    final MessageWithStatus _result;
                    // An empty result makes this false, and the method returns null after cleanup.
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
                        final Date _tmpCreatedOnUtc = AppHelpers.convert(_tmp_1);
                        final Date _tmpSentOnUtc;
                        final Long _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfSentOnUtc)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getLong(_cursorIndexOfSentOnUtc);
                        }
                        // A null sentOnUtc Date stops the read here with IllegalStateException;
                        // nothing partial is returned.
                        final Date _tmp_3 = AppHelpers.convert(_tmp_2);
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
                        // A nullable Integer goes to enumFromOrdinal, so rows without a type still
                        // map if that converter accepts null.
                        _tmpSystemMessageType = MessageTypeConverter.enumFromOrdinal(_tmp_4);
                        final MediaType _tmpMediaType;
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfMediaType)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfMediaType);
                        }
                        _tmpMediaType = MediaTypeConverter.parseMediaType(_tmp_5);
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
                        final SyncStatus _tmpSyncStatus;
                        final String _tmp_6;
                        _tmp_6 = _cursor.getString(_cursorIndexOfSyncStatus);
                        // The sync status is decoded through the dao's static helper, with the dao
                        // passed in explicitly.
                        _tmpSyncStatus = MessageDao_Impl.messageStatusFromString(dao, _tmp_6);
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
                        // The message source integer indexes EventType.values() directly. Example:
                        // a stored 0 is the first constant, and a negative value throws before the
                        // entity exists.
                        _tmp_7 = _cursor.getInt(_cursorIndexOfMessageSource);
                        _tmpMessageSource = EventType.values()[_tmp_7];
                        final Date _tmpSortDate;
                        final Long _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfSortDate)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getLong(_cursorIndexOfSortDate);
                        }
                        // sortDate must not convert to null; otherwise the read fails the same way
                        // as for sentOnUtc.
                        final Date _tmp_9 = AppHelpers.convert(_tmp_8);
                        if (_tmp_9 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        } else {
                            _tmpSortDate = _tmp_9;
                        }
                        final List _tmpMentions;
                        final String _tmp_10;
                        _tmp_10 = _cursor.getString(_cursorIndexOfMentions);
                        // The mentions text is turned into a List by AppHelpers.parseList and kept
                        // as returned.
                        _tmpMentions = AppHelpers.parseList(_tmp_10);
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
                        _tmpDeletedOnUtc = AppHelpers.convert(_tmp_11);
                        final String _tmpDeletedBy;
                        if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
                            _tmpDeletedBy = null;
                        } else {
                            _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
                        }
                        final DeletionState _tmpDeleteSyncStatus;
                        final String _tmp_12;
                        _tmp_12 = _cursor.getString(_cursorIndexOfDeleteSyncStatus);
                        // The deletion sync status is decoded like syncStatus, but into a
                        // DeletionState through deleteStatusFromString.
                        _tmpDeleteSyncStatus = MessageDao_Impl.deleteStatusFromString(dao, _tmp_12);
                        final MessageMetadataEntity _tmpMetaData;
                        // The embedded metadata is absent only when all of its columns are null.
                        final boolean _cursorIsNull = _cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfPhotoId) && _cursor.isNull(_cursorIndexOfFileId) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfFileDescription) && _cursor.isNull(_cursorIndexOfForwardFromConversationId) && _cursor.isNull(_cursorIndexOfForwardFromMessageId) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfResourceStatus) && _cursor.isNull(_cursorIndexOfResourceType) && _cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds);
                        // Example: a row whose only non-null metadata column is resourceId gets
                        // metadata carrying that id and ten nulls, while a row with all eleven
                        // null gets null metadata.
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
                        // The argument order matches case 13's construction and the MessageEntity
                        // constructor; metadata sits between the marker and the reply-message
                        // marker.
                        _entity = new MessageEntity(_tmp, _tmpCreatedOnUtc, _tmpSentOnUtc, _tmpSystemMessageType, _tmpMediaType, _tmpConversationId, _tmpSentBy, _tmpMessageText, _tmpSyncStatus, _tmpMarker, _tmpMetaData, _tmpReplyMessageMarker, _tmpReply, _tmpUnreadCount, _tmpMessageSource, _tmpSortDate, _tmpMentions, _tmpRetryCount, _tmpFromConversationId, _tmpFromMessageMarker, _tmpDeletedOnUtc, _tmpDeletedBy, _tmpDeleteSyncStatus);
                        final String _tmpKey_1;
                        _tmpKey_1 = _cursor.getString(_cursorIndexOfMarker);
                        // This finds the list created for row 0's marker during the scan, as it
                        // stands after the dao call.
                        final ArrayList _tmpStatuses_1 = (ArrayList) _map.get(_tmpKey_1);
                        _result = new MessageWithStatus(_entity, _tmpStatuses_1);
                    } else {
                        _result = null;
                    }
                    // The finally block below closes the cursor and calls d before this value is
                    // returned.
                    return _result;
                } finally {
                    // Same cleanup order as case 13: the cursor is closed before d is called on
                    // the query.
                    _cursor.close();
                    __query.d();
                }
            }
        }
    }
}
