/*
 * Unit-tests ConversationDetailsViewModel against hand-written fakes rather than real screens. The
 * change interactor records every participant and role update it receives and fails every role
 * update; the leave interactor returns whatever leaveResult holds when called; each other
 * dependency is a proxy that answers every call with null. The view model is bound to conversation
 * "c1" when built, and every test reads its values straight after the call it makes, so each
 * expects that call's work to be done when it returns.
 */
package app.conversation4

import app.auth2.ContactListener
import app.auth2.ConversationInteractor
import app.auth2.CreateConversation
import app.auth2.LeaveConversationInteractor
import app.storage.ConversationChangeInteractor
import app.storage.NetworkStatusInteractor
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.ParticipantRole
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.utils.Marker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/** Conversation details actions: leave, roles and participants. */
@RunWith(RobolectricTestRunner::class)
class ConversationDetailsViewModelTest {
    /**
     * One entry per updateParticipantRoles call, in call order, each the list of participants that
     * call sent.
     */
    private val sentRoles = mutableListOf<List<Participant>>()
    private val sentChanges = mutableListOf<Pair<List<Participant>, List<Participant>>>()
    /**
     * Succeeds unless a test sets a failure before asking to leave.
     */
    private var leaveResult: Result<Any?> = Result.success(Unit)

    private val changes = object : ConversationChangeInteractor {
        override suspend fun updateParticipants(conversationId: String, addedParticipants: List<Participant>,
                                                removedParticipants: List<Participant>) {
            sentChanges += addedParticipants to removedParticipants
        }
        override suspend fun updateParticipantRoles(conversationId: String, participants: List<Participant>): Result<Any?> {
            sentRoles += participants
            // Every role update fails, so each one should end with the view model reporting an
            // error.
            return Result.failure(IllegalStateException("offline"))
        }
        override suspend fun renameConversation(conversationId: String, name: String) = Result.success<Any?>(Unit)
        override suspend fun updatePatientData(conversationId: String, data: PatientData, allowSyncLater: Boolean) =
            Result.success<Any?>(Unit)
    }

    /**
     * A JDK proxy that returns null for every method; a method with a primitive return type would
     * throw on that null, so it only suits dependencies these tests do not need answers from.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private val viewModel = ConversationDetailsViewModel(
        unused<ConversationInteractor>(),
        object : LeaveConversationInteractor {
            override suspend fun leaveConversation(conversationId: String) = leaveResult
        },
        changes, unused<ContactListener>(), unused<CreateConversation>(), unused<NetworkStatusInteractor>(),
        unused<Marker>(),
    ).also { it.conversationId = "c1" }

    /**
     * Ana starts as a contributor, so the first setAdmin call is a real change of role.
     */
    private val ana = Participant("u1", first = "Ana", role = ParticipantRole.Contributor, isExternal = false)

    @Test
    fun failedLeaveIsReportedAndTheDialogsClose() = runBlocking {
        leaveResult = Result.failure(IllegalStateException("no network"))
        // Set to true first so the test can see the failed leave turn it back off.
        viewModel.isLeaving.value = true
        viewModel.leaveConversation()

        assertTrue(viewModel.hasError.value)
        assertFalse(viewModel.isLeaving.value)
        assertFalse(viewModel.loadingState.value)
    }

    @Test
    fun makingAnAdminSendsTheAdministratorRole() = runBlocking {
        viewModel.setAdmin(ana, true)
        // Each call sends a list of one participant; the first carries the administrator role, the
        // second the contributor role.
        viewModel.setAdmin(ana, false)

        assertEquals(ParticipantRole.Administrator, sentRoles[0].single().role)
        assertEquals(ParticipantRole.Contributor, sentRoles[1].single().role)
        assertTrue(viewModel.hasError.value)
    }

    @Test
    fun removingSendsOnlyARemoval() = runBlocking {
        viewModel.removeParticipant(ana)
        // Exactly one update is expected, with nobody added and only Ana removed.
        assertEquals(emptyList<Participant>() to listOf(ana), sentChanges.single())
    }
}
