/*
 * Runs one database read, picked by the kind field, whenever the object is invoked as a Callable.
 * Most kinds from 0 to 21 hand off to loadByType() or load(). Kind 8 reads a single integer from
 * the first row. Any kind outside 0–21 turns the first row into a MessageEntity with an optional
 * embedded MessageMetadataEntity. Both inline reads get a cursor from converters.database and
 * query, and in a finally block they close it and then call query.d(); finalize also calls
 * query.d() for a fixed set of kinds.
 */
package app.database;

import android.database.Cursor;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import M2.O_2;
import converters.TypeConverters;
import app.data.EventType;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import helpers.AppHelpers;
import app.media.MediaComponents;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;
import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.SystemMessageType;
import x.s_2;
import app.tasks.g_2;

/**
 * Holds no mutable state: all three fields are final, so the branch taken by call() and by
 * finalize() is fixed for the life of each instance.
 */
public final class MessageLoader implements Callable {
    /**
     * Selects the work done by call(): 4, 5, 6, 12 and 13 go to load(); 8 is read inline as an
     * integer; the other values from 0 to 21 go to loadByType(); anything else, such as 22 or -1,
     * falls to the default entity mapping.
     */
    public final int kind;
    /**
     * Used in two ways: its database field feeds the cursor for both inline reads, and the
     * instance itself is passed to the static stringToSendStatus and stringToDeletionStatus
     * converters.
     */
    public final MessageDaoImpl converters;
    /**
     * Passed to g_2.y with the database for both inline reads, and the target of d() after each of
     * those reads and in finalize for kinds 3, 6 and 20.
     */
    public final O_2 query;

    @Override
    public final Object call() {
        // Each case returns, so no case falls through; kind 8 and the default branch are the only
        // ones that touch a cursor directly here.
        switch(kind) {
            case 0:
                return loadByType();
            case 1:
                return loadByType();
            case 2:
                return loadByType();
            case 3:
                return loadByType();
            case 4:
                return load();
            case 5:
                return load();
            case 6:
                return load();
            case 7:
                return loadByType();
            case 8:
                // The third argument to g_2.y is false in both inline reads.
                Cursor _cursor = g_2.y(converters.database, query, false);
                try {
                    Integer _result;
                    // Only the first column of the first row is used. When the query returns no
                    // rows the result is 0, so callers cannot tell an empty result from a stored
                    // 0.
                    if(_cursor.moveToFirst()) {
                        _result = _cursor.getInt(0);
                    } else {
                        _result = 0;
                    }
                    // The int is boxed to Integer because call() returns Object.
                    return _result;
                } finally {
                    // Runs on both the normal return and any exception from the read, and the
                    // cursor is always closed before query.d() is called.
                    _cursor.close();
                    query.d();
                }
            case 9:
                return loadByType();
            case 10:
                return loadByType();
            case 11:
                return loadByType();
            case 12:
                return load();
            case 13:
                return load();
            case 14:
                return loadByType();
            case 15:
                return loadByType();
            case 16:
                return loadByType();
            case 17:
                return loadByType();
            case 18:
                return loadByType();
            case 19:
                return loadByType();
            case 20:
                return loadByType();
            case 21:
                return loadByType();
            default:
                // Reached by every kind not listed above. For example, kind 22 builds a
                // MessageEntity here, while kind 21 goes to loadByType().
                Cursor _cursor_1 = g_2.y(converters.database, query, false);
                try {
                    // The position resolved for each column name is stored once and reused for
                    // every read below; all positions are resolved before the cursor moves.
                    int _cursorIndexOfId = s_2.q(_cursor_1, "id");
                    int _cursorIndexOfCreatedOnUtc = s_2.q(_cursor_1, "createdOnUtc");
                    int _cursorIndexOfSentOnUtc = s_2.q(_cursor_1, "sentOnUtc");
                    int _cursorIndexOfType = s_2.q(_cursor_1, "type");
                    int _cursorIndexOfMediaType = s_2.q(_cursor_1, "mediaType");
                    int _cursorIndexOfConversationId = s_2.q(_cursor_1, "conversationId");
                    int _cursorIndexOfSentBy = s_2.q(_cursor_1, "sentBy");
                    int _cursorIndexOfMessageText = s_2.q(_cursor_1, "messageText");
                    int _cursorIndexOfSyncStatus = s_2.q(_cursor_1, "syncStatus");
                    int _cursorIndexOfMarker = s_2.q(_cursor_1, "marker");
                    int _cursorIndexOfReplyMessageMarker = s_2.q(_cursor_1, "replyMessageMarker");
                    int _cursorIndexOfReply = s_2.q(_cursor_1, "reply");
                    int _cursorIndexOfUnreadCount = s_2.q(_cursor_1, "unreadCount");
                    int _cursorIndexOfMessageSource = s_2.q(_cursor_1, "messageSource");
                    int _cursorIndexOfSortDate = s_2.q(_cursor_1, "sortDate");
                    int _cursorIndexOfMentions = s_2.q(_cursor_1, "mentions");
                    int _cursorIndexOfRetryCount = s_2.q(_cursor_1, "retryCount");
                    int _cursorIndexOfFromConversationId = s_2.q(_cursor_1, "fromConversationId");
                    int _cursorIndexOfFromMessageMarker = s_2.q(_cursor_1, "fromMessageMarker");
                    int _cursorIndexOfDeletedOnUtc = s_2.q(_cursor_1, "deletedOnUtc");
                    int _cursorIndexOfDeletedBy = s_2.q(_cursor_1, "deletedBy");
                    int _cursorIndexOfDeletionSyncStatus = s_2.q(_cursor_1, "deletionSyncStatus");
                    int _cursorIndexOfUid = s_2.q(_cursor_1, "uid");
                    int _cursorIndexOfPhotoId = s_2.q(_cursor_1, "photoId");
                    int _cursorIndexOfFileId = s_2.q(_cursor_1, "fileId");
                    int _cursorIndexOfFileName = s_2.q(_cursor_1, "fileName");
                    int _cursorIndexOfFileDescription = s_2.q(_cursor_1, "fileDescription");
                    int _cursorIndexOfForwardFromConversationId = s_2.q(_cursor_1, "forwardFromConversationId");
                    int _cursorIndexOfForwardFromMessageId = s_2.q(_cursor_1, "forwardFromMessageId");
                    int _cursorIndexOfResourceId = s_2.q(_cursor_1, "resourceId");
                    int _cursorIndexOfResourceStatus = s_2.q(_cursor_1, "resourceStatus");
                    int _cursorIndexOfResourceType = s_2.q(_cursor_1, "resourceType");
                    int _cursorIndexOfResourceCallDurationInSeconds = s_2.q(_cursor_1, "resourceCallDurationInSeconds");
                    MessageEntity _result_1;
                    // Only the first row is mapped and any further rows are ignored; with no rows
                    // the result is null rather than an exception.
                    if(_cursor_1.moveToFirst()) {
                        final Long _tmpId;
                        // A nullable column is checked with isNull before reading so SQL NULL
                        // becomes a Java null instead of a primitive value.
                        if(_cursor_1.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor_1.getLong(_cursorIndexOfId);
                        }
                        final Long _tmp;
                        if(_cursor_1.isNull(_cursorIndexOfCreatedOnUtc)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor_1.getLong(_cursorIndexOfCreatedOnUtc);
                        }
                        // createdOnUtc passes through the converter even when null, and the result
                        // is kept as is, so this date may be null in the entity.
                        final Date _tmpCreatedOnUtc = TypeConverters.fromTimestamp(_tmp);
                        final Long _tmp_1;
                        if(_cursor_1.isNull(_cursorIndexOfSentOnUtc)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor_1.getLong(_cursorIndexOfSentOnUtc);
                        }
                        final Date _tmpSentOnUtc;
                        final Date _tmp_2 = TypeConverters.fromTimestamp(_tmp_1);
                        // Unlike createdOnUtc, sentOnUtc must convert to a non-null Date. A NULL
                        // column or a null conversion throws IllegalStateException, and the
                        // finally block still closes the cursor and calls query.d().
                        if(_tmp_2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        } else {
                            _tmpSentOnUtc = _tmp_2;
                        }
                        final Integer _tmp_3;
                        if(_cursor_1.isNull(_cursorIndexOfType)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor_1.getInt(_cursorIndexOfType);
                        }
                        // The message type is stored as an Integer and converted by
                        // MediaComponents.enumFromOrdinal; a NULL column reaches the converter as
                        // null.
                        final SystemMessageType _tmpType = MediaComponents.enumFromOrdinal(_tmp_3);
                        final String _tmp_4;
                        if(_cursor_1.isNull(_cursorIndexOfMediaType)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor_1.getString(_cursorIndexOfMediaType);
                        }
                        // The media type is stored as text and turned into a MediaType by
                        // AppHelpers.parseMediaType, with a NULL column passed on as null.
                        final MediaType _tmpMediaType = AppHelpers.parseMediaType(_tmp_4);
                        final String _tmpConversationId;
                        // conversationId, sentBy, syncStatus, marker, mentions and
                        // deletionSyncStatus are read with getString without an isNull check.
                        _tmpConversationId = _cursor_1.getString(_cursorIndexOfConversationId);
                        final String _tmpSentBy;
                        _tmpSentBy = _cursor_1.getString(_cursorIndexOfSentBy);
                        final String _tmpMessageText;
                        if(_cursor_1.isNull(_cursorIndexOfMessageText)) {
                            _tmpMessageText = null;
                        } else {
                            _tmpMessageText = _cursor_1.getString(_cursorIndexOfMessageText);
                        }
                        final String _tmp_5;
                        _tmp_5 = _cursor_1.getString(_cursorIndexOfSyncStatus);
                        // The stored status string is mapped to a MessageStatus2 by a static
                        // helper that also receives the converters instance.
                        final MessageStatus2 _tmpSyncStatus = MessageDaoImpl.stringToSendStatus(converters, _tmp_5);
                        final String _tmpMarker;
                        _tmpMarker = _cursor_1.getString(_cursorIndexOfMarker);
                        final String _tmpReplyMessageMarker;
                        if(_cursor_1.isNull(_cursorIndexOfReplyMessageMarker)) {
                            _tmpReplyMessageMarker = null;
                        } else {
                            _tmpReplyMessageMarker = _cursor_1.getString(_cursorIndexOfReplyMessageMarker);
                        }
                        final String _tmpReply;
                        if(_cursor_1.isNull(_cursorIndexOfReply)) {
                            _tmpReply = null;
                        } else {
                            _tmpReply = _cursor_1.getString(_cursorIndexOfReply);
                        }
                        final int _tmpUnreadCount;
                        // unreadCount, messageSource and retryCount are read as primitive ints
                        // without an isNull check.
                        _tmpUnreadCount = _cursor_1.getInt(_cursorIndexOfUnreadCount);
                        final int _tmp_6;
                        _tmp_6 = _cursor_1.getInt(_cursorIndexOfMessageSource);
                        // The stored int is used directly as an index into EventType.values(). For
                        // example, 2 gives the third declared constant, while a negative value or
                        // one at least the number of constants throws
                        // ArrayIndexOutOfBoundsException.
                        final EventType _tmpMessageSource = EventType.values()[_tmp_6];
                        final Long _tmp_7;
                        if(_cursor_1.isNull(_cursorIndexOfSortDate)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor_1.getLong(_cursorIndexOfSortDate);
                        }
                        final Date _tmpSortDate;
                        final Date _tmp_8 = TypeConverters.fromTimestamp(_tmp_7);
                        // sortDate follows the same rule as sentOnUtc: a missing value ends the
                        // whole read with IllegalStateException instead of returning a partial
                        // entity.
                        if(_tmp_8 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        } else {
                            _tmpSortDate = _tmp_8;
                        }
                        final String _tmp_9;
                        _tmp_9 = _cursor_1.getString(_cursorIndexOfMentions);
                        // Mentions are kept in one text column and expanded into a List<String> by
                        // TypeConverters.parseList.
                        final List<String> _tmpMentions = TypeConverters.parseList(_tmp_9);
                        final int _tmpRetryCount;
                        _tmpRetryCount = _cursor_1.getInt(_cursorIndexOfRetryCount);
                        final String _tmpFromConversationId;
                        if(_cursor_1.isNull(_cursorIndexOfFromConversationId)) {
                            _tmpFromConversationId = null;
                        } else {
                            _tmpFromConversationId = _cursor_1.getString(_cursorIndexOfFromConversationId);
                        }
                        final String _tmpFromMessageMarker;
                        if(_cursor_1.isNull(_cursorIndexOfFromMessageMarker)) {
                            _tmpFromMessageMarker = null;
                        } else {
                            _tmpFromMessageMarker = _cursor_1.getString(_cursorIndexOfFromMessageMarker);
                        }
                        final Long _tmp_10;
                        if(_cursor_1.isNull(_cursorIndexOfDeletedOnUtc)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor_1.getLong(_cursorIndexOfDeletedOnUtc);
                        }
                        // deletedOnUtc is nullable and, unlike sentOnUtc and sortDate, a null
                        // result from the converter is kept rather than rejected.
                        final Date _tmpDeletedOnUtc = TypeConverters.fromTimestamp(_tmp_10);
                        final String _tmpDeletedBy;
                        if(_cursor_1.isNull(_cursorIndexOfDeletedBy)) {
                            _tmpDeletedBy = null;
                        } else {
                            _tmpDeletedBy = _cursor_1.getString(_cursorIndexOfDeletedBy);
                        }
                        final String _tmp_11;
                        _tmp_11 = _cursor_1.getString(_cursorIndexOfDeletionSyncStatus);
                        // The deletion status is converted the same way as the sync status,
                        // through a static helper that also takes the converters instance.
                        final DeletionState _tmpDeletionSyncStatus = MessageDaoImpl.stringToDeletionStatus(converters, _tmp_11);
                        // The embedded metadata is only built when at least one of its columns holds a value.
                        MessageMetadataEntity _tmpMetadata = null;
                        // For example, if only fileName is set, the condition is true and the
                        // metadata gets that file name with the other ten fields null. If all
                        // eleven columns are NULL, _tmpMetadata stays null.
                        if(!(_cursor_1.isNull(_cursorIndexOfUid) && _cursor_1.isNull(_cursorIndexOfPhotoId) && _cursor_1.isNull(_cursorIndexOfFileId) && _cursor_1.isNull(_cursorIndexOfFileName) && _cursor_1.isNull(_cursorIndexOfFileDescription) && _cursor_1.isNull(_cursorIndexOfForwardFromConversationId) && _cursor_1.isNull(_cursorIndexOfForwardFromMessageId) && _cursor_1.isNull(_cursorIndexOfResourceId) && _cursor_1.isNull(_cursorIndexOfResourceStatus) && _cursor_1.isNull(_cursorIndexOfResourceType) && _cursor_1.isNull(_cursorIndexOfResourceCallDurationInSeconds))) {
                            final String _tmpUid;
                            if(_cursor_1.isNull(_cursorIndexOfUid)) {
                                _tmpUid = null;
                            } else {
                                // Inside the metadata block, each column is still checked for NULL
                                // one by one, because the block runs as soon as any single column
                                // has a value.
                                _tmpUid = _cursor_1.getString(_cursorIndexOfUid);
                            }
                            final String _tmpPhotoId;
                            if(_cursor_1.isNull(_cursorIndexOfPhotoId)) {
                                _tmpPhotoId = null;
                            } else {
                                _tmpPhotoId = _cursor_1.getString(_cursorIndexOfPhotoId);
                            }
                            final String _tmpFileId;
                            if(_cursor_1.isNull(_cursorIndexOfFileId)) {
                                _tmpFileId = null;
                            } else {
                                _tmpFileId = _cursor_1.getString(_cursorIndexOfFileId);
                            }
                            final String _tmpFileName;
                            if(_cursor_1.isNull(_cursorIndexOfFileName)) {
                                _tmpFileName = null;
                            } else {
                                _tmpFileName = _cursor_1.getString(_cursorIndexOfFileName);
                            }
                            final String _tmpFileDescription;
                            if(_cursor_1.isNull(_cursorIndexOfFileDescription)) {
                                _tmpFileDescription = null;
                            } else {
                                _tmpFileDescription = _cursor_1.getString(_cursorIndexOfFileDescription);
                            }
                            final String _tmpForwardFromConversationId;
                            if(_cursor_1.isNull(_cursorIndexOfForwardFromConversationId)) {
                                _tmpForwardFromConversationId = null;
                            } else {
                                _tmpForwardFromConversationId = _cursor_1.getString(_cursorIndexOfForwardFromConversationId);
                            }
                            final String _tmpForwardFromMessageId;
                            if(_cursor_1.isNull(_cursorIndexOfForwardFromMessageId)) {
                                _tmpForwardFromMessageId = null;
                            } else {
                                _tmpForwardFromMessageId = _cursor_1.getString(_cursorIndexOfForwardFromMessageId);
                            }
                            final String _tmpResourceId;
                            if(_cursor_1.isNull(_cursorIndexOfResourceId)) {
                                _tmpResourceId = null;
                            } else {
                                _tmpResourceId = _cursor_1.getString(_cursorIndexOfResourceId);
                            }
                            final String _tmpResourceStatus;
                            if(_cursor_1.isNull(_cursorIndexOfResourceStatus)) {
                                _tmpResourceStatus = null;
                            } else {
                                _tmpResourceStatus = _cursor_1.getString(_cursorIndexOfResourceStatus);
                            }
                            final String _tmpResourceType;
                            if(_cursor_1.isNull(_cursorIndexOfResourceType)) {
                                _tmpResourceType = null;
                            } else {
                                _tmpResourceType = _cursor_1.getString(_cursorIndexOfResourceType);
                            }
                            final Double _tmpResourceCallDurationInSeconds;
                            if(_cursor_1.isNull(_cursorIndexOfResourceCallDurationInSeconds)) {
                                _tmpResourceCallDurationInSeconds = null;
                            } else {
                                // The call duration is the only metadata column read as a
                                // floating-point number, boxed to Double so that NULL stays null.
                                _tmpResourceCallDurationInSeconds = _cursor_1.getDouble(_cursorIndexOfResourceCallDurationInSeconds);
                            }
                            // The eleven arguments follow the constructor's parameter order. Ten
                            // of them are Strings, so swapping two would compile and silently
                            // store values in the wrong fields.
                            _tmpMetadata = new MessageMetadataEntity(_tmpUid,_tmpPhotoId,_tmpFileId,_tmpFileName,_tmpFileDescription,_tmpForwardFromConversationId,_tmpForwardFromMessageId,_tmpResourceId,_tmpResourceStatus,_tmpResourceType,_tmpResourceCallDurationInSeconds);
                        }
                        // The constructor order differs from the column order: metadata goes in
                        // eleventh place, between marker and replyMessageMarker, although its
                        // columns come last. Any change to either order must be matched here.
                        _result_1 = new MessageEntity(_tmpId,_tmpCreatedOnUtc,_tmpSentOnUtc,_tmpType,_tmpMediaType,_tmpConversationId,_tmpSentBy,_tmpMessageText,_tmpSyncStatus,_tmpMarker,_tmpMetadata,_tmpReplyMessageMarker,_tmpReply,_tmpUnreadCount,_tmpMessageSource,_tmpSortDate,_tmpMentions,_tmpRetryCount,_tmpFromConversationId,_tmpFromMessageMarker,_tmpDeletedOnUtc,_tmpDeletedBy,_tmpDeletionSyncStatus);
                    } else {
                        _result_1 = null;
                    }
                    return _result_1;
                } finally {
                    // Same cleanup order as kind 8: the cursor is closed first, then query.d() is
                    // called, whether mapping succeeds or throws.
                    _cursor_1.close();
                    query.d();
                }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // The branch depends only on kind, so the same instance always takes the same path here.
        switch(kind) {
            case 3:
                // Kinds 3, 6 and 20 call query.d() and return without calling super.finalize();
                // every other kind gets only the superclass behaviour.
                query.d();
                return;
            case 6:
                query.d();
                return;
            case 20:
                query.d();
                return;
            default:
                // Reached by every kind except 3, 6 and 20, including kind 8 and the default
                // entity kinds, which already called query.d() inside call().
                super.finalize();
                return;
        }
    }
}
