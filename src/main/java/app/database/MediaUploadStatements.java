/*
 * Supplies fixed SQL for three MediaUploadEntity writes, picked by the constructor's selector: 0
 * sets the failure flag for a file name, 1 deletes by file name, and any other value deletes every
 * row.
 */
package app.database;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
public final class MediaUploadStatements extends SharedSQLiteStatement {
    // Selects which of the merged statements this instance serves.
    public final int _associatedObject;

    @Override
    public final String createQuery() {
        switch (_associatedObject) {
            case 0:
                return "UPDATE MediaUploadEntity SET failedToUpload = ? WHERE fileName = ?";
            case 1:
                return "DELETE from MediaUploadEntity WHERE fileName = ?";
            default:
                return "DELETE from MediaUploadEntity";
        }
    }

    public MediaUploadStatements(RoomDatabase database, int i) {
        super(database);
        this._associatedObject = i;
    }
}
