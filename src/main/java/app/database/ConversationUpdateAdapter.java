/*
 * Binds a ConversationEntity, together with its embedded last message and that message's metadata,
 * to a 53-placeholder Room UPDATE of the ConversationEntity table. createQuery supplies the SQL.
 * bind fills placeholders 1–19 from the conversation, 20–41 from the embedded MessageEntity, 42–52
 * from its MessageMetadataEntity and 53 with the key for the WHERE clause. Dates become epoch
 * milliseconds, enums and booleans become integers, and lists and objects become JSON strings via
 * Converters, InvitationJson and the shared Gson in JsonConfig. Two message state fields are
 * turned into strings by static helpers on the ConversationDao2 held here.
 */
package app.database;

import converters.Converters;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import app.data.ConversationEntity;
import app.data.InvitationJson;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import app.util3.JsonConfig;
import app.model.state.SystemMessageType;

/**
 * Room's EntityDeletionOrUpdateAdapter uses createQuery to compile the statement and calls bind
 * for each entity before running it.
 */
public final class ConversationUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * Passed to the ConversationDao2 string helpers for the sync and deletion states in bind.
     */
    public final ConversationDao2 dao;

    public ConversationUpdateAdapter(ConversationDao2 dao, RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // Each ? is matched by position: 52 SET columns, then the WHERE key, so any column added
        // or moved here must be mirrored in bind. OR ABORT makes SQLite abort this statement and
        // undo its changes on a constraint conflict.
        return "UPDATE OR ABORT `ConversationEntity` SET `conversation_id` = ?,`conversation_created_by` = ?,`conversation_created_on_utc` = ?,`conversation_sort_date` = ?,`name` = ?,`patientDataJson` = ?,`participants` = ?,`isHidden` = ?,`unreadMessageIds` = ?,`lastModifiedOnUtc` = ?,`messagesUnreadCount` = ?,`conversationType` = ?,`isLeft` = ?,`isReal` = ?,`invitation` = ?,`team_ids` = ?,`pinnedOnUtc` = ?,`teamConversationRequester` = ?,`conversation_photo_id` = ?,`id` = ?,`createdOnUtc` = ?,`sentOnUtc` = ?,`type` = ?,`mediaType` = ?,`conversationId` = ?,`sentBy` = ?,`messageText` = ?,`syncStatus` = ?,`marker` = ?,`replyMessageMarker` = ?,`reply` = ?,`unreadCount` = ?,`messageSource` = ?,`sortDate` = ?,`mentions` = ?,`retryCount` = ?,`fromConversationId` = ?,`fromMessageMarker` = ?,`deletedOnUtc` = ?,`deletedBy` = ?,`deletionSyncStatus` = ?,`uid` = ?,`photoId` = ?,`fileId` = ?,`fileName` = ?,`fileDescription` = ?,`forwardFromConversationId` = ?,`forwardFromMessageId` = ?,`resourceId` = ?,`resourceStatus` = ?,`resourceType` = ?,`resourceCallDurationInSeconds` = ? WHERE `conversation_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The cast throws ClassCastException for other entity types. Placeholders are filled by
        // position, so the number decides the column: title fills conversation_created_by,
        // lastMessage fills name and lastMessageId fills patientDataJson.
        ConversationEntity conversation = (ConversationEntity) entity;
        // conversationId is bound with no null check, here and again at placeholder 53 for WHERE.
        // The update therefore keeps the row's key and changes only the row that already has it.
        statement.bindString(1, conversation.conversationId);
        if (conversation.title == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, conversation.title);
        }
        ConversationDao2 dao = this.dao;
        // When Converters.toMillis gives null the column is set to SQL NULL instead of a number;
        // every date below follows the same pattern.
        Long createdOnMillis = Converters.toMillis(conversation.createdOnUtc);
        if (createdOnMillis == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, createdOnMillis.longValue());
        }
        // sortDate fills conversation_sort_date by the same millisecond rule.
        Long sortDate = Converters.toMillis(conversation.sortDate);
        if (sortDate == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, sortDate.longValue());
        }
        if (conversation.lastMessage == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, conversation.lastMessage);
        }
        if (conversation.lastMessageId == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, conversation.lastMessageId);
        }
        // participantIds goes through toJsonOrNull, so a null result stores NULL in participants.
        String participantsJson = Converters.toJsonOrNull(conversation.participantIds);
        if (participantsJson == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, participantsJson);
        }
        // Booleans are stored as 1 or 0: isPinned true writes 1 to isHidden, false writes 0.
        statement.bindLong(8, conversation.isPinned ? 1 : 0);
        // unreadMessageIds is serialized with the shared Gson and bound with no null check.
        String unreadIdsJson = JsonConfig.gson.toJson(conversation.unreadMessageIds);
        statement.bindString(9, unreadIdsJson);
        Long lastModifiedMillis = Converters.toMillis(conversation.lastModifiedOnUtc);
        if (lastModifiedMillis == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, lastModifiedMillis.longValue());
        }
        // unreadCount is written to messagesUnreadCount as a plain integer.
        statement.bindLong(11, conversation.unreadCount);
        // conversationType is stored as the integer returned by Converters.ordinalOf.
        statement.bindLong(12, Converters.ordinalOf(conversation.conversationType));
        // isArchived fills isLeft and isMentioned fills isReal, each as 1 or 0.
        statement.bindLong(13, conversation.isArchived ? 1 : 0);
        statement.bindLong(14, conversation.isMentioned ? 1 : 0);
        // invitation and members are always bound as strings, with no null branch here.
        statement.bindString(15, InvitationJson.toJson6(conversation.invitation));
        statement.bindString(16, Converters.toJson(conversation.members));
        // metadata is converted by dateToMillis and lands in pinnedOnUtc, or NULL when the
        // converter yields null.
        Long metadataValue = Converters.dateToMillis(conversation.metadata);
        if (metadataValue == null) {
            statement.bindNull(17);
        } else {
            statement.bindLong(17, metadataValue.longValue());
        }
        // owner is serialized with Gson into teamConversationRequester; a null result binds NULL.
        String ownerJson = JsonConfig.gson.toJson(conversation.owner);
        if (ownerJson == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, ownerJson);
        }
        // lastModifiedBy fills conversation_photo_id, or NULL when absent.
        if (conversation.lastModifiedBy == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, conversation.lastModifiedBy);
        }
        // conversationState holds the embedded last message. Its messageId Long is written as it
        // is, so a messageId of 42 stores 42 in id.
        MessageEntity message = conversation.conversationState;
        if (message != null) {
            if (message.messageId == null) {
                statement.bindNull(20);
            } else {
                statement.bindLong(20, message.messageId.longValue());
            }
            Long createdOnMillis2 = Converters.toMillis(message.createdOnUtc);
            if (createdOnMillis2 == null) {
                statement.bindNull(21);
            } else {
                statement.bindLong(21, createdOnMillis2.longValue());
            }
            // sentOnUtc follows the same millisecond rule into sentOnUtc.
            Long sentOnMillis = Converters.toMillis(message.sentOnUtc);
            if (sentOnMillis == null) {
                statement.bindNull(22);
            } else {
                statement.bindLong(22, sentOnMillis.longValue());
            }
            SystemMessageType messageType = message.type;
            // Converters.typeToInt maps the SystemMessageType to an Integer; a null result stores
            // NULL in type.
            Integer ordinal = Converters.typeToInt(messageType);
            if (ordinal == null) {
                statement.bindNull(23);
            } else {
                statement.bindLong(23, ordinal.intValue());
            }
            String mediaType = Converters.mediaTypeToString(message.mediaType);
            if (mediaType == null) {
                statement.bindNull(24);
            } else {
                statement.bindString(24, mediaType);
            }
            // The message's conversationId, sentBy and marker are bound with no null check.
            statement.bindString(25, message.conversationId);
            statement.bindString(26, message.sentBy);
            if (message.messageText == null) {
                statement.bindNull(27);
            } else {
                statement.bindString(27, message.messageText);
            }
            // syncStatus here, and deletionSyncStatus further down, are turned into strings by
            // static helpers on ConversationDao2 that take the dao.
            statement.bindString(28, ConversationDao2.sendStateToString(dao, message.syncStatus));
            statement.bindString(29, message.marker);
            if (message.replyMessageMarker == null) {
                statement.bindNull(30);
            } else {
                statement.bindString(30, message.replyMessageMarker);
            }
            if (message.reply == null) {
                statement.bindNull(31);
            } else {
                statement.bindString(31, message.reply);
            }
            statement.bindLong(32, message.unreadCount);
            // messageSource is stored as the long returned by Converters.sourceToLong.
            statement.bindLong(33, Converters.sourceToLong(message.messageSource));
            Long sortDate2 = Converters.toMillis(message.sortDate);
            if (sortDate2 == null) {
                statement.bindNull(34);
            } else {
                statement.bindLong(34, sortDate2.longValue());
            }
            // mentions goes through toJsonOrEmpty and is bound with bindString, with no NULL
            // branch.
            statement.bindString(35, Converters.toJsonOrEmpty(message.mentions));
            statement.bindLong(36, message.retryCount);
            if (message.fromConversationId == null) {
                statement.bindNull(37);
            } else {
                statement.bindString(37, message.fromConversationId);
            }
            if (message.fromMessageMarker == null) {
                statement.bindNull(38);
            } else {
                statement.bindString(38, message.fromMessageMarker);
            }
            // deletedOnUtc follows the millisecond rule; deletedBy beside it is a nullable string.
            Long deletedOnMillis = Converters.toMillis(message.deletedOnUtc);
            if (deletedOnMillis == null) {
                statement.bindNull(39);
            } else {
                statement.bindLong(39, deletedOnMillis.longValue());
            }
            if (message.deletedBy == null) {
                statement.bindNull(40);
            } else {
                statement.bindString(40, message.deletedBy);
            }
            statement.bindString(41, ConversationDao2.deleteStateToString(dao, message.deletionSyncStatus));
            MessageMetadataEntity metadataEntity = message.messageMetadata;
            // Metadata is optional even when the message exists. Its fields fill uid through
            // resourceCallDurationInSeconds in order, each bound as NULL when absent.
            if (metadataEntity != null) {
                if (metadataEntity.uid == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindString(42, metadataEntity.uid);
                }
                if (metadataEntity.photoId == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindString(43, metadataEntity.photoId);
                }
                if (metadataEntity.fileId == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindString(44, metadataEntity.fileId);
                }
                if (metadataEntity.fileName == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, metadataEntity.fileName);
                }
                if (metadataEntity.fileDescription == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindString(46, metadataEntity.fileDescription);
                }
                if (metadataEntity.forwardFromConversationId == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindString(47, metadataEntity.forwardFromConversationId);
                }
                if (metadataEntity.forwardFromMessageId == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindString(48, metadataEntity.forwardFromMessageId);
                }
                if (metadataEntity.resourceId == null) {
                    statement.bindNull(49);
                } else {
                    statement.bindString(49, metadataEntity.resourceId);
                }
                if (metadataEntity.resourceStatus == null) {
                    statement.bindNull(50);
                } else {
                    statement.bindString(50, metadataEntity.resourceStatus);
                }
                if (metadataEntity.resourceType == null) {
                    statement.bindNull(51);
                } else {
                    statement.bindString(51, metadataEntity.resourceType);
                }
                if (metadataEntity.resourceCallDurationInSeconds == null) {
                    statement.bindNull(52);
                } else {
                    // The call duration is the only value bound as a double, stored as REAL by
                    // SQLite.
                    statement.bindDouble(52, metadataEntity.resourceCallDurationInSeconds.doubleValue());
                }
            } else {
                // No metadata: its columns are bound as null.
                statement.bindNull(42);
                statement.bindNull(43);
                statement.bindNull(44);
                statement.bindNull(45);
                statement.bindNull(46);
                statement.bindNull(47);
                statement.bindNull(48);
                statement.bindNull(49);
                statement.bindNull(50);
                statement.bindNull(51);
                statement.bindNull(52);
            }
        } else {
            // No embedded message: every message and metadata column is bound as null.
            statement.bindNull(20);
            statement.bindNull(21);
            statement.bindNull(22);
            statement.bindNull(23);
            statement.bindNull(24);
            // Columns such as conversationId, sentBy and marker, which get unchecked strings when
            // a message exists, still receive NULL here.
            statement.bindNull(25);
            statement.bindNull(26);
            statement.bindNull(27);
            statement.bindNull(28);
            statement.bindNull(29);
            statement.bindNull(30);
            statement.bindNull(31);
            statement.bindNull(32);
            statement.bindNull(33);
            statement.bindNull(34);
            statement.bindNull(35);
            statement.bindNull(36);
            statement.bindNull(37);
            statement.bindNull(38);
            statement.bindNull(39);
            statement.bindNull(40);
            statement.bindNull(41);
            statement.bindNull(42);
            statement.bindNull(43);
            statement.bindNull(44);
            statement.bindNull(45);
            statement.bindNull(46);
            statement.bindNull(47);
            statement.bindNull(48);
            statement.bindNull(49);
            statement.bindNull(50);
            statement.bindNull(51);
            statement.bindNull(52);
        }
        // WHERE clause argument
        statement.bindString(53, conversation.conversationId);
    }
}
