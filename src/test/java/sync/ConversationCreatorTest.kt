/*
 * Signs a user in on a backend marked unreachable, then creates a case conversation through the
 * CreateConversation interactor that the app graph hands out as contactSyncServiceProvider. It
 * checks the stored conversation: type and subject, the patient fields with surrounding spaces
 * trimmed, and the participants, where only the signed-in user holds the Administrator role. It
 * then counts the one-time sync work queued under ConversationAndMessageSyncWorker's class name,
 * leaving out periodic work tagged ConversationChangeWorker.
 */
package sync

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.auth2.CreateConversation
import app.inject.AppComponent
import app.repository2.ConversationRepository
import app.repository2.LoginStatusRepository
import kotlinx.coroutines.runBlocking
import nz.co.dravonia.app.CoreApplication
import nz.co.dravonia.app.infrastructure.models.ConversationType
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.ParticipantRole
import nz.co.dravonia.app.infrastructure.models.PatientData
import nz.co.dravonia.app.infrastructure.models.Token
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.ui.service.worker.ConversationAndMessageSyncWorker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDate
import start.TestBackend

/** Create conversation (subject + patient details): the form's case conversation, with the backend out of reach, is kept on the device and its creation queued. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class ConversationCreatorTest {
    private val app = ApplicationProvider.getApplicationContext<CoreApplication>()
    private val graph = app.generatedComponent() as AppComponent

    @Test
    fun caseConversationIsStoredWithItsPatientAndQueuedWhenOffline() = runBlocking {
        // Set before login and creation, so the create call cannot reach the server and has to
        // store the conversation locally and queue its creation.
        TestBackend.get().reachable = false
        (graph.loginStatusRepositoryProvider.get() as LoginStatusRepository)
            .login(UserInfo(userId = "me", firstName = "Mia", lastName = "Ray", features = null), Token("access", 3600, "Bearer", "refresh"))
        // The interactor the create-conversation form's presenter is given (HiltBaseFragment).
        val creator = graph.contactSyncServiceProvider.get() as CreateConversation
        val ann = Participant("ann", first = "Ann", last = "Lee", isExternal = false)

        // The uid and first name carry spaces on purpose: " AB123 " must come back as "AB123". The
        // trailing !! fails the test if no id is returned.
        val id = creator.createCaseConversation(listOf(ann), "Knee review",
            PatientData(uid = " AB123 ", firstName = " Tom ", lastName = "Hart", gender = "Male", dateOfBirth = LocalDate.of(1980, 3, 5)), null, null)!!

        val stored = (graph.conversationRepository.get() as ConversationRepository).getLocalConversation(id)!!
        assertEquals(ConversationType.Case to "Knee review", stored.type to stored.name)
        assertEquals(listOf("AB123", "Tom", "Hart", "Male", LocalDate.of(1980, 3, 5)),
            stored.patientData!!.let { listOf(it.uid, it.firstName, it.lastName, it.gender, it.dateOfBirth) })
        // Roles other than Administrator are mapped to null, so the check holds whatever role the
        // invited participant gets, as long as it is not Administrator.
        assertEquals(mapOf("ann" to null, "me" to ParticipantRole.Administrator),
            stored.participants!!.associate { it.userId to it.role?.takeIf { role -> role == ParticipantRole.Administrator } })
        // The one-time sync that retries the creation (the periodic one is tagged ConversationChangeWorker).
        val queued = WorkManager.getInstance(app as Context).getWorkInfosByTag(ConversationAndMessageSyncWorker::class.java.name).get()
        // Exactly one queued item may lack the periodic tag; none or a second enqueue fails the
        // test.
        assertEquals(1, queued.count { "ConversationChangeWorker" !in it.tags })
    }
}
