/*
 * Turns the rows of a message query into MessageWithStatus objects, each pairing a MessageEntity
 * with a list of status entries found under the row's marker. Each reader runs the query against
 * the DAO's database and makes a first pass over the cursor to collect the distinct markers. It
 * then hands that keyed collection to the DAO's populateStatusRelations, rewinds, and builds
 * entities column by column using the DAO's converter fields and status parsers. readMessage and
 * readFirstMessage2 build at most one result, from the first row, while readAllMessages builds one
 * per row. All three read the same dao and query fields.
 */
package app.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.data.EventType;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import app.data.MessageWithStatus;
import app.database.converters.AppHelpers;
import app.invalidation.Database;
import app.invalidation.RoomSqlQuery;
import app.media.MediaComponents;
import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.SystemMessageType;
import app.support.MediaTypeHelpers;
import app.tasks.QueryRunner;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;

/**
 * Pairs a MessageDao_Impl with one RoomSqlQuery. Every reader takes the database, the converters
 * and the status parsers from the DAO, and the statement to run from the query.
 */
public final class MessageQueryTask implements Callable {
  /**
   * Supplies the database, the dateConverter, typeConverter, listConverter, extraConverter and
   * timeConverter fields, the two status parsers and populateStatusRelations. A null value here
   * fails on the first line of each reader, when its database field is read.
   */
  public final MessageDao_Impl dao;

  /**
   * readMessage and readAllMessages call release on this object in their finally blocks, which run
   * even when reading throws. So once either of them returns, by value or by exception, the same
   * query object has been released.
   */
  public final RoomSqlQuery query;

  /**
   * Returns the message built from the first row, or null when the query yields no rows. Every row
   * is still scanned for its marker first, so populateStatusRelations receives the markers of all
   * rows even though only row one becomes a result. For example, rows with markers a, b, a give
   * the keys a and b, yet only the entity for the first a row is returned.
   */
  private MessageWithStatus readMessage() {
    MessageDao_Impl messageDao = this.dao;
    Database db = this.dao.database;
    AppHelpers dateConverter = messageDao.dateConverter;
    RoomSqlQuery _statement = this.query;
    boolean _maybeCopy = true;
    // The cursor is opened before the try block. An exception thrown by runQuery itself therefore
    // never reaches the finally block below.
    Cursor _cursor = QueryRunner.runQuery(db, _statement, _maybeCopy);
    MessageWithStatus _result;
    try {
      // All 33 lookups run before the cursor is first moved. Each int therefore keeps one value
      // for the whole method, and every row read later reuses it.
      int _cursorIndexOfId = x.s_2.q(_cursor, "id");
      int _cursorIndexOfCreatedOnUtc = x.s_2.q(_cursor, "createdOnUtc");
      int _cursorIndexOfSentOnUtc = x.s_2.q(_cursor, "sentOnUtc");
      int _cursorIndexOfType = x.s_2.q(_cursor, "type");
      int _cursorIndexOfMediaType = x.s_2.q(_cursor, "mediaType");
      int _cursorIndexOfConversationId = x.s_2.q(_cursor, "conversationId");
      int _cursorIndexOfSentBy = x.s_2.q(_cursor, "sentBy");
      int _cursorIndexOfMessageText = x.s_2.q(_cursor, "messageText");
      int _cursorIndexOfSyncStatus = x.s_2.q(_cursor, "syncStatus");
      int _cursorIndexOfMarker = x.s_2.q(_cursor, "marker");
      int _cursorIndexOfReplyMessageMarker = x.s_2.q(_cursor, "replyMessageMarker");
      int _cursorIndexOfReply = x.s_2.q(_cursor, "reply");
      int _cursorIndexOfUnreadCount = x.s_2.q(_cursor, "unreadCount");
      int _cursorIndexOfMessageSource = x.s_2.q(_cursor, "messageSource");
      int _cursorIndexOfSortDate = x.s_2.q(_cursor, "sortDate");
      int _cursorIndexOfMentions = x.s_2.q(_cursor, "mentions");
      int _cursorIndexOfRetryCount = x.s_2.q(_cursor, "retryCount");
      int _cursorIndexOfFromConversationId = x.s_2.q(_cursor, "fromConversationId");
      int _cursorIndexOfFromMessageMarker = x.s_2.q(_cursor, "fromMessageMarker");
      int _cursorIndexOfDeletedOnUtc = x.s_2.q(_cursor, "deletedOnUtc");
      int _cursorIndexOfDeletedBy = x.s_2.q(_cursor, "deletedBy");
      int _cursorIndexOfDeletionSyncStatus = x.s_2.q(_cursor, "deletionSyncStatus");
      int _cursorIndexOfUid = x.s_2.q(_cursor, "uid");
      int _cursorIndexOfPhotoId = x.s_2.q(_cursor, "photoId");
      int _cursorIndexOfFileId = x.s_2.q(_cursor, "fileId");
      int _cursorIndexOfFileName = x.s_2.q(_cursor, "fileName");
      int _cursorIndexOfFileDescription = x.s_2.q(_cursor, "fileDescription");
      int _cursorIndexOfForwardFromConversationId = x.s_2.q(_cursor, "forwardFromConversationId");
      int _cursorIndexOfForwardFromMessageId = x.s_2.q(_cursor, "forwardFromMessageId");
      int _cursorIndexOfResourceId = x.s_2.q(_cursor, "resourceId");
      int _cursorIndexOfResourceStatus = x.s_2.q(_cursor, "resourceStatus");
      int _cursorIndexOfResourceType = x.s_2.q(_cursor, "resourceType");
      int _cursorIndexOfResourceCallDurationInSeconds = x.s_2.q(_cursor, "resourceCallDurationInSeconds");
      // One status list per message marker, filled in before the rows are read
      Q.f_2 _collectionReactions = new Q.f_2(0);
      // The first pass starts from the cursor's initial position before row one and ends after the
      // last row. The containsKey check makes rows that share a marker share one list: markers x,
      // y, x create two entries, and both x rows later receive the same ArrayList instance.
      while(_cursor.moveToNext()) {
        String _tmpKey = _cursor.getString(_cursorIndexOfMarker);
        if(!_collectionReactions.containsKey(_tmpKey)) {
          _collectionReactions.put(_tmpKey, new ArrayList<>());
        }

      }
      // Rewinds to the position before the first row so the cursor is back where the query left
      // it. moveToFirst below would reposition it anyway.
      _cursor.moveToPosition(-1);
      // Called once per read, after every key has a list and before any entity is built. Each list
      // fetched later by marker is therefore the same instance this call received, including
      // anything it added.
      messageDao.populateStatusRelations(_collectionReactions);
      // Stays null when moveToFirst finds no row, so an empty result returns null rather than
      // throwing.
      _result = null;
      if(_cursor.moveToFirst()) {
        Long _tmpId;
        // isNull is checked first so that a NULL id becomes a null Long instead of whatever
        // getLong returns for a NULL column.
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
        // getClass is called only for its effect. It throws NullPointerException when the DAO's
        // dateConverter field is null, even though the conversion itself goes through the static
        // AppHelpers.toDate.
        dateConverter.getClass();
        // createdOnUtc is allowed to stay null and is passed to the entity unchecked, unlike
        // sentOnUtc and sortDate below.
        _tmpCreatedOnUtc = AppHelpers.toDate(_tmp);
        Long _tmp_1;
        if(_cursor.isNull(_cursorIndexOfSentOnUtc)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfSentOnUtc);
        }

        java.util.Date _tmpSentOnUtc;
        dateConverter.getClass();
        _tmpSentOnUtc = AppHelpers.toDate(_tmp_1);
        // sentOnUtc is required. A null converted date aborts the read with IllegalStateException,
        // no result is returned, and the finally block still closes the cursor and releases the
        // query.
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
          // The type column is read as a nullable Integer and handed to enumFromOrdinal as is, so
          // a NULL column reaches the helper as null rather than 0.
          _tmpType = MediaComponents.enumFromOrdinal(_tmp_2);
          String _tmp_3;
          if(_cursor.isNull(_cursorIndexOfMediaType)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfMediaType);
          }

          MediaType _tmpMediaType;
          messageDao.listConverter.getClass();
          // A NULL mediaType column is passed to parseMediaType as a null String. The
          // listConverter check above only guards that the DAO field is set.
          _tmpMediaType = MediaTypeHelpers.parseMediaType(_tmp_3);
          String _tmpConversationId;
          // conversationId and sentBy are read without an isNull check. A NULL in either column
          // reaches the entity as whatever getString returns for NULL.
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
          // The raw syncStatus text goes to the DAO's static messageStatusFromString, which
          // receives the DAO itself as its first argument.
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
          // unreadCount, messageSource and retryCount are read as primitive ints with no isNull
          // check, so they can never be null in the entity.
          _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
          int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfMessageSource);
          EventType _tmpMessageSource;
          messageDao.extraConverter.getClass();
          // messageSource is stored as an ordinal. A stored 1 selects EventType.values()[1], the
          // second constant. Any value below zero, or not less than the number of constants,
          // throws ArrayIndexOutOfBoundsException and ends the read.
          _tmpMessageSource = EventType.values()[_tmp_5];
          Long _tmp_6;
          if(_cursor.isNull(_cursorIndexOfSortDate)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfSortDate);
          }

          java.util.Date _tmpSortDate;
          dateConverter.getClass();
          _tmpSortDate = AppHelpers.toDate(_tmp_6);
          // sortDate is required just like sentOnUtc. A null converted value throws
          // IllegalStateException before any metadata is read.
          if(_tmpSortDate == null) {
            throw new IllegalStateException("Expected NON-NULL \'java.util.Date\', but it was NULL.");
          } else {
            java.util.List _tmpMentions;
            String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfMentions);
            messageDao.timeConverter.getClass();
            // The mentions text is read without a null check and turned into a List by
            // AppHelpers.parseList. The timeConverter check only confirms that the DAO field is
            // set.
            _tmpMentions = AppHelpers.parseList(_tmp_7);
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
            // deletedOnUtc, like createdOnUtc, may stay null; a message with no deletion time
            // passes null to the entity.
            _tmpDeletedOnUtc = AppHelpers.toDate(_tmp_8);
            String _tmpDeletedBy;
            if(_cursor.isNull(_cursorIndexOfDeletedBy)) {
              _tmpDeletedBy = null;
            } else {
              _tmpDeletedBy = _cursor.getString(_cursorIndexOfDeletedBy);
            }

            DeletionState _tmpDeletionSyncStatus;
            String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfDeletionSyncStatus);
            // Deletion status is parsed from its stored text by the DAO's deleteStatusFromString,
            // in the same way syncStatus is parsed above.
            _tmpDeletionSyncStatus = MessageDao_Impl.deleteStatusFromString(messageDao, _tmp_9);
            MessageMetadataEntity _tmpMetadata = null;
            // Metadata is built only if at least one of these eleven columns is non-NULL. A row
            // with all eleven NULL gets null metadata. A row where only fileName is set gets an
            // entity whose other ten fields are null.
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
                // The call duration is the only metadata value read as a number. A NULL column
                // becomes a null Double, not 0.0.
                _tmpResourceCallDurationInSeconds_4 = _cursor.getDouble(_cursorIndexOfResourceCallDurationInSeconds);
              }

              _tmpMetadata = new MessageMetadataEntity(_tmpUid_4,_tmpPhotoId_4,_tmpFileId_4,_tmpFileName_4,_tmpFileDescription_4,_tmpForwardFromConversationId_4,_tmpForwardFromMessageId_4,_tmpResourceId_4,_tmpResourceStatus_4,_tmpResourceType_4,_tmpResourceCallDurationInSeconds_4);
            }

            // The arguments are positional, with metadata placed between the marker and
            // replyMessageMarker. Adding or moving a column means changing this call in step with
            // MessageEntity's constructor.
            MessageEntity _tmpMessage = new MessageEntity(_tmpId,_tmpCreatedOnUtc,_tmpSentOnUtc,_tmpType,_tmpMediaType,_tmpConversationId,_tmpSentBy,_tmpMessageText,_tmpSyncStatus,_tmpMarker,_tmpMetadata,_tmpReplyMessageMarker,_tmpReply,_tmpUnreadCount,_tmpMessageSource,_tmpSortDate,_tmpMentions,_tmpRetryCount,_tmpFromConversationId,_tmpFromMessageMarker,_tmpDeletedOnUtc,_tmpDeletedBy,_tmpDeletionSyncStatus);
            String _tmpKey_1;
            // The marker is read again from the current row to find its list. Because the first
            // pass inserted every marker, the lookup finds the list created for this row's key.
            _tmpKey_1 = _cursor.getString(_cursorIndexOfMarker);
            ArrayList _tmpReactionsList = (ArrayList) _collectionReactions.get(_tmpKey_1);
            _result = new MessageWithStatus(_tmpMessage,_tmpReactionsList);
          }
        }
      }
    } finally {
      // The cursor is closed first and the query released second, on both normal return and any
      // exception thrown above.
      _cursor.close();
      _statement.release();
    }

    return _result;
  }

  /**
   * Builds the first row's message the same way readMessage does, and returns null when the cursor
   * has no rows. It differs in passing the query field straight to runQuery and in a finally block
   * that only closes the cursor.
   */
  private MessageWithStatus readFirstMessage2() {
    MessageDao_Impl messageDao = this.dao;
    Database db = this.dao.database;
    AppHelpers dateConverter = messageDao.dateConverter;
    boolean _maybeCopy = true;
    // The same query object is read here without a local copy, so the statement is the one held in
    // the query field at the time of the call.
    Cursor _cursor = QueryRunner.runQuery(db, query, _maybeCopy);
    MessageWithStatus _result;
    try {
      int _cursorIndexOfId = x.s_2.q(_cursor, "id");
      int _cursorIndexOfCreatedOnUtc = x.s_2.q(_cursor, "createdOnUtc");
      int _cursorIndexOfSentOnUtc = x.s_2.q(_cursor, "sentOnUtc");
      int _cursorIndexOfType = x.s_2.q(_cursor, "type");
      int _cursorIndexOfMediaType = x.s_2.q(_cursor, "mediaType");
      int _cursorIndexOfConversationId = x.s_2.q(_cursor, "conversationId");
      int _cursorIndexOfSentBy = x.s_2.q(_cursor, "sentBy");
      int _cursorIndexOfMessageText = x.s_2.q(_cursor, "messageText");
      int _cursorIndexOfSyncStatus = x.s_2.q(_cursor, "syncStatus");
      int _cursorIndexOfMarker = x.s_2.q(_cursor, "marker");
      int _cursorIndexOfReplyMessageMarker = x.s_2.q(_cursor, "replyMessageMarker");
      int _cursorIndexOfReply = x.s_2.q(_cursor, "reply");
      int _cursorIndexOfUnreadCount = x.s_2.q(_cursor, "unreadCount");
      int _cursorIndexOfMessageSource = x.s_2.q(_cursor, "messageSource");
      int _cursorIndexOfSortDate = x.s_2.q(_cursor, "sortDate");
      int _cursorIndexOfMentions = x.s_2.q(_cursor, "mentions");
      int _cursorIndexOfRetryCount = x.s_2.q(_cursor, "retryCount");
      int _cursorIndexOfFromConversationId = x.s_2.q(_cursor, "fromConversationId");
      int _cursorIndexOfFromMessageMarker = x.s_2.q(_cursor, "fromMessageMarker");
      int _cursorIndexOfDeletedOnUtc = x.s_2.q(_cursor, "deletedOnUtc");
      int _cursorIndexOfDeletedBy = x.s_2.q(_cursor, "deletedBy");
      int _cursorIndexOfDeletionSyncStatus = x.s_2.q(_cursor, "deletionSyncStatus");
      int _cursorIndexOfUid = x.s_2.q(_cursor, "uid");
      int _cursorIndexOfPhotoId = x.s_2.q(_cursor, "photoId");
      int _cursorIndexOfFileId = x.s_2.q(_cursor, "fileId");
      int _cursorIndexOfFileName = x.s_2.q(_cursor, "fileName");
      int _cursorIndexOfFileDescription = x.s_2.q(_cursor, "fileDescription");
      int _cursorIndexOfForwardFromConversationId = x.s_2.q(_cursor, "forwardFromConversationId");
      int _cursorIndexOfForwardFromMessageId = x.s_2.q(_cursor, "forwardFromMessageId");
      int _cursorIndexOfResourceId = x.s_2.q(_cursor, "resourceId");
      int _cursorIndexOfResourceStatus = x.s_2.q(_cursor, "resourceStatus");
      int _cursorIndexOfResourceType = x.s_2.q(_cursor, "resourceType");
      int _cursorIndexOfResourceCallDurationInSeconds = x.s_2.q(_cursor, "resourceCallDurationInSeconds");
      // One status list per message marker, filled in before the rows are read
      Q.f_2 _collectionReactions = new Q.f_2(0);
      // As in readMessage, every row contributes its marker before any entity exists. Duplicate
      // markers collapse into one key that shares a single list.
      while(_cursor.moveToNext()) {
        String _tmpKey = _cursor.getString(_cursorIndexOfMarker);
        if(!_collectionReactions.containsKey(_tmpKey)) {
          _collectionReactions.put(_tmpKey, new ArrayList<>());
        }

      }
      // The first pass leaves the cursor after the last row. This rewind puts it back before row
      // one ahead of the moveToFirst below.
      _cursor.moveToPosition(-1);
      // Receives every marker key, even though at most the first row's list is used in the result.
      messageDao.populateStatusRelations(_collectionReactions);
      // Remains null when the cursor is empty, which is the value returned in that case.
      _result = null;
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
        _tmpCreatedOnUtc = AppHelpers.toDate(_tmp);
        Long _tmp_1;
        if(_cursor.isNull(_cursorIndexOfSentOnUtc)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfSentOnUtc);
        }

        java.util.Date _tmpSentOnUtc;
        dateConverter.getClass();
        _tmpSentOnUtc = AppHelpers.toDate(_tmp_1);
        // A null sentOnUtc throws IllegalStateException here. The cursor is still closed by the
        // finally block.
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
          // A NULL type column arrives at enumFromOrdinal as null, not as ordinal 0.
          _tmpType = MediaComponents.enumFromOrdinal(_tmp_2);
          String _tmp_3;
          if(_cursor.isNull(_cursorIndexOfMediaType)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfMediaType);
          }

          MediaType _tmpMediaType;
          messageDao.listConverter.getClass();
          _tmpMediaType = MediaTypeHelpers.parseMediaType(_tmp_3);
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
          // Sync status text is parsed by the DAO's static helper, which is passed the DAO as its
          // first argument.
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
          // Same ordinal mapping as in readMessage. A stored 0 gives the first EventType constant,
          // and an out-of-range number throws ArrayIndexOutOfBoundsException.
          _tmpMessageSource = EventType.values()[_tmp_5];
          Long _tmp_6;
          if(_cursor.isNull(_cursorIndexOfSortDate)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfSortDate);
          }

          java.util.Date _tmpSortDate;
          dateConverter.getClass();
          _tmpSortDate = AppHelpers.toDate(_tmp_6);
          // sortDate must convert to a non-null date, or the read stops here with
          // IllegalStateException.
          if(_tmpSortDate == null) {
            throw new IllegalStateException("Expected NON-NULL \'java.util.Date\', but it was NULL.");
          } else {
            java.util.List _tmpMentions;
            String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfMentions);
            messageDao.timeConverter.getClass();
            _tmpMentions = AppHelpers.parseList(_tmp_7);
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
            _tmpDeletedOnUtc = AppHelpers.toDate(_tmp_8);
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
            // Null metadata results only when all eleven metadata columns are NULL. A single
            // non-NULL column, such as resourceStatus alone, is enough to build a
            // MessageMetadataEntity.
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
            // Returns the list that populateStatusRelations received for this marker. Any other
            // row with the same marker would have pointed at this same instance.
            ArrayList _tmpReactionsList = (ArrayList) _collectionReactions.get(_tmpKey_1);
            _result = new MessageWithStatus(_tmpMessage,_tmpReactionsList);
          }
        }
      }
    } finally {
      // The cursor is closed on every exit from the try block, including the IllegalStateException
      // and index exceptions thrown above.
      _cursor.close();
    }

    return _result;
  }

  /**
   * Returns one MessageWithStatus per row, in cursor order, and an empty list rather than null
   * when there are no rows. A row whose sentOnUtc or sortDate converts to null throws
   * IllegalStateException, and the rows already built are discarded with the partial list.
   */
  private ArrayList readAllMessages() {
    MessageDao_Impl messageDao = this.dao;
    Database db = this.dao.database;
    AppHelpers dateConverter = messageDao.dateConverter;
    RoomSqlQuery _statement = this.query;
    boolean _maybeCopy = true;
    // The statement kept in _statement is the one released in the finally block at the end.
    Cursor _cursor = QueryRunner.runQuery(db, _statement, _maybeCopy);
    ArrayList<MessageWithStatus> _result;
    try {
      int _cursorIndexOfId = x.s_2.q(_cursor, "id");
      int _cursorIndexOfCreatedOnUtc = x.s_2.q(_cursor, "createdOnUtc");
      int _cursorIndexOfSentOnUtc = x.s_2.q(_cursor, "sentOnUtc");
      int _cursorIndexOfType = x.s_2.q(_cursor, "type");
      int _cursorIndexOfMediaType = x.s_2.q(_cursor, "mediaType");
      int _cursorIndexOfConversationId = x.s_2.q(_cursor, "conversationId");
      int _cursorIndexOfSentBy = x.s_2.q(_cursor, "sentBy");
      int _cursorIndexOfMessageText = x.s_2.q(_cursor, "messageText");
      int _cursorIndexOfSyncStatus = x.s_2.q(_cursor, "syncStatus");
      int _cursorIndexOfMarker = x.s_2.q(_cursor, "marker");
      int _cursorIndexOfReplyMessageMarker = x.s_2.q(_cursor, "replyMessageMarker");
      int _cursorIndexOfReply = x.s_2.q(_cursor, "reply");
      int _cursorIndexOfUnreadCount = x.s_2.q(_cursor, "unreadCount");
      int _cursorIndexOfMessageSource = x.s_2.q(_cursor, "messageSource");
      int _cursorIndexOfSortDate = x.s_2.q(_cursor, "sortDate");
      int _cursorIndexOfMentions = x.s_2.q(_cursor, "mentions");
      int _cursorIndexOfRetryCount = x.s_2.q(_cursor, "retryCount");
      int _cursorIndexOfFromConversationId = x.s_2.q(_cursor, "fromConversationId");
      int _cursorIndexOfFromMessageMarker = x.s_2.q(_cursor, "fromMessageMarker");
      int _cursorIndexOfDeletedOnUtc = x.s_2.q(_cursor, "deletedOnUtc");
      int _cursorIndexOfDeletedBy = x.s_2.q(_cursor, "deletedBy");
      int _cursorIndexOfDeletionSyncStatus = x.s_2.q(_cursor, "deletionSyncStatus");
      int _cursorIndexOfUid = x.s_2.q(_cursor, "uid");
      int _cursorIndexOfPhotoId = x.s_2.q(_cursor, "photoId");
      int _cursorIndexOfFileId = x.s_2.q(_cursor, "fileId");
      int _cursorIndexOfFileName = x.s_2.q(_cursor, "fileName");
      int _cursorIndexOfFileDescription = x.s_2.q(_cursor, "fileDescription");
      int _cursorIndexOfForwardFromConversationId = x.s_2.q(_cursor, "forwardFromConversationId");
      int _cursorIndexOfForwardFromMessageId = x.s_2.q(_cursor, "forwardFromMessageId");
      int _cursorIndexOfResourceId = x.s_2.q(_cursor, "resourceId");
      int _cursorIndexOfResourceStatus = x.s_2.q(_cursor, "resourceStatus");
      int _cursorIndexOfResourceType = x.s_2.q(_cursor, "resourceType");
      int _cursorIndexOfResourceCallDurationInSeconds = x.s_2.q(_cursor, "resourceCallDurationInSeconds");
      // One status list per message marker, filled in before the rows are read
      Q.f_2 _collectionReactions = new Q.f_2(0);
      // This pass records each distinct marker before any entity is built. For example, markers
      // m1, m2, m1 produce two keys, and both m1 rows later get the same list instance.
      while(_cursor.moveToNext()) {
        String _tmpKey = _cursor.getString(_cursorIndexOfMarker);
        if(!_collectionReactions.containsKey(_tmpKey)) {
          _collectionReactions.put(_tmpKey, new ArrayList<>());
        }

      }
      // Here the rewind is required. The first pass leaves the cursor after the last row, so
      // without it the second loop's first moveToNext would return false and the result would be
      // empty.
      _cursor.moveToPosition(-1);
      // Called once for the whole result, not once per row, with a key for every marker in the
      // cursor.
      messageDao.populateStatusRelations(_collectionReactions);
      // getCount is used as the initial capacity. A 40-row cursor preallocates 40 slots, and the
      // list then grows only if more rows are read.
      _result = new ArrayList<MessageWithStatus>(_cursor.getCount());
      // The second pass visits the rows in the same order as the first, starting again from before
      // row one.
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
        // createdOnUtc is converted but never checked, so it may be null in the resulting entity.
        _tmpCreatedOnUtc = AppHelpers.toDate(_tmp);
        Long _tmp_1;
        if(_cursor.isNull(_cursorIndexOfSentOnUtc)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfSentOnUtc);
        }

        java.util.Date _tmpSentOnUtc;
        dateConverter.getClass();
        _tmpSentOnUtc = AppHelpers.toDate(_tmp_1);
        // A single row with a null sentOnUtc aborts the whole list, not just that row.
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
          _tmpType = MediaComponents.enumFromOrdinal(_tmp_2);
          String _tmp_3;
          if(_cursor.isNull(_cursorIndexOfMediaType)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfMediaType);
          }

          MediaType _tmpMediaType;
          messageDao.listConverter.getClass();
          // A NULL mediaType becomes a null String before parsing. The getClass call above only
          // checks that the DAO's listConverter field is set.
          _tmpMediaType = MediaTypeHelpers.parseMediaType(_tmp_3);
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
          // Each row's sync status text is parsed by the DAO's messageStatusFromString.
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
          // The ordinal is trusted as it stands. A value of 2 picks the third EventType constant,
          // and a value outside the array throws and ends the list.
          _tmpMessageSource = EventType.values()[_tmp_5];
          Long _tmp_6;
          if(_cursor.isNull(_cursorIndexOfSortDate)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _cursor.getLong(_cursorIndexOfSortDate);
          }

          java.util.Date _tmpSortDate;
          dateConverter.getClass();
          _tmpSortDate = AppHelpers.toDate(_tmp_6);
          // sortDate is the second required date. Its null check comes after messageSource has
          // already been parsed for the row.
          if(_tmpSortDate == null) {
            throw new IllegalStateException("Expected NON-NULL \'java.util.Date\', but it was NULL.");
          } else {
            java.util.List _tmpMentions;
            String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfMentions);
            messageDao.timeConverter.getClass();
            // parseList turns the stored mentions text into the entity's list for each row.
            _tmpMentions = AppHelpers.parseList(_tmp_7);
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
            _tmpDeletedOnUtc = AppHelpers.toDate(_tmp_8);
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
            // The same eleven-column test decides, for each row, whether that row gets a
            // MessageMetadataEntity or null. So entries in one list can differ in whether they
            // carry metadata.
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

            // Every value for the row has been read before this constructor runs, so the entity is
            // built in a single call per row.
            MessageEntity _tmpMessage = new MessageEntity(_tmpId,_tmpCreatedOnUtc,_tmpSentOnUtc,_tmpType,_tmpMediaType,_tmpConversationId,_tmpSentBy,_tmpMessageText,_tmpSyncStatus,_tmpMarker,_tmpMetadata,_tmpReplyMessageMarker,_tmpReply,_tmpUnreadCount,_tmpMessageSource,_tmpSortDate,_tmpMentions,_tmpRetryCount,_tmpFromConversationId,_tmpFromMessageMarker,_tmpDeletedOnUtc,_tmpDeletedBy,_tmpDeletionSyncStatus);
            String _tmpKey_1;
            _tmpKey_1 = _cursor.getString(_cursorIndexOfMarker);
            // Rows with equal markers get the same ArrayList instance. Adding to one row's list
            // therefore changes what the other row sees.
            ArrayList _tmpReactionsList = (ArrayList) _collectionReactions.get(_tmpKey_1);
            MessageWithStatus _item = new MessageWithStatus(_tmpMessage,_tmpReactionsList);
            // Items are appended in cursor order, so the list keeps the query's row order.
            _result.add(_item);
          }
        }
      }
    } finally {
      // Closing the cursor and releasing the statement also happen when a row throws partway
      // through the list.
      _cursor.close();
      _statement.release();
    }

    return _result;
  }
}
