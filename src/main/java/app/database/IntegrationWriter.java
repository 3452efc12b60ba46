/*
 * Binds IntegrationEntity values for one of two statements, chosen by kind. Kind 0 deletes the row
 * with the entity's id, and any other kind rewrites every column of the row whose id matches. bind
 * only casts and forwards to bindValues, so kind decides both the SQL and the bound parameters.
 */
package app.database;

import androidx.room.EntityDeletionOrUpdateAdapter;
import app.data.IntegrationEntity;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class IntegrationWriter extends EntityDeletionOrUpdateAdapter {
    public final int kind;

    public IntegrationWriter(RoomDatabase db, int kind) {
        super(db);
        this.kind = kind;
    }

    public final void bindValues(SupportSQLiteStatement stmt, IntegrationEntity value) {
        switch (kind) {
            case 0:
                stmt.bindString(1, value.id);
                return;
            default:
                stmt.bindString(1, value.id);
                stmt.bindString(2, value.name);

                String description = value.description;
                // A null description is bound as SQL NULL; the other fields go through bindString
                // with no null check.
                if (description == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, description);
                }

                stmt.bindString(4, value.type);
                stmt.bindString(5, value.companyId);
                stmt.bindString(6, value.companyName);
                // The seventh parameter is the WHERE id, bound from the same id as the SET clause,
                // so the row is updated in place and keeps its id.
                stmt.bindString(7, value.id);
                return;
        }
    }

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM `IntegrationEntity` WHERE `id` = ?";
            default:
                return "UPDATE OR ABORT `IntegrationEntity` SET `id` = ?,`name` = ?,`description` = ?,`type` = ?,`companyId` = ?,`companyName` = ? WHERE `id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (kind) {
            case 0:
                bindValues(statement, (IntegrationEntity) obj);
                return;
            default:
                bindValues(statement, (IntegrationEntity) obj);
                return;
        }
    }
}
