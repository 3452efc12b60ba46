/*
 * Maps Room cursors over MessageEntity and MessageStatusEntity rows to entities and runs one read
 * of the message DAO per instance. call() picks the read by kind: readCount, readStatuses, or
 * readMessages. readMessages opens a transaction and hands the cursor to its cursor overload,
 * which asks the DAO to load the statuses of every marker, then builds each row with readMessage.
 * The static mappers are also used by MessagePagingSource for its pages and by MessageWriteTask to
 * read rows before deleting them. Each instance owns its query and releases it either at the end
 * of call() or in finalize().
 */
package app.database;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import app.data.EventType;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import app.data.MessageStatusEntity;
import app.data.MessageWithStatus;
import app.media.MediaComponents;
import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.SystemMessageType;
import converters.Converters;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;

/**
 * Runs one of MessageDao_Impl's reads and maps its rows, the work of
 * MessageQueryTask (whose R8 pieces MessageQueryTask.java and .2 to .9 stay pending), with the
 * same query kinds:
 * - 8 (a COUNT(*) query): the int in the first column of the first row, 0 when there is none;
 * - 21 and 22 (SELECT * FROM MessageStatusEntity ...): the status rows, in cursor order;
 * - 4, 5, 6, 12, 13, 14 and 23 (lookups of one message): the first message row with its
 *   statuses, or null;
 * - every other kind (SELECT * FROM MessageEntity ...): every message row with its statuses, in
 *   cursor order.
 * Messages and their statuses are read in one transaction, as Room reads a relation. Kinds 3, 6
 * and 21 back Flows, which run the query again on each change of their tables, so their query is
 * released only when the task is collected; every other kind releases it after its one read.
 */
public final class MessageQueryCallable implements Callable<Object> {
    /**
     * Supplies the database and the status relation, loadMessageStatuses, used by readMessages.
     */
    public final MessageDao_Impl dao;
    /**
     * Owned by this instance. It is released after the read, or only at finalization for the Flow
     * kinds.
     */
    public final RoomSQLiteQuery query;
    /**
     * Selects both the read path in call() and when the query is released (isFlowQuery).
     */
    public final int kind;

    public MessageQueryCallable(MessageDao_Impl dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object call() {
        try {
            switch (kind) {
                case 8:
                    return readCount();
                case 21:
                case 22:
                    return readStatuses(dao.database, query);
                case 4:
                case 5:
                case 6:
                case 12:
                case 13:
                case 14:
                // All rows are still mapped and their statuses loaded; only the first is kept.
                case 23: {
                    List<MessageWithStatus> rows = readMessages(dao, query);
                    return rows.isEmpty() ? null : rows.get(0);
                }
                default:
                    return readMessages(dao, query);
            }
        } finally {
            // A Flow calls this instance again on each table change, so releasing its query here
            // would leave later runs without one. Kind 6 is both a single lookup and a Flow kind.
            if (!isFlowQuery()) {
                query.release();
            }
        }
    }

    private boolean isFlowQuery() {
        return kind == 3 || kind == 6 || kind == 21;
    }

    @Override
    protected void finalize() throws Throwable {
        // Pairs with the skipped release in call(), so a Flow query returns to Room's pool only
        // when this instance is collected.
        if (isFlowQuery()) {
            query.release();
        }
        super.finalize();
    }

    private Integer readCount() {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // An empty result gives 0 instead of failing on getInt.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * Every MessageEntity row of [query] with the status rows of its marker, in cursor order,
     * read in one transaction of the DAO's database.
     */
    public static List<MessageWithStatus> readMessages(MessageDao_Impl dao, RoomSQLiteQuery query) {
        // The transaction keeps the message rows and the status rows read by loadMessageStatuses
        // consistent with each other.
        RoomDatabase db = dao.database;
        db.beginTransaction();
        try {
            // Unlike the other reads here, this passes true as the copy flag to DBUtil.query.
            Cursor cursor = DBUtil.query(db, query, true, null);
            List<MessageWithStatus> result;
            try {
                result = readMessages(dao, cursor);
            } finally {
                cursor.close();
            }
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Maps every row of a cursor over whole MessageEntity rows: one status list per marker is
     * filled by the DAO's status relation (loadMessageStatuses), then one MessageWithStatus per
     * row; rows that share a marker share the list.
     */
    public static List<MessageWithStatus> readMessages(MessageDao_Impl dao, Cursor cursor) {
        // Resolved once for the first pass. readMessage resolves its own indexes again for each
        // row.
        int markerIdx = CursorUtil.getColumnIndexOrThrow(cursor, "marker");
        ArrayMap<String, ArrayList<MessageStatusEntity>> statuses = new ArrayMap<>();
        // First pass: collects each distinct marker once, as a key with an empty list. For markers
        // a, b, a the map holds two keys.
        while (cursor.moveToNext()) {
            String marker = cursor.getString(markerIdx);
            if (!statuses.containsKey(marker)) {
                statuses.put(marker, new ArrayList<>());
            }
        }
        // Rewinds to before the first row. Without this, the second loop would start past the end
        // and return an empty list.
        cursor.moveToPosition(-1);
        dao.loadMessageStatuses(statuses);
        List<MessageWithStatus> result = new ArrayList<>(cursor.getCount());
        // Second pass: in the a, b, a example, three results are built, and the first and third
        // share one status list.
        while (cursor.moveToNext()) {
            MessageEntity message = readMessage(cursor);
            result.add(new MessageWithStatus(message, statuses.get(message.marker)));
        }
        return result;
    }

    /** Every MessageEntity row of a cursor, without statuses. */
    public static List<MessageEntity> readMessageRows(Cursor cursor) {
        // Reads from the cursor's current position onward, so a fresh cursor yields every row.
        // MessageWriteTask uses this to collect the rows it is about to delete.
        List<MessageEntity> result = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            result.add(readMessage(cursor));
        }
        return result;
    }

    /**
     * The MessageEntity of the cursor's current row. sentOnUtc and sortDate may not be NULL; the
     * embedded metadata is null when all eleven of its columns are NULL.
     */
    public static MessageEntity readMessage(Cursor cursor) {
        // Indexes are looked up by name on every call, so the cursor only needs to contain these
        // columns, in any order.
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
        int callDurationIdx = CursorUtil.getColumnIndexOrThrow(cursor, "resourceCallDurationInSeconds");

        Long id = cursor.isNull(idIdx) ? null : cursor.getLong(idIdx);
        // A NULL column is passed to Converters.toDate as null. Only sentOnUtc and sortDate reject
        // a null result.
        Date createdOnUtc = Converters.toDate(cursor.isNull(createdOnUtcIdx) ? null : cursor.getLong(createdOnUtcIdx));
        Date sentOnUtc = Converters.toDate(cursor.isNull(sentOnUtcIdx) ? null : cursor.getLong(sentOnUtcIdx));
        if (sentOnUtc == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        // The type is stored as an int and turned into an enum by MediaComponents.enumFromOrdinal.
        SystemMessageType type = MediaComponents.enumFromOrdinal(cursor.isNull(typeIdx) ? null : cursor.getInt(typeIdx));
        MediaType mediaType = Converters.parseMediaType(cursor.isNull(mediaTypeIdx) ? null : cursor.getString(mediaTypeIdx));
        String conversationId = cursor.getString(conversationIdIdx);
        String sentBy = cursor.getString(sentByIdx);
        String messageText = cursor.isNull(messageTextIdx) ? null : cursor.getString(messageTextIdx);
        // The stored text goes through the DAO's string-to-enum converter. The first argument is
        // always null here.
        MessageStatus2 syncStatus = MessageDao_Impl.messageStatusFromString(null, cursor.getString(syncStatusIdx));
        String marker = cursor.getString(markerIdx);
        String replyMarker = cursor.isNull(replyMarkerIdx) ? null : cursor.getString(replyMarkerIdx);
        String reply = cursor.isNull(replyIdx) ? null : cursor.getString(replyIdx);
        int unreadCount = cursor.getInt(unreadCountIdx);
        // The source is stored as an ordinal. A value outside the range of EventType.values()
        // throws ArrayIndexOutOfBoundsException.
        EventType source = EventType.values()[cursor.getInt(sourceIdx)];
        Date sortDate = Converters.toDate(cursor.isNull(sortDateIdx) ? null : cursor.getLong(sortDateIdx));
        if (sortDate == null) {
            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
        }
        // Mentions are stored as text and parsed by Converters.parseList.
        List mentions = Converters.parseList(cursor.getString(mentionsIdx));
        int retryCount = cursor.getInt(retryCountIdx);
        String fromConvId = cursor.isNull(fromConvIdIdx) ? null : cursor.getString(fromConvIdIdx);
        String fromMsgMarker = cursor.isNull(fromMsgMarkerIdx) ? null : cursor.getString(fromMsgMarkerIdx);
        Date deletedOnUtc = Converters.toDate(cursor.isNull(deletedOnUtcIdx) ? null : cursor.getLong(deletedOnUtcIdx));
        String deletedBy = cursor.isNull(deletedByIdx) ? null : cursor.getString(deletedByIdx);
        // Like syncStatus, the deletion state is read as text through a DAO converter with a null
        // first argument.
        DeletionState deletionSyncStatus = MessageDao_Impl.deleteStatusFromString(null, cursor.getString(deletionSyncStatusIdx));

        // The call-duration column is the eleventh metadata column. It is checked first, and then
        // each of the ten text columns is ORed in.
        boolean hasMetadata = !cursor.isNull(callDurationIdx);
        String[] meta = new String[metaIdx.length];
        for (int i = 0; i < metaIdx.length; i++) {
            meta[i] = cursor.isNull(metaIdx[i]) ? null : cursor.getString(metaIdx[i]);
            // If only fileName is non-NULL, hasMetadata becomes true, and the metadata carries
            // fileName with the other nine texts and the duration null.
            hasMetadata |= meta[i] != null;
        }
        // The argument order follows metaIdx: uid, photoId, fileId, fileName, fileDescription, the
        // two forward ids, then the three resource columns, with the duration last.
        MessageMetadataEntity metadata = hasMetadata
            ? new MessageMetadataEntity(meta[0], meta[1], meta[2], meta[3], meta[4], meta[5], meta[6], meta[7], meta[8], meta[9],
                cursor.isNull(callDurationIdx) ? null : cursor.getDouble(callDurationIdx))
            : null;

        return new MessageEntity(id, createdOnUtc, sentOnUtc, type, mediaType, conversationId, sentBy, messageText, syncStatus,
            marker, metadata, replyMarker, reply, unreadCount, source, sortDate, mentions, retryCount, fromConvId, fromMsgMarker,
            deletedOnUtc, deletedBy, deletionSyncStatus);
    }

    /** The MessageStatusEntity rows of a SELECT * FROM MessageStatusEntity query, in cursor order. */
    public static List<MessageStatusEntity> readStatuses(RoomDatabase db, RoomSQLiteQuery query) {
        // Reads without a transaction and does not release the query. call() or finalize() takes
        // care of that for kinds 21 and 22.
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            int conversationIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
            int messageMarkerIdx = CursorUtil.getColumnIndexOrThrow(cursor, "messageMarker");
            // messageId and createdOnUtc may be NULL. The other columns are read as text and
            // passed through the DAO's status converters.
            int messageIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
            int createdByIdx = CursorUtil.getColumnIndexOrThrow(cursor, "createdBy");
            int createdOnUtcIdx = CursorUtil.getColumnIndexOrThrow(cursor, "createdOnUtc");
            int statusIdx = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int syncStatusIdx = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
            List<MessageStatusEntity> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new MessageStatusEntity(
                    cursor.getString(conversationIdIdx),
                    cursor.getString(messageMarkerIdx),
                    cursor.isNull(messageIdIdx) ? null : cursor.getLong(messageIdIdx),
                    cursor.getString(createdByIdx),
                    Converters.toDate(cursor.isNull(createdOnUtcIdx) ? null : cursor.getLong(createdOnUtcIdx)),
                    MessageDao_Impl.readStatusFromString(cursor.getString(statusIdx)),
                    MessageDao_Impl.syncStatusFromString(cursor.getString(syncStatusIdx))));
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}
