/*
 * Streams the image-quality setting into the view model: each change to the settings table re-runs
 * the query and posts a fresh view state.
 */
package app.settings

import androidx.room.CoroutinesRoom
import app.repository2.GeneralSettingsReader
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineScope

public class GeneralSettingsQuery(private val owner: GeneralSettingsViewModel) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope): Unit {
        val reader = owner.repository as GeneralSettingsReader
        // Room re-runs the Callable whenever GeneralSettingsEntity is invalidated, and collect
        // suspends until the calling scope is cancelled.
        CoroutinesRoom.createFlow(
                    reader.database.__db,
                    false,
                    arrayOf("GeneralSettingsEntity"),
                    Callable { reader.isImageQualityHigh() },
                )
                .collect { isHigh ->
                    owner.setState(GeneralSettingsViewState().apply { isImageQualityHigh = isHigh })
                }
    }
}
