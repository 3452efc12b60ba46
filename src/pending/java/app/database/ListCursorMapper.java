/*
 * Turns each page of a Room LimitOffsetPagingSource into entity objects, picking one of four row
 * shapes by kind: contacts (0), messages with their statuses (1 and 2, through two different
 * message DAO classes) or activity feed items (any other value). Each branch resolves its column
 * indices once per page, then walks the cursor and decodes every column, using converters reached
 * through the DAO held in dao. The message branches pass over the cursor twice: the first pass
 * collects markers into a map that is handed to the DAO, and the second builds each entity and
 * attaches the list stored under its marker.
 */
package app.database;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import nz.co.dravonia.app.infrastructure.models.Block;
import nz.co.dravonia.app.infrastructure.models.BlockConverter;
import nz.co.dravonia.app.infrastructure.models.Connection;
import nz.co.dravonia.app.infrastructure.models.activityfeed.ActivityFeedMetaData;
import nz.co.dravonia.app.infrastructure.models.response.MediaType;
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus;

import org.threeten.bp.LocalDateTime;

import app.activityfeed.sync.ActivityFeedItemEntity;
import app.activityfeed.sync.ActivityFeedItemType;
import app.activityfeed.sync.ActivityFeedMetaDataJson;
import converters.AppHelpers;
import dao.BaseDao;
import app.data.BlockState;
import data.ContactEntity;
import app.data.EventType;
import app.data.LocalConnectionState;
import app.data.MessageEntity;
import app.data.MessageMetadataEntity;
import app.data.MessageWithStatus;
import app.activityfeed.db.ActivityFeedDatabase;
import app.media.MediaComponents;
import app.model.state.DeletionState;
import app.model.state.MessageStatus2;
import app.model.state.SystemMessageType;
import support.SupportConverters;

// Maps the rows of one of several DAO queries; kind selects the query and the DAO type of dao.
public final class ListCursorMapper extends LimitOffsetPagingSource {
    /**
     * Selects the branch in convertRows and so also the concrete DAO class that dao must be. 0, 1
     * and 2 have their own cases; every other value falls through to the activity feed mapping.
     */
    public final int kind;
    /**
     * Each branch downcasts this to the DAO class it expects, so a mismatch with kind throws
     * ClassCastException: in branches 1 and 2 as soon as the first pass ends, in the contact and
     * activity feed branches only once a row is read, so an empty page there goes through without
     * error.
     */
    public final BaseDao dao;

    public ListCursorMapper(BaseDao dao, RoomSQLiteQuery roomSqlQuery, RoomDatabase database, String[] strArr, int kind) {
        // strArr goes to the superclass as the table names whose changes invalidate this paging
        // source, prompting a reload of its pages.
        super(roomSqlQuery, database, strArr);
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        switch (this.kind) {
            case 0: {
                // Indices are resolved once per page rather than once per row. The loop below
                // reads columns by these positions, so they stay correct however the query orders
                // its columns.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
                int legalFirstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "legalFirstName");
                int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
                int isOnCallIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isOnCall");
                int profilePicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "profilePic");
                int workplacesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "workplaces");
                int doNotDisturbToUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "doNotDisturbToUtc");
                int connectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connection");
                int localConnectionStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localConnectionState");
                int localBlockStateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "localBlockState");
                int blockedByMeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blockedByMe");
                int blockedMeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "blockedMe");
                int identityVerificationStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "identityVerificationStatus");
                int professionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "professions");
                // Presized to the row count of this page; an empty cursor skips the loop and
                // returns an empty list.
                ArrayList contacts = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // id, firstName and lastName are read without an isNull guard, as required
                    // columns, while title and the other optional strings are guarded and become
                    // null.
                    String id = cursor.getString(idIndex);
                    String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                    String firstName = cursor.getString(firstNameIndex);
                    String lastName = cursor.getString(lastNameIndex);
                    String legalFirstName = cursor.isNull(legalFirstNameIndex) ? null : cursor.getString(legalFirstNameIndex);
                    String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                    String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                    // Booleans are stored as integers and any non-zero value reads as true, so
                    // both 1 and 2 give true and only 0 gives false.
                    boolean isOnCall = cursor.getInt(isOnCallIndex) != 0;
                    String profilePic = cursor.isNull(profilePicIndex) ? null : cursor.getString(profilePicIndex);
                    String workplacesJson = cursor.getString(workplacesIndex);
                    // The cast is repeated for every row; with kind 0, dao has to be a
                    // ContactDao_Impl.
                    ContactDao_Impl contactDao = (ContactDao_Impl) this.dao;
                    // Workplaces live in one text column that the DAO's listConverter turns into a
                    // list; the column is read without an isNull guard.
                    List workplaces = contactDao.listConverter.toWorkplaces(workplacesJson);
                    Long doNotDisturbToUtcMillis = cursor.isNull(doNotDisturbToUtcIndex) ? null : Long.valueOf(cursor.getLong(doNotDisturbToUtcIndex));
                    // getClass only makes a null converter field throw NullPointerException here;
                    // the conversion itself is the static AppHelpers.toDate, which receives null
                    // whenever the column is null.
                    contactDao.dateConverter.getClass();
                    Date doNotDisturbToUtc = AppHelpers.toDate(doNotDisturbToUtcMillis);
                    String connectionJson = cursor.isNull(connectionIndex) ? null : cursor.getString(connectionIndex);
                    // The connection text is passed to the converter as read, including null when
                    // the column is empty.
                    Connection connection = contactDao.connectionConverter.jsonToConnection(connectionJson);
                    int localConnectionStateOrdinal = cursor.getInt(localConnectionStateIndex);
                    contactDao.booleanConverter.getClass();
                    // The stored integer is an enum ordinal. A value outside 0 to values().length
                    // - 1 throws ArrayIndexOutOfBoundsException; for example, with three constants
                    // a stored 3 fails. Reordering or inserting LocalConnectionState constants
                    // changes the meaning of rows already saved.
                    LocalConnectionState localConnectionState = LocalConnectionState.values()[localConnectionStateOrdinal];
                    Integer localBlockStateOrdinal = cursor.isNull(localBlockStateIndex) ? null : Integer.valueOf(cursor.getInt(localBlockStateIndex));
                    BlockState localBlockState;
                    // A null column keeps the block state null instead of falling back to the
                    // first constant; a non-null value is an ordinal with the same range rule as
                    // the connection state.
                    if (localBlockStateOrdinal == null) {
                        localBlockState = null;
                    } else {
                        contactDao.timeConverter.getClass();
                        localBlockState = BlockState.values()[localBlockStateOrdinal.intValue()];
                    }
                    String blockedByMeJson = cursor.isNull(blockedByMeIndex) ? null : cursor.getString(blockedByMeIndex);
                    BlockConverter blockConverter = contactDao.blockConverter;
                    // Both block columns go through the same converter instance, each passed its
                    // text or null as read.
                    Block blockedByMe = blockConverter.jsonToBlock(blockedByMeJson);
                    String blockedMeJson = cursor.isNull(blockedMeIndex) ? null : cursor.getString(blockedMeIndex);
                    Block blockedMe = blockConverter.jsonToBlock(blockedMeJson);
                    Integer verificationStatusValue = cursor.isNull(identityVerificationStatusIndex) ? null : Integer.valueOf(cursor.getInt(identityVerificationStatusIndex));
                    // The verification converter is only called for a non-null integer; a null
                    // column yields a null status without touching the converter.
                    VerificationStatus identityVerificationStatus = verificationStatusValue == null ? null : contactDao.verificationStatusConverter.intToEnum(verificationStatusValue.intValue());
                    // Professions come from a text column read without an isNull guard and are
                    // turned into a list by professionsConverter.
                    List professions = contactDao.professionsConverter.toProfessions(cursor.getString(professionsIndex));
                    // Arguments are positional and have to match the ContactEntity constructor's
                    // parameter order exactly; swapping two of the same type, such as email and
                    // phoneNumber, would compile and silently mix up the fields.
                    contacts.add(new ContactEntity(id, title, firstName, lastName, legalFirstName, email, phoneNumber, isOnCall, profilePic, workplaces, doNotDisturbToUtc, connection, localConnectionState, localBlockState, blockedByMe, blockedMe, identityVerificationStatus, professions));
                }
                return contacts;
            }
            case 1: {
                // Message rows for a MessageDao_Impl. Columns, null rules and entity layout match
                // case 2; only the DAO class and the names of the converters and decoding helpers
                // differ.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int createdOnUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdOnUtc");
                int sentOnUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sentOnUtc");
                int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int mediaTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
                int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
                int sentByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sentBy");
                int messageTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageText");
                int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
                int markerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "marker");
                int replyMessageMarkerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "replyMessageMarker");
                int replyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reply");
                int unreadCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount");
                int messageSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageSource");
                int sortDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sortDate");
                int mentionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mentions");
                int retryCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retryCount");
                int fromConversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromConversationId");
                int fromMessageMarkerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromMessageMarker");
                int deletedOnUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletedOnUtc");
                int deletedByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletedBy");
                int deletionSyncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletionSyncStatus");
                int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                int photoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photoId");
                int fileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileId");
                int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
                int fileDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileDescription");
                int forwardFromConversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "forwardFromConversationId");
                int forwardFromMessageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "forwardFromMessageId");
                int resourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resourceId");
                int resourceStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resourceStatus");
                int resourceTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resourceType");
                int resourceCallDurationInSecondsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resourceCallDurationInSeconds");
                // Collect every marker first so the related statuses can be loaded in one go.
                ArrayMap statusesByMarker = new ArrayMap(0);
                while (cursor.moveToNext()) {
                    String marker = cursor.getString(markerIndex);
                    // Each distinct marker gets exactly one empty list, and a repeated marker
                    // keeps its first list. For example, markers a, b, a give a map with two keys,
                    // and both a rows later receive the same list instance.
                    if (!statusesByMarker.containsKey(marker)) {
                        statusesByMarker.put(marker, new ArrayList());
                    }
                }
                // Rewinds to before the first row so the second loop's moveToNext starts again at
                // row 0; without it the second pass would find no rows and return an empty list.
                cursor.moveToPosition(-1);
                MessageDao_Impl messageDao = (MessageDao_Impl) this.dao;
                // Runs once per page, after every marker is in the map and before any entity is
                // built. The lists attached to messages below are the ones held in this map, so
                // whatever this call adds to them has to be in place first.
                messageDao.populateStatusRelations(statusesByMarker);
                // getCount is unaffected by the rewind, so the presize matches the number of rows
                // the second pass adds.
                ArrayList messages = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // id is nullable and kept as a boxed Long, so a row without an id still maps.
                    Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                    Long createdOnUtcMillis = cursor.isNull(createdOnUtcIndex) ? null : Long.valueOf(cursor.getLong(createdOnUtcIndex));
                    AppHelpers dateConverter = messageDao.dateConverter;
                    dateConverter.getClass();
                    // Dates are stored as millisecond longs, and a null column is passed on as a
                    // null Long to AppHelpers.toDate.
                    Date createdOnUtc = AppHelpers.toDate(createdOnUtcMillis);
                    Long sentOnUtcMillis = cursor.isNull(sentOnUtcIndex) ? null : Long.valueOf(cursor.getLong(sentOnUtcIndex));
                    dateConverter.getClass();
                    Date sentOnUtc = AppHelpers.toDate(sentOnUtcMillis);
                    // sentOnUtc is required. If the conversion yields null, the whole page fails
                    // with IllegalStateException instead of the row being skipped.
                    if (sentOnUtc == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    Integer typeValue = cursor.isNull(typeIndex) ? null : Integer.valueOf(cursor.getInt(typeIndex));
                    messageDao.typeConverter.getClass();
                    // The nullable type integer is handed to MediaComponents.enumFromOrdinal as
                    // is, null included.
                    SystemMessageType type = MediaComponents.enumFromOrdinal(typeValue);
                    String mediaTypeValue = cursor.isNull(mediaTypeIndex) ? null : cursor.getString(mediaTypeIndex);
                    messageDao.listConverter.getClass();
                    // mediaType is stored as text and parsed by SupportConverters.parseMediaType,
                    // with null passed through when the column is empty.
                    MediaType mediaType = SupportConverters.parseMediaType(mediaTypeValue);
                    String conversationId = cursor.getString(conversationIdIndex);
                    String sentBy = cursor.getString(sentByIndex);
                    String messageText = cursor.isNull(messageTextIndex) ? null : cursor.getString(messageTextIndex);
                    // The sync status is stored as text and decoded by a static helper that takes
                    // the DAO instance as its first argument.
                    MessageStatus2 syncStatus = MessageDao_Impl.messageStatusFromString(messageDao, cursor.getString(syncStatusIndex));
                    String marker = cursor.getString(markerIndex);
                    String replyMessageMarker = cursor.isNull(replyMessageMarkerIndex) ? null : cursor.getString(replyMessageMarkerIndex);
                    String reply = cursor.isNull(replyIndex) ? null : cursor.getString(replyIndex);
                    // unreadCount and retryCount are plain ints read without an isNull guard.
                    int unreadCount = cursor.getInt(unreadCountIndex);
                    int messageSourceOrdinal = cursor.getInt(messageSourceIndex);
                    messageDao.extraConverter.getClass();
                    // messageSource is an EventType ordinal with the same range and ordering rules
                    // as the contact enums.
                    EventType messageSource = EventType.values()[messageSourceOrdinal];
                    Long sortDateMillis = cursor.isNull(sortDateIndex) ? null : Long.valueOf(cursor.getLong(sortDateIndex));
                    dateConverter.getClass();
                    Date sortDate = AppHelpers.toDate(sortDateMillis);
                    // sortDate is required on the same terms as sentOnUtc; createdOnUtc and
                    // deletedOnUtc may stay null.
                    if (sortDate == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    String mentionsJson = cursor.getString(mentionsIndex);
                    messageDao.timeConverter.getClass();
                    // Mentions come from a text column read without an isNull guard and parsed
                    // into a list by AppHelpers.parseList.
                    List mentions = AppHelpers.parseList(mentionsJson);
                    int retryCount = cursor.getInt(retryCountIndex);
                    String fromConversationId = cursor.isNull(fromConversationIdIndex) ? null : cursor.getString(fromConversationIdIndex);
                    String fromMessageMarker = cursor.isNull(fromMessageMarkerIndex) ? null : cursor.getString(fromMessageMarkerIndex);
                    Long deletedOnUtcMillis = cursor.isNull(deletedOnUtcIndex) ? null : Long.valueOf(cursor.getLong(deletedOnUtcIndex));
                    dateConverter.getClass();
                    Date deletedOnUtc = AppHelpers.toDate(deletedOnUtcMillis);
                    String deletedBy = cursor.isNull(deletedByIndex) ? null : cursor.getString(deletedByIndex);
                    // The deletion status is text decoded through a static helper on the DAO, in
                    // the same way as syncStatus.
                    DeletionState deletionSyncStatus = MessageDao_Impl.deleteStatusFromString(messageDao, cursor.getString(deletionSyncStatusIndex));
                    MessageMetadataEntity metadata;
                    // Metadata is an embedded group of eleven columns. It becomes null only when
                    // all eleven are null, so a row that has, for example, only fileName set still
                    // gets a MessageMetadataEntity with the other ten fields null.
                    if (cursor.isNull(uidIndex) && cursor.isNull(photoIdIndex) && cursor.isNull(fileIdIndex) && cursor.isNull(fileNameIndex) && cursor.isNull(fileDescriptionIndex) && cursor.isNull(forwardFromConversationIdIndex) && cursor.isNull(forwardFromMessageIdIndex) && cursor.isNull(resourceIdIndex) && cursor.isNull(resourceStatusIndex) && cursor.isNull(resourceTypeIndex) && cursor.isNull(resourceCallDurationInSecondsIndex)) {
                        metadata = null;
                    } else {
                        // Every metadata field is guarded on its own. The call duration is the
                        // only non-text one and is read as a boxed Double.
                        metadata = new MessageMetadataEntity(cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex), cursor.isNull(photoIdIndex) ? null : cursor.getString(photoIdIndex), cursor.isNull(fileIdIndex) ? null : cursor.getString(fileIdIndex), cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex), cursor.isNull(fileDescriptionIndex) ? null : cursor.getString(fileDescriptionIndex), cursor.isNull(forwardFromConversationIdIndex) ? null : cursor.getString(forwardFromConversationIdIndex), cursor.isNull(forwardFromMessageIdIndex) ? null : cursor.getString(forwardFromMessageIdIndex), cursor.isNull(resourceIdIndex) ? null : cursor.getString(resourceIdIndex), cursor.isNull(resourceStatusIndex) ? null : cursor.getString(resourceStatusIndex), cursor.isNull(resourceTypeIndex) ? null : cursor.getString(resourceTypeIndex), cursor.isNull(resourceCallDurationInSecondsIndex) ? null : Double.valueOf(cursor.getDouble(resourceCallDurationInSecondsIndex)));
                    }
                    // Argument order has to match the MessageEntity constructor; metadata sits
                    // between marker and replyMessageMarker, not at the end.
                    MessageEntity message = new MessageEntity(id, createdOnUtc, sentOnUtc, type, mediaType, conversationId, sentBy, messageText, syncStatus, marker, metadata, replyMessageMarker, reply, unreadCount, messageSource, sortDate, mentions, retryCount, fromConversationId, fromMessageMarker, deletedOnUtc, deletedBy, deletionSyncStatus);
                    // Looks the list up by this row's marker again; the first pass gave every
                    // marker on the page an entry, and rows sharing a marker share one list.
                    ArrayList statuses = (ArrayList) statusesByMarker.get(cursor.getString(markerIndex));
                    messages.add(new MessageWithStatus(message, statuses));
                }
                return messages;
            }
            case 2: {
                // Message rows for a MessageDaoImpl, with the same column names, null rules and
                // entity layout as case 1; a column added to one branch has to be added to the
                // other as well.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int createdOnUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createdOnUtc");
                int sentOnUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sentOnUtc");
                int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int mediaTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mediaType");
                int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
                int sentByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sentBy");
                int messageTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageText");
                int syncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "syncStatus");
                int markerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "marker");
                int replyMessageMarkerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "replyMessageMarker");
                int replyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reply");
                int unreadCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unreadCount");
                int messageSourceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageSource");
                int sortDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sortDate");
                int mentionsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mentions");
                int retryCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "retryCount");
                int fromConversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromConversationId");
                int fromMessageMarkerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fromMessageMarker");
                int deletedOnUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletedOnUtc");
                int deletedByIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletedBy");
                int deletionSyncStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deletionSyncStatus");
                int uidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
                int photoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photoId");
                int fileIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileId");
                int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
                int fileDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileDescription");
                int forwardFromConversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "forwardFromConversationId");
                int forwardFromMessageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "forwardFromMessageId");
                int resourceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resourceId");
                int resourceStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resourceStatus");
                int resourceTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resourceType");
                int resourceCallDurationInSecondsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "resourceCallDurationInSeconds");
                // Collect every marker first so the related statuses can be loaded in one go.
                ArrayMap statusesByMarker = new ArrayMap(0);
                while (cursor.moveToNext()) {
                    String marker = cursor.getString(markerIndex);
                    // Same one-list-per-distinct-marker rule as in case 1.
                    if (!statusesByMarker.containsKey(marker)) {
                        statusesByMarker.put(marker, new ArrayList());
                    }
                }
                // Rewind for the second pass, for the same reason as in case 1.
                cursor.moveToPosition(-1);
                MessageDaoImpl messageDao = (MessageDaoImpl) this.dao;
                // Plays the same role as populateStatusRelations in case 1: it receives the full
                // marker map before any MessageWithStatus is built.
                messageDao.loadStatusesForMessages(statusesByMarker);
                ArrayList messages = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    Long id = cursor.isNull(idIndex) ? null : Long.valueOf(cursor.getLong(idIndex));
                    Long createdOnUtcMillis = cursor.isNull(createdOnUtcIndex) ? null : Long.valueOf(cursor.getLong(createdOnUtcIndex));
                    // The date converter is fetched once per row and reused for all four date
                    // columns.
                    AppHelpers dateConverter = messageDao.dateConverter;
                    dateConverter.getClass();
                    Date createdOnUtc = AppHelpers.toDate(createdOnUtcMillis);
                    Long sentOnUtcMillis = cursor.isNull(sentOnUtcIndex) ? null : Long.valueOf(cursor.getLong(sentOnUtcIndex));
                    dateConverter.getClass();
                    Date sentOnUtc = AppHelpers.toDate(sentOnUtcMillis);
                    if (sentOnUtc == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    Integer typeValue = cursor.isNull(typeIndex) ? null : Integer.valueOf(cursor.getInt(typeIndex));
                    messageDao.enumConverter.getClass();
                    // Same nullable ordinal decoding as case 1, reached through this DAO's
                    // enumConverter field.
                    SystemMessageType type = MediaComponents.enumFromOrdinal(typeValue);
                    String mediaTypeValue = cursor.isNull(mediaTypeIndex) ? null : cursor.getString(mediaTypeIndex);
                    messageDao.mapper.getClass();
                    MediaType mediaType = SupportConverters.parseMediaType(mediaTypeValue);
                    String conversationId = cursor.getString(conversationIdIndex);
                    String sentBy = cursor.getString(sentByIndex);
                    String messageText = cursor.isNull(messageTextIndex) ? null : cursor.getString(messageTextIndex);
                    // Text sync status decoded through this DAO's own static helper, which takes
                    // the DAO instance.
                    MessageStatus2 syncStatus = MessageDaoImpl.stringToSendStatus(messageDao, cursor.getString(syncStatusIndex));
                    String marker = cursor.getString(markerIndex);
                    String replyMessageMarker = cursor.isNull(replyMessageMarkerIndex) ? null : cursor.getString(replyMessageMarkerIndex);
                    String reply = cursor.isNull(replyIndex) ? null : cursor.getString(replyIndex);
                    int unreadCount = cursor.getInt(unreadCountIndex);
                    int messageSourceOrdinal = cursor.getInt(messageSourceIndex);
                    messageDao.fallbackEnumConverter.getClass();
                    // EventType ordinal with the same bounds rule as in case 1.
                    EventType messageSource = EventType.values()[messageSourceOrdinal];
                    Long sortDateMillis = cursor.isNull(sortDateIndex) ? null : Long.valueOf(cursor.getLong(sortDateIndex));
                    dateConverter.getClass();
                    Date sortDate = AppHelpers.toDate(sortDateMillis);
                    // A null sortDate aborts the page here too.
                    if (sortDate == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                    }
                    String mentionsJson = cursor.getString(mentionsIndex);
                    messageDao.timeConverter.getClass();
                    List mentions = AppHelpers.parseList(mentionsJson);
                    int retryCount = cursor.getInt(retryCountIndex);
                    String fromConversationId = cursor.isNull(fromConversationIdIndex) ? null : cursor.getString(fromConversationIdIndex);
                    String fromMessageMarker = cursor.isNull(fromMessageMarkerIndex) ? null : cursor.getString(fromMessageMarkerIndex);
                    Long deletedOnUtcMillis = cursor.isNull(deletedOnUtcIndex) ? null : Long.valueOf(cursor.getLong(deletedOnUtcIndex));
                    dateConverter.getClass();
                    Date deletedOnUtc = AppHelpers.toDate(deletedOnUtcMillis);
                    String deletedBy = cursor.isNull(deletedByIndex) ? null : cursor.getString(deletedByIndex);
                    // Deletion status decoded from text through this DAO's static helper.
                    DeletionState deletionSyncStatus = MessageDaoImpl.stringToDeletionStatus(messageDao, cursor.getString(deletionSyncStatusIndex));
                    // Same all-eleven-null rule as case 1, written as a single conditional
                    // expression.
                    MessageMetadataEntity metadata = (cursor.isNull(uidIndex) && cursor.isNull(photoIdIndex) && cursor.isNull(fileIdIndex) && cursor.isNull(fileNameIndex) && cursor.isNull(fileDescriptionIndex) && cursor.isNull(forwardFromConversationIdIndex) && cursor.isNull(forwardFromMessageIdIndex) && cursor.isNull(resourceIdIndex) && cursor.isNull(resourceStatusIndex) && cursor.isNull(resourceTypeIndex) && cursor.isNull(resourceCallDurationInSecondsIndex)) ? null : new MessageMetadataEntity(cursor.isNull(uidIndex) ? null : cursor.getString(uidIndex), cursor.isNull(photoIdIndex) ? null : cursor.getString(photoIdIndex), cursor.isNull(fileIdIndex) ? null : cursor.getString(fileIdIndex), cursor.isNull(fileNameIndex) ? null : cursor.getString(fileNameIndex), cursor.isNull(fileDescriptionIndex) ? null : cursor.getString(fileDescriptionIndex), cursor.isNull(forwardFromConversationIdIndex) ? null : cursor.getString(forwardFromConversationIdIndex), cursor.isNull(forwardFromMessageIdIndex) ? null : cursor.getString(forwardFromMessageIdIndex), cursor.isNull(resourceIdIndex) ? null : cursor.getString(resourceIdIndex), cursor.isNull(resourceStatusIndex) ? null : cursor.getString(resourceStatusIndex), cursor.isNull(resourceTypeIndex) ? null : cursor.getString(resourceTypeIndex), cursor.isNull(resourceCallDurationInSecondsIndex) ? null : Double.valueOf(cursor.getDouble(resourceCallDurationInSecondsIndex)));
                    MessageEntity message = new MessageEntity(id, createdOnUtc, sentOnUtc, type, mediaType, conversationId, sentBy, messageText, syncStatus, marker, metadata, replyMessageMarker, reply, unreadCount, messageSource, sortDate, mentions, retryCount, fromConversationId, fromMessageMarker, deletedOnUtc, deletedBy, deletionSyncStatus);
                    // Every marker on this page was added in the first pass, so this lookup reads
                    // the list the DAO call received.
                    ArrayList statuses = (ArrayList) statusesByMarker.get(cursor.getString(markerIndex));
                    messages.add(new MessageWithStatus(message, statuses));
                }
                return messages;
            }
            default: {
                // Any kind other than 0, 1 or 2 maps activity feed rows, and dao is expected to be
                // an ActivityFeedDatabase.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                int timeStampUtcIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStampUtc");
                int metadataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "metadata");
                int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
                ArrayList items = new ArrayList(cursor.getCount());
                while (cursor.moveToNext()) {
                    // id and userId are required text columns read without an isNull guard.
                    String id = cursor.getString(idIndex);
                    String userId = cursor.getString(userIdIndex);
                    ActivityFeedDatabase activityFeedDao = (ActivityFeedDatabase) this.dao;
                    // The item type is stored as text and decoded by a static helper on the
                    // database class that takes the instance.
                    ActivityFeedItemType type = ActivityFeedDatabase.activityTypeFromString(activityFeedDao, cursor.getString(typeIndex));
                    Long timeStampUtcMillis = cursor.isNull(timeStampUtcIndex) ? null : Long.valueOf(cursor.getLong(timeStampUtcIndex));
                    activityFeedDao.dateConverter.getClass();
                    // The timestamp converts to a threetenbp LocalDateTime rather than a Date, via
                    // SupportConverters.fromTimestamp, with null passed in for an empty column.
                    LocalDateTime timeStampUtc = SupportConverters.fromTimestamp(timeStampUtcMillis);
                    // A missing timestamp fails the whole page with IllegalStateException, as the
                    // required dates do in the message branches.
                    if (timeStampUtc == null) {
                        throw new IllegalStateException("Expected NON-NULL 'org.threeten.bp.LocalDateTime', but it was NULL.");
                    }
                    String metadataJson = cursor.getString(metadataIndex);
                    activityFeedDao.metadataConverter.getClass();
                    // Metadata text is read without an isNull guard and decoded by
                    // ActivityFeedMetaDataJson.fromJson2.
                    ActivityFeedMetaData metadata = ActivityFeedMetaDataJson.fromJson2(metadataJson);
                    // messageId is optional and stays null when the column is empty.
                    String messageId = cursor.isNull(messageIdIndex) ? null : cursor.getString(messageIdIndex);
                    // Arguments follow the ActivityFeedItemEntity constructor order: id, userId,
                    // type, timestamp, metadata, messageId.
                    items.add(new ActivityFeedItemEntity(id, userId, type, timeStampUtc, metadata, messageId));
                }
                return items;
            }
        }
    }
}
