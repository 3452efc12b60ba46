/*
 * Turns one row of a caller-supplied MessageEntity query into a MessageWithStatus with its read
 * statuses. call runs the query, lets readMessage convert the first row column by column, then
 * closes the cursor and releases the query. Only after that does readStatuses run a second query
 * for the MessageStatusEntity rows whose messageMarker equals the message's marker. The two
 * cursors are never open together. Rows after the first are ignored, and an empty result yields
 * null without running the status query.
 */
package app.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import converters.Converters;
import app.data.EventType;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import app.data.MessageStatusEntity;
import app.data.MessageWithStatus;
import app.media.MediaComponents;
import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.ReadStatus;
import app.model.state.SyncState;
import app.model.state.SystemMessageType;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;

/**
 * Runs a message query of a message DAO that selects whole MessageEntity rows ("SELECT * FROM
 * MessageEntity ...") and gives the first row with its read statuses as a MessageWithStatus, or
 * null when the query finds no row. The columns are read and converted as the conversation
 * loader (ConversationLoader5) reads the message columns of its join; the statuses come from the
 * MessageStatusEntity rows of the message's marker, selected as the generated DAO selects them
 * (MessageDao_Impl's status relation). The query is released once read.
 */
public final class MessageDaoCallable implements Callable<MessageWithStatus> {
    /**
     * Only its getDb is used, to reach the database both queries run on.
     */
    public final MessageStore dao;
    /**
     * Bound by the caller. call returns it to Room's pool after reading, so each instance serves a
     * single call.
     */
    public final RoomSQLiteQuery query;
    /** Which of the DAO's queries this is (14: a conversation's earliest message); every kind is read the same way. */
    public final int kind;

    public MessageDaoCallable(MessageStore dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public MessageWithStatus call() {
        RoomDatabase db = dao.getDb();
        // The false and null ask for no in-memory cursor copy and no cancellation signal.
        Cursor cursor = DBUtil.query(db, query, false, null);
        MessageEntity message = null;
        try {
            if (cursor.moveToFirst()) {
                message = readMessage(cursor);
            }
        } finally {
            cursor.close();
            query.release();
        }
        // With no row, the status query is skipped entirely.
        if (message == null) {
            return null;
        }
        // Statuses are matched through the row's marker, not its numeric id.
        return new MessageWithStatus(message, readStatuses(db, message.marker));
    }

    /**
     * Columns are found by name, so the SELECT * column order does not matter.
     * getColumnIndexOrThrow throws IllegalArgumentException when a column is absent.
     */
    private static MessageEntity readMessage(Cursor cursor) {
        int idIdx = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int createdOnUtcIdx = CursorUtil.getColumnIndexOrThrow(cursor, "createdOnUtc");
        int sentOnUtcIdx = CursorUtil.getColumnIndexOrThrow(cursor, "sentOnUtc");
        int typeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        int mediaTypeIdx = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
        int conversationIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
        int sentByIdx = CursorUtil.getColumnIndexOrThrow(cursor, "sentBy");
        int messageTextIdx = CursorUtil.getColumnIndexOrThrow(cursor, "messageText");
        int syncStatusIdx = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
        int markerIdx = CursorUtil.getColumnIndexOrThrow(cursor, "marker");
        int replyMarkerIdx = CursorUtil.getColumnIndexOrThrow(cursor, "replyMessageMarker");
        int replyIdx = CursorUtil.getColumnIndexOrThrow(cursor, "reply");
        int unreadCountIdx = CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount");
        int sourceIdx = CursorUtil.getColumnIndexOrThrow(cursor, "messageSource");
        int sortDateIdx = CursorUtil.getColumnIndexOrThrow(cursor, "sortDate");
        int mentionsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "mentions");
        int retryCountIdx = CursorUtil.getColumnIndexOrThrow(cursor, "retryCount");
        int fromConvIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "fromConversationId");
        int fromMsgMarkerIdx = CursorUtil.getColumnIndexOrThrow(cursor, "fromMessageMarker");
        int deletedOnUtcIdx = CursorUtil.getColumnIndexOrThrow(cursor, "deletedOnUtc");
        int deletedByIdx = CursorUtil.getColumnIndexOrThrow(cursor, "deletedBy");
        int deletionSyncStatusIdx = CursorUtil.getColumnIndexOrThrow(cursor, "deletionSyncStatus");
        // The ten string columns of the embedded metadata, in the order of the first ten
        // MessageMetadataEntity constructor arguments.
        int[] metaIdx = {
            CursorUtil.getColumnIndexOrThrow(cursor, "uid"),
            CursorUtil.getColumnIndexOrThrow(cursor, "photoId"),
            CursorUtil.getColumnIndexOrThrow(cursor, "fileId"),
            CursorUtil.getColumnIndexOrThrow(cursor, "fileName"),
            CursorUtil.getColumnIndexOrThrow(cursor, "fileDescription"),
            CursorUtil.getColumnIndexOrThrow(cursor, "forwardFromConversationId"),
            CursorUtil.getColumnIndexOrThrow(cursor, "forwardFromMessageId"),
            CursorUtil.getColumnIndexOrThrow(cursor, "resourceId"),
            CursorUtil.getColumnIndexOrThrow(cursor, "resourceStatus"),
            CursorUtil.getColumnIndexOrThrow(cursor, "resourceType"),
        };
        // Read apart from the strings because it is the one numeric metadata column, converted
        // with getDouble.
        int callDurationIdx = CursorUtil.getColumnIndexOrThrow(cursor, "resourceCallDurationInSeconds");

        // Nullable numeric columns are tested with isNull first, since getLong on NULL gives 0
        // instead of null.
        Long id = cursor.isNull(idIdx) ? null : cursor.getLong(idIdx);
        Date createdOnUtc = Converters.toDate(cursor.isNull(createdOnUtcIdx) ? null : cursor.getLong(createdOnUtcIdx));
        Date sentOnUtc = Converters.toDate(cursor.isNull(sentOnUtcIdx) ? null : cursor.getLong(sentOnUtcIdx));
        // sentOnUtc and sortDate must not be null. A NULL in either column throws
        // IllegalStateException out of call.
        if (sentOnUtc == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        // type is stored as an ordinal integer and mapped back to SystemMessageType by
        // MediaComponents.
        SystemMessageType type = MediaComponents.enumFromOrdinal(cursor.isNull(typeIdx) ? null : cursor.getInt(typeIdx));
        MediaType mediaType = Converters.parseMediaType(cursor.isNull(mediaTypeIdx) ? null : cursor.getString(mediaTypeIdx));
        // conversationId, sentBy and marker are read with no NULL check, as the entity treats them
        // as present.
        String conversationId = cursor.getString(conversationIdIdx);
        String sentBy = cursor.getString(sentByIdx);
        String messageText = cursor.isNull(messageTextIdx) ? null : cursor.getString(messageTextIdx);
        // The sync and deletion states are stored as text and mapped back by ConversationDao2's
        // string converters.
        MessageStatus2 syncStatus = ConversationDao2.sendStateFromString(cursor.getString(syncStatusIdx));
        String marker = cursor.getString(markerIdx);
        String replyMarker = cursor.isNull(replyMarkerIdx) ? null : cursor.getString(replyMarkerIdx);
        String reply = cursor.isNull(replyIdx) ? null : cursor.getString(replyIdx);
        int unreadCount = cursor.getInt(unreadCountIdx);
        // messageSource holds an EventType ordinal. A value outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        EventType source = EventType.values()[cursor.getInt(sourceIdx)];
        Date sortDate = Converters.toDate(cursor.isNull(sortDateIdx) ? null : cursor.getLong(sortDateIdx));
        if (sortDate == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        // The stored mentions text is parsed into a list by Converters.parseList.
        List mentions = Converters.parseList(cursor.getString(mentionsIdx));
        int retryCount = cursor.getInt(retryCountIdx);
        String fromConvId = cursor.isNull(fromConvIdIdx) ? null : cursor.getString(fromConvIdIdx);
        String fromMsgMarker = cursor.isNull(fromMsgMarkerIdx) ? null : cursor.getString(fromMsgMarkerIdx);
        Date deletedOnUtc = Converters.toDate(cursor.isNull(deletedOnUtcIdx) ? null : cursor.getLong(deletedOnUtcIdx));
        String deletedBy = cursor.isNull(deletedByIdx) ? null : cursor.getString(deletedByIdx);
        DeletionState deletionSyncStatus = ConversationDao2.deleteStateFromString(cursor.getString(deletionSyncStatusIdx));

        // The embedded metadata is null when every one of its columns is NULL.
        boolean hasMetadata = !cursor.isNull(callDurationIdx);
        // hasMetadata turns true once any of the ten strings, or the call duration, is non-NULL.
        // For example, a row with only fileName set builds metadata with the other nine strings
        // and the duration null.
        String[] meta = new String[metaIdx.length];
        for (int i = 0; i < metaIdx.length; i++) {
            meta[i] = cursor.isNull(metaIdx[i]) ? null : cursor.getString(metaIdx[i]);
            hasMetadata |= meta[i] != null;
        }
        MessageMetadataEntity metadata = hasMetadata
            ? new MessageMetadataEntity(meta[0], meta[1], meta[2], meta[3], meta[4], meta[5], meta[6], meta[7], meta[8], meta[9],
                cursor.isNull(callDurationIdx) ? null : cursor.getDouble(callDurationIdx))
            : null;

        // Arguments follow the MessageEntity constructor order, the same order
        // MessageEntityCopies.kt passes in copy.
        return new MessageEntity(id, createdOnUtc, sentOnUtc, type, mediaType, conversationId, sentBy, messageText, syncStatus,
            marker, metadata, replyMarker, reply, unreadCount, source, sortDate, mentions, retryCount, fromConvId, fromMsgMarker,
            deletedOnUtc, deletedBy, deletionSyncStatus);
    }

    /** The read statuses stored for the message with [marker], in the order the table gives them. */
    private static List<MessageStatusEntity> readStatuses(RoomDatabase db, String marker) {
        // IN with one bound value works as an equality match on messageMarker.
        RoomSQLiteQuery statusQuery = RoomSQLiteQuery.acquire(
            "SELECT `conversationId`,`messageMarker`,`messageId`,`createdBy`,`createdOnUtc`,`status`,`syncStatus` FROM `MessageStatusEntity` WHERE `messageMarker` IN (?)",
            1
        );
        statusQuery.bindString(1, marker);
        Cursor cursor = DBUtil.query(db, statusQuery, false, null);
        List<MessageStatusEntity> statuses = new ArrayList<>();
        try {
            // Columns are read by position because the select list fixes them: 0 conversationId, 1
            // messageMarker, 2 messageId, 3 createdBy, 4 createdOnUtc, 5 status, 6 syncStatus.
            while (cursor.moveToNext()) {
                Long messageId = cursor.isNull(2) ? null : cursor.getLong(2);
                Date createdOnUtc = Converters.toDate(cursor.isNull(4) ? null : cursor.getLong(4));
                // status and syncStatus are stored as enum names. valueOf throws
                // IllegalArgumentException on a name that matches no constant.
                statuses.add(new MessageStatusEntity(
                    cursor.getString(0),
                    cursor.getString(1),
                    messageId,
                    cursor.getString(3),
                    createdOnUtc,
                    ReadStatus.valueOf(cursor.getString(5)),
                    SyncState.valueOf(cursor.getString(6))
                ));
            }
        } finally {
            // Released in the finally block, so the pooled query returns even when a row fails to
            // convert.
            cursor.close();
            statusQuery.release();
        }
        // An empty list means the message has no stored statuses. It is never null.
        return statuses;
    }
}
