/*
 * Turns the rows of a query cursor into a list of entities, choosing one of three row shapes by
 * the kind fixed at construction: contacts, notification log entries or SignalR connection log
 * entries. Each branch looks up its column indexes once, sizes the list from the row count, then
 * walks the cursor forward and converts each row column by column. Nullable columns are checked
 * with isNull first. Stored integers become booleans or enum constants by position, and stored
 * epoch values become dates through AppHelpers.toDate. Converters come from the owner, cast to the
 * holder type each branch expects, so the owner passed in must match the kind.
 */
package app.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.callable.QueryCallable;
import app.data.BlockState;
import app.data.ContactEntity;
import app.data.LocalConnectionState;
import app.data.NotificationLogDatabase;
import app.data.NotificationLogEntity;
import app.data.NotificationLogLiveDataFactory;
import app.data.NotificationStatus2;
import app.data.SignalRConnectionStatus;
import app.data.SignalRLogDao;
import app.data.SignalRLogEntity;
import app.database.converters.AppHelpers;
import app.database.cursor.CursorMapper;
import app.flow.DaoHolder;
import app.invalidation.Database;
import app.invalidation.RoomSqlQuery;
import app.util.CursorUtil;

import nz.co.dravonia.app.infrastructure.models.Block;
import nz.co.dravonia.app.infrastructure.models.Connection;
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus;

/**
 * Supplies the per-row conversion for CursorMapper, which receives the database, query and table
 * names unchanged.
 */
public final class CursorListMapper extends CursorMapper {

    /**
     * Selects the branch of mapCursor: 0 means contacts, 1 and 2 mean notification logs, and any
     * other value means SignalR connection logs.
     */
    public final int kind;

    /**
     * Source of the converters used while mapping. Kind 0 and the default branch cast it to
     * QueryCallable, and kinds 1 and 2 cast it to NotificationLogLiveDataFactory. A mismatched
     * owner fails with ClassCastException on the first row, and an empty cursor never reaches the
     * cast.
     */
    public final DaoHolder owner;

    public CursorListMapper(DaoHolder owner
            , Database db,
            RoomSqlQuery query,
            String[] tableNames,
            int kind) {
        super(db, query, tableNames);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Reads from the cursor's current position to its end. On a freshly opened cursor at position
     * -1, the first moveToNext lands on row 0. A cursor with no rows yields an empty list, and
     * this method does not close the cursor.
     */
    @Override
    public final ArrayList mapCursor(Cursor cursor) {
        // Each branch resolves its own column indexes, so a name shared by two branches, such as
        // status or reason, is looked up separately in each.
        switch (kind) {
            case 0:
                {
                    // contacts
                    int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                    // Column positions are resolved by name once per call, before the loop, so
                    // each per-row read below uses a plain integer index.
                    int titleIndex = CursorUtil.getColumnIndex(cursor, "title");
                    int firstNameIndex = CursorUtil.getColumnIndex(cursor, "firstName");
                    int lastNameIndex = CursorUtil.getColumnIndex(cursor, "lastName");
                    int legalFirstNameIndex = CursorUtil.getColumnIndex(cursor, "legalFirstName");
                    int emailIndex = CursorUtil.getColumnIndex(cursor, "email");
                    int phoneNumberIndex = CursorUtil.getColumnIndex(cursor, "phoneNumber");
                    int isOnCallIndex = CursorUtil.getColumnIndex(cursor, "isOnCall");
                    int profilePicIndex = CursorUtil.getColumnIndex(cursor, "profilePic");
                    int workplacesIndex = CursorUtil.getColumnIndex(cursor, "workplaces");
                    int doNotDisturbToUtcIndex = CursorUtil.getColumnIndex(cursor, "doNotDisturbToUtc");
                    int connectionIndex = CursorUtil.getColumnIndex(cursor, "connection");
                    int localConnectionStateIndex = CursorUtil.getColumnIndex(cursor, "localConnectionState");
                    int localBlockStateIndex = CursorUtil.getColumnIndex(cursor, "localBlockState");
                    int blockedByMeIndex = CursorUtil.getColumnIndex(cursor, "blockedByMe");
                    int blockedMeIndex = CursorUtil.getColumnIndex(cursor, "blockedMe");
                    int verificationStatusIndex = CursorUtil.getColumnIndex(cursor, "identityVerificationStatus");
                    int professionsIndex = CursorUtil.getColumnIndex(cursor, "professions");
                    // Capacity equals the row count, so adding every row never has to grow the
                    // array: 25 rows reserve 25 slots.
                    ArrayList list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // id, firstName, lastName, workplaces and professions are read without an
                        // isNull check and are treated as required. The other text columns turn
                        // SQL NULL into null.
                        String id = cursor.getString(idIndex);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        String firstName = cursor.getString(firstNameIndex);
                        String lastName = cursor.getString(lastNameIndex);
                        String legalFirstName = cursor.isNull(legalFirstNameIndex) ? null : cursor.getString(legalFirstNameIndex);
                        String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                        String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                        // The flag is stored as an integer: 0 gives false, and 1 or any other
                        // non-zero value gives true.
                        boolean isOnCall = cursor.getInt(isOnCallIndex) != 0;
                        String profilePic = cursor.isNull(profilePicIndex) ? null : cursor.getString(profilePicIndex);
                        String workplacesValue = cursor.getString(workplacesIndex);
                        // The owner is cast on every row, and its dao is expected to be a
                        // ContactDao that holds each converter used below.
                        QueryCallable callable = (QueryCallable) owner;
                        // workplaces is stored as a single string and is converted back into a
                        // List by the DAO's workplacesConverter.
                        List workplaces = ((ContactDao) callable.dao).workplacesConverter.toList(workplacesValue);
                        Long doNotDisturbToUtcValue = cursor.isNull(doNotDisturbToUtcIndex) ? null : Long.valueOf(cursor.getLong(doNotDisturbToUtcIndex));
                        Object dao = callable.dao;
                        ((ContactDao) dao).dateConverter.getClass();
                        // The getClass call just before this dereferences dateConverter, so a null
                        // converter field throws NullPointerException even though toDate is called
                        // statically. A NULL column reaches toDate as a null Long.
                        Date doNotDisturbToUtc = AppHelpers.toDate(doNotDisturbToUtcValue);
                        String connectionValue = cursor.isNull(connectionIndex) ? null : cursor.getString(connectionIndex);
                        // The connection JSON goes to the converter even when the column is NULL,
                        // so jsonToConnection receives null in that case.
                        Connection connection = ((ContactDao) dao).connectionConverter.jsonToConnection(connectionValue);
                        int localConnectionStateValue = cursor.getInt(localConnectionStateIndex);
                        ((ContactDao) dao).connectionStateConverter.getClass();
                        // The stored integer is a position in the enum: 0 picks the first
                        // LocalConnectionState constant and 2 the third, and a value at or beyond
                        // the constant count throws ArrayIndexOutOfBoundsException.
                        LocalConnectionState localConnectionState = LocalConnectionState.values()[localConnectionStateValue];
                        Integer localBlockStateValue;
                        // localBlockState is nullable, so the value is boxed and SQL NULL stays
                        // null instead of being turned into a BlockState.
                        if (cursor.isNull(localBlockStateIndex)) {
                            localBlockStateValue = null;
                        } else {
                            localBlockStateValue = cursor.getInt(localBlockStateIndex);
                        }
                        BlockState localBlockState;
                        // Only a present value is converted. It indexes BlockState.values() by
                        // position, after the converter field has been dereferenced.
                        if (localBlockStateValue == null) {
                            localBlockState = null;
                        } else {
                            AppHelpers blockStateConverter = ((ContactDao) dao).blockStateConverter;
                            int intValue = localBlockStateValue;
                            blockStateConverter.getClass();
                            localBlockState = BlockState.values()[intValue];
                        }
                        String blockedByMeValue;
                        if (cursor.isNull(blockedByMeIndex)) {
                            blockedByMeValue = null;
                        } else {
                            blockedByMeValue = cursor.getString(blockedByMeIndex);
                        }
                        // Both block columns hold JSON and go through jsonToBlock, which is also
                        // called with null when a column is NULL.
                        Block blockedByMe = ((ContactDao) dao).blockConverter.jsonToBlock(blockedByMeValue);
                        String blockedMeValue;
                        if (cursor.isNull(blockedMeIndex)) {
                            blockedMeValue = null;
                        } else {
                            blockedMeValue = cursor.getString(blockedMeIndex);
                        }
                        Block blockedMe = ((ContactDao) dao).blockConverter.jsonToBlock(blockedMeValue);
                        Integer verificationStatusValue;
                        if (cursor.isNull(verificationStatusIndex)) {
                            verificationStatusValue = null;
                        } else {
                            verificationStatusValue = cursor.getInt(verificationStatusIndex);
                        }
                        VerificationStatus verificationStatus;
                        // Unlike the block columns, a NULL verification status skips the converter
                        // entirely and stays null, while a present integer goes through intToEnum.
                        if (verificationStatusValue == null) {
                            verificationStatus = null;
                        } else {
                            verificationStatus = ((ContactDao) dao).verificationStatusConverter.intToEnum(verificationStatusValue);
                        }
                        // professions is required like workplaces and goes through its own list
                        // converter.
                        String professionsValue = cursor.getString(professionsIndex);
                        List professions = ((ContactDao) dao).professionsConverter.toList(professionsValue);
                        // The eighteen arguments follow the same order in which the columns were
                        // looked up, and that order has to match ContactEntity's constructor.
                        list.add(new ContactEntity(id, title, firstName, lastName, legalFirstName, email, phoneNumber,
                                isOnCall, profilePic, workplaces, doNotDisturbToUtc, connection, localConnectionState,
                                localBlockState, blockedByMe, blockedMe, verificationStatus, professions));
                    }
                    return list;
                }
            case 1:
                {
                    // notification logs
                    int notificationIdIndex = CursorUtil.getColumnIndex(cursor, "notificationId");
                    // A notification log row spans seventeen columns. notificationId is read
                    // without a null check, and receivedOnUtc must convert to a non-null date. The
                    // remaining text and date columns may be NULL.
                    int conversationIdIndex = CursorUtil.getColumnIndex(cursor, "conversationId");
                    int messageIdIndex = CursorUtil.getColumnIndex(cursor, "messageId");
                    int bodyIndex = CursorUtil.getColumnIndex(cursor, "body");
                    int titleIndex = CursorUtil.getColumnIndex(cursor, "title");
                    int statusIndex = CursorUtil.getColumnIndex(cursor, "status");
                    int richBodyIndex = CursorUtil.getColumnIndex(cursor, "richBody");
                    int richTitleIndex = CursorUtil.getColumnIndex(cursor, "richTitle");
                    int displayedOnUtcIndex = CursorUtil.getColumnIndex(cursor, "displayedOnUtc");
                    int currentUserIdIndex = CursorUtil.getColumnIndex(cursor, "currentUserId");
                    int notificationUserIdIndex = CursorUtil.getColumnIndex(cursor, "notificationUserId");
                    int signalRConnectedIndex = CursorUtil.getColumnIndex(cursor, "isSignalRConnectedWhenReceived");
                    int loggedInIndex = CursorUtil.getColumnIndex(cursor, "isUserLoggedInAndAuthenticated");
                    int senderNameIndex = CursorUtil.getColumnIndex(cursor, "senderName");
                    int messageTypeIndex = CursorUtil.getColumnIndex(cursor, "messageType");
                    int reasonIndex = CursorUtil.getColumnIndex(cursor, "reason");
                    int receivedOnUtcIndex = CursorUtil.getColumnIndex(cursor, "receivedOnUtc");
                    ArrayList list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String notificationId = cursor.getString(notificationIdIndex);
                        String conversationId = cursor.isNull(conversationIdIndex) ? null : cursor.getString(conversationIdIndex);
                        String messageId = cursor.isNull(messageIdIndex) ? null : cursor.getString(messageIdIndex);
                        String body = cursor.isNull(bodyIndex) ? null : cursor.getString(bodyIndex);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        int statusValue = cursor.getInt(statusIndex);
                        // Here the owner is a NotificationLogLiveDataFactory, whose database
                        // provides the enum and date converters.
                        NotificationLogLiveDataFactory factory = (NotificationLogLiveDataFactory) owner;
                        factory.database.enumConverters.getClass();
                        // status is a position in NotificationStatus2. The enumConverters field is
                        // dereferenced first, so a null field fails before the lookup, and an
                        // out-of-range number throws ArrayIndexOutOfBoundsException.
                        NotificationStatus2 status = NotificationStatus2.values()[statusValue];
                        String richBody = cursor.isNull(richBodyIndex) ? null : cursor.getString(richBodyIndex);
                        String richTitle = cursor.isNull(richTitleIndex) ? null : cursor.getString(richTitleIndex);
                        Long displayedOnUtcValue = cursor.isNull(displayedOnUtcIndex) ? null : Long.valueOf(cursor.getLong(displayedOnUtcIndex));
                        NotificationLogDatabase database = factory.database;
                        database.dateConverters.getClass();
                        // displayedOnUtc may be absent: a NULL column is passed on as a null Long
                        // and nothing checks the result, unlike receivedOnUtc below.
                        Date displayedOnUtc = AppHelpers.toDate(displayedOnUtcValue);
                        String currentUserId = cursor.isNull(currentUserIdIndex) ? null : cursor.getString(currentUserIdIndex);
                        String notificationUserId = cursor.isNull(notificationUserIdIndex) ? null : cursor.getString(notificationUserIdIndex);
                        // Both flags are read as integers without a null check, and non-zero means
                        // true.
                        boolean isSignalRConnectedWhenReceived = cursor.getInt(signalRConnectedIndex) != 0;
                        boolean isUserLoggedInAndAuthenticated;
                        if (cursor.getInt(loggedInIndex) != 0) {
                            isUserLoggedInAndAuthenticated = true;
                        } else {
                            isUserLoggedInAndAuthenticated = false;
                        }
                        String senderName;
                        if (cursor.isNull(senderNameIndex)) {
                            senderName = null;
                        } else {
                            senderName = cursor.getString(senderNameIndex);
                        }
                        String messageType;
                        if (cursor.isNull(messageTypeIndex)) {
                            messageType = null;
                        } else {
                            messageType = cursor.getString(messageTypeIndex);
                        }
                        String reason;
                        if (cursor.isNull(reasonIndex)) {
                            reason = null;
                        } else {
                            reason = cursor.getString(reasonIndex);
                        }
                        Long receivedOnUtcValue = cursor.isNull(receivedOnUtcIndex) ? null : Long.valueOf(cursor.getLong(receivedOnUtcIndex));
                        database.dateConverters.getClass();
                        Date receivedOnUtc = AppHelpers.toDate(receivedOnUtcValue);
                        // receivedOnUtc is required. If the conversion yields null, the whole call
                        // ends with IllegalStateException and no list is returned, even when
                        // earlier rows were read successfully.
                        if (receivedOnUtc == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        // The seventeen values are passed in the same order in which their columns
                        // were looked up.
                        list.add(new NotificationLogEntity(notificationId, conversationId, messageId, body, title, status,
                                richBody, richTitle, displayedOnUtc, currentUserId, notificationUserId,
                                isSignalRConnectedWhenReceived, isUserLoggedInAndAuthenticated, senderName, messageType,
                                reason, receivedOnUtc));
                    }
                    return list;
                }
            case 2:
                {
                    // notification logs
                    int notificationIdIndex = CursorUtil.getColumnIndex(cursor, "notificationId");
                    // Reads the same seventeen columns and builds the same NotificationLogEntity
                    // as kind 1. The only difference is the if/else form of the SignalR flag,
                    // which gives the same true or false result.
                    int conversationIdIndex = CursorUtil.getColumnIndex(cursor, "conversationId");
                    int messageIdIndex = CursorUtil.getColumnIndex(cursor, "messageId");
                    int bodyIndex = CursorUtil.getColumnIndex(cursor, "body");
                    int titleIndex = CursorUtil.getColumnIndex(cursor, "title");
                    int statusIndex = CursorUtil.getColumnIndex(cursor, "status");
                    int richBodyIndex = CursorUtil.getColumnIndex(cursor, "richBody");
                    int richTitleIndex = CursorUtil.getColumnIndex(cursor, "richTitle");
                    int displayedOnUtcIndex = CursorUtil.getColumnIndex(cursor, "displayedOnUtc");
                    int currentUserIdIndex = CursorUtil.getColumnIndex(cursor, "currentUserId");
                    int notificationUserIdIndex = CursorUtil.getColumnIndex(cursor, "notificationUserId");
                    int signalRConnectedIndex = CursorUtil.getColumnIndex(cursor, "isSignalRConnectedWhenReceived");
                    int loggedInIndex = CursorUtil.getColumnIndex(cursor, "isUserLoggedInAndAuthenticated");
                    int senderNameIndex = CursorUtil.getColumnIndex(cursor, "senderName");
                    int messageTypeIndex = CursorUtil.getColumnIndex(cursor, "messageType");
                    int reasonIndex = CursorUtil.getColumnIndex(cursor, "reason");
                    int receivedOnUtcIndex = CursorUtil.getColumnIndex(cursor, "receivedOnUtc");
                    ArrayList list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String notificationId = cursor.getString(notificationIdIndex);
                        String conversationId = cursor.isNull(conversationIdIndex) ? null : cursor.getString(conversationIdIndex);
                        String messageId = cursor.isNull(messageIdIndex) ? null : cursor.getString(messageIdIndex);
                        String body = cursor.isNull(bodyIndex) ? null : cursor.getString(bodyIndex);
                        String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                        int statusValue = cursor.getInt(statusIndex);
                        // The cast and converter use match kind 1, so an owner that is not a
                        // NotificationLogLiveDataFactory fails on the first row.
                        NotificationLogLiveDataFactory factory = (NotificationLogLiveDataFactory) owner;
                        factory.database.enumConverters.getClass();
                        NotificationStatus2 status = NotificationStatus2.values()[statusValue];
                        String richBody = cursor.isNull(richBodyIndex) ? null : cursor.getString(richBodyIndex);
                        String richTitle = cursor.isNull(richTitleIndex) ? null : cursor.getString(richTitleIndex);
                        Long displayedOnUtcValue = cursor.isNull(displayedOnUtcIndex) ? null : Long.valueOf(cursor.getLong(displayedOnUtcIndex));
                        NotificationLogDatabase database = factory.database;
                        database.dateConverters.getClass();
                        Date displayedOnUtc = AppHelpers.toDate(displayedOnUtcValue);
                        String currentUserId = cursor.isNull(currentUserIdIndex) ? null : cursor.getString(currentUserIdIndex);
                        String notificationUserId = cursor.isNull(notificationUserIdIndex) ? null : cursor.getString(notificationUserIdIndex);
                        boolean isSignalRConnectedWhenReceived;
                        // Equivalent to the comparison in kind 1: 0 gives false, and 1 or any
                        // other non-zero value gives true.
                        if (cursor.getInt(signalRConnectedIndex) != 0) {
                            isSignalRConnectedWhenReceived = true;
                        } else {
                            isSignalRConnectedWhenReceived = false;
                        }
                        boolean isUserLoggedInAndAuthenticated;
                        if (cursor.getInt(loggedInIndex) != 0) {
                            isUserLoggedInAndAuthenticated = true;
                        } else {
                            isUserLoggedInAndAuthenticated = false;
                        }
                        String senderName;
                        if (cursor.isNull(senderNameIndex)) {
                            senderName = null;
                        } else {
                            senderName = cursor.getString(senderNameIndex);
                        }
                        String messageType;
                        if (cursor.isNull(messageTypeIndex)) {
                            messageType = null;
                        } else {
                            messageType = cursor.getString(messageTypeIndex);
                        }
                        String reason;
                        if (cursor.isNull(reasonIndex)) {
                            reason = null;
                        } else {
                            reason = cursor.getString(reasonIndex);
                        }
                        Long receivedOnUtcValue = cursor.isNull(receivedOnUtcIndex) ? null : Long.valueOf(cursor.getLong(receivedOnUtcIndex));
                        database.dateConverters.getClass();
                        Date receivedOnUtc = AppHelpers.toDate(receivedOnUtcValue);
                        // As in kind 1, a missing receivedOnUtc aborts the whole call with
                        // IllegalStateException.
                        if (receivedOnUtc == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        list.add(new NotificationLogEntity(notificationId, conversationId, messageId, body, title, status,
                                richBody, richTitle, displayedOnUtc, currentUserId, notificationUserId,
                                isSignalRConnectedWhenReceived, isUserLoggedInAndAuthenticated, senderName, messageType,
                                reason, receivedOnUtc));
                    }
                    return list;
                }
            default:
                {
                    // SignalR connection logs
                    int statusIndex = CursorUtil.getColumnIndex(cursor, "status");
                    // Any kind other than 0, 1 or 2, such as 3 or a negative number, lands here
                    // and builds SignalR connection log entries from ten columns.
                    int connectionIdIndex = CursorUtil.getColumnIndex(cursor, "connectionId");
                    int accessTokenIndex = CursorUtil.getColumnIndex(cursor, "accessToken");
                    int errorStringIndex = CursorUtil.getColumnIndex(cursor, "errorString");
                    int reasonIndex = CursorUtil.getColumnIndex(cursor, "reason");
                    int tokenExpiryIndex = CursorUtil.getColumnIndex(cursor, "tokenExpiryTimestamp");
                    int internetAvailableIndex = CursorUtil.getColumnIndex(cursor, "isInternetAvailable");
                    int appInForegroundIndex = CursorUtil.getColumnIndex(cursor, "isAppInForeground");
                    int createdTimeStampIndex = CursorUtil.getColumnIndex(cursor, "createdTimeStamp");
                    // id is looked up with the other columns but is not a constructor argument. It
                    // is copied onto rowId after each entity is built.
                    int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                    ArrayList list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int statusValue = cursor.getInt(statusIndex);
                        // The owner is cast to QueryCallable again, this time expecting a
                        // SignalRLogDao behind dao for the status and date converters.
                        QueryCallable callable = (QueryCallable) owner;
                        ((SignalRLogDao) callable.dao).statusConverter.getClass();
                        // status is a position in SignalRConnectionStatus, so 0 is its first
                        // constant. The statusConverter field is dereferenced just before this
                        // lookup.
                        SignalRConnectionStatus status = SignalRConnectionStatus.values()[statusValue];
                        // connectionId has no null check and is treated as required, while the
                        // token, error and reason texts may be NULL.
                        String connectionId = cursor.getString(connectionIdIndex);
                        String accessToken = cursor.isNull(accessTokenIndex) ? null : cursor.getString(accessTokenIndex);
                        String errorString = cursor.isNull(errorStringIndex) ? null : cursor.getString(errorStringIndex);
                        String reason = cursor.isNull(reasonIndex) ? null : cursor.getString(reasonIndex);
                        // The token expiry stays a raw Long and is not converted to a Date, unlike
                        // createdTimeStamp.
                        Long tokenExpiryTimestamp = cursor.isNull(tokenExpiryIndex) ? null : Long.valueOf(cursor.getLong(tokenExpiryIndex));
                        Integer internetAvailableValue;
                        if (cursor.isNull(internetAvailableIndex)) {
                            internetAvailableValue = null;
                        } else {
                            internetAvailableValue = cursor.getInt(internetAvailableIndex);
                        }
                        // isInternetAvailable has three values: NULL gives null, 0 gives FALSE,
                        // and any other integer, such as 1, gives TRUE.
                        Boolean isInternetAvailable = internetAvailableValue == null ? null : Boolean.valueOf(internetAvailableValue.intValue() != 0);
                        // isAppInForeground is read without a null check, and a stored 0 means
                        // false.
                        boolean isAppInForeground = cursor.getInt(appInForegroundIndex) != 0;
                        Long createdTimeStampValue = cursor.isNull(createdTimeStampIndex) ? null : Long.valueOf(cursor.getLong(createdTimeStampIndex));
                        ((SignalRLogDao) callable.dao).dateConverter.getClass();
                        Date createdTimeStamp = AppHelpers.toDate(createdTimeStampValue);
                        // createdTimeStamp must convert to a non-null date, or the call aborts
                        // with IllegalStateException.
                        if (createdTimeStamp == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        SignalRLogEntity entity = new SignalRLogEntity(status, connectionId, accessToken, errorString,
                                reason, tokenExpiryTimestamp, isInternetAvailable, isAppInForeground, createdTimeStamp);
                        // The constructor call above does not take the id, so rowId is set
                        // afterwards from the id column.
                        entity.rowId = cursor.getInt(idIndex);
                        list.add(entity);
                    }
                    return list;
                }
        }
    }
}
