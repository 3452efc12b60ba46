/*
 * Builds a list of ConversationEntity objects from a query cursor, one per row and in the order
 * the cursor yields them. Column positions are found by name once, and then each row is read field
 * by field. Nullable columns are tested with isNull before reading. Stored text, integers and
 * epoch values go to converters reached through the DAO. Message columns become a nested
 * MessageEntity, and attachment columns a nested MessageMetadataEntity, only when some of them
 * hold data. A required date that converts to null throws out of the method, so the caller gets
 * either every row mapped or an exception.
 */
package app.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import nz.co.dravonia.app.infrastructure.models.Conversation;
import nz.co.dravonia.app.infrastructure.models.ConversationType;
import nz.co.dravonia.app.infrastructure.models.Participant;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;
import converters.Converters;
import app.data.ConversationEntity;
import app.data.EventType;
import app.data.InvitationJson;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import app.media.MediaComponents;
import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.SystemMessageType;
import support.AppHelpers;
import timeutil.PinnedInfo;

/**
 * Maps each cursor row to a ConversationEntity, rebuilding the embedded last message and its
 * metadata from the flat columns written by ConversationInsertAdapter2.
 */
public final class ConversationCursorMapper extends O2.f_2 {
    /**
     * The converter fields read in the mapping loop are reached through this reference. The
     * conversions themselves are static calls, so this field matters mainly for the null checks
     * made on those fields.
     */
    public final ConversationDao2 converters;

    /**
     * Only the DAO is kept here. The query, database and trailing string arguments go to the
     * superclass unchanged.
     */
    public ConversationCursorMapper(final ConversationDao2 conversationDao2, final M2.O_2 query, final M2.I_2 database, final String ... array) {
        super(query, database, array);
        this.converters = conversationDao2;
    }

    /**
     * Walks the cursor with moveToNext until it returns false, so mapping starts from wherever the
     * cursor currently stands. Rows it has already passed are not read, and the cursor is not
     * closed here. The result is a fresh list filled only by this call.
     */
    @Override
    public final ArrayList e(final Cursor cursor) {
        // Columns are resolved once, before the loop, and every row is then read by position.
        // Indexes 1 to 19 hold the conversation's own columns, 20 to 41 its last message, and 42
        // to 52 that message's metadata.
        final int columnIndex = x.s_2.q(cursor, "conversation_id");
        final int columnIndex2 = x.s_2.q(cursor, "conversation_created_by");
        final int columnIndex3 = x.s_2.q(cursor, "conversation_created_on_utc");
        final int columnIndex4 = x.s_2.q(cursor, "conversation_sort_date");
        final int columnIndex5 = x.s_2.q(cursor, "name");
        final int columnIndex6 = x.s_2.q(cursor, "patientDataJson");
        final int columnIndex7 = x.s_2.q(cursor, "participants");
        final int columnIndex8 = x.s_2.q(cursor, "isHidden");
        final int columnIndex9 = x.s_2.q(cursor, "unreadMessageIds");
        final int columnIndex10 = x.s_2.q(cursor, "lastModifiedOnUtc");
        final int columnIndex11 = x.s_2.q(cursor, "messagesUnreadCount");
        final int columnIndex12 = x.s_2.q(cursor, "conversationType");
        final int columnIndex13 = x.s_2.q(cursor, "isLeft");
        final int columnIndex14 = x.s_2.q(cursor, "isReal");
        final int columnIndex15 = x.s_2.q(cursor, "invitation");
        final int columnIndex16 = x.s_2.q(cursor, "team_ids");
        final int columnIndex17 = x.s_2.q(cursor, "pinnedOnUtc");
        final int columnIndex18 = x.s_2.q(cursor, "teamConversationRequester");
        final int columnIndex19 = x.s_2.q(cursor, "conversation_photo_id");
        // From here on the names are the message's columns. The conversation's id and dates were
        // looked up under a conversation_ prefix, so the two sets stay apart by name even though
        // both have an id, a created date and a sort date.
        final int columnIndex20 = x.s_2.q(cursor, "id");
        final int columnIndex21 = x.s_2.q(cursor, "createdOnUtc");
        final int columnIndex22 = x.s_2.q(cursor, "sentOnUtc");
        final int columnIndex23 = x.s_2.q(cursor, "type");
        final int columnIndex24 = x.s_2.q(cursor, "mediaType");
        final int columnIndex25 = x.s_2.q(cursor, "conversationId");
        final int columnIndex26 = x.s_2.q(cursor, "sentBy");
        final int columnIndex27 = x.s_2.q(cursor, "messageText");
        final int columnIndex28 = x.s_2.q(cursor, "syncStatus");
        final int columnIndex29 = x.s_2.q(cursor, "marker");
        final int columnIndex30 = x.s_2.q(cursor, "replyMessageMarker");
        final int columnIndex31 = x.s_2.q(cursor, "reply");
        final int columnIndex32 = x.s_2.q(cursor, "unreadCount");
        final int columnIndex33 = x.s_2.q(cursor, "messageSource");
        final int columnIndex34 = x.s_2.q(cursor, "sortDate");
        final int columnIndex35 = x.s_2.q(cursor, "mentions");
        final int columnIndex36 = x.s_2.q(cursor, "retryCount");
        final int columnIndex37 = x.s_2.q(cursor, "fromConversationId");
        final int columnIndex38 = x.s_2.q(cursor, "fromMessageMarker");
        final int columnIndex39 = x.s_2.q(cursor, "deletedOnUtc");
        final int columnIndex40 = x.s_2.q(cursor, "deletedBy");
        final int columnIndex41 = x.s_2.q(cursor, "deletionSyncStatus");
        // These eleven columns are the ones tested together further down to decide whether
        // metadata exists at all.
        final int columnIndex42 = x.s_2.q(cursor, "uid");
        final int columnIndex43 = x.s_2.q(cursor, "photoId");
        final int columnIndex44 = x.s_2.q(cursor, "fileId");
        final int columnIndex45 = x.s_2.q(cursor, "fileName");
        final int columnIndex46 = x.s_2.q(cursor, "fileDescription");
        final int columnIndex47 = x.s_2.q(cursor, "forwardFromConversationId");
        final int columnIndex48 = x.s_2.q(cursor, "forwardFromMessageId");
        final int columnIndex49 = x.s_2.q(cursor, "resourceId");
        final int columnIndex50 = x.s_2.q(cursor, "resourceStatus");
        final int columnIndex51 = x.s_2.q(cursor, "resourceType");
        final int columnIndex52 = x.s_2.q(cursor, "resourceCallDurationInSeconds");
        // getCount only sets the starting capacity, so the list need not grow while rows are
        // added.
        final ArrayList list2 = new ArrayList(cursor.getCount());
        // Each pass builds one ConversationEntity from the current row. Only the column indexes,
        // the DAO reference and the growing list carry over between rows.
        while (cursor.moveToNext()) {
            // conversation_id is read with no null check.
            final String string = cursor.getString(columnIndex);
            // Optional text columns all follow this shape: test isNull first, so a NULL becomes a
            // Java null rather than whatever getString would return.
            String string2;
            if (cursor.isNull(columnIndex2)) {
                string2 = null;
            } else {
                string2 = cursor.getString(columnIndex2);
            }
            // value is reused for the sort date and lastModifiedOnUtc below. Each use assigns it
            // first, so a value from an earlier column is never converted by mistake.
            Long value;
            if (cursor.isNull(columnIndex3)) {
                value = null;
            } else {
                value = cursor.getLong(columnIndex3);
            }
            final Converters dateConverter = this.converters.dateConverter;
            // The getClass result is discarded. The call only raises NullPointerException if the
            // DAO's dateConverter field is null, because toDate is static and never uses the
            // instance.
            dateConverter.getClass();
            // Created-on may be NULL and stays a null Date.
            final Date date5 = Converters.toDate(value);
            if (cursor.isNull(columnIndex4)) {
                value = null;
            } else {
                value = cursor.getLong(columnIndex4);
            }
            // This reads the same DAO field a second time. Later date columns reuse the first
            // local, dateConverter, instead.
            final Converters dateConverter2 = this.converters.dateConverter;
            dateConverter2.getClass();
            final Date date6 = Converters.toDate(value);
            // The conversation sort date is required. A NULL here throws IllegalStateException,
            // and no list is returned.
            if (date6 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            String string3;
            if (cursor.isNull(columnIndex5)) {
                string3 = null;
            } else {
                string3 = cursor.getString(columnIndex5);
            }
            String string4;
            if (cursor.isNull(columnIndex6)) {
                string4 = null;
            } else {
                string4 = cursor.getString(columnIndex6);
            }
            String string5;
            if (cursor.isNull(columnIndex7)) {
                string5 = null;
            } else {
                string5 = cursor.getString(columnIndex7);
            }
            // This is the same discarded null check, here on the participants converter. A NULL
            // participants column reaches parseParticipants as a null String.
            this.converters.participantsConverter.getClass();
            final List parseParticipants = Converters.parseParticipants(string5);
            boolean isHidden = false;
            // Any nonzero value counts as true, not just 1.
            if (cursor.getInt(columnIndex8) != 0) {
                isHidden = true;
            }
            // Read with no null check, which relies on the insert always binding this column as
            // text.
            final String string6 = cursor.getString(columnIndex9);
            // The unread ids text goes through parseLongArray. What comes back is handed to the
            // entity as it is.
            this.converters.unreadIdsConverter.getClass();
            final List parseLongArray = Converters.parseLongArray(string6);
            if (cursor.isNull(columnIndex10)) {
                value = null;
            } else {
                value = cursor.getLong(columnIndex10);
            }
            // This reuses the local captured for the first date column rather than reading the
            // field again.
            dateConverter.getClass();
            final Date date7 = Converters.toDate(value);
            // lastModifiedOnUtc is required in the same way as the sort date.
            if (date7 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            // messagesUnreadCount is read with getInt and no isNull test, like the other plain
            // integer columns in this method.
            final int int1 = cursor.getInt(columnIndex11);
            // The conversation type is stored as an int ordinal. Example: a stored 0 selects the
            // first ConversationType constant.
            final int int2 = cursor.getInt(columnIndex12);
            this.converters.conversationTypeConverter.getClass();
            // The stored ordinal indexes the enum constants directly. A value outside the range
            // throws ArrayIndexOutOfBoundsException, and reordering the constants changes the
            // meaning of stored rows.
            final ConversationType conversationType = ConversationType.values()[int2];
            boolean isLeft;
            // isLeft and isReal use the same nonzero-is-true rule as isHidden. A stored 2
            // therefore reads as true, and only 0 reads as false.
            if (cursor.getInt(columnIndex13) != 0) {
                isLeft = true;
            } else {
                isLeft = false;
            }
            boolean isReal;
            if (cursor.getInt(columnIndex14) != 0) {
                isReal = true;
            } else {
                isReal = false;
            }
            String string7;
            if (cursor.isNull(columnIndex15)) {
                string7 = null;
            } else {
                string7 = cursor.getString(columnIndex15);
            }
            Conversation.Invitation fromJson;
            // A NULL invitation column gives a null invitation without calling the converter.
            if (string7 == null) {
                fromJson = null;
            } else {
                // The invitation converter's null check runs only on this branch, so a NULL
                // invitation column skips it entirely.
                this.converters.invitationConverter.getClass();
                fromJson = InvitationJson.fromJson(string7);
            }
            String string8;
            if (cursor.isNull(columnIndex16)) {
                string8 = null;
            } else {
                string8 = cursor.getString(columnIndex16);
            }
            // team_ids that are NULL reach parseStringList as a null String. The entity gets
            // whatever that method returns for null.
            this.converters.stringListConverter.getClass();
            final List parseStringList = AppHelpers.parseStringList(string8);
            Long pinnedValue;
            if (cursor.isNull(columnIndex17)) {
                pinnedValue = null;
            } else {
                pinnedValue = cursor.getLong(columnIndex17);
            }
            // The same discarded null check on the timestamp converter. The conversion itself is
            // the static AppHelpers.fromTimestamp.
            this.converters.timestampConverter.getClass();
            // A NULL pinned column is passed on as a null Long rather than as zero.
            final PinnedInfo fromTimestamp = AppHelpers.fromTimestamp(pinnedValue);
            String string9;
            if (cursor.isNull(columnIndex18)) {
                string9 = null;
            } else {
                string9 = cursor.getString(columnIndex18);
            }
            // teamConversationRequester is stored as text and becomes a single Participant. A NULL
            // column is passed on as a null String.
            this.converters.participantConverter.getClass();
            final Participant parseParticipant = AppHelpers.parseParticipant(string9);
            String string10;
            // The conversation photo id is stored as plain text and goes to the entity with no
            // converter.
            if (cursor.isNull(columnIndex19)) {
                string10 = null;
            } else {
                string10 = cursor.getString(columnIndex19);
            }
            // Stays null when columns 20–52 are all NULL, which is how the insert adapter stores a
            // conversation with no last message.
            MessageEntity messageEntity = null;
            // The embedded message is only built when at least one of its columns holds a value
            if (!cursor.isNull(columnIndex20) || !cursor.isNull(columnIndex21) || !cursor.isNull(columnIndex22) || !cursor.isNull(columnIndex23) || !cursor.isNull(columnIndex24) || !cursor.isNull(columnIndex25) || !cursor.isNull(columnIndex26) || !cursor.isNull(columnIndex27) || !cursor.isNull(columnIndex28) || !cursor.isNull(columnIndex29) || !cursor.isNull(columnIndex30) || !cursor.isNull(columnIndex31) || !cursor.isNull(columnIndex32) || !cursor.isNull(columnIndex33) || !cursor.isNull(columnIndex34) || !cursor.isNull(columnIndex35) || !cursor.isNull(columnIndex36) || !cursor.isNull(columnIndex37) || !cursor.isNull(columnIndex38) || !cursor.isNull(columnIndex39) || !cursor.isNull(columnIndex40) || !cursor.isNull(columnIndex41) || !cursor.isNull(columnIndex42) || !cursor.isNull(columnIndex43) || !cursor.isNull(columnIndex44) || !cursor.isNull(columnIndex45) || !cursor.isNull(columnIndex46) || !cursor.isNull(columnIndex47) || !cursor.isNull(columnIndex48) || !cursor.isNull(columnIndex49) || !cursor.isNull(columnIndex50) || !cursor.isNull(columnIndex51) || !cursor.isNull(columnIndex52)) {
                // Example: a row whose only non-null message column is retryCount still enters
                // this branch. It then fails at the sentOnUtc check below with
                // IllegalStateException, so one partly written message row stops the mapping of
                // every row.
                Long messageId;
                if (cursor.isNull(columnIndex20)) {
                    messageId = null;
                } else {
                    messageId = cursor.getLong(columnIndex20);
                }
                // The message's created date is optional. A NULL here becomes a null Date, with no
                // check.
                Long value2;
                if (cursor.isNull(columnIndex21)) {
                    value2 = null;
                } else {
                    value2 = cursor.getLong(columnIndex21);
                }
                dateConverter.getClass();
                final Date date = Converters.toDate(value2);
                Long value3;
                if (cursor.isNull(columnIndex22)) {
                    value3 = null;
                } else {
                    value3 = cursor.getLong(columnIndex22);
                }
                dateConverter.getClass();
                final Date date2 = Converters.toDate(value3);
                // Once a message is present, sentOnUtc is required, and a NULL throws.
                if (date2 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                // The type column is nullable, so it is read into an Integer rather than an int,
                // keeping NULL apart from a stored 0.
                Integer value4;
                if (cursor.isNull(columnIndex23)) {
                    value4 = null;
                } else {
                    value4 = cursor.getInt(columnIndex23);
                }
                this.converters.systemMessageTypeConverter.getClass();
                // The type column is nullable, so the ordinal is passed as an Integer that may be
                // null.
                final SystemMessageType enumFromOrdinal = MediaComponents.enumFromOrdinal(value4);
                String string11;
                if (cursor.isNull(columnIndex24)) {
                    string11 = null;
                } else {
                    string11 = cursor.getString(columnIndex24);
                }
                // The media type is stored as text and parsed by AppHelpers.parseMediaType. A NULL
                // column passes null.
                this.converters.mediaTypeConverter.getClass();
                final MediaType mediaType = AppHelpers.parseMediaType(string11);
                // conversationId and sentBy are read with no null check.
                final String string12 = cursor.getString(columnIndex25);
                final String string13 = cursor.getString(columnIndex26);
                String string14;
                if (cursor.isNull(columnIndex27)) {
                    string14 = null;
                } else {
                    string14 = cursor.getString(columnIndex27);
                }
                // The syncStatus text must round-trip through sendStateToString on insert and
                // sendStateFromString here.
                final MessageStatus2 sendStateFromString = ConversationDao2.sendStateFromString(cursor.getString(columnIndex28));
                // marker is also read with no isNull test and goes to the entity as a plain
                // String.
                final String string15 = cursor.getString(columnIndex29);
                String string16;
                if (cursor.isNull(columnIndex30)) {
                    string16 = null;
                } else {
                    string16 = cursor.getString(columnIndex30);
                }
                // reply is optional text taken as stored. The entity receives it in the slot after
                // replyMessageMarker.
                String string17;
                if (cursor.isNull(columnIndex31)) {
                    string17 = null;
                } else {
                    string17 = cursor.getString(columnIndex31);
                }
                // This unreadCount belongs to the message columns and is separate from the
                // conversation's messagesUnreadCount read earlier. Both are plain ints.
                final int int3 = cursor.getInt(columnIndex32);
                // messageSource is stored as an int ordinal for EventType, in the same way as
                // conversationType.
                final int int4 = cursor.getInt(columnIndex33);
                this.converters.messageSourceConverter.getClass();
                // Same rule as conversationType: an out-of-range ordinal throws, and constant
                // order must not change.
                final EventType eventType = EventType.values()[int4];
                Long value5;
                if (cursor.isNull(columnIndex34)) {
                    value5 = null;
                } else {
                    value5 = cursor.getLong(columnIndex34);
                }
                dateConverter.getClass();
                final Date date8 = Converters.toDate(value5);
                // The message sort date is required, while the created-on and deletion dates may
                // be null.
                if (date8 == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                final String string18 = cursor.getString(columnIndex35);
                this.converters.mentionsConverter.getClass();
                // Mentions are read with no null check, because the insert always binds them as
                // text.
                final List parseList = Converters.parseList(string18);
                // retryCount is a plain int with no null handling.
                final int int5 = cursor.getInt(columnIndex36);
                String string19;
                if (cursor.isNull(columnIndex37)) {
                    string19 = null;
                } else {
                    string19 = cursor.getString(columnIndex37);
                }
                String string20;
                if (cursor.isNull(columnIndex38)) {
                    string20 = null;
                } else {
                    string20 = cursor.getString(columnIndex38);
                }
                // The deletion date goes through the shared date converter in the same way as the
                // other dates. It carries no null check.
                Long value6;
                if (cursor.isNull(columnIndex39)) {
                    value6 = null;
                } else {
                    value6 = cursor.getLong(columnIndex39);
                }
                dateConverter.getClass();
                final Date date9 = Converters.toDate(value6);
                String string21;
                // deletedBy is optional text. It sits next to the deletion date and status in the
                // constructor call below.
                if (cursor.isNull(columnIndex40)) {
                    string21 = null;
                } else {
                    string21 = cursor.getString(columnIndex40);
                }
                // The deletion status must round-trip with deleteStateToString on insert.
                final DeletionState deleteStateFromString = ConversationDao2.deleteStateFromString(cursor.getString(columnIndex41));
                MessageMetadataEntity messageMetadataEntity = null;
                // Metadata is built only if some column from 42 to 52 is non-null. Metadata whose
                // fields were all null on insert therefore comes back as null.
                if (!cursor.isNull(columnIndex42) || !cursor.isNull(columnIndex43) || !cursor.isNull(columnIndex44) || !cursor.isNull(columnIndex45) || !cursor.isNull(columnIndex46) || !cursor.isNull(columnIndex47) || !cursor.isNull(columnIndex48) || !cursor.isNull(columnIndex49) || !cursor.isNull(columnIndex50) || !cursor.isNull(columnIndex51) || !cursor.isNull(columnIndex52)) {
                    // Inside this branch each metadata column is still tested on its own. A
                    // metadata object can therefore mix real values with nulls, for example a
                    // fileName with no photoId.
                    String string22;
                    if (cursor.isNull(columnIndex42)) {
                        string22 = null;
                    } else {
                        string22 = cursor.getString(columnIndex42);
                    }
                    String string23;
                    if (cursor.isNull(columnIndex43)) {
                        string23 = null;
                    } else {
                        string23 = cursor.getString(columnIndex43);
                    }
                    // fileId, fileName and fileDescription are three separate nullable text
                    // columns, read in that order.
                    String string24;
                    if (cursor.isNull(columnIndex44)) {
                        string24 = null;
                    } else {
                        string24 = cursor.getString(columnIndex44);
                    }
                    String string25;
                    if (cursor.isNull(columnIndex45)) {
                        string25 = null;
                    } else {
                        string25 = cursor.getString(columnIndex45);
                    }
                    String string26;
                    if (cursor.isNull(columnIndex46)) {
                        string26 = null;
                    } else {
                        string26 = cursor.getString(columnIndex46);
                    }
                    // The forward source columns are stored as text, even the message id, and are
                    // passed on without conversion.
                    String string27;
                    if (cursor.isNull(columnIndex47)) {
                        string27 = null;
                    } else {
                        string27 = cursor.getString(columnIndex47);
                    }
                    String string28;
                    if (cursor.isNull(columnIndex48)) {
                        string28 = null;
                    } else {
                        string28 = cursor.getString(columnIndex48);
                    }
                    // The three resource text columns come next, and the call duration after them
                    // is the only non-text metadata column.
                    String string29;
                    if (cursor.isNull(columnIndex49)) {
                        string29 = null;
                    } else {
                        string29 = cursor.getString(columnIndex49);
                    }
                    String string30;
                    if (cursor.isNull(columnIndex50)) {
                        string30 = null;
                    } else {
                        string30 = cursor.getString(columnIndex50);
                    }
                    String string31;
                    if (cursor.isNull(columnIndex51)) {
                        string31 = null;
                    } else {
                        string31 = cursor.getString(columnIndex51);
                    }
                    // A Double is used here instead of a double, so a missing duration can be
                    // passed to the constructor as null.
                    Double callDuration = null;
                    // The column is checked first so a NULL duration stays null instead of
                    // becoming a number.
                    if (!cursor.isNull(columnIndex52)) {
                        // An integer stored in this column, such as 90, comes back from getDouble
                        // as 90.0.
                        callDuration = cursor.getDouble(columnIndex52);
                    }
                    // The arguments follow column order 42 to 52, from uid through the call
                    // duration. If a column is added to the query, this call and the presence test
                    // above both need it.
                    messageMetadataEntity = new MessageMetadataEntity(string22, string23, string24, string25, string26, string27, string28, string29, string30, string31, callDuration);
                }
                // Constructor order is not column order. Metadata goes after marker and before
                // replyMessageMarker, and swapping any same-typed neighbours would compile without
                // error.
                messageEntity = new MessageEntity(messageId, date, date2, enumFromOrdinal, mediaType, string12, string13, string14, sendStateFromString, string15, messageMetadataEntity, string16, string17, int3, eventType, date8, parseList, int5, string19, string20, date9, string21, deleteStateFromString);
            }
            // The last message goes between lastModifiedOnUtc and messagesUnreadCount, which is
            // not its column position.
            list2.add(new ConversationEntity(string, string2, date5, date6, string3, string4, parseParticipants, isHidden, parseLongArray, date7, messageEntity, int1, conversationType, isLeft, isReal, fromJson, parseStringList, fromTimestamp, parseParticipant, string10));
        }
        // The list holds one entity per row read, in cursor order, so any ordering in the query is
        // kept. A cursor with no rows left gives an empty list.
        return list2;
    }
}
