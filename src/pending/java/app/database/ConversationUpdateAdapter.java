package app.database;

import converters.Converters;
import app.data.ConversationEntity;
import app.data.InvitationJson;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import enums.EnumConverters;
import functions.StatementBinder;
import helpers.AppHelpers;
import app.util3.JsonConfig;
import app.model.state.SystemMessageType;

public final class ConversationUpdateAdapter extends M2.k_2 {
    public final ConversationDao2 dao;

    public ConversationUpdateAdapter(ConversationDao2 dao, M2.I_2 database) {
        super(database, 0);
        this.dao = dao;
    }

    @Override
    public final String e() {
        return "UPDATE OR ABORT `ConversationEntity` SET `conversation_id` = ?,`conversation_created_by` = ?,`conversation_created_on_utc` = ?,`conversation_sort_date` = ?,`name` = ?,`patientDataJson` = ?,`participants` = ?,`isHidden` = ?,`unreadMessageIds` = ?,`lastModifiedOnUtc` = ?,`messagesUnreadCount` = ?,`conversationType` = ?,`isLeft` = ?,`isReal` = ?,`invitation` = ?,`team_ids` = ?,`pinnedOnUtc` = ?,`teamConversationRequester` = ?,`conversation_photo_id` = ?,`id` = ?,`createdOnUtc` = ?,`sentOnUtc` = ?,`type` = ?,`mediaType` = ?,`conversationId` = ?,`sentBy` = ?,`messageText` = ?,`syncStatus` = ?,`marker` = ?,`replyMessageMarker` = ?,`reply` = ?,`unreadCount` = ?,`messageSource` = ?,`sortDate` = ?,`mentions` = ?,`retryCount` = ?,`fromConversationId` = ?,`fromMessageMarker` = ?,`deletedOnUtc` = ?,`deletedBy` = ?,`deletionSyncStatus` = ?,`uid` = ?,`photoId` = ?,`fileId` = ?,`fileName` = ?,`fileDescription` = ?,`forwardFromConversationId` = ?,`forwardFromMessageId` = ?,`resourceId` = ?,`resourceStatus` = ?,`resourceType` = ?,`resourceCallDurationInSeconds` = ? WHERE `conversation_id` = ?";
    }

    @Override
    public final void u(S2.i_2 statement, Object entity) {
        ConversationEntity conversation = (ConversationEntity) entity;
        statement.v(1, conversation.conversationId);
        if (conversation.title == null) {
            statement.q0(2);
        } else {
            statement.v(2, conversation.title);
        }
        ConversationDao2 dao = this.dao;
        Long createdOnMillis = Converters.toMillis(conversation.createdOnUtc);
        if (createdOnMillis == null) {
            statement.q0(3);
        } else {
            statement.P(3, createdOnMillis.longValue());
        }
        Long sortDate = Converters.toMillis(conversation.sortDate);
        if (sortDate == null) {
            statement.q0(4);
        } else {
            statement.P(4, sortDate.longValue());
        }
        if (conversation.lastMessage == null) {
            statement.q0(5);
        } else {
            statement.v(5, conversation.lastMessage);
        }
        if (conversation.lastMessageId == null) {
            statement.q0(6);
        } else {
            statement.v(6, conversation.lastMessageId);
        }
        String participantsJson = Converters.toJsonOrNull(conversation.participantIds);
        if (participantsJson == null) {
            statement.q0(7);
        } else {
            statement.v(7, participantsJson);
        }
        statement.P(8, conversation.isPinned ? 1 : 0);
        String unreadIdsJson = JsonConfig.gson.toJson(conversation.unreadMessageIds);
        statement.v(9, unreadIdsJson);
        Long lastModifiedMillis = Converters.toMillis(conversation.lastModifiedOnUtc);
        if (lastModifiedMillis == null) {
            statement.q0(10);
        } else {
            statement.P(10, lastModifiedMillis.longValue());
        }
        statement.P(11, conversation.unreadCount);
        statement.P(12, AppHelpers.ordinalOf(conversation.conversationType));
        statement.P(13, conversation.isArchived ? 1 : 0);
        statement.P(14, conversation.isMentioned ? 1 : 0);
        statement.v(15, InvitationJson.toJson(conversation.invitation));
        statement.v(16, AppHelpers.toJson(conversation.members));
        Long metadataValue = AppHelpers.dateToMillis(conversation.metadata);
        if (metadataValue == null) {
            statement.q0(17);
        } else {
            statement.P(17, metadataValue.longValue());
        }
        String ownerJson = JsonConfig.gson.toJson(conversation.owner);
        if (ownerJson == null) {
            statement.q0(18);
        } else {
            statement.v(18, ownerJson);
        }
        if (conversation.lastModifiedBy == null) {
            statement.q0(19);
        } else {
            statement.v(19, conversation.lastModifiedBy);
        }
        MessageEntity message = conversation.messageEntity;
        if (message != null) {
            if (message.messageId == null) {
                statement.q0(20);
            } else {
                statement.P(20, message.messageId.longValue());
            }
            Long createdOnMillis2 = Converters.toMillis(message.createdOnUtc);
            if (createdOnMillis2 == null) {
                statement.q0(21);
            } else {
                statement.P(21, createdOnMillis2.longValue());
            }
            Long sentOnMillis = Converters.toMillis(message.sentOnUtc);
            if (sentOnMillis == null) {
                statement.q0(22);
            } else {
                statement.P(22, sentOnMillis.longValue());
            }
            SystemMessageType messageType = message.type;
            Integer ordinal = EnumConverters.typeToInt(messageType);
            if (ordinal == null) {
                statement.q0(23);
            } else {
                statement.P(23, ordinal.intValue());
            }
            String mediaType = AppHelpers.mediaTypeToString(message.mediaType);
            if (mediaType == null) {
                statement.q0(24);
            } else {
                statement.v(24, mediaType);
            }
            statement.v(25, message.conversationId);
            statement.v(26, message.sentBy);
            if (message.messageText == null) {
                statement.q0(27);
            } else {
                statement.v(27, message.messageText);
            }
            statement.v(28, ConversationDao2.sendStateToString(dao, message.syncStatus));
            statement.v(29, message.marker);
            if (message.replyMessageMarker == null) {
                statement.q0(30);
            } else {
                statement.v(30, message.replyMessageMarker);
            }
            if (message.reply == null) {
                statement.q0(31);
            } else {
                statement.v(31, message.reply);
            }
            statement.P(32, message.unreadCount);
            statement.P(33, EnumConverters.sourceToLong(message.messageSource));
            Long sortDate2 = Converters.toMillis(message.sortDate);
            if (sortDate2 == null) {
                statement.q0(34);
            } else {
                statement.P(34, sortDate2.longValue());
            }
            statement.v(35, Converters.toJsonOrEmpty(message.mentions));
            statement.P(36, message.retryCount);
            if (message.fromConversationId == null) {
                statement.q0(37);
            } else {
                statement.v(37, message.fromConversationId);
            }
            if (message.fromMessageMarker == null) {
                statement.q0(38);
            } else {
                statement.v(38, message.fromMessageMarker);
            }
            Long deletedOnMillis = Converters.toMillis(message.deletedOnUtc);
            if (deletedOnMillis == null) {
                statement.q0(39);
            } else {
                statement.P(39, deletedOnMillis.longValue());
            }
            if (message.deletedBy == null) {
                statement.q0(40);
            } else {
                statement.v(40, message.deletedBy);
            }
            statement.v(41, ConversationDao2.deleteStateToString(dao, message.deletionSyncStatus));
            MessageMetadataEntity metadataEntity = message.messageMetadata;
            if (metadataEntity != null) {
                if (metadataEntity.uid == null) {
                    statement.q0(42);
                } else {
                    statement.v(42, metadataEntity.uid);
                }
                if (metadataEntity.photoId == null) {
                    statement.q0(43);
                } else {
                    statement.v(43, metadataEntity.photoId);
                }
                if (metadataEntity.fileId == null) {
                    statement.q0(44);
                } else {
                    statement.v(44, metadataEntity.fileId);
                }
                if (metadataEntity.fileName == null) {
                    statement.q0(45);
                } else {
                    statement.v(45, metadataEntity.fileName);
                }
                if (metadataEntity.fileDescription == null) {
                    statement.q0(46);
                } else {
                    statement.v(46, metadataEntity.fileDescription);
                }
                if (metadataEntity.forwardFromConversationId == null) {
                    statement.q0(47);
                } else {
                    statement.v(47, metadataEntity.forwardFromConversationId);
                }
                if (metadataEntity.forwardFromMessageId == null) {
                    statement.q0(48);
                } else {
                    statement.v(48, metadataEntity.forwardFromMessageId);
                }
                if (metadataEntity.resourceId == null) {
                    statement.q0(49);
                } else {
                    statement.v(49, metadataEntity.resourceId);
                }
                if (metadataEntity.resourceStatus == null) {
                    statement.q0(50);
                } else {
                    statement.v(50, metadataEntity.resourceStatus);
                }
                if (metadataEntity.resourceType == null) {
                    statement.q0(51);
                } else {
                    statement.v(51, metadataEntity.resourceType);
                }
                if (metadataEntity.resourceCallDurationInSeconds == null) {
                    statement.q0(52);
                } else {
                    statement.n0(metadataEntity.resourceCallDurationInSeconds.doubleValue(), 52);
                }
            } else {
                // No metadata: its columns are bound as null.
                StatementBinder.bindNulls(statement, 42, 43, 44, 45);
                StatementBinder.bindNulls(statement, 46, 47, 48, 49);
                statement.q0(50);
                statement.q0(51);
                statement.q0(52);
            }
        } else {
            // No embedded message: every message and metadata column is bound as null.
            StatementBinder.bindNulls(statement, 20, 21, 22, 23);
            StatementBinder.bindNulls(statement, 24, 25, 26, 27);
            StatementBinder.bindNulls(statement, 28, 29, 30, 31);
            StatementBinder.bindNulls(statement, 32, 33, 34, 35);
            StatementBinder.bindNulls(statement, 36, 37, 38, 39);
            StatementBinder.bindNulls(statement, 40, 41, 42, 43);
            StatementBinder.bindNulls(statement, 44, 45, 46, 47);
            StatementBinder.bindNulls(statement, 48, 49, 50, 51);
            statement.q0(52);
        }
        // WHERE clause argument
        statement.v(53, conversation.conversationId);
    }
}
