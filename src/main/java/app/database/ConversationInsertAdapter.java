/*
 * Writes one ConversationEntity as a single row of the ConversationEntity table, flattening the
 * conversation's own fields, its embedded last message and that message's metadata into 52
 * positional parameters. createQuery supplies the INSERT OR REPLACE text and bind fills each
 * placeholder. Room's EntityInsertionAdapter prepares that query and calls bind for each entity it
 * inserts. The nth column listed in the query receives whatever bind writes at index n, so the two
 * methods must change together. Dates, enums, lists and nested objects pass through Converters,
 * MediaComponents, Gson or the DAO's state-to-string helpers before they are bound.
 */
package app.database;

import converters.Converters;

import app.data.ConversationEntity;
import app.data.InvitationJson;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import app.util3.JsonConfig;
import app.media.MediaComponents;
import app.model.state.SystemMessageType;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ConversationInsertAdapter extends EntityInsertionAdapter {
    /**
     * Passed as the first argument to ConversationDao2's static helpers, which turn the message's
     * sync and deletion states into the strings stored in columns 28 and 41.
     */
    public final ConversationDao2 dao;

    /**
     * The database goes to Room's base class, which prepares the insert statement against it.
     */
    public ConversationInsertAdapter(ConversationDao2 conversationDao2, RoomDatabase db) {
        super(db);
        this.dao = conversationDao2;
    }

    @Override
    public final String createQuery() {
        // INSERT OR REPLACE makes SQLite delete any existing row that conflicts on a primary-key
        // or unique constraint and then insert this one, so saving a conversation again overwrites
        // it instead of failing. Columns 1–19 belong to the conversation, 20–41 to its embedded
        // last message and 42–52 to that message's metadata, with one placeholder per column.
        return "INSERT OR REPLACE INTO `ConversationEntity` (`conversation_id`,`conversation_created_by`,`conversation_created_on_utc`,`conversation_sort_date`,`name`,`patientDataJson`,`participants`,`isHidden`,`unreadMessageIds`,`lastModifiedOnUtc`,`messagesUnreadCount`,`conversationType`,`isLeft`,`isReal`,`invitation`,`team_ids`,`pinnedOnUtc`,`teamConversationRequester`,`conversation_photo_id`,`id`,`createdOnUtc`,`sentOnUtc`,`type`,`mediaType`,`conversationId`,`sentBy`,`messageText`,`syncStatus`,`marker`,`replyMessageMarker`,`reply`,`unreadCount`,`messageSource`,`sortDate`,`mentions`,`retryCount`,`fromConversationId`,`fromMessageMarker`,`deletedOnUtc`,`deletedBy`,`deletionSyncStatus`,`uid`,`photoId`,`fileId`,`fileName`,`fileDescription`,`forwardFromConversationId`,`forwardFromMessageId`,`resourceId`,`resourceStatus`,`resourceType`,`resourceCallDurationInSeconds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The cast throws ClassCastException for any other type. Bind indexes are 1-based, and
        // each one must line up with the column at the same position in createQuery.
        ConversationEntity value = (ConversationEntity) entity;
        // The conversation id is bound with no null check, and Android's bindString rejects null,
        // so the id must be set before insertion.
        statement.bindString(1, value.conversationId);
        // Column 2, conversation_created_by, takes the entity's title field. Each nullable value
        // in this method binds SQL NULL when absent rather than a string.
        String createdBy = value.title;
        if (createdBy == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, createdBy);
        }
        // Local copy of the DAO for the two state-to-string calls in the message block.
        ConversationDao2 dao = this.dao;
        // Converters.toMillis turns the timestamp into a Long, and a null result is stored as
        // NULL. Columns 4, 10, 21, 22, 34 and 39 follow the same pattern.
        Long l = Converters.toMillis(value.createdOnUtc);
        if (l == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, l);
        }
        l = Converters.toMillis(value.sortDate);
        if (l == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, l);
        }
        // Column 5 (name) is filled from lastMessage, and column 6 (patientDataJson) from
        // lastMessageId.
        String name = value.lastMessage;
        if (name == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, name);
        }
        String patientDataJson = value.lastMessageId;
        if (patientDataJson == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, patientDataJson);
        }
        // The participant ids are stored as one JSON string produced by Converters. A null result
        // leaves the column NULL.
        String participantsJson = Converters.participantsToJson(value.participantIds);
        if (participantsJson == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, participantsJson);
        }
        // Booleans are stored as integers, true as 1 and false as 0. Columns 13 and 14 use the
        // same rule for isArchived and isMentioned.
        statement.bindLong(8, (long) (value.isPinned ? 1 : 0));
        // Gson writes the unread ids as JSON text, and a null list comes out as the text "null".
        // The Kotlin check on the next line throws NullPointerException if the result is null, so
        // column 9 gets a string whenever binding continues.
        String json = JsonConfig.gson.toJson(value.unreadMessageIds);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        statement.bindString(9, json);
        l = Converters.toMillis(value.lastModifiedOnUtc);
        if (l == null) {
            statement.bindNull(10);
        } else {
            statement.bindLong(10, l);
        }
        // The int count is widened to long because SQLite integer bindings take a 64-bit value.
        statement.bindLong(11, (long) value.unreadCount);
        // The conversation type is bound as the long code returned by Converters, with no NULL
        // path.
        statement.bindLong(12, Converters.conversationTypeToLong(value.conversationType));
        statement.bindLong(13, (long) (value.isArchived ? 1 : 0));
        long isReal = (long) (value.isMentioned ? 1 : 0);
        statement.bindLong(14, isReal);
        // The invitation and team-id JSON strings go to bindString without a null check, so both
        // helpers must return non-null text.
        String invitationJson = InvitationJson.toJson6(value.invitation);
        statement.bindString(15, invitationJson);
        String teamsJson = Converters.teamIdsToJson(value.members);
        statement.bindString(16, teamsJson);
        // Column 17 (pinnedOnUtc) takes the timestamp that Converters.toTimestampOrNull derives
        // from the metadata field, or NULL when that yields null.
        Long l1 = Converters.toTimestampOrNull(value.metadata);
        if (l1 == null) {
            statement.bindNull(17);
        } else {
            statement.bindLong(17, l1);
        }
        // Column 18 gets lastModifiedBy encoded by Gson as a JSON string value, so abc is stored
        // as "abc" with the quotes. Column 19 then gets the same field unencoded.
        String json2 = JsonConfig.gson.toJson(value.lastModifiedBy);
        if (json2 == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, json2);
        }
        String conversationPhotoId = value.lastModifiedBy;
        if (conversationPhotoId == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, conversationPhotoId);
        }
        // The embedded last message fills columns 20–52. With no message, all 33 are set to NULL
        // explicitly, because SQLite keeps earlier bindings on a reused statement and an unbound
        // parameter could carry a value from a previous entity.
        MessageEntity lastMessage = value.conversationState;
        if (lastMessage == null) {
            statement.bindNull(20);
            statement.bindNull(21);
            statement.bindNull(22);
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
        } else {
            // A null messageId binds NULL to the message's id column.
            Long messageId = lastMessage.messageId;
            if (messageId == null) {
                statement.bindNull(20);
            } else {
                statement.bindLong(20, messageId);
            }
            Long createdOnUtc = Converters.toMillis(lastMessage.createdOnUtc);
            if (createdOnUtc == null) {
                statement.bindNull(21);
            } else {
                statement.bindLong(21, createdOnUtc);
            }
            Long sentOnUtc = Converters.toMillis(lastMessage.sentOnUtc);
            if (sentOnUtc == null) {
                statement.bindNull(22);
            } else {
                statement.bindLong(22, sentOnUtc);
            }
            SystemMessageType messageType = lastMessage.type;
            // The message type is stored as the Integer from MediaComponents.nullableOrdinal, or
            // NULL when that returns null.
            Integer ordinal = MediaComponents.nullableOrdinal(messageType);
            if (ordinal == null) {
                statement.bindNull(23);
            } else {
                statement.bindLong(23, ordinal.intValue());
            }
            String mediaType = Converters.mediaTypeToString(lastMessage.mediaType);
            if (mediaType == null) {
                statement.bindNull(24);
            } else {
                statement.bindString(24, mediaType);
            }
            // The message's conversationId, sentBy (26) and marker (29) are bound with bindString
            // without a null check, so they must be non-null.
            statement.bindString(25, lastMessage.conversationId);
            statement.bindString(26, lastMessage.sentBy);
            String messageText = lastMessage.messageText;
            if (messageText == null) {
                statement.bindNull(27);
            } else {
                statement.bindString(27, messageText);
            }
            // The sync status becomes its stored string through the DAO helper, which takes the
            // DAO as its first argument. Column 41 does the same for the deletion status.
            statement.bindString(28, ConversationDao2.sendStateToString(dao, lastMessage.syncStatus));
            statement.bindString(29, lastMessage.marker);
            String replyMessageMarker = lastMessage.replyMessageMarker;
            if (replyMessageMarker == null) {
                statement.bindNull(30);
            } else {
                statement.bindString(30, replyMessageMarker);
            }
            String reply = lastMessage.reply;
            if (reply == null) {
                statement.bindNull(31);
            } else {
                statement.bindString(31, reply);
            }
            // unreadCount and retryCount (36) are ints widened to long. messageSource is bound as
            // the long returned by MediaComponents.eventTypeOrdinal.
            statement.bindLong(32, (long) lastMessage.unreadCount);
            statement.bindLong(33, MediaComponents.eventTypeOrdinal(lastMessage.messageSource));
            Long sortDate = Converters.toMillis(lastMessage.sortDate);
            if (sortDate == null) {
                statement.bindNull(34);
            } else {
                statement.bindLong(34, sortDate);
            }
            // Mentions are written as JSON text from Converters, and column 35 has no NULL path.
            String mentionsJson = Converters.mentionsToJson(lastMessage.mentions);
            statement.bindString(35, mentionsJson);
            statement.bindLong(36, (long) lastMessage.retryCount);
            String fromConversationId = lastMessage.fromConversationId;
            if (fromConversationId == null) {
                statement.bindNull(37);
            } else {
                statement.bindString(37, fromConversationId);
            }
            String fromMessageMarker = lastMessage.fromMessageMarker;
            if (fromMessageMarker == null) {
                statement.bindNull(38);
            } else {
                statement.bindString(38, fromMessageMarker);
            }
            Long deletedOnUtc = Converters.toMillis(lastMessage.deletedOnUtc);
            if (deletedOnUtc == null) {
                statement.bindNull(39);
            } else {
                statement.bindLong(39, deletedOnUtc);
            }
            String deletedBy = lastMessage.deletedBy;
            if (deletedBy == null) {
                statement.bindNull(40);
            } else {
                statement.bindString(40, deletedBy);
            }
            statement.bindString(41, ConversationDao2.deleteStateToString(dao, lastMessage.deletionSyncStatus));
            // Metadata fills the last 11 columns, 42–52. A missing metadata object sets all of
            // them to NULL. A present one binds each field separately, so a single absent field
            // becomes NULL on its own.
            MessageMetadataEntity metadata = lastMessage.messageMetadata;
            if (metadata == null) {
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
            } else {
                String uid = metadata.uid;
                if (uid == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindString(42, uid);
                }
                String photoId = metadata.photoId;
                if (photoId == null) {
                    statement.bindNull(43);
                } else {
                    statement.bindString(43, photoId);
                }
                String fileId = metadata.fileId;
                if (fileId == null) {
                    statement.bindNull(44);
                } else {
                    statement.bindString(44, fileId);
                }
                String fileName = metadata.fileName;
                if (fileName == null) {
                    statement.bindNull(45);
                } else {
                    statement.bindString(45, fileName);
                }
                String fileDescription = metadata.fileDescription;
                if (fileDescription == null) {
                    statement.bindNull(46);
                } else {
                    statement.bindString(46, fileDescription);
                }
                String forwardFromConversationId = metadata.forwardFromConversationId;
                if (forwardFromConversationId == null) {
                    statement.bindNull(47);
                } else {
                    statement.bindString(47, forwardFromConversationId);
                }
                String forwardFromMessageId = metadata.forwardFromMessageId;
                if (forwardFromMessageId == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindString(48, forwardFromMessageId);
                }
                String resourceId = metadata.resourceId;
                if (resourceId == null) {
                    statement.bindNull(49);
                } else {
                    statement.bindString(49, resourceId);
                }
                String resourceStatus = metadata.resourceStatus;
                if (resourceStatus == null) {
                    statement.bindNull(50);
                } else {
                    statement.bindString(50, resourceStatus);
                }
                String resourceType = metadata.resourceType;
                if (resourceType == null) {
                    statement.bindNull(51);
                } else {
                    statement.bindString(51, resourceType);
                }
                // The call duration is the only floating-point column. The boxed Double is unboxed
                // into bindDouble, so 12.5 seconds is stored as the REAL 12.5.
                Double resourceCallDurationInSeconds = metadata.resourceCallDurationInSeconds;
                if (resourceCallDurationInSeconds == null) {
                    statement.bindNull(52);
                } else {
                    statement.bindDouble(52, resourceCallDurationInSeconds);
                }
            }
        }
    }
}
