/*
 * When run as a suspend function in a TaskScope, submits key to controller once and does not use
 * the scope.
 */
package app.audio

import model.CallController
import tasks.TaskScope

class CameraStateCollector(
    val controller: CallController,
    val key: String,
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        controller.submit(key)
    }
}
