/*
 * Checks that the header view model fills a one-to-one call's header from the conversation it
 * fetches by id, picking the participant who is not the signed-in user. The interactor is a proxy
 * that fails on every method but fetchUser, so the header is shown to need no other call.
 */
package app.videocall

import app.analytics.MediaUrlBuilder
import app.auth2.ConversationInteractor
import kotlinx.coroutines.runBlocking
import environment.AppEnvironment
import nz.co.dravonia.app.infrastructure.models.Conversation
import nz.co.dravonia.app.infrastructure.models.ConversationType
import nz.co.dravonia.app.infrastructure.models.LoggedInUser
import nz.co.dravonia.app.infrastructure.models.Participant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import java.util.Date

/** The in-call header: a one-to-one call shows the other person's name and photo. */
@RunWith(RobolectricTestRunner::class)
class ConversationHeaderViewModelTest {
    private val chat = Conversation(id = "c1", type = ConversationType.Chat, createdOnUtc = Date(0), teamIds = null,
        teamConversationRequester = null, pinnedOnUtc = null, isLeft = false, participants = listOf(
            Participant("me", first = "Sam", last = "Lee", isExternal = false),
            Participant("u2", first = "Ana", last = "Ngata", profilePic = "api/v2/media/p1", isExternal = false)))

    /**
     * Any method called on this throws IllegalStateException naming that method.
     */
    private val unused = Proxy.newProxyInstance(ConversationInteractor::class.java.classLoader,
        arrayOf(ConversationInteractor::class.java)) { _, m, _ -> error("unexpected ${m.name}") } as ConversationInteractor
    private val conversations = object : ConversationInteractor by unused {
        // Answers only for "c1"; any other id gets null.
        override suspend fun fetchUser(conversationId: String) = chat.takeIf { it.id == conversationId }
    }

    @After
    fun signOut() = LoggedInUser.clearUserId()

    @Test
    fun oneToOneCallShowsTheOtherParticipant() = runBlocking {
        // Set before loading, so "me" is taken as the signed-in user and Ana as the other person.
        LoggedInUser.userId = "me"
        val viewModel = ConversationHeaderViewModel(conversations, MediaUrlBuilder())
        viewModel.loadHeader("c1")

        val header = viewModel.headerState.value as ContactVideoCallState
        // The image URL joins the API base, the participant's profilePic path and "?size=Small".
        assertEquals(AppEnvironment.httpConfig.apiUrl + "api/v2/media/p1?size=Small", header.imageUrl)
        assertEquals("Ana" to "Ngata", header.firstName to header.lastName)
    }
}
