package app.settings

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.repository2.GeneralSettingsReader
import app.tasks.TaskRunner
import kotlinx.coroutines.CoroutineScope

public class GeneralSettingsQuery(private val owner: GeneralSettingsViewModel) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope): Unit {
        // Throws ClassCastException if the repository is not a GeneralSettingsReader.
        val dao = (owner.repository as GeneralSettingsReader).dao

        val _statement =
                RoomSQLiteQuery.acquire(
                        "SELECT isImageQualityHigh FROM GeneralSettingsEntity",
                        0,
                )
        // The query re-runs each time GeneralSettingsEntity is invalidated. collect suspends until
        // the calling scope is cancelled.
        CoroutinesRoom.createFlow(
                    dao.database,
                    false,
                    arrayOf("GeneralSettingsEntity"),
                    TaskRunner(23, dao, _statement),
                )
                .collect(FlowValueCollector(23, owner))
    }
}
