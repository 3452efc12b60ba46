/*
 * Builds a list of MessageWithStatus objects from one prepared query, pairing each message row
 * with a status list looked up by that row's marker. Each of the three private readers makes the
 * same two passes over one cursor. The first pass collects every distinct marker and hands that
 * collection to the DAO's loadStatusesForMessages. The cursor is then rewound, and the second pass
 * converts each row's timestamps, ordinals, media type text, mention list and optional metadata
 * columns into a MessageEntity. The DAO held in converters supplies the database, the converters
 * and the status loading, and query supplies the statement. The cursor and statement are released
 * in a finally block on every exit.
 */
package app.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import M2.I_2;
import M2.O_2;
import Q.f_2;
import conversion.AppHelpers;
import app.data.EventType;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import app.data.MessageWithStatus;
import app.media.MediaComponents;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;
import app.model.state.DeletionState;
import state.SyncStatus;
import app.model.state.SystemMessageType;
import support.MediaTypeParser;
import x.s_2;
import app.tasks.g_2;

/**
 * Holds a DAO and a prepared statement. Every reader below runs that statement against the DAO's
 * database and maps the rows the same way.
 */
public final class MessageLoader implements Callable {
	/**
	 * The DAO the readers draw on. Its database, its date, enum, list and media converters, and
	 * its status loader are all reached through this one reference.
	 */
	public final MessageDaoImpl converters;
	/**
	 * The prepared statement that each reader runs. Each reader also calls d on it in its finally
	 * block once the cursor is closed.
	 */
	public final O_2 query;

    /**
     * Runs query once and returns one MessageWithStatus per cursor row, in cursor order. The
     * cursor is walked twice. The first pass only gathers markers so that statuses for all rows
     * can be loaded together, and the second builds the entities. If any row's sentOnUtc or
     * sortDate converts to null, the whole read ends with IllegalStateException and no partial
     * list is returned.
     */
    private ArrayList readMessages() {
        // The database, date converter and statement are copied to locals once. The enum, list and
        // media converters are reached through converters on each row.
        I_2 __db = this.converters.database;
        AppHelpers __converter = this.converters.dateConverter;
        O_2 _statement = this.query;
        // The cursor opened here belongs to this method. The finally below closes it on every exit
        // path, including the exceptions thrown for required dates.
        Cursor _cursor = g_2.y(__db, _statement, true);
        try {
            // Column positions are resolved by name once, before either loop. The per-row code
            // then only passes these ints to the cursor getters and isNull checks.
            int _cursorIndexOfId = s_2.q(_cursor, "id");
            int _cursorIndexOfCreatedOnUtc = s_2.q(_cursor, "createdOnUtc");
            int _cursorIndexOfSentOnUtc = s_2.q(_cursor, "sentOnUtc");
            int _cursorIndexOfType = s_2.q(_cursor, "type");
            int _cursorIndexOfMediaType = s_2.q(_cursor, "mediaType");
            int _cursorIndexOfConversationId = s_2.q(_cursor, "conversationId");
            int _cursorIndexOfSentBy = s_2.q(_cursor, "sentBy");
            int _cursorIndexOfMessageText = s_2.q(_cursor, "messageText");
            int _cursorIndexOfSyncStatus = s_2.q(_cursor, "syncStatus");
            int _cursorIndexOfMarker = s_2.q(_cursor, "marker");
            int _cursorIndexOfReplyMessageMarker = s_2.q(_cursor, "replyMessageMarker");
            int _cursorIndexOfReply = s_2.q(_cursor, "reply");
            int _cursorIndexOfUnreadCount = s_2.q(_cursor, "unreadCount");
            int _cursorIndexOfMessageSource = s_2.q(_cursor, "messageSource");
            int _cursorIndexOfSortDate = s_2.q(_cursor, "sortDate");
            int _cursorIndexOfMentions = s_2.q(_cursor, "mentions");
            int _cursorIndexOfRetryCount = s_2.q(_cursor, "retryCount");
            int _cursorIndexOfFromConversationId = s_2.q(_cursor, "fromConversationId");
            int _cursorIndexOfFromMessageMarker = s_2.q(_cursor, "fromMessageMarker");
            int _cursorIndexOfDeletedOnUtc = s_2.q(_cursor, "deletedOnUtc");
            int _cursorIndexOfDeletedBy = s_2.q(_cursor, "deletedBy");
            // The local is named for deletion status, but the column it locates is
            // deletionSyncStatus.
            int _cursorIndexOfDeletionStatus = s_2.q(_cursor, "deletionSyncStatus");
            int _cursorIndexOfUid = s_2.q(_cursor, "uid");
            int _cursorIndexOfPhotoId = s_2.q(_cursor, "photoId");
            int _cursorIndexOfFileId = s_2.q(_cursor, "fileId");
            int _cursorIndexOfFileName = s_2.q(_cursor, "fileName");
            int _cursorIndexOfFileDescription = s_2.q(_cursor, "fileDescription");
            int _cursorIndexOfForwardFromConversationId = s_2.q(_cursor, "forwardFromConversationId");
            int _cursorIndexOfForwardFromMessageId = s_2.q(_cursor, "forwardFromMessageId");
            int _cursorIndexOfResourceId = s_2.q(_cursor, "resourceId");
            int _cursorIndexOfResourceStatus = s_2.q(_cursor, "resourceStatus");
            int _cursorIndexOfResourceType = s_2.q(_cursor, "resourceType");
            // This is the only column later read as a double. The other metadata columns are read
            // as strings.
            int _cursorIndexOfResourceDuration = s_2.q(_cursor, "resourceCallDurationInSeconds");
            // Collect every marker first so the statuses can be loaded in one pass.
            final f_2 _collectionMessageSendStatusEntity = new f_2(0);
            // The first pass reads only the marker column. With markers "a", "b", "a" in three
            // rows, the loop adds two entries, because the containsKey check skips the second "a".
            // Each new entry starts as an empty ArrayList.
            while(_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfMarker);

                if (!_collectionMessageSendStatusEntity.containsKey(_tmpKey)) {
                    _collectionMessageSendStatusEntity.put(_tmpKey, new ArrayList<>());
                }
            }
            // After the first loop, moveToNext has left the cursor past the last row. Moving to -1
            // puts it before the first row again, so the second loop's first moveToNext lands on
            // row 0. Without this step the second loop would see no rows and the result would be
            // empty.
            _cursor.moveToPosition(-1);
            // This call must come after every marker is registered and before any row looks one
            // up. The second pass reads each row's status list from this same collection and does
            // not query again.
            converters.loadStatusesForMessages(_collectionMessageSendStatusEntity);
            // The list is presized to the row count, so adding every row never forces a resize. An
            // empty cursor gives an empty list, not null.
            final ArrayList<MessageWithStatus> _result = new ArrayList<MessageWithStatus>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MessageEntity _item;
                final Long _tmpId;
                // The id column may be NULL, which gives a null Long rather than 0. A row can
                // therefore produce an entity with no id.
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
                // getClass is called only for its side effect: it throws NullPointerException if
                // the converter reference is null. The conversion itself goes through the static
                // AppHelpers.toDate.
                __converter.getClass();
                final Date _tmpCreatedOnUtc;
                // createdOnUtc may come back null. Unlike sentOnUtc and sortDate, it is not
                // checked before use.
                _tmpCreatedOnUtc = AppHelpers.toDate(_tmp);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfSentOnUtc)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfSentOnUtc);
                }
                __converter.getClass();
                final Date _tmpSentOnUtc;
                _tmpSentOnUtc = AppHelpers.toDate(_tmp_1);
                // sentOnUtc is required. A null date throws here and ends the whole read, but the
                // finally still closes the cursor and calls d on the statement.
                if (_tmpSentOnUtc == null) {
                  throw new IllegalStateException("Expected NON-NULL \'java.util.Date\', but it was NULL.");
                } else {
                  final Integer _tmp_2;
                  // The type ordinal is held as an Integer, so a NULL column reaches
                  // enumFromOrdinal as null rather than as 0.
                  if (_cursor.isNull(_cursorIndexOfType)) {
                      _tmp_2 = null;
                  } else {
                      _tmp_2 = _cursor.getInt(_cursorIndexOfType);
                  }
                  converters.enumConverter.getClass();
                  final SystemMessageType _tmpType;
                  // enumFromOrdinal is a static call. The enumConverter reference above is only
                  // checked for null and is not otherwise used.
                  _tmpType = MediaComponents.enumFromOrdinal(_tmp_2);
                  final String _tmp_3;
                  if (_cursor.isNull(_cursorIndexOfMediaType)) {
                      _tmp_3 = null;
                  } else {
                      _tmp_3 = _cursor.getString(_cursorIndexOfMediaType);
                  }
                  converters.mapper.getClass();
                  final MediaType _tmpMediaType;
                  // The media type is stored as text and turned into a MediaType by
                  // parseMediaType. A NULL column passes null to it.
                  _tmpMediaType = MediaTypeParser.parseMediaType(_tmp_3);
                  final String _tmpConversationId;
                  // conversationId and sentBy are read without a NULL check, unlike the optional
                  // text columns around them.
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
                  final String _tmp_4;
                  _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
                  // The sync status is stored as a string and mapped by a static helper on
                  // MessageDaoImpl that takes the DAO as its first argument.
                  _tmpSyncStatus = MessageDaoImpl.stringToSendStatus(converters, _tmp_4);
                  final String _tmpMarker;
                  // The marker read here goes into the entity. The same column is read again
                  // further down to find this row's status list.
                  _tmpMarker = _cursor.getString(_cursorIndexOfMarker);
                  final String _tmpReplyMessageMarker;
                  // The reply marker and reply text are both optional, and each stays null when
                  // its column is NULL.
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
                  // unreadCount is a plain int, read without a NULL check.
                  _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
                  final int _tmpMessageSource;
                  _tmpMessageSource = _cursor.getInt(_cursorIndexOfMessageSource);
                  // As with the other converters, this getClass call only checks the reference for
                  // null. The mapping below indexes EventType directly and does not use
                  // fallbackEnumConverter.
                  converters.fallbackEnumConverter.getClass();
                  final EventType _tmpMessageSource1;
                  // The stored int is used as an index into EventType.values(), so it must be an
                  // ordinal. 0 gives the first constant. A negative value, or one equal to or
                  // above the number of constants, throws ArrayIndexOutOfBoundsException and ends
                  // the read.
                  _tmpMessageSource1 = EventType.values()[_tmpMessageSource];
                  final Long _tmp_5;
                  if (_cursor.isNull(_cursorIndexOfSortDate)) {
                      _tmp_5 = null;
                  } else {
                      _tmp_5 = _cursor.getLong(_cursorIndexOfSortDate);
                  }
                  __converter.getClass();
                  final Date _tmpSortDate;
                  _tmpSortDate = AppHelpers.toDate(_tmp_5);
                  // sortDate is required in the same way as sentOnUtc. A null converted date
                  // throws before anything for this row is added to the result.
                  if (_tmpSortDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                  } else {
                    final String _tmp_6;
                    _tmp_6 = _cursor.getString(_cursorIndexOfMentions);
                    converters.listConverter.getClass();
                    final List<String> _tmpMentions;
                    // The mentions column is read without a NULL check and parsed from its stored
                    // string form into a List by the static parseList.
                    _tmpMentions = AppHelpers.parseList(_tmp_6);
                    final int _tmpRetryCount;
                    // retryCount, like unreadCount, is read as a plain int without a NULL check.
                    _tmpRetryCount = _cursor.getInt(_cursorIndexOfRetryCount);
                    final String _tmpFromConversationId;
                    // fromConversationId and fromMessageMarker are both optional, and each stays
                    // null when its column is NULL.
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
                    final Long _tmp_7;
                    if (_cursor.isNull(_cursorIndexOfDeletedOnUtc)) {
                        _tmp_7 = null;
                    } else {
                        _tmp_7 = _cursor.getLong(_cursorIndexOfDeletedOnUtc);
                    }
                    __converter.getClass();
                    final Date _tmpDeletedOnUtc;
                    // deletedOnUtc is optional. A NULL column passes null into toDate, and no
                    // check follows, so the entity may carry a null deletion date.
                    _tmpDeletedOnUtc = AppHelpers.toDate(_tmp_7);
                    final String _tmpDeletedBy;
                    if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
                        _tmpDeletedBy = null;
                    } else {
                        _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
                    }
                    final DeletionState _tmpDeletionSyncStatus;
                    final String _tmp_8;
                    _tmp_8 = _cursor.getString(_cursorIndexOfDeletionStatus);
                    // The deletion state is mapped from its stored string through a static
                    // MessageDaoImpl helper, in the same way as the sync status.
                    _tmpDeletionSyncStatus = MessageDaoImpl.stringToDeletionStatus(converters, _tmp_8);
                    // The metadata is only built when at least one of its columns holds a value.
                    final MessageMetadataEntity _tmpMetadata;
                    // The eleven metadata columns are tested together. If only fileName holds a
                    // value, metadata is built with that name and ten nulls. If all eleven are
                    // NULL, metadata stays null instead of becoming an object full of nulls.
                    if (!_cursor.isNull(_cursorIndexOfUid) || !_cursor.isNull(_cursorIndexOfPhotoId)
                            || !_cursor.isNull(_cursorIndexOfFileId) || !_cursor.isNull(_cursorIndexOfFileName)
                            || !_cursor.isNull(_cursorIndexOfFileDescription)
                            || !_cursor.isNull(_cursorIndexOfForwardFromConversationId)
                            || !_cursor.isNull(_cursorIndexOfForwardFromMessageId)
                            || !_cursor.isNull(_cursorIndexOfResourceId) || !_cursor.isNull(_cursorIndexOfResourceStatus)
                            || !_cursor.isNull(_cursorIndexOfResourceType) || !_cursor.isNull(_cursorIndexOfResourceDuration)) {
                        // Passing the group test only means that at least one column has a value,
                        // so each metadata column is still read with its own NULL check.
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
                        if (_cursor.isNull(_cursorIndexOfResourceDuration)) {
                            _tmpResourceCallDurationInSeconds = null;
                        } else {
                            // The call duration is the one metadata value read as a Double. A NULL
                            // column gives null, not 0.0.
                            _tmpResourceCallDurationInSeconds = _cursor.getDouble(_cursorIndexOfResourceDuration);
                        }
                        // The constructor is positional, and ten of its eleven arguments are
                        // Strings. Swapping two of them would still compile, so keep this order
                        // matched to the constructor's parameters.
                        _tmpMetadata = new MessageMetadataEntity(_tmpUid,_tmpPhotoId,_tmpFileId,_tmpFileName,_tmpFileDescription,_tmpForwardFromConversationId,_tmpForwardFromMessageId,_tmpResourceId,_tmpResourceStatus,_tmpResourceType,_tmpResourceCallDurationInSeconds);
                    } else {
                        _tmpMetadata = null;
                    }
                    // The marker is passed as the tenth argument and metadata as the eleventh,
                    // ahead of the reply fields. This differs from the column order used above, so
                    // this call has to be checked against the constructor rather than against the
                    // index block.
                    _item = new MessageEntity(_tmpId,_tmpCreatedOnUtc,_tmpSentOnUtc,_tmpType,_tmpMediaType,_tmpConversationId,_tmpSentBy,_tmpMessageText,_tmpSyncStatus,_tmpMarker,_tmpMetadata,_tmpReplyMessageMarker,_tmpReply,_tmpUnreadCount,_tmpMessageSource1,_tmpSortDate,_tmpMentions,_tmpRetryCount,_tmpFromConversationId,_tmpFromMessageMarker,_tmpDeletedOnUtc,_tmpDeletedBy,_tmpDeletionSyncStatus);
                    final ArrayList _tmpStatuses;
                    final String _tmpKey_1;
                    // The marker is read a second time to key the status lookup. It is the same
                    // value the first pass registered for this row, so the lookup finds an entry
                    // put there.
                    _tmpKey_1 = _cursor.getString(_cursorIndexOfMarker);
                    // Rows that share a marker look up the same entry, because duplicates were
                    // registered only once.
                    _tmpStatuses = (ArrayList) _collectionMessageSendStatusEntity.get(_tmpKey_1);
                    // Rows are appended in cursor order, so the result keeps whatever ordering the
                    // query produced.
                    _result.add(new MessageWithStatus(_item,_tmpStatuses));
                  }
                }
            }

            return _result;
        } finally {
            // The cursor is closed and d is called on the statement on every exit: the normal
            // return, an IllegalStateException for a missing date, or an index error from the
            // EventType lookup.
            _cursor.close();
            _statement.d();
        }
    }
    
    /**
     * Performs the same two-pass read as readMessages and yields the same MessageWithStatus list.
     * It differs only in holding each pair in a named local before adding it, and in declaring the
     * result as a List that is cast back on return.
     */
    private ArrayList readMessagesList() {
        final I_2 __db = this.converters.database;
        final AppHelpers __converter = this.converters.dateConverter;
        final O_2 _statement = this.query;
        // The cursor opened here is closed, and d is called on the statement, in this method's
        // finally block.
        final Cursor _cursor = g_2.y(__db, _statement, true);
        try {
            // Column positions are resolved once by name, in the same order and with the same
            // names as in readMessages.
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
            final int _cursorIndexOfDeletionStatus = s_2.q(_cursor, "deletionSyncStatus");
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
            final int _cursorIndexOfResourceDuration = s_2.q(_cursor, "resourceCallDurationInSeconds");
            // Collect every marker first so the statuses can be loaded in one pass.
            final f_2 _collectionMessageSendStatusEntity = new f_2(0);
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfMarker);
                if (!_collectionMessageSendStatusEntity.containsKey(_tmpKey)) {
                    _collectionMessageSendStatusEntity.put(_tmpKey, new ArrayList<>());
                }
            }
            // The cursor is rewound to before the first row. Without this, the building loop below
            // would start past the end and add nothing.
            _cursor.moveToPosition(-1);
            // Status loading has to sit between the two passes. The markers are all registered by
            // now, and no row has yet read its list.
            converters.loadStatusesForMessages(_collectionMessageSendStatusEntity);
            // This is declared as a List but constructed as an ArrayList sized to the row count.
            // That construction is what makes the cast on return succeed.
            final List<MessageWithStatus> _result = new ArrayList<MessageWithStatus>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                // The pair is built into this local before being added. In the other two readers
                // it is created inline inside add.
                final MessageWithStatus _item;
                final MessageEntity _item_1;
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
                __converter.getClass();
                final Date _tmpCreatedOnUtc;
                // createdOnUtc may be null here, as in the other readers. Only sentOnUtc and
                // sortDate are required.
                _tmpCreatedOnUtc = AppHelpers.toDate(_tmp);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfSentOnUtc)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfSentOnUtc);
                }
                __converter.getClass();
                final Date _tmpSentOnUtc;
                _tmpSentOnUtc = AppHelpers.toDate(_tmp_1);
                // A null sentOnUtc throws and ends the read. Rows already built are discarded
                // along with the unreturned list.
                if (_tmpSentOnUtc == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                else {
                    final Integer _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getInt(_cursorIndexOfType);
                    }
                    converters.enumConverter.getClass();
                    final SystemMessageType _tmpType;
                    // A NULL type column reaches enumFromOrdinal as a null Integer.
                    _tmpType = MediaComponents.enumFromOrdinal(_tmp_2);
                    final String _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfMediaType)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(_cursorIndexOfMediaType);
                    }
                    converters.mapper.getClass();
                    final MediaType _tmpMediaType;
                    _tmpMediaType = MediaTypeParser.parseMediaType(_tmp_3);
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
                    final String _tmp_4;
                    _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
                    // The sync status string is mapped by MessageDaoImpl's static helper, with the
                    // DAO passed in.
                    _tmpSyncStatus = MessageDaoImpl.stringToSendStatus(converters, _tmp_4);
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
                    final int _tmpMessageSource;
                    _tmpMessageSource = _cursor.getInt(_cursorIndexOfMessageSource);
                    converters.fallbackEnumConverter.getClass();
                    final EventType _tmpMessageSource_1;
                    // The ordinal indexes EventType.values() directly. For example, a stored 2
                    // selects the third constant, and an out-of-range value throws
                    // ArrayIndexOutOfBoundsException.
                    _tmpMessageSource_1 = EventType.values()[_tmpMessageSource];
                    final Long _tmp_5;
                    if (_cursor.isNull(_cursorIndexOfSortDate)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getLong(_cursorIndexOfSortDate);
                    }
                    __converter.getClass();
                    final Date _tmpSortDate;
                    _tmpSortDate = AppHelpers.toDate(_tmp_5);
                    // A null sortDate throws here, before the mentions or metadata of the row are
                    // read.
                    if (_tmpSortDate == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    } else {
                        final String _tmp_6;
                        _tmp_6 = _cursor.getString(_cursorIndexOfMentions);
                        converters.listConverter.getClass();
                        final List<String> _tmpMentions;
                        // Mentions come from a non-null-checked string column and are parsed into
                        // a List by parseList.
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
                        final Long _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfDeletedOnUtc)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getLong(_cursorIndexOfDeletedOnUtc);
                        }
                        __converter.getClass();
                        final Date _tmpDeletedOnUtc;
                        _tmpDeletedOnUtc = AppHelpers.toDate(_tmp_7);
                        final String _tmpDeletedBy;
                        if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
                            _tmpDeletedBy = null;
                        } else {
                            _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
                        }
                        final DeletionState _tmpDeletionSyncStatus;
                        final String _tmp_8;
                        _tmp_8 = _cursor.getString(_cursorIndexOfDeletionStatus);
                        // The deletion state is mapped from its string column the same way as the
                        // sync status.
                        _tmpDeletionSyncStatus = MessageDaoImpl.stringToDeletionStatus(converters, _tmp_8);
                        // The metadata is only built when at least one of its columns holds a value.
                        final MessageMetadataEntity _tmpMetadata;
                        // With every one of the eleven columns NULL, the entity gets null
                        // metadata. With any one set, for example only resourceId, it gets a
                        // MessageMetadataEntity holding that value and ten nulls.
                        if (!_cursor.isNull(_cursorIndexOfUid) || !_cursor.isNull(_cursorIndexOfPhotoId)
                                || !_cursor.isNull(_cursorIndexOfFileId) || !_cursor.isNull(_cursorIndexOfFileName)
                                || !_cursor.isNull(_cursorIndexOfFileDescription)
                                || !_cursor.isNull(_cursorIndexOfForwardFromConversationId)
                                || !_cursor.isNull(_cursorIndexOfForwardFromMessageId)
                                || !_cursor.isNull(_cursorIndexOfResourceId) || !_cursor.isNull(_cursorIndexOfResourceStatus)
                                || !_cursor.isNull(_cursorIndexOfResourceType) || !_cursor.isNull(_cursorIndexOfResourceDuration)) {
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
                            if (_cursor.isNull(_cursorIndexOfResourceDuration)) {
                                _tmpResourceCallDurationInSeconds = null;
                            } else {
                                _tmpResourceCallDurationInSeconds = _cursor.getDouble(_cursorIndexOfResourceDuration);
                            }
                            // The arguments are positional and mostly Strings, so their order must
                            // match the MessageMetadataEntity constructor exactly.
                            _tmpMetadata = new MessageMetadataEntity(_tmpUid,_tmpPhotoId,_tmpFileId,_tmpFileName,_tmpFileDescription,_tmpForwardFromConversationId,_tmpForwardFromMessageId,_tmpResourceId,_tmpResourceStatus,_tmpResourceType,_tmpResourceCallDurationInSeconds);
                        } else {
                            _tmpMetadata = null;
                        }
                        // The argument order matches the entity built in readMessages, with the
                        // marker before metadata and metadata before the reply fields.
                        _item_1 = new MessageEntity(_tmpId,_tmpCreatedOnUtc,_tmpSentOnUtc,_tmpType,_tmpMediaType,_tmpConversationId,_tmpSentBy,_tmpMessageText,_tmpSyncStatus,_tmpMarker,_tmpMetadata,_tmpReplyMessageMarker,_tmpReply,_tmpUnreadCount,_tmpMessageSource_1,_tmpSortDate,_tmpMentions,_tmpRetryCount,_tmpFromConversationId,_tmpFromMessageMarker,_tmpDeletedOnUtc,_tmpDeletedBy,_tmpDeletionSyncStatus);
                        final ArrayList _tmpStatuses;
                        final String _tmpKey_1;
                        // The marker column is read again to key the lookup into the collection
                        // filled in the first pass.
                        _tmpKey_1 = _cursor.getString(_cursorIndexOfMarker);
                        _tmpStatuses = (ArrayList) _collectionMessageSendStatusEntity.get(_tmpKey_1);
                        // The status list passed here is the entry registered for this row's
                        // marker, after loadStatusesForMessages has run on the collection.
                        _item = new MessageWithStatus(_item_1,_tmpStatuses);
                        _result.add(_item);
                    }
                }
            }
            // The cast cannot fail, because _result was created as an ArrayList above.
            return (ArrayList) _result;
        } finally {
            // The cursor is closed before d is called on the statement, and both run however the
            // try block exits.
            _cursor.close();
            _statement.d();
        }
    }

    /**
     * Repeats readMessages step for step: the same columns, the same two passes, the same null
     * checks and exceptions. It returns an ArrayList of MessageWithStatus in cursor order.
     */
    private ArrayList readMessageEntries() {
        final I_2 __db = this.converters.database;
        final AppHelpers __converter = this.converters.dateConverter;
        final O_2 _statement = this.query;
        // The cursor is opened on converters.database with the shared query and is released in
        // this method's finally block.
        final Cursor _cursor = g_2.y(__db, _statement, true);
        try {
            // The column lookups mirror the other two readers, and every int here is reused for
            // each row of both passes.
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
            final int _cursorIndexOfDeletionStatus = s_2.q(_cursor, "deletionSyncStatus");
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
            final int _cursorIndexOfResourceDuration = s_2.q(_cursor, "resourceCallDurationInSeconds");
            // Collect every marker first so the statuses can be loaded in one pass.
            final f_2 _collectionMessageSendStatusEntity = new f_2(0);
            // The first pass reads only markers. Three rows marked "x", "x", "y" leave two
            // entries, each starting as an empty ArrayList.
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                _tmpKey = _cursor.getString(_cursorIndexOfMarker);

                if (!_collectionMessageSendStatusEntity.containsKey(_tmpKey)) {
                    _collectionMessageSendStatusEntity.put(_tmpKey, new ArrayList<>());
                }
            }
            // Rewinding to -1 is what lets the second loop revisit every row from the start.
            _cursor.moveToPosition(-1);
            // The status collection is handed over once, for all markers together, before any
            // entity is built.
            converters.loadStatusesForMessages(_collectionMessageSendStatusEntity);
            // The list is presized to the cursor's row count. An empty result set gives an empty
            // list.
            final ArrayList<MessageWithStatus> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MessageEntity _item;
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
                // The getClass call only checks the date converter for null. toDate is static.
                __converter.getClass();
                final Date _tmpCreatedOnUtc;
                _tmpCreatedOnUtc = AppHelpers.toDate(_tmp);
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfSentOnUtc)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfSentOnUtc);
                }
                __converter.getClass();
                final Date _tmpSentOnUtc;
                _tmpSentOnUtc = AppHelpers.toDate(_tmp_1);
                // A missing sentOnUtc aborts the read with IllegalStateException, as in the other
                // readers.
                if (_tmpSentOnUtc == null) {
                    throw new IllegalStateException("Expected NON-NULL \'java.util.Date\', but it was NULL.");
                } else {
                    final Integer _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfType)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getInt(_cursorIndexOfType);
                    }
                    converters.enumConverter.getClass();
                    final SystemMessageType _tmpType;
                    // The type ordinal goes through the static enumFromOrdinal, and a NULL column
                    // passes null.
                    _tmpType = MediaComponents.enumFromOrdinal(_tmp_2);
                    final String _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfMediaType)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getString(_cursorIndexOfMediaType);
                    }
                    converters.mapper.getClass();
                    final MediaType _tmpMediaType;
                    _tmpMediaType = MediaTypeParser.parseMediaType(_tmp_3);
                    final String _tmpConversationId;
                    // conversationId and sentBy are read without NULL checks.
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
                    final String _tmp_4;
                    _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
                    // The sync status string is converted through MessageDaoImpl's static helper.
                    _tmpSyncStatus = MessageDaoImpl.stringToSendStatus(converters, _tmp_4);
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
                    final int _tmpMessageSource;
                    _tmpMessageSource = _cursor.getInt(_cursorIndexOfMessageSource);
                    converters.fallbackEnumConverter.getClass();
                    final EventType _tmpMessageSource1;
                    // The messageSource int is used directly as an index into EventType.values().
                    // A value outside 0 to values().length - 1 throws
                    // ArrayIndexOutOfBoundsException.
                    _tmpMessageSource1 = EventType.values()[_tmpMessageSource];
                    final Long _tmp_5;
                    if (_cursor.isNull(_cursorIndexOfSortDate)) {
                        _tmp_5 = null;
                    } else {
                        _tmp_5 = _cursor.getLong(_cursorIndexOfSortDate);
                    }
                    __converter.getClass();
                    final Date _tmpSortDate;
                    _tmpSortDate = AppHelpers.toDate(_tmp_5);
                    // A missing sortDate aborts the read just like a missing sentOnUtc.
                    if (_tmpSortDate == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    } else {
                        final String _tmp_6;
                        _tmp_6 = _cursor.getString(_cursorIndexOfMentions);
                        converters.listConverter.getClass();
                        final List<String> _tmpMentions;
                        // Mentions are parsed from the stored string by parseList. That column has
                        // no NULL check.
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
                        final Long _tmp_7;
                        if (_cursor.isNull(_cursorIndexOfDeletedOnUtc)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getLong(_cursorIndexOfDeletedOnUtc);
                        }
                        __converter.getClass();
                        final Date _tmpDeletedOnUtc;
                        // deletedOnUtc is optional and is passed to the entity unchecked.
                        _tmpDeletedOnUtc = AppHelpers.toDate(_tmp_7);
                        final String _tmpDeletedBy;
                        if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
                            _tmpDeletedBy = null;
                        } else {
                            _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
                        }
                        final DeletionState _tmpDeletionSyncStatus;
                        final String _tmp_8;
                        _tmp_8 = _cursor.getString(_cursorIndexOfDeletionStatus);
                        // The deletion state comes from the deletionSyncStatus string through the
                        // static MessageDaoImpl helper.
                        _tmpDeletionSyncStatus =  MessageDaoImpl.stringToDeletionStatus(converters, _tmp_8);
                        // The metadata is only built when at least one of its columns holds a value.
                        final MessageMetadataEntity _tmpMetadata;
                        // Metadata exists only if at least one of the eleven columns has a value.
                        // For example, a row with only photoId set yields metadata whose other ten
                        // fields are null.
                        if (!_cursor.isNull(_cursorIndexOfUid) || !_cursor.isNull(_cursorIndexOfPhotoId)
                                || !_cursor.isNull(_cursorIndexOfFileId) || !_cursor.isNull(_cursorIndexOfFileName)
                                || !_cursor.isNull(_cursorIndexOfFileDescription)
                                || !_cursor.isNull(_cursorIndexOfForwardFromConversationId)
                                || !_cursor.isNull(_cursorIndexOfForwardFromMessageId)
                                || !_cursor.isNull(_cursorIndexOfResourceId) || !_cursor.isNull(_cursorIndexOfResourceStatus)
                                || !_cursor.isNull(_cursorIndexOfResourceType) || !_cursor.isNull(_cursorIndexOfResourceDuration)) {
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
                            if (_cursor.isNull(_cursorIndexOfResourceDuration)) {
                                _tmpResourceCallDurationInSeconds = null;
                            } else {
                                // The call duration is read as a Double and stays null for a NULL
                                // column.
                                _tmpResourceCallDurationInSeconds = _cursor.getDouble(_cursorIndexOfResourceDuration);
                            }
                            // The eleven positional arguments follow the same order as in the
                            // other readers.
                            _tmpMetadata = new MessageMetadataEntity(_tmpUid,_tmpPhotoId,_tmpFileId,_tmpFileName,_tmpFileDescription,_tmpForwardFromConversationId,_tmpForwardFromMessageId,_tmpResourceId,_tmpResourceStatus,_tmpResourceType,_tmpResourceCallDurationInSeconds);
                        } else {
                            _tmpMetadata = null;
                        }
                        // The entity's argument order matches the other two readers.
                        _item = new MessageEntity(_tmpId,_tmpCreatedOnUtc,_tmpSentOnUtc,_tmpType,_tmpMediaType,_tmpConversationId,_tmpSentBy,_tmpMessageText,_tmpSyncStatus,_tmpMarker,_tmpMetadata,_tmpReplyMessageMarker,_tmpReply,_tmpUnreadCount,_tmpMessageSource1,_tmpSortDate,_tmpMentions,_tmpRetryCount,_tmpFromConversationId,_tmpFromMessageMarker,_tmpDeletedOnUtc,_tmpDeletedBy,_tmpDeletionSyncStatus);
                        final ArrayList _tmpStatuses;
                        final String _tmpKey_1;
                        _tmpKey_1 = _cursor.getString(_cursorIndexOfMarker);
                        // The lookup key is the row's marker, read again from the cursor. Rows
                        // with equal markers resolve to the same entry.
                        _tmpStatuses = (ArrayList) _collectionMessageSendStatusEntity.get(_tmpKey_1);
                        _result.add(new MessageWithStatus(_item,_tmpStatuses));
                    }
                }
            }

            // The returned list holds one pair per row, in query order.
            return _result;
        } finally {
            // The cursor is closed, then d is called on the statement, whether the read returned
            // or threw.
            _cursor.close();
            _statement.d();
        }
    }
}
