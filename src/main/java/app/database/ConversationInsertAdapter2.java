/*
 * Writes one ConversationEntity as a single 52-column SQLite row for Room, including its embedded
 * MessageEntity (conversationState) and that message's MessageMetadataEntity. createQuery supplies
 * the INSERT OR IGNORE statement, and bind fills its placeholders in column order. Along the way
 * it turns dates into epoch milliseconds, type fields into integers or strings, booleans into 1/0,
 * and lists or objects into JSON. The converters are reached through the ConversationDao2 held in
 * the database field, while the RoomDatabase goes to the superclass. A null embedded message or
 * null metadata makes bind store NULL in every column that object would fill.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import com.google.gson.Gson;

import converters.Converters;
import app.data.ConversationEntity;
import app.data.InvitationJson;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import app.media.MediaComponents;
import app.util3.JsonConfig;

public final class ConversationInsertAdapter2 extends EntityInsertionAdapter {
    /**
     * Gives bind access to the converter fields and to the sendStateToString and
     * deleteStateToString helpers; it is separate from the RoomDatabase handed to the superclass,
     * which holds the statement itself.
     */
    public final ConversationDao2 database;

    public ConversationInsertAdapter2(ConversationDao2 conversationDao2, RoomDatabase database) {
        super(database);
        this.database = conversationDao2;
    }

    @Override
    public final String createQuery() {
        // OR IGNORE makes SQLite skip a row that would break a uniqueness or primary-key
        // constraint instead of failing, so inserting an existing conversation leaves the stored
        // row unchanged. The 52 columns run over the conversation's own fields (1–19), then the
        // embedded message (20–41), then its metadata (42–52), and bind must use the same
        // positions.
        return "INSERT OR IGNORE INTO `ConversationEntity` (`conversation_id`,`conversation_created_by`,`conversation_created_on_utc`,`conversation_sort_date`,`name`,`patientDataJson`,`participants`,`isHidden`,`unreadMessageIds`,`lastModifiedOnUtc`,`messagesUnreadCount`,`conversationType`,`isLeft`,`isReal`,`invitation`,`team_ids`,`pinnedOnUtc`,`teamConversationRequester`,`conversation_photo_id`,`id`,`createdOnUtc`,`sentOnUtc`,`type`,`mediaType`,`conversationId`,`sentBy`,`messageText`,`syncStatus`,`marker`,`replyMessageMarker`,`reply`,`unreadCount`,`messageSource`,`sortDate`,`mentions`,`retryCount`,`fromConversationId`,`fromMessageMarker`,`deletedOnUtc`,`deletedBy`,`deletionSyncStatus`,`uid`,`photoId`,`fileId`,`fileName`,`fileDescription`,`forwardFromConversationId`,`forwardFromMessageId`,`resourceId`,`resourceStatus`,`resourceType`,`resourceCallDurationInSeconds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement sqliteStatement, Object obj) {
        Long readLongField;
        Long millis;
        Long millis2;
        Integer nullableOrdinal;
        Long millis3;
        Long millis4;
        String json2;
        Gson gson;
        String unreadIdsJson;
        String json3;
        // The object is cast without a check, so passing anything other than a ConversationEntity
        // throws ClassCastException.
        ConversationEntity conversationEntity = (ConversationEntity) obj;
        // conversationId has no null branch, so the entity must carry a non-null id for the first
        // placeholder.
        sqliteStatement.bindString(1, conversationEntity.conversationId);
        if (conversationEntity.title == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindString(2, conversationEntity.title);
        }
        ConversationDao2 conversationDao2 = this.database;
        // Calling getClass() on the converter field throws NullPointerException if that field is
        // null; the result is unused, and the conversion itself goes through static Converters
        // methods.
        conversationDao2.dateConverter.getClass();
        // When toMillis returns null the column gets NULL, not 0, so a missing date stays
        // distinguishable from the epoch.
        Long valueOf = Converters.toMillis(conversationEntity.createdOnUtc);
        if (valueOf == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindLong(3, valueOf.longValue());
        }
        conversationDao2.dateConverter.getClass();
        Long l = Converters.toMillis(conversationEntity.sortDate);
        if (l == null) {
            sqliteStatement.bindNull(4);
        } else {
            sqliteStatement.bindLong(4, l.longValue());
        }
        if (conversationEntity.lastMessage == null) {
            sqliteStatement.bindNull(5);
        } else {
            sqliteStatement.bindString(5, conversationEntity.lastMessage);
        }
        if (conversationEntity.lastMessageId == null) {
            sqliteStatement.bindNull(6);
        } else {
            sqliteStatement.bindString(6, conversationEntity.lastMessageId);
        }
        conversationDao2.participantsConverter.getClass();
        json2 = Converters.participantsToJson(conversationEntity.participantIds);
        if (json2 == null) {
            sqliteStatement.bindNull(7);
        } else {
            sqliteStatement.bindString(7, json2);
        }
        // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false; by
        // position, isPinned lands in the isHidden column.
        sqliteStatement.bindLong(8, conversationEntity.isPinned ? 1L : 0L);
        conversationDao2.unreadIdsConverter.getClass();
        gson = JsonConfig.gson;
        // The unread id list is serialised with the shared Gson instance; the Kotlin check throws
        // if toJson returns null, so column 9 never receives NULL from this path.
        unreadIdsJson = gson.toJson(conversationEntity.unreadMessageIds);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(unreadIdsJson, "toJson(...)");
        sqliteStatement.bindString(9, unreadIdsJson);
        Long valueOf2 = Converters.toMillis(conversationEntity.lastModifiedOnUtc);
        if (valueOf2 == null) {
            sqliteStatement.bindNull(10);
        } else {
            sqliteStatement.bindLong(10, valueOf2.longValue());
        }
        sqliteStatement.bindLong(11, conversationEntity.unreadCount);
        conversationDao2.conversationTypeConverter.getClass();
        // The conversation type is stored as the integer returned by Converters.ordinalOf, with no
        // null branch.
        sqliteStatement.bindLong(12, Converters.ordinalOf(conversationEntity.conversationType));
        sqliteStatement.bindLong(13, conversationEntity.isArchived ? 1L : 0L);
        sqliteStatement.bindLong(14, conversationEntity.isMentioned ? 1L : 0L);
        conversationDao2.invitationConverter.getClass();
        // Invitation, members and later mentions JSON are bound with bindString directly, so these
        // converters are expected to return non-null strings.
        sqliteStatement.bindString(15, InvitationJson.toJson6(conversationEntity.invitation));
        conversationDao2.stringListConverter.getClass();
        sqliteStatement.bindString(16, Converters.toJson(conversationEntity.members));
        conversationDao2.timestampConverter.getClass();
        // metadata is reduced to a single long via readLongField and stored in column 17; a null
        // result stores NULL.
        readLongField = Converters.readLongField(conversationEntity.metadata);
        if (readLongField == null) {
            sqliteStatement.bindNull(17);
        } else {
            sqliteStatement.bindLong(17, readLongField.longValue());
        }
        conversationDao2.participantConverter.getClass();
        // owner is serialised with the same Gson instance fetched for the unread ids, reusing the
        // local variable set above.
        json3 = gson.toJson(conversationEntity.owner);
        if (json3 == null) {
            sqliteStatement.bindNull(18);
        } else {
            sqliteStatement.bindString(18, json3);
        }
        if (conversationEntity.lastModifiedBy == null) {
            sqliteStatement.bindNull(19);
        } else {
            sqliteStatement.bindString(19, conversationEntity.lastModifiedBy);
        }
        // The embedded message fills columns 20–52; when it is null, the code at the end of the
        // method binds NULL to all of them, so the row holds no message fields.
        MessageEntity messageEntity = conversationEntity.conversationState;
        if (messageEntity != null) {
            if (messageEntity.messageId == null) {
                sqliteStatement.bindNull(20);
            } else {
                // messageId is a boxed Long, checked for null before unboxing, so a missing id
                // stores NULL instead of throwing.
                sqliteStatement.bindLong(20, messageEntity.messageId.longValue());
            }
            millis = Converters.toMillis(messageEntity.createdOnUtc);
            if (millis == null) {
                sqliteStatement.bindNull(21);
            } else {
                sqliteStatement.bindLong(21, millis.longValue());
            }
            millis2 = Converters.toMillis(messageEntity.sentOnUtc);
            if (millis2 == null) {
                sqliteStatement.bindNull(22);
            } else {
                sqliteStatement.bindLong(22, millis2.longValue());
            }
            conversationDao2.systemMessageTypeConverter.getClass();
            // The message type goes through MediaComponents.nullableOrdinal, which can return null
            // and then stores NULL; mediaType, by contrast, is stored as a string.
            nullableOrdinal = MediaComponents.nullableOrdinal(messageEntity.type);
            if (nullableOrdinal == null) {
                sqliteStatement.bindNull(23);
            } else {
                sqliteStatement.bindLong(23, nullableOrdinal.intValue());
            }
            conversationDao2.mediaTypeConverter.getClass();
            String name = Converters.mediaTypeToString(messageEntity.mediaType);
            if (name == null) {
                sqliteStatement.bindNull(24);
            } else {
                sqliteStatement.bindString(24, name);
            }
            // conversationId and sentBy, and marker below, are bound without null checks, so a
            // message present on the entity must have them set.
            sqliteStatement.bindString(25, messageEntity.conversationId);
            sqliteStatement.bindString(26, messageEntity.sentBy);
            if (messageEntity.messageText == null) {
                sqliteStatement.bindNull(27);
            } else {
                sqliteStatement.bindString(27, messageEntity.messageText);
            }
            // Send and deletion states are turned into strings by static helpers on
            // ConversationDao2 that take the DAO instance; their result is bound without a null
            // branch.
            sqliteStatement.bindString(28, ConversationDao2.sendStateToString(conversationDao2, messageEntity.syncStatus));
            sqliteStatement.bindString(29, messageEntity.marker);
            if (messageEntity.replyMessageMarker == null) {
                sqliteStatement.bindNull(30);
            } else {
                sqliteStatement.bindString(30, messageEntity.replyMessageMarker);
            }
            if (messageEntity.reply == null) {
                sqliteStatement.bindNull(31);
            } else {
                sqliteStatement.bindString(31, messageEntity.reply);
            }
            sqliteStatement.bindLong(32, messageEntity.unreadCount);
            conversationDao2.messageSourceConverter.getClass();
            sqliteStatement.bindLong(33, MediaComponents.eventTypeOrdinal(messageEntity.messageSource));
            millis3 = Converters.toMillis(messageEntity.sortDate);
            if (millis3 == null) {
                sqliteStatement.bindNull(34);
            } else {
                sqliteStatement.bindLong(34, millis3.longValue());
            }
            conversationDao2.mentionsConverter.getClass();
            sqliteStatement.bindString(35, Converters.mentionsToJson(messageEntity.mentions));
            sqliteStatement.bindLong(36, messageEntity.retryCount);
            if (messageEntity.fromConversationId == null) {
                sqliteStatement.bindNull(37);
            } else {
                sqliteStatement.bindString(37, messageEntity.fromConversationId);
            }
            if (messageEntity.fromMessageMarker == null) {
                sqliteStatement.bindNull(38);
            } else {
                sqliteStatement.bindString(38, messageEntity.fromMessageMarker);
            }
            millis4 = Converters.toMillis(messageEntity.deletedOnUtc);
            if (millis4 == null) {
                sqliteStatement.bindNull(39);
            } else {
                sqliteStatement.bindLong(39, millis4.longValue());
            }
            if (messageEntity.deletedBy == null) {
                sqliteStatement.bindNull(40);
            } else {
                sqliteStatement.bindString(40, messageEntity.deletedBy);
            }
            sqliteStatement.bindString(41, ConversationDao2.deleteStateToString(conversationDao2, messageEntity.deletionSyncStatus));
            // Metadata occupies the last eleven columns, 42–52; a null metadata object binds NULL
            // to all eleven.
            MessageMetadataEntity messageMetadataEntity = messageEntity.messageMetadata;
            if (messageMetadataEntity != null) {
                if (messageMetadataEntity.uid == null) {
                    sqliteStatement.bindNull(42);
                } else {
                    sqliteStatement.bindString(42, messageMetadataEntity.uid);
                }
                if (messageMetadataEntity.photoId == null) {
                    sqliteStatement.bindNull(43);
                } else {
                    sqliteStatement.bindString(43, messageMetadataEntity.photoId);
                }
                if (messageMetadataEntity.fileId == null) {
                    sqliteStatement.bindNull(44);
                } else {
                    sqliteStatement.bindString(44, messageMetadataEntity.fileId);
                }
                if (messageMetadataEntity.fileName == null) {
                    sqliteStatement.bindNull(45);
                } else {
                    sqliteStatement.bindString(45, messageMetadataEntity.fileName);
                }
                if (messageMetadataEntity.fileDescription == null) {
                    sqliteStatement.bindNull(46);
                } else {
                    sqliteStatement.bindString(46, messageMetadataEntity.fileDescription);
                }
                if (messageMetadataEntity.forwardFromConversationId == null) {
                    sqliteStatement.bindNull(47);
                } else {
                    sqliteStatement.bindString(47, messageMetadataEntity.forwardFromConversationId);
                }
                if (messageMetadataEntity.forwardFromMessageId == null) {
                    sqliteStatement.bindNull(48);
                } else {
                    sqliteStatement.bindString(48, messageMetadataEntity.forwardFromMessageId);
                }
                if (messageMetadataEntity.resourceId == null) {
                    sqliteStatement.bindNull(49);
                } else {
                    sqliteStatement.bindString(49, messageMetadataEntity.resourceId);
                }
                if (messageMetadataEntity.resourceStatus == null) {
                    sqliteStatement.bindNull(50);
                } else {
                    sqliteStatement.bindString(50, messageMetadataEntity.resourceStatus);
                }
                if (messageMetadataEntity.resourceType == null) {
                    sqliteStatement.bindNull(51);
                } else {
                    sqliteStatement.bindString(51, messageMetadataEntity.resourceType);
                }
                // The call duration is the only floating-point column; it is null-checked before
                // bindDouble unboxes it, and either branch returns, so the NULL-filling code below
                // is skipped.
                if (messageMetadataEntity.resourceCallDurationInSeconds == null) {
                    sqliteStatement.bindNull(52);
                    return;
                } else {
                    sqliteStatement.bindDouble(52, messageMetadataEntity.resourceCallDurationInSeconds);
                    return;
                }
            }
            // Reached only when the message exists but its metadata is null; the return after it
            // keeps execution out of the block that nulls columns 20–52.
            sqliteStatement.bindNull(42);
            sqliteStatement.bindNull(43);
            sqliteStatement.bindNull(44);
            sqliteStatement.bindNull(45);
            sqliteStatement.bindNull(46);
            sqliteStatement.bindNull(47);
            sqliteStatement.bindNull(48);
            sqliteStatement.bindNull(49);
            sqliteStatement.bindNull(50);
            sqliteStatement.bindNull(51);
            sqliteStatement.bindNull(52);
            return;
        }
        // Reached only when conversationState is null: every message and metadata placeholder, 20
        // through 52, is set to NULL.
        sqliteStatement.bindNull(20);
        sqliteStatement.bindNull(21);
        sqliteStatement.bindNull(22);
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
        sqliteStatement.bindNull(34);
        sqliteStatement.bindNull(35);
        sqliteStatement.bindNull(36);
        sqliteStatement.bindNull(37);
        sqliteStatement.bindNull(38);
        sqliteStatement.bindNull(39);
        sqliteStatement.bindNull(40);
        sqliteStatement.bindNull(41);
        sqliteStatement.bindNull(42);
        sqliteStatement.bindNull(43);
        sqliteStatement.bindNull(44);
        sqliteStatement.bindNull(45);
        sqliteStatement.bindNull(46);
        sqliteStatement.bindNull(47);
        sqliteStatement.bindNull(48);
        sqliteStatement.bindNull(49);
        sqliteStatement.bindNull(50);
        sqliteStatement.bindNull(51);
        sqliteStatement.bindNull(52);
    }
}
