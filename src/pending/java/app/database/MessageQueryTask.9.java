/*
 * Runs a prepared Room query chosen by queryType and returns the result as a plain Object to
 * whatever executes this Callable. Codes 0 to 22 each have a case: six of them hand off to
 * queryConversation, code 8 reads one integer, and the rest hand off to runQuery. Any other code
 * runs the default branch, which maps the first result row into a MessageEntity. The dao supplies
 * both the database handle and the converter fields. Where a cursor is opened in this class, it is
 * closed and query is released in a finally block, and finalize also releases query for codes 3, 6
 * and 21.
 */
package app.database;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import converters.AppHelpers;
import app.media.MediaComponents;
import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.SystemMessageType;
import app.data.EventType;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import x.s_2;
import app.tasks.g_2;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;

/**
 * The raw Callable makes call return Object, so callers must cast: an Integer for code 8, a
 * MessageEntity or null for the default branch.
 */
public final class MessageQueryTask implements Callable {
  /**
   * Selects the branch in both call and finalize; it is final, so one instance always runs the
   * same query shape.
   */
  public final int queryType;
  /**
   * Source of the database handle __db and of the converter fields touched while mapping a row.
   */
  public final MessageDao dao;
  /**
   * Prepared statement with its arguments already bound; it is released after the cursor is
   * closed, so it is not meant to be run twice.
   */
  public final RoomSQLiteQuery query;

  @Override
    public final Object call() {
      // Codes 4, 5, 6, 12, 13 and 14 go to queryConversation; codes 0 to 22 other than those and 8
      // go to runQuery.
      switch (queryType) {
          case 7: return runQuery();
          case 8: {
              Cursor _cursor = g_2.y(dao.__db, query, false);
              try {
                if(_cursor.moveToFirst()) {
                  // Reads column 0 of the first row only, so a COUNT-style query returning one row
                  // holding 5 yields Integer 5, and any later rows are ignored.
                  return _cursor.getInt(0);
                } else {
                  // An empty result gives 0 rather than null, so callers never have to unbox a
                  // null.
                  return 0;
                }
              } finally {
                // The finally block runs even if getInt throws, closing the cursor before the
                // query is released.
                _cursor.close();
                query.release();
              }
            }
          case 9: return runQuery();
          case 10: return runQuery();
          case 11: return runQuery();
          case 12: return queryConversation();
          case 13: return queryConversation();
          case 14: return queryConversation();
          case 15: return runQuery();
          case 16: return runQuery();
          case 17: return runQuery();
          case 18: return runQuery();
          case 19: return runQuery();
          case 20: return runQuery();
          case 0: return runQuery();
          case 1: return runQuery();
          case 2: return runQuery();
          case 21: return runQuery();
          case 22: return runQuery();
          case 3: return runQuery();
          case 5: return queryConversation();
          case 4: return queryConversation();
          case 6: return queryConversation();
          default: {
              // Reached by any code outside 0 to 22, including negatives.
              final Cursor _cursor = g_2.y(dao.__db, query, false);
              try {
                // Every column index is resolved by name once, before the row is read, and reused
                // for each getter below.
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
                final MessageEntity _result;
                // Only the first row is mapped; extra rows are ignored and an empty result returns
                // null instead of throwing.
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
                  // The getClass result is discarded; the call throws NullPointerException if
                  // dateConverter is null, although the conversion itself goes through static
                  // AppHelpers.toDate.
                  dao.dateConverter.getClass();
                  // createdOnUtc is allowed to stay null, unlike sentOnUtc and sortDate, which are
                  // checked below.
                  final Date _tmpCreatedOnUtc = AppHelpers.toDate(_tmp);
                  final Long _tmp_1;
                  if (_cursor.isNull(_cursorIndexOfSentOnUtc)) {
                    _tmp_1 = null;
                  } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfSentOnUtc);
                  }
                  final Date _tmpSentOnUtc = AppHelpers.toDate(_tmp_1);
                  // A null Date here aborts the whole row with IllegalStateException, and the
                  // finally block still closes the cursor and releases the query.
                  if (_tmpSentOnUtc == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                  }
                  final Integer _tmp_2;
                  if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp_2 = null;
                  } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfType);
                  }
                  dao.typeConverter.getClass();
                  // A null type column passes null into enumFromOrdinal rather than skipping the
                  // call.
                  final SystemMessageType _tmpType = MediaComponents.enumFromOrdinal(_tmp_2);
                  final String _tmp_3;
                  if (_cursor.isNull(_cursorIndexOfMediaType)) {
                    _tmp_3 = null;
                  } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfMediaType);
                  }
                  dao.listConverter.getClass();
                  // mediaType is stored as text, and a null column is still handed to
                  // parseMediaType.
                  final MediaType _tmpMediaType = support.AppHelpers.parseMediaType(_tmp_3);
                  final String _tmpConversationId;
                  // conversationId and sentBy are read with no isNull check, unlike the nullable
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
                  final MessageStatus2 _tmpSyncStatus;
                  final String _tmp_4;
                  _tmp_4 = _cursor.getString(_cursorIndexOfSyncStatus);
                  // syncStatus is stored as a string and turned into its enum by a static helper
                  // on the dao class, which receives the dao instance.
                  _tmpSyncStatus = MessageDao.__MessageStatus2_stringToEnum(dao, _tmp_4);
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
                  dao.extraConverter.getClass();
                  // The stored integer is used directly as an index into values(): 0 gives the
                  // first constant, and a value at or beyond the constant count throws
                  // ArrayIndexOutOfBoundsException.
                  _tmpMessageSource = EventType.values()[_tmp_5];
                  final Long _tmp_6;
                  if (_cursor.isNull(_cursorIndexOfSortDate)) {
                    _tmp_6 = null;
                  } else {
                    _tmp_6 = _cursor.getLong(_cursorIndexOfSortDate);
                  }
                  // sortDate goes through the same Long-to-Date path as sentOnUtc and must
                  // likewise come out non-null.
                  final Date _tmpSortDate = AppHelpers.toDate(_tmp_6);
                  if (_tmpSortDate == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                  }
                  final List<String> _tmpMentions;
                  final String _tmp_7;
                  _tmp_7 = _cursor.getString(_cursorIndexOfMentions);
                  dao.timeConverter.getClass();
                  // mentions is read without a null check and parsed from one string column into a
                  // List.
                  _tmpMentions = AppHelpers.parseList(_tmp_7);
                  final int _tmpRetryCount;
                  // retryCount and unreadCount are primitive ints, so there is no null branch for
                  // them.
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
                  // deletedOnUtc may be null without error; a message that was never deleted keeps
                  // it null.
                  final Date _tmpDeletedOnUtc = AppHelpers.toDate(_tmp_8);
                  final String _tmpDeletedBy;
                  if (_cursor.isNull(_cursorIndexOfDeletedBy)) {
                    _tmpDeletedBy = null;
                  } else {
                    _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
                  }
                  final DeletionState _tmpDeletionSync;
                  final String _tmp_9;
                  _tmp_9 = _cursor.getString(_cursorIndexOfDeletionSyncStatus);
                  // deletionSyncStatus is converted from its stored string by a static dao helper,
                  // the same way syncStatus is.
                  _tmpDeletionSync = MessageDao.__DeletionState_stringToEnum(dao, _tmp_9);
                  final MessageMetadataEntity _tmpMetadata;
                  // The embedded metadata is absent when all of its columns are null.
                  Boolean _tmp_10 = _cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfPhotoId) && _cursor.isNull(_cursorIndexOfFileId) && _cursor.isNull(_cursorIndexOfFileName) && _cursor.isNull(_cursorIndexOfFileDescription) && _cursor.isNull(_cursorIndexOfForwardFromConversationId) && _cursor.isNull(_cursorIndexOfForwardFromMessageId) && _cursor.isNull(_cursorIndexOfResourceId) && _cursor.isNull(_cursorIndexOfResourceStatus) && _cursor.isNull(_cursorIndexOfResourceType) && _cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds);
                  // If even one of the eleven columns holds a value, a metadata object is built,
                  // and every other field in it stays null, so a row with only fileName set yields
                  // metadata with just fileName filled.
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
                      // Read as a boxed Double so an absent call duration stays null instead of
                      // becoming 0.0.
                      _tmpResourceCallDurationInSeconds = _cursor.getDouble(_cursorIndexOfResourceCallDurationInSeconds);
                    }
                    _tmpMetadata = new MessageMetadataEntity(_tmpUid,_tmpPhotoId,_tmpFileId,_tmpFileName,_tmpFileDescription,_tmpForwardFromConversationId,_tmpForwardFromMessageId,_tmpResourceId,_tmpResourceStatus,_tmpResourceType,_tmpResourceCallDurationInSeconds);
                  }
                  // The constructor order differs from the column order: metadata goes right after
                  // marker, ahead of replyMessageMarker and reply, so reordering columns must not
                  // reorder these arguments.
                  _result = new MessageEntity(_tmpId,_tmpCreatedOnUtc,_tmpSentOnUtc,_tmpType,_tmpMediaType,_tmpConversationId,_tmpSentBy,_tmpMessageText,_tmpSyncStatus,_tmpMarker,_tmpMetadata,_tmpReplyMessageMarker,_tmpReply,_tmpUnreadCount,_tmpMessageSource,_tmpSortDate,_tmpMentions,_tmpRetryCount,_tmpFromConversationId,_tmpFromMessageMarker,_tmpDeletedOnUtc,_tmpDeletedBy,_tmpDeletionSync);
                } else {
                  _result = null;
                }
                // The result is returned from inside the try, so the finally block runs after the
                // entity is fully built.
                return _result;
              } finally {
                // The cursor is closed before the query is released, on both the normal path and
                // the exception path.
                _cursor.close();
                query.release();
              }
            }
      }
  }
  /**
   * For codes 3, 6 and 21, the query is released when the garbage collector finalizes this object.
   */
  @Override
    public final void finalize() throws Throwable {
      // The three released codes return right away, so only the other codes reach super.finalize.
      switch (queryType) {
          case 3: query.release(); return;
          case 6: query.release(); return;
          case 21: query.release(); return;
      }
      // Reached by every code except 3, 6 and 21, and those codes do not release the query here.
      super.finalize();
  }
}
