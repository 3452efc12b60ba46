/*
 * Binds message and message-status objects into the parameter slots of Room insert statements,
 * with the SQL text and conflict policy picked by the kind given to the constructor. Room asks
 * createQuery for the statement and calls bind once for each object inserted. bind(Object) casts
 * by kind and either hands off to the MessageEntity overload or binds the seven status columns
 * inline. Kinds 0 and 1 share one binding and every other kind shares the other, so each pair
 * differs only in OR REPLACE versus OR IGNORE. Dates, enums, lists and mentions are converted by
 * static Converters methods, while the owning MessageDao_Impl supplies the string forms of the
 * status enums.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import converters.Converters;
import app.data.MessageEntity;
import app.data.MessageStatusEntity;
import app.model.state.SystemMessageType;

public final class MessageInsertAdapter extends EntityInsertionAdapter {
    // 0 and 1 insert messages, 2 and above insert message statuses
    public final int kind;
    /**
     * Gives bind access to the converter fields and the status-to-string helpers.
     */
    public final MessageDao_Impl dao;

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        // Passing an object of the wrong class for the kind fails with ClassCastException. For
        // example, a MessageStatusEntity given to a kind-0 adapter fails here.
        switch (this.kind) {
            // Cases 0 and 1 bind identically. The slot count and order come from the MessageEntity
            // overload and must match the 33 columns named in createQuery.
            case 0:
                bind(sqliteStatement, (MessageEntity) obj);
                return;
            case 1:
                bind(sqliteStatement, (MessageEntity) obj);
                return;
            // Slots 1 to 7 follow the column order of the MessageStatusEntity inserts:
            // conversationId, messageMarker, messageId, createdBy, createdOnUtc, status,
            // syncStatus.
            case 2:
                // conversationId, messageMarker and createdBy have no null branch, so a status row
                // needs all three set.
                sqliteStatement.bindString(1, ((MessageStatusEntity) obj).conversationId);
                sqliteStatement.bindString(2, ((MessageStatusEntity) obj).messageMarker);
                // A null messageId stores NULL in slot 3 rather than a number.
                Long l = ((MessageStatusEntity) obj).messageId;
                if (l == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindLong(3, l.longValue());
                }
                sqliteStatement.bindString(4, ((MessageStatusEntity) obj).createdBy);
                // toMillis is static, so this getClass call only throws NullPointerException when
                // the dateConverter field is null. The same pattern recurs before each converter
                // call below.
                this.dao.dateConverter.getClass();
                // A null createdOnUtc comes back from toMillis as null and is stored as NULL in
                // slot 5.
                Long l2 = Converters.toMillis(((MessageStatusEntity) obj).createdOnUtc);
                if (l2 == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindLong(5, l2.longValue());
                }
                // readStatusToString takes the DAO along with the status, whereas
                // syncStatusToString works from the status alone.
                sqliteStatement.bindString(6, MessageDao_Impl.readStatusToString(this.dao, ((MessageStatusEntity) obj).status));
                sqliteStatement.bindString(7, MessageDao_Impl.syncStatusToString(((MessageStatusEntity) obj).syncStatus));
                return;
            // Every other kind, including 3 and any negative value, binds the same seven values as
            // case 2. Only the SQL returned by createQuery differs.
            default:
                sqliteStatement.bindString(1, ((MessageStatusEntity) obj).conversationId);
                sqliteStatement.bindString(2, ((MessageStatusEntity) obj).messageMarker);
                Long l3 = ((MessageStatusEntity) obj).messageId;
                if (l3 == null) {
                    sqliteStatement.bindNull(3);
                } else {
                    sqliteStatement.bindLong(3, l3.longValue());
                }
                sqliteStatement.bindString(4, ((MessageStatusEntity) obj).createdBy);
                this.dao.dateConverter.getClass();
                Long l4 = Converters.toMillis(((MessageStatusEntity) obj).createdOnUtc);
                if (l4 == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindLong(5, l4.longValue());
                }
                sqliteStatement.bindString(6, MessageDao_Impl.readStatusToString(this.dao, ((MessageStatusEntity) obj).status));
                sqliteStatement.bindString(7, MessageDao_Impl.syncStatusToString(((MessageStatusEntity) obj).syncStatus));
                return;
        }
    }

    /**
     * Binds all 33 parameters of the MessageEntity inserts by position. Index n here must stay in
     * step with the nth column name in createQuery; for example, reply is the twelfth column and
     * is bound at 12. Nullable references become SQL NULL, and a field bound with no null branch
     * must be set before inserting.
     */
    public final void bind(SupportSQLiteStatement sqliteStatement, MessageEntity messageEntity) {
        if (messageEntity.messageId == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindLong(1, messageEntity.messageId.longValue());
        }
        this.dao.dateConverter.getClass();
        Long l = Converters.toMillis(messageEntity.createdOnUtc);
        if (l == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindLong(2, l.longValue());
        }
        this.dao.dateConverter.getClass();
        Long l2 = Converters.toMillis(messageEntity.sentOnUtc);
        if (l2 == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindLong(3, l2.longValue());
        }
        // The message type is stored as the Integer from nullableOrdinal, or as NULL when that
        // returns null.
        SystemMessageType systemMessageType = messageEntity.type;
        this.dao.typeConverter.getClass();
        Integer num = Converters.nullableOrdinal(systemMessageType);
        if (num == null) {
            sqliteStatement.bindNull(4);
        } else {
            sqliteStatement.bindLong(4, num.intValue());
        }
        // mediaType is checked through the listConverter field but converted by the static
        // mediaTypeName. It is stored as text, or as NULL when the result is null.
        this.dao.listConverter.getClass();
        String str = Converters.mediaTypeName(messageEntity.mediaType);
        if (str == null) {
            sqliteStatement.bindNull(5);
        } else {
            sqliteStatement.bindString(5, str);
        }
        // conversationId and sentBy are bound directly with no null branch.
        sqliteStatement.bindString(6, messageEntity.conversationId);
        sqliteStatement.bindString(7, messageEntity.sentBy);
        if (messageEntity.messageText == null) {
            sqliteStatement.bindNull(8);
        } else {
            sqliteStatement.bindString(8, messageEntity.messageText);
        }
        // The message's syncStatus goes through messageStatusToString, not the syncStatusToString
        // used for status rows.
        sqliteStatement.bindString(9, MessageDao_Impl.messageStatusToString(messageEntity.syncStatus));
        sqliteStatement.bindString(10, messageEntity.marker);
        if (messageEntity.replyMessageMarker == null) {
            sqliteStatement.bindNull(11);
        } else {
            sqliteStatement.bindString(11, messageEntity.replyMessageMarker);
        }
        if (messageEntity.reply == null) {
            sqliteStatement.bindNull(12);
        } else {
            sqliteStatement.bindString(12, messageEntity.reply);
        }
        // unreadCount here and retryCount at slot 17 are bound as plain longs, with no NULL path.
        sqliteStatement.bindLong(13, messageEntity.unreadCount);
        this.dao.extraConverter.getClass();
        // messageSource always gets a number from Converters.ordinal, never NULL.
        sqliteStatement.bindLong(14, Converters.ordinal(messageEntity.messageSource));
        this.dao.dateConverter.getClass();
        Long l3 = Converters.toMillis(messageEntity.sortDate);
        if (l3 == null) {
            sqliteStatement.bindNull(15);
        } else {
            sqliteStatement.bindLong(15, l3.longValue());
        }
        this.dao.mentionsConverter.getClass();
        // Mentions are stored as the text from toJsonOrEmpty, with no NULL branch.
        sqliteStatement.bindString(16, Converters.toJsonOrEmpty(messageEntity.mentions));
        sqliteStatement.bindLong(17, messageEntity.retryCount);
        if (messageEntity.fromConversationId == null) {
            sqliteStatement.bindNull(18);
        } else {
            sqliteStatement.bindString(18, messageEntity.fromConversationId);
        }
        if (messageEntity.fromMessageMarker == null) {
            sqliteStatement.bindNull(19);
        } else {
            sqliteStatement.bindString(19, messageEntity.fromMessageMarker);
        }
        this.dao.dateConverter.getClass();
        Long l4 = Converters.toMillis(messageEntity.deletedOnUtc);
        if (l4 == null) {
            sqliteStatement.bindNull(20);
        } else {
            sqliteStatement.bindLong(20, l4.longValue());
        }
        if (messageEntity.deletedBy == null) {
            sqliteStatement.bindNull(21);
        } else {
            sqliteStatement.bindString(21, messageEntity.deletedBy);
        }
        // deletionSyncStatus is converted with deleteStatusToString and bound unconditionally.
        sqliteStatement.bindString(22, MessageDao_Impl.deleteStatusToString(messageEntity.deletionSyncStatus));
        // Slots 23 to 33 hold the metadata fields. When metadata is present, each field binds on
        // its own, so a metadata object with only photoId set leaves the other ten slots NULL.
        if (messageEntity.messageMetadata != null) {
            if (messageEntity.messageMetadata.uid == null) {
                sqliteStatement.bindNull(23);
            } else {
                sqliteStatement.bindString(23, messageEntity.messageMetadata.uid);
            }
            if (messageEntity.messageMetadata.photoId == null) {
                sqliteStatement.bindNull(24);
            } else {
                sqliteStatement.bindString(24, messageEntity.messageMetadata.photoId);
            }
            if (messageEntity.messageMetadata.fileId == null) {
                sqliteStatement.bindNull(25);
            } else {
                sqliteStatement.bindString(25, messageEntity.messageMetadata.fileId);
            }
            if (messageEntity.messageMetadata.fileName == null) {
                sqliteStatement.bindNull(26);
            } else {
                sqliteStatement.bindString(26, messageEntity.messageMetadata.fileName);
            }
            if (messageEntity.messageMetadata.fileDescription == null) {
                sqliteStatement.bindNull(27);
            } else {
                sqliteStatement.bindString(27, messageEntity.messageMetadata.fileDescription);
            }
            if (messageEntity.messageMetadata.forwardFromConversationId == null) {
                sqliteStatement.bindNull(28);
            } else {
                sqliteStatement.bindString(28, messageEntity.messageMetadata.forwardFromConversationId);
            }
            if (messageEntity.messageMetadata.forwardFromMessageId == null) {
                sqliteStatement.bindNull(29);
            } else {
                sqliteStatement.bindString(29, messageEntity.messageMetadata.forwardFromMessageId);
            }
            if (messageEntity.messageMetadata.resourceId == null) {
                sqliteStatement.bindNull(30);
            } else {
                sqliteStatement.bindString(30, messageEntity.messageMetadata.resourceId);
            }
            if (messageEntity.messageMetadata.resourceStatus == null) {
                sqliteStatement.bindNull(31);
            } else {
                sqliteStatement.bindString(31, messageEntity.messageMetadata.resourceStatus);
            }
            if (messageEntity.messageMetadata.resourceType == null) {
                sqliteStatement.bindNull(32);
            } else {
                sqliteStatement.bindString(32, messageEntity.messageMetadata.resourceType);
            }
            // The return in both branches skips the block below. Without it, slots 23 to 33 would
            // be overwritten with NULL right after being bound.
            if (messageEntity.messageMetadata.resourceCallDurationInSeconds == null) {
                sqliteStatement.bindNull(33);
                return;
            } else {
                // The duration is unboxed and bound as a floating-point value.
                sqliteStatement.bindDouble(33, messageEntity.messageMetadata.resourceCallDurationInSeconds);
                return;
            }
        }
        // Reached only when messageMetadata is null. All eleven metadata slots get NULL, the same
        // outcome as a metadata object whose fields are all null.
        sqliteStatement.bindNull(23);
        sqliteStatement.bindNull(24);
        sqliteStatement.bindNull(25);
        sqliteStatement.bindNull(26);
        sqliteStatement.bindNull(27);
        sqliteStatement.bindNull(28);
        sqliteStatement.bindNull(29);
        sqliteStatement.bindNull(30);
        sqliteStatement.bindNull(31);
        sqliteStatement.bindNull(32);
        sqliteStatement.bindNull(33);
    }

    /**
     * The kind fixes both the statement and the binding path for the adapter's whole life.
     */
    public MessageInsertAdapter(MessageDao_Impl messageDao_Impl, RoomDatabase database, int i) {
        super(database);
        this.kind = i;
        this.dao = messageDao_Impl;
    }

    @Override
    public final String createQuery() {
        // Within each pair, only the conflict clause differs: 0 against 1, and 2 against the rest.
        // OR REPLACE deletes an existing row that clashes on a unique constraint and inserts the
        // new one. OR IGNORE keeps the existing row and drops the new one.
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `MessageEntity` (`id`,`createdOnUtc`,`sentOnUtc`,`type`,`mediaType`,`conversationId`,`sentBy`,`messageText`,`syncStatus`,`marker`,`replyMessageMarker`,`reply`,`unreadCount`,`messageSource`,`sortDate`,`mentions`,`retryCount`,`fromConversationId`,`fromMessageMarker`,`deletedOnUtc`,`deletedBy`,`deletionSyncStatus`,`uid`,`photoId`,`fileId`,`fileName`,`fileDescription`,`forwardFromConversationId`,`forwardFromMessageId`,`resourceId`,`resourceStatus`,`resourceType`,`resourceCallDurationInSeconds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR IGNORE INTO `MessageEntity` (`id`,`createdOnUtc`,`sentOnUtc`,`type`,`mediaType`,`conversationId`,`sentBy`,`messageText`,`syncStatus`,`marker`,`replyMessageMarker`,`reply`,`unreadCount`,`messageSource`,`sortDate`,`mentions`,`retryCount`,`fromConversationId`,`fromMessageMarker`,`deletedOnUtc`,`deletedBy`,`deletionSyncStatus`,`uid`,`photoId`,`fileId`,`fileName`,`fileDescription`,`forwardFromConversationId`,`forwardFromMessageId`,`resourceId`,`resourceStatus`,`resourceType`,`resourceCallDurationInSeconds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 2:
                // With kind 2, a status row that clashes on a unique constraint is dropped, so the
                // earlier status stays.
                return "INSERT OR IGNORE INTO `MessageStatusEntity` (`conversationId`,`messageMarker`,`messageId`,`createdBy`,`createdOnUtc`,`status`,`syncStatus`) VALUES (?,?,?,?,?,?,?)";
            default:
                // Kind 3, and any other value not matched above, replaces clashing status rows.
                return "INSERT OR REPLACE INTO `MessageStatusEntity` (`conversationId`,`messageMarker`,`messageId`,`createdBy`,`createdOnUtc`,`status`,`syncStatus`) VALUES (?,?,?,?,?,?,?)";
        }
    }
}
