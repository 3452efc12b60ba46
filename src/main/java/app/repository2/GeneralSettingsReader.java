/*
 * Runs a blocking Room query for the stored image-quality setting and turns the first row's value
 * into a Boolean.
 */
package app.repository2;

import java.util.TreeMap;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.database.GeneralSettingsDaoImpl;

/**
 * Reads the image quality flag from the general settings table.
 */
public final class GeneralSettingsReader implements Searchable {

    public final GeneralSettingsDaoImpl database;

    public GeneralSettingsReader(GeneralSettingsDaoImpl database) {
        this.database = database;
    }

    /**
     * Returns true only when the table has a row whose first column is non-zero; an empty table
     * gives false, never null.
     */
    public final Boolean isImageQualityHigh() {
        GeneralSettingsDaoImpl dao = this.database;
        dao.getClass();
        TreeMap treeMap = RoomSQLiteQuery.queryPool;
        RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT isImageQualityHigh FROM GeneralSettingsEntity", 0);
        RoomDatabase database = dao.__db;
        // Room's guard against running this blocking read inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, roomSQLiteQuery, false, null);
        try {
            Boolean bool = null;
            if (cursor.moveToFirst() && cursor.getInt(0) != 0) {
                bool = true;
            } else {
                bool = false;
            }
            return bool;
        } finally {
            cursor.close();
            roomSQLiteQuery.release();
        }
    }
}
