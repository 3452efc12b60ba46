/*
 * Supplies insert SQL and per-row parameter binding for two tables, message rows and
 * message-status rows. The variant chooses both the table and the conflict clause: 0 and 1 target
 * MessageEntity with REPLACE and IGNORE, 2 and above target MessageStatusEntity with IGNORE and
 * REPLACE. createQuery returns the SQL text, and bind casts the entity to the type its variant
 * expects before dispatching to bindMessage (33 parameters) or bindMessageStatus (7 parameters).
 * Each binder writes values in the exact column order of its query, converting dates, enums and
 * mention lists through helpers reached via the dao.
 */
package app.database;

import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import app.data.MessageStatusEntity;
import app.database.converters.AppHelpers;
import app.invalidation.Database;
import app.invalidation.InsertionAdapter;
import app.media.MediaComponents;
import app.mediatype.MediaTypeConverter;
import app.model.state.SystemMessageType;
import functions.StatementBinder;
import sqlite.SqliteStatement;

public final class MessageInsertionAdapter extends InsertionAdapter {
    // 0/1: MessageEntity replace/ignore, 2: MessageStatusEntity ignore, otherwise MessageStatusEntity replace
    public final int variant;
    public final MessageDaoImpl dao;

    public MessageInsertionAdapter(MessageDaoImpl dao, Database database, int variant) {
        super(database, 1);
        this.variant = variant;
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                // The 33 placeholders correspond one-to-one to the positions written by
                // bindMessage. id is position 1 and resourceCallDurationInSeconds is position 33,
                // so adding or reordering a column means changing both places.
                return "INSERT OR REPLACE INTO `MessageEntity` (`id`,`createdOnUtc`,`sentOnUtc`,`type`,`mediaType`,`conversationId`,`sentBy`,`messageText`,`syncStatus`,`marker`,`replyMessageMarker`,`reply`,`unreadCount`,`messageSource`,`sortDate`,`mentions`,`retryCount`,`fromConversationId`,`fromMessageMarker`,`deletedOnUtc`,`deletedBy`,`deletionSyncStatus`,`uid`,`photoId`,`fileId`,`fileName`,`fileDescription`,`forwardFromConversationId`,`forwardFromMessageId`,`resourceId`,`resourceStatus`,`resourceType`,`resourceCallDurationInSeconds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR IGNORE INTO `MessageEntity` (`id`,`createdOnUtc`,`sentOnUtc`,`type`,`mediaType`,`conversationId`,`sentBy`,`messageText`,`syncStatus`,`marker`,`replyMessageMarker`,`reply`,`unreadCount`,`messageSource`,`sortDate`,`mentions`,`retryCount`,`fromConversationId`,`fromMessageMarker`,`deletedOnUtc`,`deletedBy`,`deletionSyncStatus`,`uid`,`photoId`,`fileId`,`fileName`,`fileDescription`,`forwardFromConversationId`,`forwardFromMessageId`,`resourceId`,`resourceStatus`,`resourceType`,`resourceCallDurationInSeconds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                // The seven placeholders match bindMessageStatus positions 1 to 7, in the order
                // listed.
                return "INSERT OR IGNORE INTO `MessageStatusEntity` (`conversationId`,`messageMarker`,`messageId`,`createdBy`,`createdOnUtc`,`status`,`syncStatus`) VALUES (?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `MessageStatusEntity` (`conversationId`,`messageMarker`,`messageId`,`createdBy`,`createdOnUtc`,`status`,`syncStatus`) VALUES (?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SqliteStatement statement, Object entity) {
        // The cast depends on the variant. Passing a MessageStatusEntity to variant 0 or 1, or a
        // MessageEntity to variant 2 or above, throws ClassCastException.
        switch (this.variant) {
            case 0:
                bindMessage(statement, (MessageEntity) entity);
                return;
            case 1:
                bindMessage(statement, (MessageEntity) entity);
                return;
            case 2:
                bindMessageStatus(statement, (MessageStatusEntity) entity);
                return;
            default:
                bindMessageStatus(statement, (MessageStatusEntity) entity);
                return;
        }
    }

    /**
     * Binds a MessageEntity in column order. Nullable fields bind NULL when absent. Dates become
     * millisecond longs, the type becomes an ordinal, the mediaType becomes a name string, and
     * statuses become strings. The embedded metadata fills positions 23 to 33.
     */
    public final void bindMessage(SqliteStatement statement, MessageEntity messageEntity) {
        MessageDaoImpl messageDaoImpl = this.dao;
        Long messageId = messageEntity.messageId;
        if (messageId == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, messageId.longValue());
        }
        // Calling getClass() on the converter throws NullPointerException if the dao's
        // dateConverter is null. The conversion itself is the static AppHelpers.toMillis.
        messageDaoImpl.dateConverter.getClass();
        Long createdOnMillis = AppHelpers.toMillis(messageEntity.createdOnUtc);
        if (createdOnMillis == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, createdOnMillis.longValue());
        }
        messageDaoImpl.dateConverter.getClass();
        Long sentOnMillis = AppHelpers.toMillis(messageEntity.sentOnUtc);
        if (sentOnMillis == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, sentOnMillis.longValue());
        }
        SystemMessageType type = messageEntity.type;
        messageDaoImpl.enumConverter.getClass();
        // A null type, or a null ordinal result, is stored as NULL. Otherwise the ordinal is
        // stored as a long.
        Integer nullableOrdinal = MediaComponents.nullableOrdinal(type);
        if (nullableOrdinal == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, nullableOrdinal.intValue());
        }
        messageDaoImpl.mapper.getClass();
        String mediaTypeName = MediaTypeConverter.mediaTypeName(messageEntity.mediaType);
        if (mediaTypeName == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, mediaTypeName);
        }
        // These two columns have no null branch, unlike the optional text columns around them.
        statement.bindString(6, messageEntity.conversationId);
        statement.bindString(7, messageEntity.sentBy);
        String messageText = messageEntity.messageText;
        if (messageText == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, messageText);
        }
        // The sync status is always written as a string from the dao's static converter, with no
        // NULL branch.
        statement.bindString(9, MessageDaoImpl.sendStatusToString(messageEntity.syncStatus));
        statement.bindString(10, messageEntity.marker);
        String replyMessageMarker = messageEntity.replyMessageMarker;
        if (replyMessageMarker == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, replyMessageMarker);
        }
        String reply = messageEntity.reply;
        if (reply == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, reply);
        }
        statement.bindLong(13, messageEntity.unreadCount);
        messageDaoImpl.fallbackEnumConverter.getClass();
        // The message source is bound straight as a long ordinal, with no null branch.
        statement.bindLong(14, MediaComponents.ordinalOf(messageEntity.messageSource));
        // sortDate goes through the same toMillis conversion as the other dates, just without a
        // preceding converter dereference.
        Long sortDateMillis = AppHelpers.toMillis(messageEntity.sortDate);
        if (sortDateMillis == null) {
            statement.bindNull(15);
        } else {
            statement.bindLong(15, sortDateMillis.longValue());
        }
        messageDaoImpl.mentionsConverter.getClass();
        // Mentions are stored as text from toJsonOrEmpty and always bound with bindString, never
        // NULL.
        statement.bindString(16, AppHelpers.toJsonOrEmpty(messageEntity.mentions));
        statement.bindLong(17, messageEntity.retryCount);
        String fromConversationId = messageEntity.fromConversationId;
        if (fromConversationId == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, fromConversationId);
        }
        String fromMessageMarker = messageEntity.fromMessageMarker;
        if (fromMessageMarker == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, fromMessageMarker);
        }
        Long deletedOnMillis = AppHelpers.toMillis(messageEntity.deletedOnUtc);
        if (deletedOnMillis == null) {
            statement.bindNull(20);
        } else {
            statement.bindLong(20, deletedOnMillis.longValue());
        }
        String deletedBy = messageEntity.deletedBy;
        if (deletedBy == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, deletedBy);
        }
        // The deletion sync status is converted to a string by the dao, just like syncStatus at
        // position 9.
        statement.bindString(22, MessageDaoImpl.deletionStatusToString(messageEntity.deletionSyncStatus));
        MessageMetadataEntity messageMetadataEntity = messageEntity.messageMetadata;
        // With no metadata, all 11 metadata positions (23 to 26, 27 to 30, then 31, 32 and 33) are
        // set to NULL. The method then returns early so none of the field reads below run on a
        // null object.
        if (messageMetadataEntity == null) {
            StatementBinder.bindNulls(statement, 23, 24, 25, 26);
            StatementBinder.bindNulls(statement, 27, 28, 29, 30);
            statement.bindNull(31);
            statement.bindNull(32);
            statement.bindNull(33);
            return;
        }
        // Metadata exists, so each of its fields is bound individually. A null field binds NULL at
        // its own position.
        String uid = messageMetadataEntity.uid;
        if (uid == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, uid);
        }
        String photoId = messageMetadataEntity.photoId;
        if (photoId == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, photoId);
        }
        String fileId = messageMetadataEntity.fileId;
        if (fileId == null) {
            statement.bindNull(25);
        } else {
            statement.bindString(25, fileId);
        }
        String fileName = messageMetadataEntity.fileName;
        if (fileName == null) {
            statement.bindNull(26);
        } else {
            statement.bindString(26, fileName);
        }
        String fileDescription = messageMetadataEntity.fileDescription;
        if (fileDescription == null) {
            statement.bindNull(27);
        } else {
            statement.bindString(27, fileDescription);
        }
        String forwardFromConversationId = messageMetadataEntity.forwardFromConversationId;
        if (forwardFromConversationId == null) {
            statement.bindNull(28);
        } else {
            statement.bindString(28, forwardFromConversationId);
        }
        String forwardFromMessageId = messageMetadataEntity.forwardFromMessageId;
        if (forwardFromMessageId == null) {
            statement.bindNull(29);
        } else {
            statement.bindString(29, forwardFromMessageId);
        }
        String resourceId = messageMetadataEntity.resourceId;
        if (resourceId == null) {
            statement.bindNull(30);
        } else {
            statement.bindString(30, resourceId);
        }
        String resourceStatus = messageMetadataEntity.resourceStatus;
        if (resourceStatus == null) {
            statement.bindNull(31);
        } else {
            statement.bindString(31, resourceStatus);
        }
        String resourceType = messageMetadataEntity.resourceType;
        if (resourceType == null) {
            statement.bindNull(32);
        } else {
            statement.bindString(32, resourceType);
        }
        Double callDuration = messageMetadataEntity.resourceCallDurationInSeconds;
        if (callDuration == null) {
            statement.bindNull(33);
        } else {
            // The argument order here is value first and index second, the reverse of bindLong and
            // bindString.
            statement.bindDouble(callDuration.doubleValue(), 33);
        }
    }

    /**
     * Binds a MessageStatusEntity into the seven status columns. conversationId, messageMarker and
     * createdBy are bound without null checks, while messageId and createdOnUtc may be NULL.
     */
    public final void bindMessageStatus(SqliteStatement statement, MessageStatusEntity messageStatusEntity) {
        MessageDaoImpl messageDaoImpl = this.dao;
        statement.bindString(1, messageStatusEntity.conversationId);
        statement.bindString(2, messageStatusEntity.messageMarker);
        Long messageId = messageStatusEntity.messageId;
        if (messageId == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, messageId.longValue());
        }
        statement.bindString(4, messageStatusEntity.createdBy);
        messageDaoImpl.dateConverter.getClass();
        Long createdOnMillis = AppHelpers.toMillis(messageStatusEntity.createdOnUtc);
        if (createdOnMillis == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, createdOnMillis.longValue());
        }
        // Unlike the other status converters, receiptStatusToString also receives the dao
        // instance.
        statement.bindString(6, MessageDaoImpl.receiptStatusToString(messageDaoImpl, messageStatusEntity.status));
        statement.bindString(7, MessageDaoImpl.syncStatusToString(messageStatusEntity.syncStatus));
    }
}
