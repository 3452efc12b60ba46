/*
 * Maps rows of a fifteen-column query into WorkspaceEntity2 objects, reading every column by name.
 * Kinds 0 and 1 go through queryAll and return every row as a list. Any other kind returns only
 * the first row, or null. Who frees the query depends on kind. Kind 0 and the single-row kinds
 * release it in finally right after reading. Kind 1 leaves it unreleased after each read so it can
 * run again, and frees it only in finalize. Three MessageDao converters decode the verification
 * status integer, the partner workspace JSON list and the claims JSON map.
 */
package app.database;

import converters.Converters;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus;
import app.media.MediaComponents;
import app.data.WorkspaceEntity2;

public final class MemberQuery implements Callable {
    public final int kind;
    public final MessageDao dao;
    /**
     * Owned by this callable; when it is released depends on kind, as described for queryAll and
     * finalize.
     */
    public final androidx.room.RoomSQLiteQuery statement;

    public MemberQuery(MessageDao feedDao, androidx.room.RoomSQLiteQuery roomSqlQuery, int i) {
        this.kind = i;
        this.dao = feedDao;
        this.statement = roomSqlQuery;
    }

    /**
     * Returns every row in cursor order. An empty result gives an empty list, never null.
     */
    public final ArrayList queryAll() {
        int i = this.kind;
        androidx.room.RoomSQLiteQuery roomSqlQuery = this.statement;
        MessageDao feedDao = this.dao;
        // Case 0 releases the query after reading. The default branch, reached by kind 1, only
        // closes the cursor, so the query can be run again.
        switch (i) {
            case 0: {
                Cursor cursor = androidx.room.util.DBUtil.query(feedDao.database, roomSqlQuery, false, null);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException if the SELECT lacks
                    // any of these fifteen names; column order is free.
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int emailIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    int joinedOnUtcIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "joinedOnUtc");
                    int leftOnUtcIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "leftOnUtc");
                    int positionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    int isActiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
                    int isPartnerIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isPartner");
                    int invitationUriIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "invitationUri");
                    int verificationStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "verificationStatus");
                    int profilePictureUriIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "profilePictureUri");
                    int partnerWorkspaceIdsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "partnerWorkspaceIds");
                    int departmentIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "departmentId");
                    int departmentNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "departmentName");
                    int claimsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "claims");
                    // Sized to the row count so that adding rows does not grow the list.
                    ArrayList members = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // id and name are read without an isNull check, unlike the optional text
                        // columns below, so they are treated as required columns.
                        String id = cursor.getString(idIndex);
                        String name = cursor.getString(nameIndex);
                        String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                        String joinedOnUtc = cursor.isNull(joinedOnUtcIndex) ? null : cursor.getString(joinedOnUtcIndex);
                        String leftOnUtc = cursor.isNull(leftOnUtcIndex) ? null : cursor.getString(leftOnUtcIndex);
                        String position = cursor.isNull(positionIndex) ? null : cursor.getString(positionIndex);
                        // Booleans are stored as integers, and any non-zero value reads as true.
                        // For example, 0 gives false and 1 or 2 gives true.
                        boolean isActive = cursor.getInt(isActiveIndex) != 0;
                        boolean isPartner = cursor.getInt(isPartnerIndex) != 0;
                        String invitationUri = cursor.isNull(invitationUriIndex) ? null : cursor.getString(invitationUriIndex);
                        // A NULL status stays null and is never passed to intToEnum, which only
                        // ever sees a real integer.
                        Integer verificationStatusValue = cursor.isNull(verificationStatusIndex) ? null : Integer.valueOf(cursor.getInt(verificationStatusIndex));
                        VerificationStatus verificationStatus = verificationStatusValue == null ? null : feedDao.verificationStatusConverter.intToEnum(verificationStatusValue.intValue());
                        String profilePictureUri = cursor.isNull(profilePictureUriIndex) ? null : cursor.getString(profilePictureUriIndex);
                        String partnerWorkspaceIdsJson = cursor.isNull(partnerWorkspaceIdsIndex) ? null : cursor.getString(partnerWorkspaceIdsIndex);
                        // getClass only null-checks the converter field. Parsing is done by the
                        // static parseStringList, which also receives null when the column is
                        // NULL.
                        feedDao.typeConverter.getClass();
                        List partnerWorkspaceIds = Converters.parseStringList(partnerWorkspaceIdsJson);
                        String departmentId = cursor.isNull(departmentIdIndex) ? null : cursor.getString(departmentIdIndex);
                        String departmentName = cursor.isNull(departmentNameIndex) ? null : cursor.getString(departmentNameIndex);
                        String claimsJson = cursor.isNull(claimsIndex) ? null : cursor.getString(claimsIndex);
                        // As above, enumConverter is only null-checked; the claims text is parsed
                        // by MediaComponents.parseJsonMap, and may be null.
                        feedDao.enumConverter.getClass();
                        // The constructor order differs from the column order: isActive and
                        // isPartner come before leftOnUtc and position. Keep this in mind when
                        // adding or moving columns.
                        members.add(new WorkspaceEntity2(id, name, email, joinedOnUtc, isActive, isPartner, leftOnUtc, position, invitationUri, verificationStatus, profilePictureUri, partnerWorkspaceIds, departmentId, departmentName, MediaComponents.parseJsonMap(claimsJson)));
                    }
                    return members;
                } finally {
                    // Releasing returns the query to Room's shared pool, so this instance must not
                    // run it again.
                    cursor.close();
                    roomSqlQuery.release();
                }
            }
            // This branch reads the same columns the same way as case 0. The only difference is in
            // finally.
            default: {
                Cursor cursor = androidx.room.util.DBUtil.query(feedDao.database, roomSqlQuery, false, null);
                try {
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int emailIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    int joinedOnUtcIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "joinedOnUtc");
                    int leftOnUtcIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "leftOnUtc");
                    int positionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    int isActiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
                    int isPartnerIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isPartner");
                    int invitationUriIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "invitationUri");
                    int verificationStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "verificationStatus");
                    int profilePictureUriIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "profilePictureUri");
                    int partnerWorkspaceIdsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "partnerWorkspaceIds");
                    int departmentIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "departmentId");
                    int departmentNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "departmentName");
                    int claimsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "claims");
                    ArrayList members = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String id = cursor.getString(idIndex);
                        String name = cursor.getString(nameIndex);
                        String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                        String joinedOnUtc = cursor.isNull(joinedOnUtcIndex) ? null : cursor.getString(joinedOnUtcIndex);
                        String leftOnUtc = cursor.isNull(leftOnUtcIndex) ? null : cursor.getString(leftOnUtcIndex);
                        String position = cursor.isNull(positionIndex) ? null : cursor.getString(positionIndex);
                        boolean isActive = cursor.getInt(isActiveIndex) != 0;
                        boolean isPartner = cursor.getInt(isPartnerIndex) != 0;
                        String invitationUri = cursor.isNull(invitationUriIndex) ? null : cursor.getString(invitationUriIndex);
                        Integer verificationStatusValue = cursor.isNull(verificationStatusIndex) ? null : Integer.valueOf(cursor.getInt(verificationStatusIndex));
                        VerificationStatus verificationStatus = verificationStatusValue == null ? null : feedDao.verificationStatusConverter.intToEnum(verificationStatusValue.intValue());
                        String profilePictureUri = cursor.isNull(profilePictureUriIndex) ? null : cursor.getString(profilePictureUriIndex);
                        String partnerWorkspaceIdsJson = cursor.isNull(partnerWorkspaceIdsIndex) ? null : cursor.getString(partnerWorkspaceIdsIndex);
                        feedDao.typeConverter.getClass();
                        List partnerWorkspaceIds = Converters.parseStringList(partnerWorkspaceIdsJson);
                        String departmentId = cursor.isNull(departmentIdIndex) ? null : cursor.getString(departmentIdIndex);
                        String departmentName = cursor.isNull(departmentNameIndex) ? null : cursor.getString(departmentNameIndex);
                        String claimsJson = cursor.isNull(claimsIndex) ? null : cursor.getString(claimsIndex);
                        feedDao.enumConverter.getClass();
                        // Same argument order as case 0, including isActive and isPartner before
                        // leftOnUtc and position.
                        members.add(new WorkspaceEntity2(id, name, email, joinedOnUtc, isActive, isPartner, leftOnUtc, position, invitationUri, verificationStatus, profilePictureUri, partnerWorkspaceIds, departmentId, departmentName, MediaComponents.parseJsonMap(claimsJson)));
                    }
                    return members;
                } finally {
                    // Only the cursor is closed here; the query stays bound until finalize, so
                    // each call re-runs the same SQL and arguments.
                    cursor.close();
                }
            }
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 share queryAll and differ only in whether the query is released
                // after each read.
                return queryAll();
            case 1:
                return queryAll();
            // Single-row kinds read the same fifteen columns and release the query after one call.
            default:
                MessageDao feedDao = this.dao;
                androidx.room.RoomDatabase database = feedDao.database;
                androidx.room.RoomSQLiteQuery roomSqlQuery = this.statement;
                Cursor cursor = androidx.room.util.DBUtil.query(database, roomSqlQuery, false, null);
                try {
                    int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int emailIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "email");
                    int joinedOnUtcIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "joinedOnUtc");
                    int leftOnUtcIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "leftOnUtc");
                    int positionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "position");
                    int isActiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isActive");
                    int isPartnerIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isPartner");
                    int invitationUriIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "invitationUri");
                    int verificationStatusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "verificationStatus");
                    int profilePictureUriIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "profilePictureUri");
                    int partnerWorkspaceIdsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "partnerWorkspaceIds");
                    int departmentIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "departmentId");
                    int departmentNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "departmentName");
                    int claimsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "claims");
                    WorkspaceEntity2 workspaceEntity2 = null;
                    // departmentName is declared before the if and assigned only when the column
                    // is non-NULL, so it stays null either way otherwise.
                    String departmentName = null;
                    // moveToFirst is false on an empty result, and the method returns null. Rows
                    // after the first are never read.
                    if (cursor.moveToFirst()) {
                        String id = cursor.getString(idIndex);
                        String name = cursor.getString(nameIndex);
                        String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                        String joinedOnUtc = cursor.isNull(joinedOnUtcIndex) ? null : cursor.getString(joinedOnUtcIndex);
                        String leftOnUtc = cursor.isNull(leftOnUtcIndex) ? null : cursor.getString(leftOnUtcIndex);
                        String position = cursor.isNull(positionIndex) ? null : cursor.getString(positionIndex);
                        boolean isActive = cursor.getInt(isActiveIndex) != 0;
                        boolean isPartner = cursor.getInt(isPartnerIndex) != 0;
                        String invitationUri = cursor.isNull(invitationUriIndex) ? null : cursor.getString(invitationUriIndex);
                        Integer verificationStatusValue = cursor.isNull(verificationStatusIndex) ? null : Integer.valueOf(cursor.getInt(verificationStatusIndex));
                        VerificationStatus verificationStatus = verificationStatusValue == null ? null : feedDao.verificationStatusConverter.intToEnum(verificationStatusValue.intValue());
                        String profilePictureUri = cursor.isNull(profilePictureUriIndex) ? null : cursor.getString(profilePictureUriIndex);
                        String partnerWorkspaceIdsJson = cursor.isNull(partnerWorkspaceIdsIndex) ? null : cursor.getString(partnerWorkspaceIdsIndex);
                        feedDao.typeConverter.getClass();
                        List partnerWorkspaceIds = Converters.parseStringList(partnerWorkspaceIdsJson);
                        String departmentId = cursor.isNull(departmentIdIndex) ? null : cursor.getString(departmentIdIndex);
                        if (!cursor.isNull(departmentNameIndex)) {
                            departmentName = cursor.getString(departmentNameIndex);
                        }
                        String claimsJson = cursor.isNull(claimsIndex) ? null : cursor.getString(claimsIndex);
                        feedDao.enumConverter.getClass();
                        // Same argument order as queryAll: isActive and isPartner before leftOnUtc
                        // and position.
                        workspaceEntity2 = new WorkspaceEntity2(id, name, email, joinedOnUtc, isActive, isPartner, leftOnUtc, position, invitationUri, verificationStatus, profilePictureUri, partnerWorkspaceIds, departmentId, departmentName, MediaComponents.parseJsonMap(claimsJson));
                    }
                    return workspaceEntity2;
                } finally {
                    cursor.close();
                    roomSqlQuery.release();
                }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            case 1:
                // This kind keeps its query open while in use and releases it here.
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
