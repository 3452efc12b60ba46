/*
 * Builds a PhotoEditViewModel on a camera MediaPagerItem, a MediaFileManager proxy whose every
 * call returns null, and Dispatchers.Unconfined. edit() and undo() invoke wrapped actions on that
 * view model directly. The one test starts collecting eventFlow first, then does two edits and one
 * undo, and checks the count, the state and the events collected.
 */
package app.media2

import android.os.Looper
import app.consent.state.ForgotPasswordEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.infrastructure.models.MediaPagerItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** Drawing on a photo: each edit counts, and undo takes one back and tells the editor. */
@RunWith(RobolectricTestRunner::class)
class DecrementCounterCoroutineTest {
    private val viewModel = PhotoEditViewModel(
        MediaPagerItem(MediaPagerItem.Type.CAMERA, null, "/cache/a.jpg", "", false, true),
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MediaFileManager::class.java)) { _, _, _ -> null } as MediaFileManager,
        Dispatchers.Unconfined)

    @Suppress("UNCHECKED_CAST")
    private suspend fun edit() =
        GuardedViewStateAction(viewModel, PlayerStateContinuation(viewModel, null) as suspend (PhotoEditViewState) -> Unit, null).invoke()

    private suspend fun undo() =
        GuardedViewStateFallback(viewModel, { DecrementCounterCoroutine(viewModel)(it) }, null).invoke()

    @Test
    fun undoingOneOfTwoEditsKeepsThePhotoEdited() = runBlocking {
        val events = mutableListOf<ForgotPasswordEvent>()
        // The collector is launched before any edit so the undo's event is collected; Unconfined
        // starts it at once on this thread.
        val listening = CoroutineScope(Dispatchers.Unconfined).also { it.launch { viewModel.eventFlow.collect { e -> events += e } } }
        // Runs whatever is queued on the main looper before the edits begin.
        shadowOf(Looper.getMainLooper()).idle()

        edit()
        edit()
        undo()

        // Two edits, less the one undone, leave 1.
        assertEquals(1, viewModel.activeCount)
        assertEquals(PhotoEditViewState(false, true), viewModel.state)
        // Exactly one event is expected, the undo's, and nothing from the edits.
        assertEquals(listOf<ForgotPasswordEvent>(UndoEditEvent.INSTANCE), events)
        // Cancels the collector, which would otherwise keep collecting after the test.
        listening.cancel()
    }
}
