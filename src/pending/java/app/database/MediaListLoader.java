/*
 * Reads every row of a media-upload query into a list of MediaUploadEntity, each wrapping a
 * MediaDetails built from the file-related columns. call delegates to loadMediaList, which
 * switches on `variant`. Both branches open the cursor through QueryRunner, map the same 19 named
 * columns the same way, and close the cursor and release the query in a finally block. An empty
 * result gives an empty list, while a row with a NULL `createdOn` fails the whole load.
 */
package app.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import converters.DataConverters;
import cursors.CursorColumns;
import app.data.MediaUploadEntity;
import app.invalidation.RoomSqlQuery;
import nz.co.dravonia.app.ui.camera.MediaDetails;
import app.tasks.QueryRunner;
import timeutil.CalendarDay;

public final class MediaListLoader implements Callable {
    /**
     * Fixed at construction; 0 selects the first branch of loadMediaList and any other value
     * selects the second. Both branches produce the same list.
     */
    public final int variant;
    public final TransactionRunner transactionRunner;
    /**
     * Released by loadMediaList after one run, so each loader instance is meant to load once.
     */
    public final RoomSqlQuery roomSqlQuery;

    public MediaListLoader(TransactionRunner transactionRunner, RoomSqlQuery roomSqlQuery, int i) {
        this.variant = i;
        this.transactionRunner = transactionRunner;
        this.roomSqlQuery = roomSqlQuery;
    }

    /**
     * Returns an ArrayList with one entity per row, in cursor order.
     */
    public final ArrayList loadMediaList() {
        int i = this.variant;
        // Used in the first branch as the `deleteAfterUpload` flag. It starts at 1, is cleared to
        // 0 when the column is 0, and is reset to 1 after each row so that one row's value does
        // not carry into the next. For example, column values 0 then 7 give false then true.
        int i14 = 1;
        RoomSqlQuery roomSqlQuery = this.roomSqlQuery;
        TransactionRunner transactionRunner = this.transactionRunner;
        switch (i) {
            case 0:
                Cursor queryResult = QueryRunner.query(transactionRunner.database, roomSqlQuery, false);
                try {
                    // Indices are looked up by column name, so the SELECT may list the columns in
                    // any order.
                    int up = CursorColumns.indexOf(queryResult, "name");
                    int up2 = CursorColumns.indexOf(queryResult, "createdOn");
                    int up3 = CursorColumns.indexOf(queryResult, "creatorId");
                    int up4 = CursorColumns.indexOf(queryResult, "consentId");
                    int up5 = CursorColumns.indexOf(queryResult, "uid");
                    int up6 = CursorColumns.indexOf(queryResult, "firstName");
                    int up7 = CursorColumns.indexOf(queryResult, "lastName");
                    int up8 = CursorColumns.indexOf(queryResult, "dob");
                    int up9 = CursorColumns.indexOf(queryResult, "gender");
                    int up10 = CursorColumns.indexOf(queryResult, "failedToUpload");
                    int up11 = CursorColumns.indexOf(queryResult, "isEncrypted");
                    int up12 = CursorColumns.indexOf(queryResult, "conversationId");
                    int up13 = CursorColumns.indexOf(queryResult, "fileName");
                    int up14 = CursorColumns.indexOf(queryResult, "filePath");
                    int up15 = CursorColumns.indexOf(queryResult, "importFilePath");
                    int up16 = CursorColumns.indexOf(queryResult, "description");
                    int imported = CursorColumns.indexOf(queryResult, "imported");
                    int deleteAfterUpload = CursorColumns.indexOf(queryResult, "deleteAfterUpload");
                    int order = CursorColumns.indexOf(queryResult, "order");
                    // Presized to the cursor's row count, since every row adds exactly one
                    // element.
                    ArrayList arrayList = new ArrayList(queryResult.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row,
                    // including the first.
                    while (queryResult.moveToNext()) {
                        String string = queryResult.getString(up);
                        Long l = queryResult.isNull(up2) ? null : queryResult.getLong(up2);
                        transactionRunner.dateConverter.getClass();
                        Date answer = DataConverters.toDate(l);
                        // One NULL `createdOn` aborts the whole list with IllegalStateException,
                        // and rows already mapped are discarded.
                        if (answer == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        // `creatorId`, `fileName` and `filePath` are read without null checks,
                        // unlike the nullable columns around them.
                        String string2 = queryResult.getString(up3);
                        String string3 = queryResult.isNull(up4) ? null : queryResult.getString(up4);
                        String string4 = queryResult.isNull(up5) ? null : queryResult.getString(up5);
                        String string5 = queryResult.isNull(up6) ? null : queryResult.getString(up6);
                        String string6 = queryResult.isNull(up7) ? null : queryResult.getString(up7);
                        // Date of birth is stored as a long and becomes a CalendarDay only when
                        // present. The `enumConverter.getClass()` call only guards against a null
                        // converter field, and the conversion goes through the static
                        // CalendarDay.fromLong.
                        Number dateAnswer = queryResult.isNull(up8) ? null : queryResult.getLong(up8);
                        transactionRunner.enumConverter.getClass();
                        CalendarDay date = dateAnswer != null ? CalendarDay.fromLong(dateAnswer.longValue()) : null;
                        String string7 = queryResult.isNull(up9) ? null : queryResult.getString(up9);
                        // Integer flags map to booleans as non-zero; here these are
                        // `failedToUpload` and `isEncrypted`.
                        boolean z = queryResult.getInt(up10) != 0;
                        boolean z2 = queryResult.getInt(up11) != 0;
                        String string8 = queryResult.isNull(up12) ? null : queryResult.getString(up12);
                        String string9 = queryResult.getString(up13);
                        String string10 = queryResult.getString(up14);
                        String string11 = queryResult.isNull(up15) ? null : queryResult.getString(up15);
                        String string12 = queryResult.isNull(up16) ? null : queryResult.getString(up16);
                        boolean z3 = queryResult.getInt(imported) != 0;
                        if (queryResult.getInt(deleteAfterUpload) == 0) {
                            i14 = 0;
                        }
                        // The file columns plus `imported`, the delete flag and `order` go into
                        // MediaDetails. The remaining columns go into the MediaUploadEntity
                        // constructor in its own order, which differs from the cursor's column
                        // order.
                        arrayList.add(new MediaUploadEntity(string, new MediaDetails(string9, string10, string11, string12, z3, i14 != 0, queryResult.getInt(order)), answer, string2, string3, string4, string5, string6, date, string7, z, z2, string8));
                        i14 = 1;
                    }
                    return arrayList;
                } finally {
                    // Runs after a normal return or any exception: the cursor is closed first,
                    // then the query is released.
                    queryResult.close();
                    roomSqlQuery.release();
                }
            default:
                // Same mapping as the first branch, with the boolean and nullable conversions
                // written out as explicit if/else.
                Cursor queryResult2 = QueryRunner.query(transactionRunner.database, roomSqlQuery, false);
                try {
                    // Field indexing.
                    int up = CursorColumns.indexOf(queryResult2, "name");
                    int up2 = CursorColumns.indexOf(queryResult2, "createdOn");
                    int up3 = CursorColumns.indexOf(queryResult2, "creatorId");
                    int up4 = CursorColumns.indexOf(queryResult2, "consentId");
                    int up5 = CursorColumns.indexOf(queryResult2, "uid");
                    int firstNameInd = CursorColumns.indexOf(queryResult2, "firstName"); // firstName
                    int lastNameInd = CursorColumns.indexOf(queryResult2, "lastName"); // lastName
                    int dobInd = CursorColumns.indexOf(queryResult2, "dob"); // dob
                    int genderInd = CursorColumns.indexOf(queryResult2, "gender"); // gender
                    int failedToUploadInd = CursorColumns.indexOf(queryResult2, "failedToUpload"); // failedToUpload
                    int up10 = CursorColumns.indexOf(queryResult2, "isEncrypted");
                    int up11 = CursorColumns.indexOf(queryResult2, "conversationId");
                    int up12 = CursorColumns.indexOf(queryResult2, "fileName");
                    int up13 = CursorColumns.indexOf(queryResult2, "filePath");
                    int up14 = CursorColumns.indexOf(queryResult2, "importFilePath");
                    int up15 = CursorColumns.indexOf(queryResult2, "description");
                    int importedInd = CursorColumns.indexOf(queryResult2, "imported"); // imported
                    int deleteAfterUploadInd = CursorColumns.indexOf(queryResult2, "deleteAfterUpload"); // deleteAfterUpload
                    int orderInd = CursorColumns.indexOf(queryResult2, "order");

                    // Presized to the row count and returned empty if the cursor has no rows.
                    ArrayList arrayList = new ArrayList(queryResult2.getCount());
                    while (queryResult2.moveToNext()) { // iterating over the rows.
                        String string = queryResult2.getString(up);
                        Long l = queryResult2.isNull(up2) ? null : queryResult2.getLong(up2);
                        transactionRunner.dateConverter.getClass();
                        Date answer = DataConverters.toDate(l);
                        if (answer == null) {
                            // As in the first branch, a missing creation date fails the entire
                            // list rather than skipping the row.
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        String string2 = queryResult2.getString(up3);
                        String string3;
                        if (queryResult2.isNull(up4)) {
                            string3 = null;
                        } else {
                            string3 = queryResult2.getString(up4);
                        }
                        String string4 = queryResult2.isNull(up5) ? null : queryResult2.getString(up5);
                        String string5 = queryResult2.isNull(firstNameInd) ? null : queryResult2.getString(firstNameInd);
                        String string6 = queryResult2.isNull(lastNameInd) ? null : queryResult2.getString(lastNameInd);

                        Number dateAnswer;
                        if (queryResult2.isNull(dobInd)) {
                            dateAnswer = null;
                        } else {
                            dateAnswer = queryResult2.getLong(dobInd);
                        }
                        transactionRunner.enumConverter.getClass();
                        // A NULL `dob` stays null, and any stored long is handed to
                        // CalendarDay.fromLong without range checks here.
                        CalendarDay date = dateAnswer != null ? CalendarDay.fromLong(dateAnswer.longValue()) : null;

                        String string7 = queryResult2.isNull(genderInd) ? null : queryResult2.getString(genderInd);
                        boolean z = queryResult2.getInt(failedToUploadInd) != 0;
                        boolean z2 = queryResult2.getInt(up10) != 0;
                        String string8 = queryResult2.isNull(up11) ? null : queryResult2.getString(up11);
                        String string9 = queryResult2.getString(up12);
                        String string10 = queryResult2.getString(up13);
                        String string11;
                        if (queryResult2.isNull(up14)) {
                            string11 = null;
                        } else {
                            string11 = queryResult2.getString(up14);
                        }
                        String string12;
                        if (queryResult2.isNull(up15)) {
                            string12 = null;
                        } else {
                            string12 = queryResult2.getString(up15);
                        }
                        boolean z3;
                        if (queryResult2.getInt(importedInd) != 0) {
                            z3 = true;
                        } else {
                            z3 = false;
                        }
                        boolean z4;
                        // Computed fresh for each row, so it needs no reset, unlike the shared
                        // flag in the first branch.
                        if (queryResult2.getInt(deleteAfterUploadInd) != 0) {
                            z4 = true;
                        } else {
                            z4 = false;
                        }
                        int orderInt = queryResult2.getInt(orderInd);
                        // The argument order matches the first branch: fileName, filePath,
                        // importFilePath, description, imported, deleteAfterUpload, order.
                        MediaDetails mediaDetails = new MediaDetails(string9, string10, string11, string12, z3, z4, orderInt);
                        MediaUploadEntity mediaUploadEntity = new MediaUploadEntity(string, mediaDetails, answer, string2, string3, string4, string5, string6, date, string7, z, z2, string8);
                        arrayList.add(mediaUploadEntity);
                    }
                    return arrayList;
                } finally {
                    // Closes and releases on every exit path from this branch, including the
                    // IllegalStateException thrown above.
                    queryResult2.close();
                    roomSqlQuery.release();
                }
        }
    }

    @Override
    public final Object call() {
        int i = variant;
        switch (i) {
            case 0:
                return loadMediaList();
            default:
                return loadMediaList();
        }
    }
}
