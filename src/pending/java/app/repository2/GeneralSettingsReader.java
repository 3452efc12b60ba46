package app.repository2;

import java.util.TreeMap;

import android.database.Cursor;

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
     * Reads only the first row. An empty table or a zero gives false, and any non-zero value gives
     * true, so null is never returned.
     */
    public final Boolean isImageQualityHigh() {
        GeneralSettingsDaoImpl dao = this.database;
        dao.getClass();
        TreeMap treeMap = M2.O_2.k;
        M2.O_2 roomSQLiteQuery = androidx.lifecycle.o0_2.a(0, "SELECT isImageQualityHigh FROM GeneralSettingsEntity");
        M2.I_2 database = dao.database;
        database.b();
        Cursor cursor = y.g_2.y(database, roomSQLiteQuery, false);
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
            roomSQLiteQuery.d();
        }
    }
}
