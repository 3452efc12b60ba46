/*
 * Callable that runs a prepared RoomSQLiteQuery and maps every row to a SupportedCountry, for both
 * of its kinds. The kinds read the same seven columns and differ only in when the query is
 * released. Kind 0 releases it after each run, while kind 1 keeps it for further runs and releases
 * it only in finalize. Column positions are looked up by name on each run, so the SELECT may order
 * its columns freely but must include all seven.
 */
package app.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;
import nz.co.dravonia.app.infrastructure.models.SupportedCountry;

public final class SupportedCountryQuery implements Callable {
    /**
     * Its database field is what the query runs against.
     */
    public final AppDatabase2 dao;
    public final int kind;
    public final RoomSQLiteQuery statement;

    public SupportedCountryQuery(AppDatabase2 database2, RoomSQLiteQuery query, int index) {
        this.kind = index;
        this.dao = database2;
        this.statement = query;
    }

    /**
     * Each branch opens a cursor, resolves columns with getColumnIndexOrThrow, which throws when a
     * column is missing, and builds a list presized to the cursor's row count. An empty result
     * gives an empty list.
     */
    public final ArrayList queryCountries() {
        int index = this.kind;
        RoomSQLiteQuery query = this.statement;
        AppDatabase2 database2 = this.dao;
        switch (index) {
            case 0: {
                Cursor queryResult = DBUtil.query(database2.database, query, false, null);
                try {
                    int codeIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "code");
                    int shortNameIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "shortName");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "name");
                    int availableIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "isAvailable");
                    int prefixIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "callingPrefix");
                    int regionIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "dataRegionId");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "id");
                    ArrayList arrayList = new ArrayList(queryResult.getCount());
                    while (queryResult.moveToNext()) {
                        String string = queryResult.getString(codeIndex);
                        String string2 = queryResult.getString(shortNameIndex);
                        String string3 = queryResult.getString(nameIndex);
                        // isAvailable is stored as an integer, and any non-zero value reads as
                        // true.
                        boolean z = queryResult.getInt(availableIndex) != 0;
                        String string4 = queryResult.getString(prefixIndex);
                        // dataRegionId is the only column read with a null check, so a null region
                        // stays null; the other text columns are passed on as the cursor returns
                        // them.
                        String region = queryResult.isNull(regionIndex) ? null : queryResult.getString(regionIndex);
                        SupportedCountry country = new SupportedCountry(string, string2, string3, z, string4, region);
                        // The id is not a constructor argument, so it is set after the object is
                        // built.
                        country.setId(queryResult.getInt(idIndex));
                        arrayList.add(country);
                    }
                    return arrayList;
                } finally {
                    queryResult.close();
                    // Returns the query to Room's pool after one run, after the cursor is closed.
                    query.release();
                }
            }
            default: {
                Cursor queryResult = DBUtil.query(database2.database, query, false, null);
                try {
                    int codeIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "code");
                    int shortNameIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "shortName");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "name");
                    int availableIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "isAvailable");
                    int prefixIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "callingPrefix");
                    int regionIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "dataRegionId");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "id");
                    ArrayList arrayList = new ArrayList(queryResult.getCount());
                    while (queryResult.moveToNext()) {
                        String string = queryResult.getString(codeIndex);
                        String string2 = queryResult.getString(shortNameIndex);
                        String string3 = queryResult.getString(nameIndex);
                        boolean z = queryResult.getInt(availableIndex) != 0;
                        String string4 = queryResult.getString(prefixIndex);
                        String region = queryResult.isNull(regionIndex) ? null : queryResult.getString(regionIndex);
                        SupportedCountry country = new SupportedCountry(string, string2, string3, z, string4, region);
                        country.setId(queryResult.getInt(idIndex));
                        arrayList.add(country);
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed here; the query stays held for another call until
                    // finalize.
                    queryResult.close();
                }
            }
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                return queryCountries();
            }
            default: {
                return queryCountries();
            }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        switch (this.kind) {
            case 1: {
                this.statement.release();
                return;
            }
            default: {
                super.finalize();
                return;
            }
        }
    }
}
