/*
 * Runs LeaveConversationAction against an ExternalChatViewModel whose collaborators are
 * null-returning proxies, except the leave interactor. That interactor logs the conversation id
 * and returns the swappable answer. The view model is seeded with a success state, so each test
 * reads back how the action changes that state and the loading flag.
 */
package app.chat.externalchat

import app.auth2.ContactListener
import app.auth2.CreateConversation
import app.auth2.LeaveConversationInteractor
import app.interactor.ExternalChatInteractor
import app.storage.ConversationChangeInteractor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.lang.reflect.Proxy

/** Leaving an external chat from its details: the screen exits, or shows why it could not. */
class LeaveConversationActionTest {
    private val asked = mutableListOf<String>()
    private var answer: Result<Any?> = Result.success(Unit)

    /**
     * Every method of the proxy returns null.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val viewModel = ExternalChatViewModel(unused<ContactListener>(), unused<ExternalChatInteractor>(),
        unused<CreateConversation>(), unused<ConversationChangeInteractor>(),
        object : LeaveConversationInteractor {
            override suspend fun leaveConversation(conversationId: String): Result<Any?> {
                asked += conversationId
                return answer
            }
        }).also {
        // A seeded success state gives the action something to update. The first test checks that
        // isAdmin still reads true afterwards, so leaving keeps the rest of this state.
        it.externalChatDetailsState =
            ExternalChatDetailsSuccessState(true, null, emptyList<Any>(), null, "u1", false, false, null, null)
    }

    @Test
    fun leavingExitsTheScreen() = runBlocking {
        LeaveConversationAction(viewModel, "c9").invoke()

        val state = viewModel.currentState as ExternalChatDetailsSuccessState
        // The id handed to the action is the one passed to the interactor.
        assertEquals(listOf("c9"), asked)
        assertTrue(state.isToExitScreen)
        assertTrue(state.isAdmin)
        assertNull(state.dialogToShow)
        // Loading is false after the call, both here and after a failed leave.
        assertFalse(viewModel.isLoading.value as Boolean)
    }

    @Test
    fun aFailedLeaveStaysAndShowsTheError() = runBlocking {
        val failure = IllegalStateException("offline")
        // Swapping answer makes the next leave fail with this exception, which the state must hold
        // as is.
        answer = Result.failure(failure)
        LeaveConversationAction(viewModel, "c9").invoke()

        val state = viewModel.currentState as ExternalChatDetailsSuccessState
        assertFalse(state.isToExitScreen)
        assertEquals(ExternalChatDialog.FailedToLeaveExternalChatDialog, state.dialogToShow)
        assertEquals(failure, state.leaveExternalChatException)
        assertFalse(viewModel.isLoading.value as Boolean)
    }
}
