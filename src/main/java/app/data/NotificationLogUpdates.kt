package app.data

import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Runs a bound update of the notification log in one transaction, gives the statement back to
 * [statement] and returns the number of rows changed.
 */
fun NotificationLogDatabase.runUpdate(statement: SharedSQLiteStatement, compiled: SupportSQLiteStatement): Int {
    try {
        database.beginTransaction()
        try {
            val changed = compiled.executeUpdateDelete()
            database.setTransactionSuccessful()
            return changed
        } finally {
            database.endTransaction()
        }
    } finally {
        statement.release(compiled)
    }
}
