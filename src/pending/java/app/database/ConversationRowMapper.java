/*
 * Turns each cursor row, which carries conversation columns and optionally one message's columns
 * and that message's metadata columns, into a ConversationEntity, collected in cursor order. The
 * constructor hands the query, database and table names to the superclass and keeps the
 * ConversationDao2. e reads the rows and uses static ConversationDao2 helpers plus AppHelpers,
 * ParseHelpers, InvitationJson and MediaComponents converters to turn stored numbers and text into
 * dates, enums, lists and objects. A nested message is built only when some message column is
 * non-null, and metadata only when some metadata column is non-null. Several date columns are
 * mandatory, and a null in any of them throws out of e.
 */
package app.database;

import android.database.Cursor;

import converters.AppHelpers;
import app.data.ConversationEntity;
import app.data.EventType;
import app.data.InvitationJson;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import app.media.MediaComponents;
import parsing.ParseHelpers;
import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.SystemMessageType;
import timeutil.PinnedInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.ConversationType;
import nz.co.dravonia.app.infrastructure.models.Participant;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;

public final class ConversationRowMapper extends O2.f_2 {
    /**
     * Kept for the mapper's lifetime; e itself reaches ConversationDao2 only through its static
     * converters.
     */
    public final ConversationDao2 converters;

    /**
     * The query, database and table names go unchanged to the superclass, and the dao is stored in
     * converters.
     */
    public ConversationRowMapper(ConversationDao2 dao, M2.O_2 query, M2.I_2 db, String... tables) {
        super(query, db, tables);
        converters = dao;
    }

    /**
     * Reads every row of the given cursor into a new list. All column indexes are looked up once,
     * before the loop, and reused for every row, so the per-row work is only reads and
     * conversions.
     */
    @Override
    public final ArrayList e(final Cursor cursor) {
        // Each value returned here is later passed straight to the cursor getters and isNull, so
        // it acts as that named column's position in the result row.
        final int _cursorIndexOfConversationId = x.s_2.q(cursor, "conversation_id");
        final int _cursorIndexOfCreatedBy = x.s_2.q(cursor, "conversation_created_by");
        final int _cursorIndexOfConversationCreatedOnUtc = x.s_2.q(cursor, "conversation_created_on_utc");
        final int _cursorIndexOfConversationSortDate = x.s_2.q(cursor, "conversation_sort_date");
        final int _cursorIndexOfName = x.s_2.q(cursor, "name");
        final int _cursorIndexOfPatientDataJson = x.s_2.q(cursor, "patientDataJson");
        final int _cursorIndexOfParticipants = x.s_2.q(cursor, "participants");
        final int _cursorIndexOfIsHidden = x.s_2.q(cursor, "isHidden");
        final int _cursorIndexOfUnreadMessageIds = x.s_2.q(cursor, "unreadMessageIds");
        final int _cursorIndexOfLastModifiedOnUtc = x.s_2.q(cursor, "lastModifiedOnUtc");
        final int _cursorIndexOfMessagesUnreadCount = x.s_2.q(cursor, "messagesUnreadCount");
        final int _cursorIndexOfConversationType = x.s_2.q(cursor, "conversationType");
        final int _cursorIndexOfIsLeft = x.s_2.q(cursor, "isLeft");
        final int _cursorIndexOfIsReal = x.s_2.q(cursor, "isReal");
        final int _cursorIndexOfInvitation = x.s_2.q(cursor, "invitation");
        final int _cursorIndexOfTeamIds = x.s_2.q(cursor, "team_ids");
        final int _cursorIndexOfPinnedOnUtc = x.s_2.q(cursor, "pinnedOnUtc");
        final int _cursorIndexOfTeamRequester = x.s_2.q(cursor, "teamConversationRequester");
        final int _cursorIndexOfConversationPhotoId = x.s_2.q(cursor, "conversation_photo_id");
        // From here on the names belong to the message, which sits in the same row as the
        // conversation columns above.
        final int _cursorIndexOfId = x.s_2.q(cursor, "id");
        final int _cursorIndexOfCreatedOnUtc = x.s_2.q(cursor, "createdOnUtc");
        final int _cursorIndexOfSentOnUtc = x.s_2.q(cursor, "sentOnUtc");
        final int _cursorIndexOfType = x.s_2.q(cursor, "type");
        final int _cursorIndexOfMediaType = x.s_2.q(cursor, "mediaType");
        // The message-side conversation id. Its unprefixed name keeps it apart from the
        // conversation's own conversation_id column.
        final int _cursorIndexOfConversationId_1 = x.s_2.q(cursor, "conversationId");
        final int _cursorIndexOfSentBy = x.s_2.q(cursor, "sentBy");
        final int _cursorIndexOfMessageText = x.s_2.q(cursor, "messageText");
        final int _cursorIndexOfSyncStatus = x.s_2.q(cursor, "syncStatus");
        final int _cursorIndexOfMarker = x.s_2.q(cursor, "marker");
        final int _cursorIndexOfReplyMessageMarker = x.s_2.q(cursor, "replyMessageMarker");
        final int _cursorIndexOfReply = x.s_2.q(cursor, "reply");
        final int _cursorIndexOfUnreadCount = x.s_2.q(cursor, "unreadCount");
        final int _cursorIndexOfMessageSource = x.s_2.q(cursor, "messageSource");
        final int _cursorIndexOfSortDate = x.s_2.q(cursor, "sortDate");
        final int _cursorIndexOfMentions = x.s_2.q(cursor, "mentions");
        final int _cursorIndexOfRetryCount = x.s_2.q(cursor, "retryCount");
        final int _cursorIndexOfFromConversationId = x.s_2.q(cursor, "fromConversationId");
        final int _cursorIndexOfFromMessageMarker = x.s_2.q(cursor, "fromMessageMarker");
        final int _cursorIndexOfDeletedOnUtc = x.s_2.q(cursor, "deletedOnUtc");
        final int _cursorIndexOfDeletedBy = x.s_2.q(cursor, "deletedBy");
        final int _cursorIndexOfDeletionSyncStatus = x.s_2.q(cursor, "deletionSyncStatus");
        // From uid onward the columns describe the message metadata, which feeds the nested
        // MessageMetadataEntity.
        final int _cursorIndexOfUid = x.s_2.q(cursor, "uid");
        final int _cursorIndexOfPhotoId = x.s_2.q(cursor, "photoId");
        final int _cursorIndexOfFileId = x.s_2.q(cursor, "fileId");
        final int _cursorIndexOfFileName = x.s_2.q(cursor, "fileName");
        final int _cursorIndexOfFileDescription = x.s_2.q(cursor, "fileDescription");
        final int _cursorIndexOfForwardFromConversationId = x.s_2.q(cursor, "forwardFromConversationId");
        final int _cursorIndexOfForwardFromMessageId = x.s_2.q(cursor, "forwardFromMessageId");
        final int _cursorIndexOfResourceId = x.s_2.q(cursor, "resourceId");
        final int _cursorIndexOfResourceStatus = x.s_2.q(cursor, "resourceStatus");
        final int _cursorIndexOfResourceType = x.s_2.q(cursor, "resourceType");
        final int _cursorIndexOfResourceCallDurationInSeconds = x.s_2.q(cursor, "resourceCallDurationInSeconds");
        // The initial capacity is the row count; for example, 12 rows reserve 12 slots. An empty
        // cursor gives an empty list because the loop never runs.
        final ArrayList<ConversationEntity> _result = new ArrayList<ConversationEntity>(cursor.getCount());
        // moveToNext advances one row per pass and returns false after the last row, so each row
        // yields exactly one ConversationEntity, added in cursor order.
        while (cursor.moveToNext()) {
            final ConversationEntity _item;
            final String _tmpConversationId;
            // The conversation id is read without an isNull check, unlike most text columns below.
            _tmpConversationId = cursor.getString(_cursorIndexOfConversationId);
            final String _tmpCreatedBy;
            if (cursor.isNull(_cursorIndexOfCreatedBy)) {
                _tmpCreatedBy = null;
            } else {
                _tmpCreatedBy = cursor.getString(_cursorIndexOfCreatedBy);
            }
            final Long _tmpConversationCreatedOnUtc;
            if (cursor.isNull(_cursorIndexOfConversationCreatedOnUtc)) {
                _tmpConversationCreatedOnUtc = null;
            } else {
                _tmpConversationCreatedOnUtc = cursor.getLong(_cursorIndexOfConversationCreatedOnUtc);
            }
            // No null check follows this conversion, unlike the sort date just below, so whatever
            // toDate returns for a NULL column is passed on to the entity.
            final Date _tmpConversationCreatedOnUtc_1 = AppHelpers.toDate(_tmpConversationCreatedOnUtc);
            final Long _tmpConversationSortDate;
            if (cursor.isNull(_cursorIndexOfConversationSortDate)) {
                _tmpConversationSortDate = null;
            } else {
                _tmpConversationSortDate = cursor.getLong(_cursorIndexOfConversationSortDate);
            }
            final Date _tmpConversationSortDate_1 = AppHelpers.toDate(_tmpConversationSortDate);
            // The sort date is mandatory. A NULL column, or any value that converts to a null
            // Date, throws IllegalStateException and aborts the whole list, not just this row.
            if (_tmpConversationSortDate_1 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            final String _tmpName;
            if (cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
            } else {
                _tmpName = cursor.getString(_cursorIndexOfName);
            }
            final String _tmpPatientDataJson;
            if (cursor.isNull(_cursorIndexOfPatientDataJson)) {
                _tmpPatientDataJson = null;
            } else {
                _tmpPatientDataJson = cursor.getString(_cursorIndexOfPatientDataJson);
            }
            final String _tmpParticipants;
            if (cursor.isNull(_cursorIndexOfParticipants)) {
                _tmpParticipants = null;
            } else {
                _tmpParticipants = cursor.getString(_cursorIndexOfParticipants);
            }
            // The participants text, which may be null, goes to parseParticipants, and the
            // resulting List is stored in the entity as returned.
            final List _tmpParticipants_1 = AppHelpers.parseParticipants(_tmpParticipants);
            final boolean _tmpIsHidden;
            final int _tmpIsHiddenValue;
            _tmpIsHiddenValue = cursor.getInt(_cursorIndexOfIsHidden);
            // SQLite keeps booleans as integers, so any non-zero value counts as true: 1 or 2 both
            // give true, and only 0 gives false.
            _tmpIsHidden = _tmpIsHiddenValue != 0;
            final String _tmpUnreadMessageIds;
            _tmpUnreadMessageIds = cursor.getString(_cursorIndexOfUnreadMessageIds);
            // Read without an isNull check and turned into a list by parseLongArray.
            final List _tmpUnreadMessageIds_1 = AppHelpers.parseLongArray(_tmpUnreadMessageIds);
            final Long _tmpLastModifiedOnUtc;
            if (cursor.isNull(_cursorIndexOfLastModifiedOnUtc)) {
                _tmpLastModifiedOnUtc = null;
            } else {
                _tmpLastModifiedOnUtc = cursor.getLong(_cursorIndexOfLastModifiedOnUtc);
            }
            final Date _tmpLastModifiedOnUtc_1 = AppHelpers.toDate(_tmpLastModifiedOnUtc);
            // The last-modified time is mandatory and is enforced the same way as the sort date.
            if (_tmpLastModifiedOnUtc_1 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            final int _tmpMessagesUnreadCount;
            _tmpMessagesUnreadCount = cursor.getInt(_cursorIndexOfMessagesUnreadCount);
            final ConversationType _tmpConversationType;
            final int _tmpConversationTypeOrdinal;
            _tmpConversationTypeOrdinal = cursor.getInt(_cursorIndexOfConversationType);
            // The stored integer is the enum ordinal, so a value of 1 picks the second constant in
            // declaration order. A value outside the range throws ArrayIndexOutOfBoundsException,
            // and reordering the enum's constants would change how existing rows map.
            _tmpConversationType = ConversationType.values()[_tmpConversationTypeOrdinal];
            final boolean _tmpIsLeft;
            final int _tmpIsLeftValue;
            _tmpIsLeftValue = cursor.getInt(_cursorIndexOfIsLeft);
            _tmpIsLeft = _tmpIsLeftValue != 0;
            final boolean _tmpIsReal;
            final int _tmpIsRealValue;
            _tmpIsRealValue = cursor.getInt(_cursorIndexOfIsReal);
            _tmpIsReal = _tmpIsRealValue != 0;
            final String _tmpInvitation;
            if (cursor.isNull(_cursorIndexOfInvitation)) {
                _tmpInvitation = null;
            } else {
                _tmpInvitation = cursor.getString(_cursorIndexOfInvitation);
            }
            final Conversation.Invitation _tmpInvitation_1;
            // The JSON parser is called only for non-null text; a NULL invitation column leaves
            // the invitation null without parsing.
            if (_tmpInvitation == null) {
                _tmpInvitation_1 = null;
            } else {
                _tmpInvitation_1 = InvitationJson.fromJson(_tmpInvitation);
            }
            final String _tmpTeamIds;
            if (cursor.isNull(_cursorIndexOfTeamIds)) {
                _tmpTeamIds = null;
            } else {
                _tmpTeamIds = cursor.getString(_cursorIndexOfTeamIds);
            }
            // Team ids arrive as one text column and become a list through parseStringList; the
            // nullable text is passed through without a check.
            final List _tmpTeamIds_1 = ParseHelpers.parseStringList(_tmpTeamIds);
            final Long _tmpPinnedOnUtc;
            if (cursor.isNull(_cursorIndexOfPinnedOnUtc)) {
                _tmpPinnedOnUtc = null;
            } else {
                _tmpPinnedOnUtc = cursor.getLong(_cursorIndexOfPinnedOnUtc);
            }
            final PinnedInfo _tmpPinnedOnUtc_1;
            // The pinned time goes to fromTimestamp as a nullable Long and comes back as a
            // PinnedInfo rather than a Date.
            _tmpPinnedOnUtc_1 = ParseHelpers.fromTimestamp(_tmpPinnedOnUtc);
            final String _tmpRequester;
            if (cursor.isNull(_cursorIndexOfTeamRequester)) {
                _tmpRequester = null;
            } else {
                _tmpRequester = cursor.getString(_cursorIndexOfTeamRequester);
            }
            final Participant _tmpRequester_1;
            // The requester is stored as text and rebuilt into a Participant by parseParticipant.
            _tmpRequester_1 = ParseHelpers.parseParticipant(_tmpRequester);
            final String _tmpConversationPhotoId;
            if (cursor.isNull(_cursorIndexOfConversationPhotoId)) {
                _tmpConversationPhotoId = null;
            } else {
                _tmpConversationPhotoId = cursor.getString(_cursorIndexOfConversationPhotoId);
            }
            // A row whose message and metadata columns are all NULL leaves this null. One non-null
            // column among them, metadata included, is enough to take the building branch.
            final MessageEntity _tmpMessage;
            // No message when every message column of the row is null
            if (cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfCreatedOnUtc) && cursor.isNull(_cursorIndexOfSentOnUtc) && cursor.isNull(_cursorIndexOfType) && cursor.isNull(_cursorIndexOfMediaType) && cursor.isNull(_cursorIndexOfConversationId_1) && cursor.isNull(_cursorIndexOfSentBy) && cursor.isNull(_cursorIndexOfMessageText) && cursor.isNull(_cursorIndexOfSyncStatus) && cursor.isNull(_cursorIndexOfMarker) && cursor.isNull(_cursorIndexOfReplyMessageMarker) && cursor.isNull(_cursorIndexOfReply) && cursor.isNull(_cursorIndexOfUnreadCount) && cursor.isNull(_cursorIndexOfMessageSource) && cursor.isNull(_cursorIndexOfSortDate) && cursor.isNull(_cursorIndexOfMentions) && cursor.isNull(_cursorIndexOfRetryCount) && cursor.isNull(_cursorIndexOfFromConversationId) && cursor.isNull(_cursorIndexOfFromMessageMarker) && cursor.isNull(_cursorIndexOfDeletedOnUtc) && cursor.isNull(_cursorIndexOfDeletedBy) && cursor.isNull(_cursorIndexOfDeletionSyncStatus) && cursor.isNull(_cursorIndexOfUid) && cursor.isNull(_cursorIndexOfPhotoId) && cursor.isNull(_cursorIndexOfFileId) && cursor.isNull(_cursorIndexOfFileName) && cursor.isNull(_cursorIndexOfFileDescription) && cursor.isNull(_cursorIndexOfForwardFromConversationId) && cursor.isNull(_cursorIndexOfForwardFromMessageId) && cursor.isNull(_cursorIndexOfResourceId) && cursor.isNull(_cursorIndexOfResourceStatus) && cursor.isNull(_cursorIndexOfResourceType) && cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds)) {
                _tmpMessage = null;
            } else {
                // Metadata columns count in the check above. A row holding only metadata values
                // therefore still enters this branch and reaches the sent-on check, which throws
                // when sentOnUtc is NULL.
                final Long _tmpId;
                if (cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = cursor.getLong(_cursorIndexOfId);
                }
                final Long _tmpCreatedOnUtc;
                if (cursor.isNull(_cursorIndexOfCreatedOnUtc)) {
                    _tmpCreatedOnUtc = null;
                } else {
                    _tmpCreatedOnUtc = cursor.getLong(_cursorIndexOfCreatedOnUtc);
                }
                final Date _tmpCreatedOnUtc_1;
                // The message creation time has no null check after conversion, so only sentOnUtc
                // and sortDate are mandatory for a message.
                _tmpCreatedOnUtc_1 = AppHelpers.toDate(_tmpCreatedOnUtc);
                final Long _tmpSentOnUtc;
                if (cursor.isNull(_cursorIndexOfSentOnUtc)) {
                    _tmpSentOnUtc = null;
                } else {
                    _tmpSentOnUtc = cursor.getLong(_cursorIndexOfSentOnUtc);
                }
                final Date _tmpSentOnUtc_1;
                _tmpSentOnUtc_1 = AppHelpers.toDate(_tmpSentOnUtc);
                // Throws the same IllegalStateException as the conversation dates, which aborts
                // the whole list.
                if (_tmpSentOnUtc_1 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                final Integer _tmpType;
                if (cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = cursor.getInt(_cursorIndexOfType);
                }
                final SystemMessageType _tmpType_1;
                // The message type column is nullable. The boxed Integer, possibly null, goes to
                // enumFromOrdinal, so any handling of null happens there rather than in this
                // method.
                _tmpType_1 = MediaComponents.enumFromOrdinal(_tmpType);
                final String _tmpMediaType;
                if (cursor.isNull(_cursorIndexOfMediaType)) {
                    _tmpMediaType = null;
                } else {
                    _tmpMediaType = cursor.getString(_cursorIndexOfMediaType);
                }
                final MediaType _tmpMediaType_1;
                // The media type is stored as text and converted by parseMediaType.
                _tmpMediaType_1 = ParseHelpers.parseMediaType(_tmpMediaType);
                final String _tmpConversationId_1;
                // The message's conversation id and sender are read without isNull checks.
                _tmpConversationId_1 = cursor.getString(_cursorIndexOfConversationId_1);
                final String _tmpSentBy;
                _tmpSentBy = cursor.getString(_cursorIndexOfSentBy);
                final String _tmpMessageText;
                if (cursor.isNull(_cursorIndexOfMessageText)) {
                    _tmpMessageText = null;
                } else {
                    _tmpMessageText = cursor.getString(_cursorIndexOfMessageText);
                }
                final MessageStatus2 _tmpSendState;
                final String _tmpSendState_1;
                _tmpSendState_1 = cursor.getString(_cursorIndexOfSyncStatus);
                // The sync status text is mapped to a MessageStatus2 by a static converter on
                // ConversationDao2, not through the converters field.
                _tmpSendState = ConversationDao2.sendStateFromString(_tmpSendState_1);
                final String _tmpMarker;
                // The marker, like the message's conversation id and sender, is read without an
                // isNull check.
                _tmpMarker = cursor.getString(_cursorIndexOfMarker);
                final String _tmpReplyMessageMarker;
                if (cursor.isNull(_cursorIndexOfReplyMessageMarker)) {
                    _tmpReplyMessageMarker = null;
                } else {
                    _tmpReplyMessageMarker = cursor.getString(_cursorIndexOfReplyMessageMarker);
                }
                final String _tmpReply;
                if (cursor.isNull(_cursorIndexOfReply)) {
                    _tmpReply = null;
                } else {
                    _tmpReply = cursor.getString(_cursorIndexOfReply);
                }
                final int _tmpUnreadCount;
                // unreadCount and retryCount are plain ints read with getInt and have no null
                // branch.
                _tmpUnreadCount = cursor.getInt(_cursorIndexOfUnreadCount);
                final EventType _tmpMessageSource;
                final int _tmpMessageSourceOrdinal;
                _tmpMessageSourceOrdinal = cursor.getInt(_cursorIndexOfMessageSource);
                // The message source uses the same ordinal mapping as conversationType: a stored 0
                // gives EventType's first constant, and out-of-range values throw.
                _tmpMessageSource = EventType.values()[_tmpMessageSourceOrdinal];
                final Long _tmpSortDate;
                if (cursor.isNull(_cursorIndexOfSortDate)) {
                    _tmpSortDate = null;
                } else {
                    _tmpSortDate = cursor.getLong(_cursorIndexOfSortDate);
                }
                final Date _tmpSortDate_1;
                _tmpSortDate_1 = AppHelpers.toDate(_tmpSortDate);
                // The message sort date is mandatory, so a null throws here even when the row
                // holds other message data.
                if (_tmpSortDate_1 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                final String _tmpMentions;
                _tmpMentions = cursor.getString(_cursorIndexOfMentions);
                // The mentions text is read without a null check and turned into a list by
                // parseList.
                final List _tmpMentions_1 = AppHelpers.parseList(_tmpMentions);
                final int _tmpRetryCount;
                _tmpRetryCount = cursor.getInt(_cursorIndexOfRetryCount);
                final String _tmpFromConversationId;
                if (cursor.isNull(_cursorIndexOfFromConversationId)) {
                    _tmpFromConversationId = null;
                } else {
                    _tmpFromConversationId = cursor.getString(_cursorIndexOfFromConversationId);
                }
                final String _tmpFromMessageMarker;
                if (cursor.isNull(_cursorIndexOfFromMessageMarker)) {
                    _tmpFromMessageMarker = null;
                } else {
                    _tmpFromMessageMarker = cursor.getString(_cursorIndexOfFromMessageMarker);
                }
                final Long _tmpDeletedOnUtc;
                if (cursor.isNull(_cursorIndexOfDeletedOnUtc)) {
                    _tmpDeletedOnUtc = null;
                } else {
                    _tmpDeletedOnUtc = cursor.getLong(_cursorIndexOfDeletedOnUtc);
                }
                final Date _tmpDeletedOnUtc_1;
                // The deletion time has no null check after conversion, so the message is built
                // with or without one.
                _tmpDeletedOnUtc_1 = AppHelpers.toDate(_tmpDeletedOnUtc);
                final String _tmpDeletedBy;
                if (cursor.isNull(_cursorIndexOfDeletedBy)) {
                    _tmpDeletedBy = null;
                } else {
                    _tmpDeletedBy = cursor.getString(_cursorIndexOfDeletedBy);
                }
                final DeletionState _tmpDeletionSyncStatus;
                final String _tmpDeletionSyncStatus_1;
                _tmpDeletionSyncStatus_1 = cursor.getString(_cursorIndexOfDeletionSyncStatus);
                // The deletion sync state is stored as text and mapped by a static
                // ConversationDao2 converter, in the same way as the send state.
                _tmpDeletionSyncStatus = ConversationDao2.deleteStateFromString(_tmpDeletionSyncStatus_1);
                final MessageMetadataEntity _tmpMessageMetadataEntity;
                // Metadata is built only when at least one of its own columns is non-null;
                // otherwise the message receives a null metadata object.
                if (cursor.isNull(_cursorIndexOfUid) && cursor.isNull(_cursorIndexOfPhotoId) && cursor.isNull(_cursorIndexOfFileId) && cursor.isNull(_cursorIndexOfFileName) && cursor.isNull(_cursorIndexOfFileDescription) && cursor.isNull(_cursorIndexOfForwardFromConversationId) && cursor.isNull(_cursorIndexOfForwardFromMessageId) && cursor.isNull(_cursorIndexOfResourceId) && cursor.isNull(_cursorIndexOfResourceStatus) && cursor.isNull(_cursorIndexOfResourceType) && cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds)) {
                    _tmpMessageMetadataEntity = null;
                } else {
                    // Every metadata column is nullable, so each gets its own isNull guard. A
                    // single non-null value yields an object whose other fields are null.
                    final String _tmpUid;
                    if (cursor.isNull(_cursorIndexOfUid)) {
                        _tmpUid = null;
                    } else {
                        _tmpUid = cursor.getString(_cursorIndexOfUid);
                    }
                    final String _tmpPhotoId;
                    if (cursor.isNull(_cursorIndexOfPhotoId)) {
                        _tmpPhotoId = null;
                    } else {
                        _tmpPhotoId = cursor.getString(_cursorIndexOfPhotoId);
                    }
                    final String _tmpFileId;
                    if (cursor.isNull(_cursorIndexOfFileId)) {
                        _tmpFileId = null;
                    } else {
                        _tmpFileId = cursor.getString(_cursorIndexOfFileId);
                    }
                    final String _tmpFileName;
                    if (cursor.isNull(_cursorIndexOfFileName)) {
                        _tmpFileName = null;
                    } else {
                        _tmpFileName = cursor.getString(_cursorIndexOfFileName);
                    }
                    final String _tmpFileDescription;
                    if (cursor.isNull(_cursorIndexOfFileDescription)) {
                        _tmpFileDescription = null;
                    } else {
                        _tmpFileDescription = cursor.getString(_cursorIndexOfFileDescription);
                    }
                    final String _tmpForwardFromConversationId;
                    if (cursor.isNull(_cursorIndexOfForwardFromConversationId)) {
                        _tmpForwardFromConversationId = null;
                    } else {
                        _tmpForwardFromConversationId = cursor.getString(_cursorIndexOfForwardFromConversationId);
                    }
                    final String _tmpForwardFromMessageId;
                    if (cursor.isNull(_cursorIndexOfForwardFromMessageId)) {
                        _tmpForwardFromMessageId = null;
                    } else {
                        _tmpForwardFromMessageId = cursor.getString(_cursorIndexOfForwardFromMessageId);
                    }
                    final String _tmpResourceId;
                    if (cursor.isNull(_cursorIndexOfResourceId)) {
                        _tmpResourceId = null;
                    } else {
                        _tmpResourceId = cursor.getString(_cursorIndexOfResourceId);
                    }
                    final String _tmpResourceStatus;
                    if (cursor.isNull(_cursorIndexOfResourceStatus)) {
                        _tmpResourceStatus = null;
                    } else {
                        _tmpResourceStatus = cursor.getString(_cursorIndexOfResourceStatus);
                    }
                    final String _tmpResourceType;
                    if (cursor.isNull(_cursorIndexOfResourceType)) {
                        _tmpResourceType = null;
                    } else {
                        _tmpResourceType = cursor.getString(_cursorIndexOfResourceType);
                    }
                    // The call duration is the only fractional column. It is read with getDouble
                    // into a boxed Double, so NULL stays distinct from 0.0.
                    final Double _tmpResourceCallDurationInSeconds;
                    if (cursor.isNull(_cursorIndexOfResourceCallDurationInSeconds)) {
                        _tmpResourceCallDurationInSeconds = null;
                    } else {
                        _tmpResourceCallDurationInSeconds = cursor.getDouble(_cursorIndexOfResourceCallDurationInSeconds);
                    }
                    // Arguments are positional and must follow the constructor's parameter order.
                    // Most are Strings, so swapping two of them would still compile but would
                    // store values in the wrong fields.
                    _tmpMessageMetadataEntity = new MessageMetadataEntity(_tmpUid, _tmpPhotoId, _tmpFileId, _tmpFileName, _tmpFileDescription, _tmpForwardFromConversationId, _tmpForwardFromMessageId, _tmpResourceId, _tmpResourceStatus, _tmpResourceType, _tmpResourceCallDurationInSeconds);
                }
                // The metadata object goes between marker and replyMessageMarker. As above, order
                // is positional, and several neighbouring arguments share the type String.
                _tmpMessage = new MessageEntity(_tmpId, _tmpCreatedOnUtc_1, _tmpSentOnUtc_1, _tmpType_1, _tmpMediaType_1, _tmpConversationId_1, _tmpSentBy, _tmpMessageText, _tmpSendState, _tmpMarker, _tmpMessageMetadataEntity, _tmpReplyMessageMarker, _tmpReply, _tmpUnreadCount, _tmpMessageSource, _tmpSortDate_1, _tmpMentions_1, _tmpRetryCount, _tmpFromConversationId, _tmpFromMessageMarker, _tmpDeletedOnUtc_1, _tmpDeletedBy, _tmpDeletionSyncStatus);
            }
            // The message, possibly null, is the eleventh argument and sits between
            // lastModifiedOnUtc and messagesUnreadCount.
            _item = new ConversationEntity(_tmpConversationId, _tmpCreatedBy, _tmpConversationCreatedOnUtc_1, _tmpConversationSortDate_1, _tmpName, _tmpPatientDataJson, _tmpParticipants_1, _tmpIsHidden, _tmpUnreadMessageIds_1, _tmpLastModifiedOnUtc_1, _tmpMessage, _tmpMessagesUnreadCount, _tmpConversationType, _tmpIsLeft, _tmpIsReal, _tmpInvitation_1, _tmpTeamIds_1, _tmpPinnedOnUtc_1, _tmpRequester_1, _tmpConversationPhotoId);
            _result.add(_item);
        }
        // The list keeps the cursor's row order, since this method does no sorting of its own.
        return _result;
    }
}
