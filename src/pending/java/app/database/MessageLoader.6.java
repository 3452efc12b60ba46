/*
 * Reads the rows of a prepared database query into in-memory message objects, and the kind field
 * picks the row shape. For the message-with-status shapes the cursor is walked twice. The first
 * pass gathers one empty status list per distinct marker, then converters.loadStatusesForMessages
 * is handed that collection, and the second pass builds a MessageEntity per row and pairs it with
 * the entry stored under its marker. Kind 20 and the default branch produce flat
 * MessageStatusEntity lists, and the remaining listed kinds are handed to separately named
 * methods. The database comes from converters.database, the statement comes from query, and every
 * branch that queries here closes its cursor in a finally block, whatever the outcome.
 */
package app.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import nz.co.dravonia.app.infrastructure.models.response.MediaType;

import app.data.EventType;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import app.data.MessageStatusEntity;
import app.data.MessageWithStatus;
import app.database.converters.AppHelpers;
import app.database.converters.EnumConverter;
import app.database.converters.MediaTypeMapper;
import app.invalidation.Database;
import app.invalidation.RoomSqlQuery;
import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.ReadStatus;
import app.model.state.SyncState;
import app.model.state.SystemMessageType;
import app.tasks.QueryRunner;
import x.s_2;

/**
 * Holds the three inputs a load needs: which row shape to build, the object that supplies the
 * database and conversion helpers, and the query to run. loadByType is the single dispatcher and
 * reads kind on every call, so one instance returns the same shape each time.
 */
public final class MessageLoader implements Callable {

    /**
     * Selects the branch in loadByType. Values 0-3, 7, 9-11 and 14-17 go to named methods, 18 and
     * 19 build MessageWithStatus lists, and 20 builds MessageStatusEntity rows. Every other value,
     * such as 4, 8, 13 or 21, falls to the default branch, which also builds MessageStatusEntity
     * rows.
     */
    public final int kind;
    /**
     * Supplies the database the query runs against and the status loader called between the two
     * cursor passes. It is also the instance passed to the send-status and deletion-status
     * converters.
     */
    public final MessageDaoImpl converters;
    /**
     * Statement run by every branch that queries directly. Branches 18, 19 and default release it
     * in their finally blocks after closing the cursor, while branch 20 only closes the cursor.
     */
    public final RoomSqlQuery query;

    /**
     * Returns one MessageWithStatus per cursor row, in cursor order, inside a raw ArrayList. Rows
     * that share a marker each get their own MessageEntity, but both are given whatever the marker
     * collection holds under that marker, so they share one entry.
     */
    private ArrayList loadMessagesWithStatuses() {
        // The database and statement are captured into locals, so the finally block releases the
        // same statement object that was queried.
        final Database database = converters.database;
        final RoomSqlQuery statement = query;
        // The cursor is opened with true as the third argument, as in branch 19, while branches 20
        // and default pass false.
        final Cursor _cursor = QueryRunner.query(database, statement, true);
        try {
            // Each of these 33 indexes is computed once, before the first cursor move, and reused
            // in both passes for every row.
            final int __id_id = s_2.q(_cursor, "id");
            final int __id_createdOnUtc = s_2.q(_cursor, "createdOnUtc");
            final int __id_sentOnUtc = s_2.q(_cursor, "sentOnUtc");
            final int __id_type = s_2.q(_cursor, "type");
            final int __id_mediaType = s_2.q(_cursor, "mediaType");
            final int __id_conversationId = s_2.q(_cursor, "conversationId");
            final int __id_sentBy = s_2.q(_cursor, "sentBy");
            final int __id_messageText = s_2.q(_cursor, "messageText");
            final int __id_syncStatus = s_2.q(_cursor, "syncStatus");
            final int __id_marker = s_2.q(_cursor, "marker");
            final int __id_replyMessageMarker = s_2.q(_cursor, "replyMessageMarker");
            final int __id_reply = s_2.q(_cursor, "reply");
            final int __id_unreadCount = s_2.q(_cursor, "unreadCount");
            final int __id_messageSource = s_2.q(_cursor, "messageSource");
            final int __id_sortDate = s_2.q(_cursor, "sortDate");
            final int __id_mentions = s_2.q(_cursor, "mentions");
            final int __id_retryCount = s_2.q(_cursor, "retryCount");
            final int __id_fromConversationId = s_2.q(_cursor, "fromConversationId");
            final int __id_fromMessageMarker = s_2.q(_cursor, "fromMessageMarker");
            final int __id_deletedOnUtc = s_2.q(_cursor, "deletedOnUtc");
            final int __id_deletedBy = s_2.q(_cursor, "deletedBy");
            final int __id_deletionSyncStatus = s_2.q(_cursor, "deletionSyncStatus");
            final int __id_uid = s_2.q(_cursor, "uid");
            final int __id_photoId = s_2.q(_cursor, "photoId");
            final int __id_fileId = s_2.q(_cursor, "fileId");
            final int __id_fileName = s_2.q(_cursor, "fileName");
            final int __id_fileDescription = s_2.q(_cursor, "fileDescription");
            final int __id_forwardFromConversationId = s_2.q(_cursor, "forwardFromConversationId");
            final int __id_forwardFromMessageId = s_2.q(_cursor, "forwardFromMessageId");
            final int __id_resourceId = s_2.q(_cursor, "resourceId");
            final int __id_resourceStatus = s_2.q(_cursor, "resourceStatus");
            final int __id_resourceType = s_2.q(_cursor, "resourceType");
            final int __id_resourceCallDurationInSeconds = s_2.q(_cursor, "resourceCallDurationInSeconds");
            // Built with the constructor argument 0 and given one entry per distinct marker. It is
            // the only state shared between the two cursor passes and the status loader.
            final Q.f_2 _collectionMessageStatuses = new Q.f_2(0);
            // Collect every message marker first so the statuses can be loaded in one pass
            while (_cursor.moveToNext()) {
                // A marker seen on an earlier row is skipped by the containsKey check. For
                // example, three rows with markers A, B, A leave two entries, A and B, each
                // holding a new empty list.
                final String _tmpKey;
                _tmpKey = _cursor.getString(__id_marker);
                if (!_collectionMessageStatuses.containsKey(_tmpKey)) {
                    _collectionMessageStatuses.put(_tmpKey, new ArrayList<MessageStatusEntity>());
                }
            }
            // Moving to -1 puts the cursor before the first row, so the next moveToNext in the
            // second loop returns row 0 again. Without it the second loop would see no rows,
            // because the first loop ended past the last one.
            _cursor.moveToPosition(-1);
            // Runs after every marker key exists and before any MessageWithStatus is built, so
            // each item is created with the entry as it stands after this call. On an empty cursor
            // it is still called, with a collection that has no keys.
            converters.loadStatusesForMessages(_collectionMessageStatuses);
            // Presized to the row count, because exactly one item is added per row.
            final ArrayList<MessageWithStatus> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MessageWithStatus _item;
                final Long _tmpId_1;
                // id is nullable: a NULL column becomes a boxed Long null rather than a primitive
                // 0.
                if (_cursor.isNull(__id_id)) {
                    _tmpId_1 = null;
                } else {
                    _tmpId_1 = _cursor.getLong(__id_id);
                }
                final Date _tmpCreatedOnUtc;
                final Long _tmp;
                if (_cursor.isNull(__id_createdOnUtc)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(__id_createdOnUtc);
                }
                // The result of toDate is not checked here, so a message may carry a null creation
                // date, unlike the sent and sort dates below.
                _tmpCreatedOnUtc = AppHelpers.toDate(_tmp);
                final Date _tmpSentOnUtc;
                final Long _tmp_1;
                if (_cursor.isNull(__id_sentOnUtc)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(__id_sentOnUtc);
                }
                final Date _tmp_2 = AppHelpers.toDate(_tmp_1);
                // Unlike createdOnUtc, sentOnUtc must convert to a non-null Date. Otherwise the
                // whole load stops with IllegalStateException and no partial list is returned, and
                // the finally block still closes the cursor and releases the statement.
                if (_tmp_2 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                } else {
                    _tmpSentOnUtc = _tmp_2;
                }
                final SystemMessageType _tmpType;
                final Integer _tmp_3;
                if (_cursor.isNull(__id_type)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getInt(__id_type);
                }
                // type is read as a nullable Integer and passed to EnumConverter.enumFromOrdinal,
                // so the stored number, not a constant name, selects the SystemMessageType.
                _tmpType = EnumConverter.enumFromOrdinal(_tmp_3);
                final MediaType _tmpMediaType;
                final String _tmp_4;
                if (_cursor.isNull(__id_mediaType)) {
                    _tmp_4 = null;
                } else {
                    _tmp_4 = _cursor.getString(__id_mediaType);
                }
                // mediaType is stored as text and parsed by MediaTypeMapper, and a NULL column is
                // passed on as a null string.
                _tmpMediaType = MediaTypeMapper.parseMediaType(_tmp_4);
                final String _tmpConversationId;
                // conversationId and sentBy have no isNull check, so whatever getString returns
                // goes straight into the entity.
                _tmpConversationId = _cursor.getString(__id_conversationId);
                final String _tmpSentBy;
                _tmpSentBy = _cursor.getString(__id_sentBy);
                final String _tmpMessageText;
                if (_cursor.isNull(__id_messageText)) {
                    _tmpMessageText = null;
                } else {
                    _tmpMessageText = _cursor.getString(__id_messageText);
                }
                final MessageStatus2 _tmpSentStatus;
                final String _tmp_5;
                _tmp_5 = _cursor.getString(__id_syncStatus);
                // The sync-status text is converted through a static MessageDaoImpl helper with
                // converters passed in, the same pairing used for the deletion status further
                // down.
                _tmpSentStatus = MessageDaoImpl.stringToSendStatus(converters, _tmp_5);
                final String _tmpMarker;
                _tmpMarker = _cursor.getString(__id_marker);
                final String _tmpReplyMessageMarker;
                if (_cursor.isNull(__id_replyMessageMarker)) {
                    _tmpReplyMessageMarker = null;
                } else {
                    _tmpReplyMessageMarker = _cursor.getString(__id_replyMessageMarker);
                }
                final String _tmpReplyMessage;
                if (_cursor.isNull(__id_reply)) {
                    _tmpReplyMessage = null;
                } else {
                    _tmpReplyMessage = _cursor.getString(__id_reply);
                }
                final int _tmpUnreadCount;
                // unreadCount is read as a primitive int with no isNull check, like retryCount
                // below.
                _tmpUnreadCount = _cursor.getInt(__id_unreadCount);
                final EventType _tmpMessageSource;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(__id_messageSource);
                // messageSource is used directly as an index into EventType.values(). A stored
                // value below 0, or equal to or above the number of constants (for example 4 when
                // EventType has four), throws ArrayIndexOutOfBoundsException and stops the load.
                _tmpMessageSource = EventType.values()[_tmp_6];
                final Date _tmpSortDate;
                final Long _tmp_7;
                if (_cursor.isNull(__id_sortDate)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = _cursor.getLong(__id_sortDate);
                }
                // sortDate follows the same rule as sentOnUtc: a null Date here aborts the whole
                // load with IllegalStateException.
                final Date _tmp_8 = AppHelpers.toDate(_tmp_7);
                if (_tmp_8 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                } else {
                    _tmpSortDate = _tmp_8;
                }
                final List<String> _tmpMentions;
                final String _tmp_9;
                _tmp_9 = _cursor.getString(__id_mentions);
                // mentions is stored as a single string and expanded into a List by parseList,
                // with no isNull check before the call.
                _tmpMentions = AppHelpers.parseList(_tmp_9);
                final int _tmpRetryCount;
                _tmpRetryCount = _cursor.getInt(__id_retryCount);
                final String _tmpFromConversationId;
                if (_cursor.isNull(__id_fromConversationId)) {
                    _tmpFromConversationId = null;
                } else {
                    _tmpFromConversationId = _cursor.getString(__id_fromConversationId);
                }
                final String _tmpFromMessageMarker;
                if (_cursor.isNull(__id_fromMessageMarker)) {
                    _tmpFromMessageMarker = null;
                } else {
                    _tmpFromMessageMarker = _cursor.getString(__id_fromMessageMarker);
                }
                final Date _tmpDeletedOnUtc;
                final Long _tmp_10;
                if (_cursor.isNull(__id_deletedOnUtc)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = _cursor.getLong(__id_deletedOnUtc);
                }
                // deletedOnUtc, like createdOnUtc, is not checked after conversion, so a null
                // deletion date is kept as is.
                _tmpDeletedOnUtc = AppHelpers.toDate(_tmp_10);
                final String _tmpDeletedByUid;
                if (_cursor.isNull(__id_deletedBy)) {
                    _tmpDeletedByUid = null;
                } else {
                    _tmpDeletedByUid = _cursor.getString(__id_deletedBy);
                }
                final DeletionState _tmpDeletionSyncState;
                final String _tmp_11;
                _tmp_11 = _cursor.getString(__id_deletionSyncStatus);
                // deletionSyncStatus is converted the same way as syncStatus, through
                // MessageDaoImpl with converters passed in.
                _tmpDeletionSyncState = MessageDaoImpl.stringToDeletionStatus(converters, _tmp_11);
                MessageMetadataEntity _tmpMessageMetadata;
                // Metadata is built only when at least one of these eleven columns is non-NULL.
                // When all are NULL the message gets null metadata instead of an object full of
                // nulls. For example, a row with only fileName set yields metadata whose fileName
                // holds that value and whose other ten fields are null.
                if (!(_cursor.isNull(__id_uid) && _cursor.isNull(__id_photoId) && _cursor.isNull(__id_fileId) && _cursor.isNull(__id_fileName) && _cursor.isNull(__id_fileDescription) && _cursor.isNull(__id_forwardFromConversationId) && _cursor.isNull(__id_forwardFromMessageId) && _cursor.isNull(__id_resourceId) && _cursor.isNull(__id_resourceStatus) && _cursor.isNull(__id_resourceType) && _cursor.isNull(__id_resourceCallDurationInSeconds))) {
                    final String _tmpUid;
                    if (_cursor.isNull(__id_uid)) {
                        _tmpUid = null;
                    } else {
                        _tmpUid = _cursor.getString(__id_uid);
                    }
                    final String _tmpPhotoId;
                    if (_cursor.isNull(__id_photoId)) {
                        _tmpPhotoId = null;
                    } else {
                        _tmpPhotoId = _cursor.getString(__id_photoId);
                    }
                    final String _tmpFileId;
                    if (_cursor.isNull(__id_fileId)) {
                        _tmpFileId = null;
                    } else {
                        _tmpFileId = _cursor.getString(__id_fileId);
                    }
                    final String _tmpFileName;
                    if (_cursor.isNull(__id_fileName)) {
                        _tmpFileName = null;
                    } else {
                        _tmpFileName = _cursor.getString(__id_fileName);
                    }
                    final String _tmpFileDescription;
                    if (_cursor.isNull(__id_fileDescription)) {
                        _tmpFileDescription = null;
                    } else {
                        _tmpFileDescription = _cursor.getString(__id_fileDescription);
                    }
                    final String _tmpForwardFromConversationId;
                    if (_cursor.isNull(__id_forwardFromConversationId)) {
                        _tmpForwardFromConversationId = null;
                    } else {
                        _tmpForwardFromConversationId = _cursor.getString(__id_forwardFromConversationId);
                    }
                    final String _tmpForwardFromMessageId;
                    if (_cursor.isNull(__id_forwardFromMessageId)) {
                        _tmpForwardFromMessageId = null;
                    } else {
                        _tmpForwardFromMessageId = _cursor.getString(__id_forwardFromMessageId);
                    }
                    final String _tmpResourceId;
                    if (_cursor.isNull(__id_resourceId)) {
                        _tmpResourceId = null;
                    } else {
                        _tmpResourceId = _cursor.getString(__id_resourceId);
                    }
                    final String _tmpResourceStatus;
                    if (_cursor.isNull(__id_resourceStatus)) {
                        _tmpResourceStatus = null;
                    } else {
                        _tmpResourceStatus = _cursor.getString(__id_resourceStatus);
                    }
                    final String _tmpResourceType;
                    if (_cursor.isNull(__id_resourceType)) {
                        _tmpResourceType = null;
                    } else {
                        _tmpResourceType = _cursor.getString(__id_resourceType);
                    }
                    final Double _tmpResourceCallDurationInSeconds;
                    if (_cursor.isNull(__id_resourceCallDurationInSeconds)) {
                        _tmpResourceCallDurationInSeconds = null;
                    } else {
                        _tmpResourceCallDurationInSeconds = _cursor.getDouble(__id_resourceCallDurationInSeconds);
                    }
                    // The arguments are positional and ten of the eleven are Strings, so swapping
                    // two of them still compiles. Each value lands in the constructor parameter at
                    // its position.
                    _tmpMessageMetadata = new MessageMetadataEntity(_tmpUid, _tmpPhotoId, _tmpFileId, _tmpFileName, _tmpFileDescription, _tmpForwardFromConversationId, _tmpForwardFromMessageId, _tmpResourceId, _tmpResourceStatus, _tmpResourceType, _tmpResourceCallDurationInSeconds);
                } else {
                    // Reached only when all eleven metadata columns are NULL.
                    _tmpMessageMetadata = null;
                }
                // All 23 values are passed by position, with metadata between marker and
                // replyMessageMarker. A new column must be read above and inserted at the matching
                // place in this call.
                final MessageEntity _tmpMessage = new MessageEntity(_tmpId_1, _tmpCreatedOnUtc, _tmpSentOnUtc, _tmpType, _tmpMediaType, _tmpConversationId, _tmpSentBy, _tmpMessageText, _tmpSentStatus, _tmpMarker, _tmpMessageMetadata, _tmpReplyMessageMarker, _tmpReplyMessage, _tmpUnreadCount, _tmpMessageSource, _tmpSortDate, _tmpMentions, _tmpRetryCount, _tmpFromConversationId, _tmpFromMessageMarker, _tmpDeletedOnUtc, _tmpDeletedByUid, _tmpDeletionSyncState);
                final ArrayList<MessageStatusEntity> _tmpStatusesCollection;
                final String _tmpKey_1;
                // The marker is read again as the lookup key. It is the same column that produced
                // the keys in the first pass, so every row's marker was added as a key.
                _tmpKey_1 = _cursor.getString(__id_marker);
                // The cast is unchecked. The first pass stores ArrayList<MessageStatusEntity>
                // values, and the cast relies on entries keeping that type after
                // loadStatusesForMessages.
                _tmpStatusesCollection = (ArrayList<MessageStatusEntity>) _collectionMessageStatuses.get(_tmpKey_1);
                _item = new MessageWithStatus(_tmpMessage, _tmpStatusesCollection);
                _result.add(_item);
            }
            // An empty cursor yields an empty list here.
            return _result;
        } finally {
            // The cursor is closed before the statement is released, and both happen even when a
            // row throws partway through the second pass.
            _cursor.close();
            statement.release();
        }
    }

    /**
     * Chooses the row mapping from kind and returns the built list. The element type differs by
     * branch: MessageWithStatus for 18 and 19, and MessageStatusEntity for 20 and default, so a
     * caller must know which kind it set.
     */
    public final ArrayList loadByType() {
        // Arrow cases do not fall through, so exactly one branch runs, and every branch returns
        // its own list.
        switch (kind) {
            case 0 -> {
                return readMessages();
            }
            case 1 -> {
                return readMessagesAlt();
            }
            case 2 -> {
                return readMessagesAltTwo();
            }
            case 3 -> {
                return loadAllMessages();
            }
            case 7 -> {
                return loadList();
            }
            case 9 -> {
                return loadListWithReplies();
            }
            case 10 -> {
                return loadMessages();
            }
            case 11 -> {
                return loadMessageRows();
            }
            case 14 -> {
                return loadMessageList();
            }
            case 15 -> {
                return readMessages2();
            }
            case 16 -> {
                return readMessagesList();
            }
            case 17 -> {
                return readMessageEntries();
            }
            // Kind 18 goes through the separate method, while kind 19 below runs the same steps
            // inline.
            case 18 -> {
                return loadMessagesWithStatuses();
            }
            // Kind 19 repeats the steps of loadMessagesWithStatuses line for line, including both
            // cursor passes and the non-null checks on sentOnUtc and sortDate. A change to the
            // columns or to the entity constructors has to be made in both places to keep the two
            // kinds returning the same shape.
            case 19 -> {
                // The database and statement go into locals just as in loadMessagesWithStatuses,
                // so the statement released in finally is the one that was queried.
                final Database database = converters.database;
                final RoomSqlQuery statement = query;
                // Opened with true as the third argument, like kind 18, and this statement object
                // is released in the finally block below.
                final Cursor _cursor = QueryRunner.query(database, statement, true);
                try {
                    final int __id_id = s_2.q(_cursor, "id");
                    final int __id_createdOnUtc = s_2.q(_cursor, "createdOnUtc");
                    final int __id_sentOnUtc = s_2.q(_cursor, "sentOnUtc");
                    final int __id_type = s_2.q(_cursor, "type");
                    final int __id_mediaType = s_2.q(_cursor, "mediaType");
                    final int __id_conversationId = s_2.q(_cursor, "conversationId");
                    final int __id_sentBy = s_2.q(_cursor, "sentBy");
                    final int __id_messageText = s_2.q(_cursor, "messageText");
                    final int __id_syncStatus = s_2.q(_cursor, "syncStatus");
                    final int __id_marker = s_2.q(_cursor, "marker");
                    final int __id_replyMessageMarker = s_2.q(_cursor, "replyMessageMarker");
                    final int __id_reply = s_2.q(_cursor, "reply");
                    final int __id_unreadCount = s_2.q(_cursor, "unreadCount");
                    final int __id_messageSource = s_2.q(_cursor, "messageSource");
                    final int __id_sortDate = s_2.q(_cursor, "sortDate");
                    final int __id_mentions = s_2.q(_cursor, "mentions");
                    final int __id_retryCount = s_2.q(_cursor, "retryCount");
                    final int __id_fromConversationId = s_2.q(_cursor, "fromConversationId");
                    final int __id_fromMessageMarker = s_2.q(_cursor, "fromMessageMarker");
                    final int __id_deletedOnUtc = s_2.q(_cursor, "deletedOnUtc");
                    final int __id_deletedBy = s_2.q(_cursor, "deletedBy");
                    final int __id_deletionSyncStatus = s_2.q(_cursor, "deletionSyncStatus");
                    final int __id_uid = s_2.q(_cursor, "uid");
                    final int __id_photoId = s_2.q(_cursor, "photoId");
                    final int __id_fileId = s_2.q(_cursor, "fileId");
                    final int __id_fileName = s_2.q(_cursor, "fileName");
                    final int __id_fileDescription = s_2.q(_cursor, "fileDescription");
                    final int __id_forwardFromConversationId = s_2.q(_cursor, "forwardFromConversationId");
                    final int __id_forwardFromMessageId = s_2.q(_cursor, "forwardFromMessageId");
                    final int __id_resourceId = s_2.q(_cursor, "resourceId");
                    final int __id_resourceStatus = s_2.q(_cursor, "resourceStatus");
                    final int __id_resourceType = s_2.q(_cursor, "resourceType");
                    final int __id_resourceCallDurationInSeconds = s_2.q(_cursor, "resourceCallDurationInSeconds");
                    // Same marker grouping as in loadMessagesWithStatuses: one entry per distinct
                    // marker, handed to converters.loadStatusesForMessages before any row is
                    // built.
                    final Q.f_2 _collectionMessageStatuses = new Q.f_2(0);
                    // Collect every message marker first so the statuses can be loaded in one pass
                    while (_cursor.moveToNext()) {
                        final String _tmpKey;
                        // Duplicate markers are skipped by the containsKey check, exactly as in
                        // kind 18.
                        _tmpKey = _cursor.getString(__id_marker);
                        if (!_collectionMessageStatuses.containsKey(_tmpKey)) {
                            _collectionMessageStatuses.put(_tmpKey, new ArrayList<MessageStatusEntity>());
                        }
                    }
                    // Rewinds before the second pass. Without this the second loop would find no
                    // rows and kind 19 would return an empty list.
                    _cursor.moveToPosition(-1);
                    converters.loadStatusesForMessages(_collectionMessageStatuses);
                    // Presized to the row count, one MessageWithStatus per row.
                    final ArrayList<MessageWithStatus> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final MessageWithStatus _item;
                        final Long _tmpId_1;
                        if (_cursor.isNull(__id_id)) {
                            _tmpId_1 = null;
                        } else {
                            _tmpId_1 = _cursor.getLong(__id_id);
                        }
                        final Date _tmpCreatedOnUtc;
                        final Long _tmp;
                        if (_cursor.isNull(__id_createdOnUtc)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(__id_createdOnUtc);
                        }
                        _tmpCreatedOnUtc = AppHelpers.toDate(_tmp);
                        final Date _tmpSentOnUtc;
                        final Long _tmp_1;
                        if (_cursor.isNull(__id_sentOnUtc)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getLong(__id_sentOnUtc);
                        }
                        // A null sentOnUtc date aborts kind 19 the same way it aborts kind 18, and
                        // the finally block still runs.
                        final Date _tmp_2 = AppHelpers.toDate(_tmp_1);
                        if (_tmp_2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        } else {
                            _tmpSentOnUtc = _tmp_2;
                        }
                        final SystemMessageType _tmpType;
                        final Integer _tmp_3;
                        if (_cursor.isNull(__id_type)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getInt(__id_type);
                        }
                        _tmpType = EnumConverter.enumFromOrdinal(_tmp_3);
                        final MediaType _tmpMediaType;
                        final String _tmp_4;
                        if (_cursor.isNull(__id_mediaType)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(__id_mediaType);
                        }
                        _tmpMediaType = MediaTypeMapper.parseMediaType(_tmp_4);
                        final String _tmpConversationId;
                        _tmpConversationId = _cursor.getString(__id_conversationId);
                        final String _tmpSentBy;
                        _tmpSentBy = _cursor.getString(__id_sentBy);
                        final String _tmpMessageText;
                        if (_cursor.isNull(__id_messageText)) {
                            _tmpMessageText = null;
                        } else {
                            _tmpMessageText = _cursor.getString(__id_messageText);
                        }
                        final MessageStatus2 _tmpSentStatus;
                        final String _tmp_5;
                        _tmp_5 = _cursor.getString(__id_syncStatus);
                        _tmpSentStatus = MessageDaoImpl.stringToSendStatus(converters, _tmp_5);
                        final String _tmpMarker;
                        _tmpMarker = _cursor.getString(__id_marker);
                        final String _tmpReplyMessageMarker;
                        if (_cursor.isNull(__id_replyMessageMarker)) {
                            _tmpReplyMessageMarker = null;
                        } else {
                            _tmpReplyMessageMarker = _cursor.getString(__id_replyMessageMarker);
                        }
                        final String _tmpReplyMessage;
                        if (_cursor.isNull(__id_reply)) {
                            _tmpReplyMessage = null;
                        } else {
                            _tmpReplyMessage = _cursor.getString(__id_reply);
                        }
                        final int _tmpUnreadCount;
                        _tmpUnreadCount = _cursor.getInt(__id_unreadCount);
                        final EventType _tmpMessageSource;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(__id_messageSource);
                        // Same ordinal lookup as kind 18, so an out-of-range messageSource throws
                        // here too.
                        _tmpMessageSource = EventType.values()[_tmp_6];
                        final Date _tmpSortDate;
                        final Long _tmp_7;
                        if (_cursor.isNull(__id_sortDate)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getLong(__id_sortDate);
                        }
                        final Date _tmp_8 = AppHelpers.toDate(_tmp_7);
                        if (_tmp_8 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        } else {
                            _tmpSortDate = _tmp_8;
                        }
                        final List<String> _tmpMentions;
                        final String _tmp_9;
                        _tmp_9 = _cursor.getString(__id_mentions);
                        _tmpMentions = AppHelpers.parseList(_tmp_9);
                        final int _tmpRetryCount;
                        _tmpRetryCount = _cursor.getInt(__id_retryCount);
                        final String _tmpFromConversationId;
                        if (_cursor.isNull(__id_fromConversationId)) {
                            _tmpFromConversationId = null;
                        } else {
                            _tmpFromConversationId = _cursor.getString(__id_fromConversationId);
                        }
                        final String _tmpFromMessageMarker;
                        if (_cursor.isNull(__id_fromMessageMarker)) {
                            _tmpFromMessageMarker = null;
                        } else {
                            _tmpFromMessageMarker = _cursor.getString(__id_fromMessageMarker);
                        }
                        final Date _tmpDeletedOnUtc;
                        final Long _tmp_10;
                        if (_cursor.isNull(__id_deletedOnUtc)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getLong(__id_deletedOnUtc);
                        }
                        _tmpDeletedOnUtc = AppHelpers.toDate(_tmp_10);
                        final String _tmpDeletedByUid;
                        if (_cursor.isNull(__id_deletedBy)) {
                            _tmpDeletedByUid = null;
                        } else {
                            _tmpDeletedByUid = _cursor.getString(__id_deletedBy);
                        }
                        final DeletionState _tmpDeletionSyncState;
                        final String _tmp_11;
                        _tmp_11 = _cursor.getString(__id_deletionSyncStatus);
                        _tmpDeletionSyncState = MessageDaoImpl.stringToDeletionStatus(converters, _tmp_11);
                        MessageMetadataEntity _tmpMessageMetadata;
                        // The same all-NULL test over eleven columns decides between a metadata
                        // object and null, identical to kind 18.
                        if (!(_cursor.isNull(__id_uid) && _cursor.isNull(__id_photoId) && _cursor.isNull(__id_fileId) && _cursor.isNull(__id_fileName) && _cursor.isNull(__id_fileDescription) && _cursor.isNull(__id_forwardFromConversationId) && _cursor.isNull(__id_forwardFromMessageId) && _cursor.isNull(__id_resourceId) && _cursor.isNull(__id_resourceStatus) && _cursor.isNull(__id_resourceType) && _cursor.isNull(__id_resourceCallDurationInSeconds))) {
                            final String _tmpUid;
                            if (_cursor.isNull(__id_uid)) {
                                _tmpUid = null;
                            } else {
                                _tmpUid = _cursor.getString(__id_uid);
                            }
                            final String _tmpPhotoId;
                            if (_cursor.isNull(__id_photoId)) {
                                _tmpPhotoId = null;
                            } else {
                                _tmpPhotoId = _cursor.getString(__id_photoId);
                            }
                            final String _tmpFileId;
                            if (_cursor.isNull(__id_fileId)) {
                                _tmpFileId = null;
                            } else {
                                _tmpFileId = _cursor.getString(__id_fileId);
                            }
                            final String _tmpFileName;
                            if (_cursor.isNull(__id_fileName)) {
                                _tmpFileName = null;
                            } else {
                                _tmpFileName = _cursor.getString(__id_fileName);
                            }
                            final String _tmpFileDescription;
                            if (_cursor.isNull(__id_fileDescription)) {
                                _tmpFileDescription = null;
                            } else {
                                _tmpFileDescription = _cursor.getString(__id_fileDescription);
                            }
                            final String _tmpForwardFromConversationId;
                            if (_cursor.isNull(__id_forwardFromConversationId)) {
                                _tmpForwardFromConversationId = null;
                            } else {
                                _tmpForwardFromConversationId = _cursor.getString(__id_forwardFromConversationId);
                            }
                            final String _tmpForwardFromMessageId;
                            if (_cursor.isNull(__id_forwardFromMessageId)) {
                                _tmpForwardFromMessageId = null;
                            } else {
                                _tmpForwardFromMessageId = _cursor.getString(__id_forwardFromMessageId);
                            }
                            final String _tmpResourceId;
                            if (_cursor.isNull(__id_resourceId)) {
                                _tmpResourceId = null;
                            } else {
                                _tmpResourceId = _cursor.getString(__id_resourceId);
                            }
                            final String _tmpResourceStatus;
                            if (_cursor.isNull(__id_resourceStatus)) {
                                _tmpResourceStatus = null;
                            } else {
                                _tmpResourceStatus = _cursor.getString(__id_resourceStatus);
                            }
                            final String _tmpResourceType;
                            if (_cursor.isNull(__id_resourceType)) {
                                _tmpResourceType = null;
                            } else {
                                _tmpResourceType = _cursor.getString(__id_resourceType);
                            }
                            final Double _tmpResourceCallDurationInSeconds;
                            if (_cursor.isNull(__id_resourceCallDurationInSeconds)) {
                                _tmpResourceCallDurationInSeconds = null;
                            } else {
                                _tmpResourceCallDurationInSeconds = _cursor.getDouble(__id_resourceCallDurationInSeconds);
                            }
                            _tmpMessageMetadata = new MessageMetadataEntity(_tmpUid, _tmpPhotoId, _tmpFileId, _tmpFileName, _tmpFileDescription, _tmpForwardFromConversationId, _tmpForwardFromMessageId, _tmpResourceId, _tmpResourceStatus, _tmpResourceType, _tmpResourceCallDurationInSeconds);
                        } else {
                            _tmpMessageMetadata = null;
                        }
                        final MessageEntity _tmpMessage = new MessageEntity(_tmpId_1, _tmpCreatedOnUtc, _tmpSentOnUtc, _tmpType, _tmpMediaType, _tmpConversationId, _tmpSentBy, _tmpMessageText, _tmpSentStatus, _tmpMarker, _tmpMessageMetadata, _tmpReplyMessageMarker, _tmpReplyMessage, _tmpUnreadCount, _tmpMessageSource, _tmpSortDate, _tmpMentions, _tmpRetryCount, _tmpFromConversationId, _tmpFromMessageMarker, _tmpDeletedOnUtc, _tmpDeletedByUid, _tmpDeletionSyncState);
                        final ArrayList<MessageStatusEntity> _tmpStatusesCollection;
                        final String _tmpKey_1;
                        _tmpKey_1 = _cursor.getString(__id_marker);
                        // Looked up by marker after the status loader has run, so rows with the
                        // same marker share an entry.
                        _tmpStatusesCollection = (ArrayList<MessageStatusEntity>) _collectionMessageStatuses.get(_tmpKey_1);
                        _item = new MessageWithStatus(_tmpMessage, _tmpStatusesCollection);
                        _result.add(_item);
                    }
                    // Returns an empty list when the cursor has no rows.
                    return _result;
                } finally {
                    // Closing the cursor and then releasing the statement mirrors kind 18.
                    _cursor.close();
                    statement.release();
                }
            }
            // Kind 20 maps each row to a flat MessageStatusEntity built from seven columns, with a
            // single pass and no marker grouping.
            case 20 -> {
                // Opened with false as the third argument, using the query field directly. This
                // branch closes the cursor in finally but does not release query, unlike default.
                final Cursor _cursor = QueryRunner.query(converters.database, query, false);
                try {
                    // Indexes for the seven status columns, computed once and reused for every
                    // row.
                    final int __id_conversationId = s_2.q(_cursor, "conversationId");
                    final int __id_messageMarker = s_2.q(_cursor, "messageMarker");
                    final int __id_messageId = s_2.q(_cursor, "messageId");
                    final int __id_createdBy = s_2.q(_cursor, "createdBy");
                    final int __id_createdOnUtc = s_2.q(_cursor, "createdOnUtc");
                    final int __id_status = s_2.q(_cursor, "status");
                    final int __id_syncStatus = s_2.q(_cursor, "syncStatus");
                    // One entry per row, presized to the row count.
                    final ArrayList<MessageStatusEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final MessageStatusEntity _item;
                        final String _tmpConversationId;
                        _tmpConversationId = _cursor.getString(__id_conversationId);
                        final String _tmpMessageMarker;
                        _tmpMessageMarker = _cursor.getString(__id_messageMarker);
                        final Long _tmpMessageId;
                        // messageId and createdOnUtc are the only columns here guarded by isNull,
                        // and messageId stays a boxed Long null when the column is NULL.
                        if (_cursor.isNull(__id_messageId)) {
                            _tmpMessageId = null;
                        } else {
                            _tmpMessageId = _cursor.getLong(__id_messageId);
                        }
                        final String _tmpCreatedByUid;
                        _tmpCreatedByUid = _cursor.getString(__id_createdBy);
                        final Date _tmpCreatedOnUtc;
                        final Long _tmp;
                        if (_cursor.isNull(__id_createdOnUtc)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(__id_createdOnUtc);
                        }
                        // No null check follows toDate, so a status may carry a null createdOnUtc,
                        // unlike the message sentOnUtc above, which aborts the load.
                        _tmpCreatedOnUtc = AppHelpers.toDate(_tmp);
                        final ReadStatus _tmpStatus;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(__id_status);
                        // The receipt-status and sync-status converters are called without
                        // converters, unlike the send-status and deletion-status conversions in
                        // the message branches.
                        _tmpStatus = MessageDaoImpl.stringToReceiptStatus(_tmp_1);
                        final SyncState _tmpSyncState;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(__id_syncStatus);
                        _tmpSyncState = MessageDaoImpl.stringToSyncStatus(_tmp_2);
                        // Seven positional arguments, where conversationId, messageMarker and
                        // createdBy are all Strings. Their order must follow the constructor's
                        // parameters, or values silently swap.
                        _item = new MessageStatusEntity(_tmpConversationId, _tmpMessageMarker, _tmpMessageId, _tmpCreatedByUid, _tmpCreatedOnUtc, _tmpStatus, _tmpSyncState);
                        _result.add(_item);
                    }
                    // An empty cursor yields an empty list.
                    return _result;
                } finally {
                    // Only the cursor is closed, and query stays unreleased after kind 20 returns.
                    _cursor.close();
                }
            }
            // Every kind without its own case, such as 4, 5, 6, 8, 12, 13 or any negative number,
            // lands here and gets the same status mapping as kind 20.
            default -> {
                // Same query call as kind 20, with false as the third argument.
                final Cursor _cursor = QueryRunner.query(converters.database, query, false);
                try {
                    final int __id_conversationId = s_2.q(_cursor, "conversationId");
                    final int __id_messageMarker = s_2.q(_cursor, "messageMarker");
                    final int __id_messageId = s_2.q(_cursor, "messageId");
                    final int __id_createdBy = s_2.q(_cursor, "createdBy");
                    final int __id_createdOnUtc = s_2.q(_cursor, "createdOnUtc");
                    final int __id_status = s_2.q(_cursor, "status");
                    final int __id_syncStatus = s_2.q(_cursor, "syncStatus");
                    // Presized to the row count, and the loop adds one MessageStatusEntity per
                    // row.
                    final ArrayList<MessageStatusEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final MessageStatusEntity _item;
                        final String _tmpConversationId;
                        _tmpConversationId = _cursor.getString(__id_conversationId);
                        final String _tmpMessageMarker;
                        _tmpMessageMarker = _cursor.getString(__id_messageMarker);
                        final Long _tmpMessageId;
                        if (_cursor.isNull(__id_messageId)) {
                            _tmpMessageId = null;
                        } else {
                            _tmpMessageId = _cursor.getLong(__id_messageId);
                        }
                        final String _tmpCreatedByUid;
                        _tmpCreatedByUid = _cursor.getString(__id_createdBy);
                        final Date _tmpCreatedOnUtc;
                        final Long _tmp;
                        if (_cursor.isNull(__id_createdOnUtc)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(__id_createdOnUtc);
                        }
                        _tmpCreatedOnUtc = AppHelpers.toDate(_tmp);
                        final ReadStatus _tmpStatus;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(__id_status);
                        // Status text is converted through the static MessageDaoImpl helpers, as
                        // in kind 20.
                        _tmpStatus = MessageDaoImpl.stringToReceiptStatus(_tmp_1);
                        final SyncState _tmpSyncState;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(__id_syncStatus);
                        _tmpSyncState = MessageDaoImpl.stringToSyncStatus(_tmp_2);
                        // Same seven-argument constructor call as kind 20, so both branches
                        // produce identical entities for identical rows.
                        _item = new MessageStatusEntity(_tmpConversationId, _tmpMessageMarker, _tmpMessageId, _tmpCreatedByUid, _tmpCreatedOnUtc, _tmpStatus, _tmpSyncState);
                        _result.add(_item);
                    }
                    // Returns an empty list when the cursor has no rows.
                    return _result;
                } finally {
                    // Closes the cursor and then releases query, a step kind 20 does not take.
                    _cursor.close();
                    query.release();
                }
            }
        }
    }
}
