/*
 * Acts as Room's delete adapter or update adapter for MessageEntity rows, chosen by the variant
 * passed to the constructor. Variant 0 deletes by marker, and any other value rewrites every
 * column of the row whose marker matches. createQuery picks the SQL text and bind hands each
 * entity to bindMessage, which fills the parameters for the same variant, so all three must agree
 * on the variant. Room's EntityDeletionOrUpdateAdapter prepares the query and calls bind once for
 * each entity it handles.
 */
package app.database;

import converters.Converters;

import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import app.media.MediaComponents;
import app.model.state.SystemMessageType;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MessageDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Fixed at construction. 0 means delete and every other value means full update. createQuery,
     * bind and bindMessage all read it.
     */
    public final int variant;
    public final MessageDao_Impl dao;

    public MessageDeleteUpdateAdapter(MessageDao_Impl messageDao_Impl, RoomDatabase db, int variant) {
        super(db);
        this.variant = variant;
        this.dao = messageDao_Impl;
    }

    /**
     * Binds one message for the chosen variant. For delete, only parameter 1 is set, to the
     * marker. For update, parameters 1–33 follow the SET list in createQuery in order, and
     * parameter 34 is the WHERE marker.
     */
    public final void bindMessage(SupportSQLiteStatement statement, MessageEntity message) {
        switch (this.variant) {
            case 0:
                // The marker is bound without a null check, so a message must carry a marker to be
                // deleted. The SQL match is exact string equality.
                statement.bindString(1, message.marker);
                return;
            default: {
                // A null id binds NULL, so the update can clear the id column.
                Long messageId = message.messageId;
                if (messageId == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, messageId);
                }
                // Timestamps go through Converters.toMillis, and a null result stores NULL.
                // sentOnUtc, sortDate and deletedOnUtc are handled the same way.
                Long createdOnUtc = Converters.toMillis(message.createdOnUtc);
                if (createdOnUtc == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, createdOnUtc);
                }
                Long sentOnUtc = Converters.toMillis(message.sentOnUtc);
                if (sentOnUtc == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, sentOnUtc);
                }
                SystemMessageType messageType = message.type;
                // The type is stored as the Integer from MediaComponents.nullableOrdinal, or NULL
                // when that returns null.
                Integer ordinal = MediaComponents.nullableOrdinal(messageType);
                if (ordinal == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, ordinal.intValue());
                }
                String mediaType = Converters.mediaTypeToString(message.mediaType);
                if (mediaType == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, mediaType);
                }
                // conversationId and sentBy are bound with bindString without a null check, so
                // they must be non-null.
                statement.bindString(6, message.conversationId);
                statement.bindString(7, message.sentBy);
                String messageText = message.messageText;
                if (messageText == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, messageText);
                }
                // Statuses are stored as strings from MessageDao_Impl's static converters.
                // deletionSyncStatus at parameter 22 is handled the same way.
                statement.bindString(9, MessageDao_Impl.messageStatusToString(message.syncStatus));
                // The marker is held in a local because it is bound twice: as the SET value at
                // parameter 10 and as the WHERE key at parameter 34. Both carry the same string,
                // so this update never changes a row's marker. A message whose marker differs from
                // the stored one matches no row, and the update affects zero rows.
                String marker = message.marker;
                statement.bindString(10, marker);
                String replyMessageMarker = message.replyMessageMarker;
                if (replyMessageMarker == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, replyMessageMarker);
                }
                String reply = message.reply;
                if (reply == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, reply);
                }
                // unreadCount, the messageSource code and retryCount (17) are bound as integers.
                statement.bindLong(13, message.unreadCount);
                statement.bindLong(14, MediaComponents.eventTypeOrdinal(message.messageSource));
                Long sortDate = Converters.toMillis(message.sortDate);
                if (sortDate == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, sortDate);
                }
                // Mentions are serialised to JSON text by Converters, with no NULL path.
                statement.bindString(16, Converters.mentionsToJson(message.mentions));
                statement.bindLong(17, message.retryCount);
                String fromConversationId = message.fromConversationId;
                if (fromConversationId == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, fromConversationId);
                }
                String fromMessageMarker = message.fromMessageMarker;
                if (fromMessageMarker == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, fromMessageMarker);
                }
                Long deletedOnUtc = Converters.toMillis(message.deletedOnUtc);
                if (deletedOnUtc == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, deletedOnUtc);
                }
                String deletedBy = message.deletedBy;
                if (deletedBy == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, deletedBy);
                }
                statement.bindString(22, MessageDao_Impl.deleteStatusToString(message.deletionSyncStatus));
                // Metadata fields occupy parameters 23–33. When metadata is present, each field
                // binds separately. When it is absent, all 11 are set to NULL, so the update
                // clears any metadata the stored row had.
                MessageMetadataEntity metadata = message.messageMetadata;
                if (metadata != null) {
                    String uid = metadata.uid;
                    if (uid == null) {
                        statement.bindNull(23);
                    } else {
                        statement.bindString(23, uid);
                    }
                    String photoId = metadata.photoId;
                    if (photoId == null) {
                        statement.bindNull(24);
                    } else {
                        statement.bindString(24, photoId);
                    }
                    String fileId = metadata.fileId;
                    if (fileId == null) {
                        statement.bindNull(25);
                    } else {
                        statement.bindString(25, fileId);
                    }
                    String fileName = metadata.fileName;
                    if (fileName == null) {
                        statement.bindNull(26);
                    } else {
                        statement.bindString(26, fileName);
                    }
                    String fileDescription = metadata.fileDescription;
                    if (fileDescription == null) {
                        statement.bindNull(27);
                    } else {
                        statement.bindString(27, fileDescription);
                    }
                    String forwardFromConversationId = metadata.forwardFromConversationId;
                    if (forwardFromConversationId == null) {
                        statement.bindNull(28);
                    } else {
                        statement.bindString(28, forwardFromConversationId);
                    }
                    String forwardFromMessageId = metadata.forwardFromMessageId;
                    if (forwardFromMessageId == null) {
                        statement.bindNull(29);
                    } else {
                        statement.bindString(29, forwardFromMessageId);
                    }
                    String resourceId = metadata.resourceId;
                    if (resourceId == null) {
                        statement.bindNull(30);
                    } else {
                        statement.bindString(30, resourceId);
                    }
                    String resourceStatus = metadata.resourceStatus;
                    if (resourceStatus == null) {
                        statement.bindNull(31);
                    } else {
                        statement.bindString(31, resourceStatus);
                    }
                    String resourceType = metadata.resourceType;
                    if (resourceType == null) {
                        statement.bindNull(32);
                    } else {
                        statement.bindString(32, resourceType);
                    }
                    Double resourceCallDurationInSeconds = metadata.resourceCallDurationInSeconds;
                    if (resourceCallDurationInSeconds == null) {
                        statement.bindNull(33);
                    } else {
                        statement.bindDouble(33, resourceCallDurationInSeconds);
                    }
                } else {
                    statement.bindNull(23);
                    statement.bindNull(24);
                    statement.bindNull(25);
                    statement.bindNull(26);
                    statement.bindNull(27);
                    statement.bindNull(28);
                    statement.bindNull(29);
                    statement.bindNull(30);
                    statement.bindNull(31);
                    statement.bindNull(32);
                    statement.bindNull(33);
                }
                // WHERE `marker` = ?
                statement.bindString(34, marker);
                return;
            }
        }
    }

    @Override
    public final String createQuery() {
        int variant = this.variant;
        // The update text is built on every call but returned only for nonzero variants. UPDATE OR
        // ABORT makes a constraint violation abort this statement, undo its changes and raise an
        // error to the caller.
        String updateQuery = "UPDATE OR ABORT `MessageEntity` SET `id` = ?,`createdOnUtc` = ?,`sentOnUtc` = ?,`type` = ?,`mediaType` = ?,`conversationId` = ?,`sentBy` = ?,`messageText` = ?,`syncStatus` = ?,`marker` = ?,`replyMessageMarker` = ?,`reply` = ?,`unreadCount` = ?,`messageSource` = ?,`sortDate` = ?,`mentions` = ?,`retryCount` = ?,`fromConversationId` = ?,`fromMessageMarker` = ?,`deletedOnUtc` = ?,`deletedBy` = ?,`deletionSyncStatus` = ?,`uid` = ?,`photoId` = ?,`fileId` = ?,`fileName` = ?,`fileDescription` = ?,`forwardFromConversationId` = ?,`forwardFromMessageId` = ?,`resourceId` = ?,`resourceStatus` = ?,`resourceType` = ?,`resourceCallDurationInSeconds` = ? WHERE `marker` = ?";
        switch (variant) {
            case 0:
                // The delete takes a single parameter, the marker bound by case 0 of bindMessage.
                return "DELETE FROM `MessageEntity` WHERE `marker` = ?";
            default:
                return updateQuery;
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Both branches hand the entity to bindMessage, which does the real switch on variant.
        // Passing anything but a MessageEntity fails the cast.
        switch (this.variant) {
            case 0:
                bindMessage(statement, (MessageEntity) entity);
                return;
            default:
                bindMessage(statement, (MessageEntity) entity);
                return;
        }
    }
}
