/*
 * Turns queryType into one list of rows read from the database held by dao. Thirteen of the listed
 * codes delegate to other methods of this class; codes 20 and 21 map a cursor inline, and every
 * other code falls to the default branch. Code 20 reads full message rows in two passes over one
 * cursor: first it gathers each row's marker as a key, then dao.populateStatusRelations works on
 * those keys before each row becomes a MessageWithStatus. Code 21 and the default branch map each
 * row straight to a MessageStatusEntity. All three inline branches use the dao's converters and
 * parsing methods for dates, enums and lists, and each closes its cursor in a finally block,
 * whether it returns or throws.
 */
package app.database;

import android.database.Cursor;

import app.data.EventType;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import app.data.MessageStatusEntity;
import app.data.MessageWithStatus;
import app.model.state.DeletionStatus;
import app.model.state.MessageStatus;
import app.model.state.ReadStatus;
import app.model.state.SyncState;
import app.model.state.SystemMessageType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import M2.O_2;
import Q.f_2;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;
import x.s_2;
import app.tasks.g_2;

// Runs the message query selected by queryType and maps the cursor rows into entities.
public final class MessageQueryTask implements Callable {

    /**
     * Supplies the database handle, the date, type, list and mentions converters, and the
     * status-parsing methods used by the inline branches, plus the populateStatusRelations step of
     * code 20.
     */
    public final MessageDao_Impl dao;
    /**
     * Selects the branch in queryList; codes 4 to 6, 8, 12 to 14, any negative code and any code
     * above 21 are not listed and so run the default branch.
     */
    public final int queryType;
    /**
     * Passed to g_2.y to open the cursor in codes 20, 21 and the default branch; code 20 and the
     * default branch also call its d() once the cursor is closed, while code 21 does not.
     */
    public final O_2 query;

    /**
     * Returns a raw ArrayList whose element type depends on the branch: MessageWithStatus for code
     * 20, MessageStatusEntity for code 21 and the default branch, and whatever the delegated
     * method returns for the other listed codes. Each inline branch sizes its result to the
     * cursor's row count and adds one element per row, in cursor order.
     */
    public final ArrayList queryList() {
        switch (queryType){
            // Listed codes below 20 hand the whole work to a method of this class and return its
            // list directly; none of them reach the cursor code below.
            case 0: return readMessages();
            case 1: return readMessagesAgain();
            case 2: return readMessages2();
            case 3: return readMessagesKeepQuery();
            case 7: return readAllMessages();
            case 9: return queryMessages();
            case 10: return queryMessagesSecond();
            case 11: return queryMessagesThird();
            case 15: return queryMessages2();
            case 16: return queryMessageList();
            case 17: return loadMessages();
            case 18: return loadMessagesWithReplies();
            case 19: return loadMessagesByMarker();
            // Builds message entities joined with their per-marker status lists; it is the only
            // branch that passes true as the third argument to g_2.y and the only one that makes
            // two passes over the rows.
            case 20: {
                final Cursor _cursor = g_2.y(dao.database, query, true);
                try {
                    // Each column index is looked up once by name before any row is read and
                    // reused for every row, so the per-row code only does positional reads.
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
                    // Used as a map from marker to list: the code tests, puts and reads entries by
                    // the marker string.
                    final f_2 _collectionStatus = new f_2(0);
                    // The first pass reads only the marker of each row so the keys exist before
                    // any entity is built. A marker seen twice keeps the list created the first
                    // time, so rows that share a marker share one key. Example: markers a, b, a
                    // give two keys, a and b.
                    while (_cursor.moveToNext()) {
                        final String _key = _cursor.getString(_cursorIndexOfMarker);
                        if (!_collectionStatus.containsKey(_key)) {
                            _collectionStatus.put(_key, new ArrayList());
                        }
                    }
                    // Rewinds to before the first row, so the second loop's first moveToNext lands
                    // on row 0 again; without it that loop would find the cursor already past the
                    // last row and return an empty list.
                    _cursor.moveToPosition(-1);
                    // Runs after all markers are known and before any row is mapped, so whatever
                    // it places under a marker is already in the map when each row later looks up
                    // its list.
                    dao.populateStatusRelations(_collectionStatus);
                    final ArrayList<MessageWithStatus> _result = new ArrayList(_cursor.getCount());
                    // In the second pass every row becomes one MessageEntity. A row that fails a
                    // required-date check stops the whole branch by throwing, so no partial list
                    // is returned.
                    while(_cursor.moveToNext()) {
                        final MessageEntity _item;
                        // Nullable numeric columns are checked with isNull first, since getLong
                        // alone cannot express a missing value; a null id or createdOnUtc is
                        // passed on as null.
                        final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
                        final Long _tmp = _cursor.isNull(_cursorIndexOfCreatedOnUtc) ? null : _cursor.getLong(_cursorIndexOfCreatedOnUtc);
                        // createdOnUtc is accepted as is even when the converter returns null;
                        // sentOnUtc below is not.
                        final Date _tmpCreatedOnUtc = dao.dateConverter.toDate(_tmp);
                        final Date _tmp_1;
                        final Long _tmp_2 = _cursor.isNull(_cursorIndexOfSentOnUtc) ? null : _cursor.getLong(_cursorIndexOfSentOnUtc);
                        _tmp_1 = dao.dateConverter.toDate(_tmp_2);
                        // The check is on the converted Date rather than the raw column, so it
                        // fires whenever dateConverter.toDate returns null for this row. The
                        // exception leaves the loop, and the finally block still closes the
                        // cursor.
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
                            // The stored integer, or null, goes to typeConverter.enumFromOrdinal;
                            // how a null or out-of-range value maps to a SystemMessageType is left
                            // to that method.
                            _tmpType = dao.typeConverter.enumFromOrdinal(_tmp_3);
                            final MediaType _tmpMediaType;
                            final String _tmp_4;
                            if (_cursor.isNull(_cursorIndexOfMediaType)) {
                                _tmp_4 = null;
                            } else {
                                _tmp_4 = _cursor.getString(_cursorIndexOfMediaType);
                            }
                            // mediaType is stored as text and parsed by
                            // listConverter.parseMediaType, which receives null when the column is
                            // null.
                            _tmpMediaType = dao.listConverter.parseMediaType(_tmp_4);
                            final String _tmpConversationId;
                            // conversationId and sentBy are read without an isNull check, so
                            // whatever getString yields for the column is handed to MessageEntity.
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
                            // syncStatus text goes straight to dao.messageStatusFromString with no
                            // null guard, so that method sees whatever getString returns for the
                            // column.
                            _tmpSyncStatus = dao.messageStatusFromString(_cursor.getString(_cursorIndexOfSyncStatus));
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
                            // unreadCount, and retryCount below, are read as primitive ints with
                            // no isNull check, so the entity always gets a plain int.
                            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                            final EventType _tmpMessageSource;
                            final int _tmp_5;
                            _tmp_5 = _cursor.getInt(_cursorIndexOfMessageSource);
                            // messageSource is stored as an enum ordinal and used directly as an
                            // index into EventType.values(). A stored 2 yields the third constant,
                            // while a negative value, or one at or above the number of constants,
                            // throws ArrayIndexOutOfBoundsException.
                            _tmpMessageSource = EventType.values()[_tmp_5];
                            final Date _tmpSortDate;
                            final Long _tmp_6 = _cursor.isNull(_cursorIndexOfSortDate) ? null : _cursor.getLong(_cursorIndexOfSortDate);
                            _tmpSortDate = dao.dateConverter.toDate(_tmp_6);
                            // sortDate follows the same rule as sentOnUtc: it must convert to a
                            // non-null Date, or the branch throws IllegalStateException.
                            if (_tmpSortDate == null) {
                                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                            } else {
                                final List<String> _tmpMentions;
                                final String _tmp_7;
                                _tmp_7 = _cursor.getString(_cursorIndexOfMentions);
                                // mentions is kept as a single text column and expanded into a
                                // List by mentionsConverter.parseList.
                                _tmpMentions = dao.mentionsConverter.parseList(_tmp_7);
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
                                // Unlike sentOnUtc and sortDate, deletedOnUtc may be null after
                                // conversion and is passed on without a check.
                                final Long _tmp_8 = _cursor.isNull(_cursorIndexOfDeletedOnUtc) ? null : _cursor.getLong(_cursorIndexOfDeletedOnUtc);
                                _tmpDeletedOnUtc = dao.dateConverter.toDate(_tmp_8);
                                final String _tmpDeletedBy;
                                if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
                                    _tmpDeletedBy = null;
                                } else {
                                    _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
                                }
                                final DeletionStatus _tmpDeletionSyncStatus;
                                // deletionSyncStatus text is parsed by dao.deleteStatusFromString
                                // with no null guard.
                                _tmpDeletionSyncStatus = dao.deleteStatusFromString(_cursor.getString(_cursorIndexOfDeletionSyncStatus));
                                final MessageMetadataEntity _tmpMetadata;
                                // Metadata is null only when all eleven metadata columns are null
                                // in this row; one non-null column is enough to build the object.
                                // Example: a row with only fileName set gets a
                                // MessageMetadataEntity holding that name and ten nulls.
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
                                    final Double _tmpResourceCallDurationInSeconds;
                                    if (_cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds)) {
                                        _tmpResourceCallDurationInSeconds = null;
                                    } else {
                                        // Call duration is the only metadata column read as a
                                        // number, a boxed Double that stays null when the column
                                        // is null.
                                        _tmpResourceCallDurationInSeconds = _cursor.getDouble(_cursorIndexOfResourceCallDurationInSeconds);
                                    }
                                    // The argument order must match the MessageMetadataEntity
                                    // constructor. All values except the final Double are Strings,
                                    // so swapping two String columns would still compile and would
                                    // silently mix up the fields.
                                    _tmpMetadata = new MessageMetadataEntity(_tmpUid,_tmpPhotoId,_tmpFileId,_tmpFileName,_tmpFileDescription,_tmpForwardFromConversationId,_tmpForwardFromMessageId,_tmpResourceId,_tmpResourceStatus,_tmpResourceType,_tmpResourceCallDurationInSeconds);
                                }
                                // This call takes twenty-three positional arguments: sentOnUtc is
                                // passed as _tmp_1, and metadata sits between marker and
                                // replyMessageMarker. The constructor relies on the order here,
                                // not on the order in which the columns were read.
                                _item = new MessageEntity(_tmpId,_tmpCreatedOnUtc,_tmp_1,_tmpType,_tmpMediaType,_tmpConversationId,_tmpSentBy,_tmpMessageText,_tmpSyncStatus,_tmpMarker,_tmpMetadata,_tmpReplyMessageMarker,_tmpReply,_tmpUnreadCount,_tmpMessageSource,_tmpSortDate,_tmpMentions,_tmpRetryCount,_tmpFromConversationId,_tmpFromMessageMarker,_tmpDeletedOnUtc,_tmpDeletedBy,_tmpDeletionSyncStatus);
                                // The marker is read again from the cursor and looked up in the
                                // map built in the first pass. The row gets the list stored under
                                // its marker after populateStatusRelations ran, and rows with
                                // equal markers look up the same key.
                                final ArrayList _tmpStatusesCollection = (ArrayList) _collectionStatus.get(_cursor.getString(_cursorIndexOfMarker));
                                _result.add(new MessageWithStatus(_item, _tmpStatusesCollection));
                            }
                        }
                    }
                    // Reached only after every row was mapped without throwing; the list holds one
                    // MessageWithStatus per row, in cursor order.
                    return _result;
                } finally {
                    // Runs on return and on any exception, so the cursor is closed even when a
                    // required date is missing or an ordinal is out of range; query.d() is then
                    // called after the close.
                    _cursor.close();
                    query.d();
                }
            }
            // Maps each row to a MessageStatusEntity in a single pass, with no relation lookup.
            case 21: {
                // Opened with false as the third argument, unlike code 20.
                final Cursor _cursor = g_2.y(dao.database, query, false);
                try {
                    final int _cursorIndexOfConversationId = s_2.q(_cursor, "conversationId");
                    final int _cursorIndexOfMessageMarker = s_2.q(_cursor, "messageMarker");
                    final int _cursorIndexOfMessageId = s_2.q(_cursor, "messageId");
                    final int _cursorIndexOfCreatedBy = s_2.q(_cursor, "createdBy");
                    final int _cursorIndexOfCreatedOnUtc = s_2.q(_cursor, "createdOnUtc");
                    final int _cursorIndexOfStatus = s_2.q(_cursor, "status");
                    final int _cursorIndexOfSyncStatus = s_2.q(_cursor, "syncStatus");
                    // The capacity matches the row count, so an empty cursor yields an empty list
                    // without entering the loop.
                    final ArrayList<MessageStatusEntity> _result = new ArrayList(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final MessageStatusEntity _item;
                        final String _tmpConversationId;
                        _tmpConversationId = _cursor.getString(_cursorIndexOfConversationId);
                        final String _tmpMessageMarker;
                        _tmpMessageMarker = _cursor.getString(_cursorIndexOfMessageMarker);
                        final Long _tmpMessageId;
                        // messageId is the one nullable number passed on as a Long; a null column
                        // stays null rather than becoming a number.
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
                        // createdOnUtc is converted without a null check, so a missing timestamp
                        // reaches MessageStatusEntity as whatever toDate returns for null.
                        _tmpCreatedOnUtc = dao.dateConverter.toDate(_tmp);
                        final ReadStatus _tmpStatus;
                        // status here, and syncStatus below, are text columns parsed by
                        // dao.readStatusFromString and dao.syncStatusFromString; neither is
                        // guarded against a null column.
                        _tmpStatus = dao.readStatusFromString(_cursor.getString(_cursorIndexOfStatus));
                        final SyncState _tmpSyncStatus;
                        _tmpSyncStatus = dao.syncStatusFromString(_cursor.getString(_cursorIndexOfSyncStatus));
                        _item = new MessageStatusEntity(_tmpConversationId,_tmpMessageMarker,_tmpMessageId,_tmpCreatedBy,_tmpCreatedOnUtc,_tmpStatus,_tmpSyncStatus);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here; this branch makes no call to query.d().
                    _cursor.close();
                }
            }
            // Uses the same columns, mapping and result type as code 21 for every queryType not
            // listed above; the one difference is the query.d() call in the finally block.
            default: {
                final Cursor _cursor = g_2.y(dao.database, query, false);
                try {
                    final int _cursorIndexOfConversationId = s_2.q(_cursor, "conversationId");
                    final int _cursorIndexOfMessageMarker = s_2.q(_cursor, "messageMarker");
                    final int _cursorIndexOfMessageId = s_2.q(_cursor, "messageId");
                    final int _cursorIndexOfCreatedBy = s_2.q(_cursor, "createdBy");
                    final int _cursorIndexOfCreatedOnUtc = s_2.q(_cursor, "createdOnUtc");
                    final int _cursorIndexOfStatus = s_2.q(_cursor, "status");
                    final int _cursorIndexOfSyncStatus = s_2.q(_cursor, "syncStatus");
                    // As in code 21, the list holds one MessageStatusEntity per row, in cursor
                    // order.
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
                        // A null createdOnUtc column is passed to dateConverter.toDate as null,
                        // and the result is accepted without a check.
                        _tmpCreatedOnUtc = dao.dateConverter.toDate(_tmp);
                        final ReadStatus _tmpStatus;
                        _tmpStatus = dao.readStatusFromString(_cursor.getString(_cursorIndexOfStatus));
                        final SyncState _tmpSyncStatus;
                        _tmpSyncStatus = dao.syncStatusFromString(_cursor.getString(_cursorIndexOfSyncStatus));
                        _item = new MessageStatusEntity(_tmpConversationId,_tmpMessageMarker,_tmpMessageId,_tmpCreatedBy,_tmpCreatedOnUtc,_tmpStatus,_tmpSyncStatus);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // Called after the cursor is closed, on both normal return and exception.
                    query.d();
                }
            }
        }
    }
}
