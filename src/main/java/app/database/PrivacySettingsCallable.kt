package app.database

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query as queryDatabase
import app.data.PrivacyControlsEntity
import converters.Converters
import java.util.concurrent.Callable
import nz.co.dravonia.app.infrastructure.models.PrivacyControls
import nz.co.dravonia.app.infrastructure.models.PrivacyKey
import nz.co.dravonia.app.infrastructure.models.PrivacyType

/**
 * Reads PrivacyControlsEntity rows (name, settings) for the flows of PrivacyControlsRepository.
 * Kind 0 gives every row as a list of [PrivacyControls]; any other kind gives the first row as a
 * [PrivacyControlsEntity], or null when the query matched none. The type name is stored as written
 * by MediaComponents.privacyTypeName and the settings as the JSON of Converters.settingsToJson.
 */
class PrivacySettingsCallable(
    private val dao: PrivacyControlsDao,
    private val query: RoomSQLiteQuery,
    private val kind: Int,
) : Callable<Any?> {

    override fun call(): Any? {
        val cursor = queryDatabase(dao.database, query, false, null)
        try {
            val nameIndex = getColumnIndexOrThrow(cursor, "name")
            val settingsIndex = getColumnIndexOrThrow(cursor, "settings")
            val rows = ArrayList<PrivacyControlsEntity>()
            while (cursor.moveToNext()) {
                @Suppress("UNCHECKED_CAST")
                val settings = Converters.parseMap(cursor.getString(settingsIndex)) as Map<PrivacyKey, Boolean>
                rows.add(PrivacyControlsEntity(PrivacyType.valueOf(cursor.getString(nameIndex)), settings))
            }
            return if (kind == 0) rows.map { PrivacyControls(it.name, it.settings) } else rows.firstOrNull()
        } finally {
            cursor.close()
        }
    }

    /** The flows re-run this callable on every change, so the query is released only with it. */
    protected fun finalize() {
        query.release()
    }
}
