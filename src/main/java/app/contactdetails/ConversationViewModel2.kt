/*
 * Holds the contact details screen state and the repositories its actions need. Blocking, loading
 * and starting a conversation work on the current ContactDetailsViewState and do nothing or fall
 * back while the state is still loading; results reach the fragment as new states or as events.
 */
package app.contactdetails

import androidx.lifecycle.viewModelScope
import app.consent.state.ViewState
import app.consent.state.ViewStateLoading
import app.database.ConversationRepository
import app.device.error.BlockedUsersRepository
import app.repository2.ContactRepository
import app.repository2.LoginStatusRepository
import app.storage.NetworkStatusInteractor
import app.conversation4.ViewStateProvider
import app.ui.viewmodel.BaseViewModel
import app.auth2.ContactSyncService
import app.repository2.WorkspaceRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import nz.co.dravonia.app.infrastructure.models.LoggedInUser
import nz.co.dravonia.app.infrastructure.models.Participant
import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel
import nz.co.dravonia.app.infrastructure.utils.ConversationUtils

class ConversationViewModel2(
  val conversationDao: ConversationRepository,
  val createConversationInteractor: ContactSyncService,
  val workspaceRepo: WorkspaceRepository,
  val contactRepository: ContactRepository,
  val blockedUsersRepository: BlockedUsersRepository,
  loginStatusRepo: LoginStatusRepository,
  val networkStatusInteractor: NetworkStatusInteractor,
  private val coroutineContext: CoroutineDispatcher
) :
  BaseViewModel(ViewStateLoading(), coroutineContext) {

  /**
   * The injected dispatcher; callers launch on it through viewModel.dispatcher.
   */
  override fun getDispatcher(): CoroutineDispatcher = coroutineContext

  fun toggleBlocked(blocked: Boolean) {
    // Any failure inside, including from the state supplier, goes to blockError instead of
    // escaping the coroutine.
    viewModelScope.launch(coroutineContext) {
      // Only loaded contact details are updated; before that the state supplier emits.
      try {
        val state = stateFlow.value
        if (state is ContactDetailsViewState) {
          blockToggle(state, this@ConversationViewModel2, blocked)
        } else {
          emitFromSupplier(ViewStateProvider(this@ConversationViewModel2, 7))
        }
      } catch (throwable: Throwable) {
        blockError(throwable, this@ConversationViewModel2)
      }
    }
  }

  suspend fun startConversation() {
    val contact = getState() as? ContactDetailsViewState ?: return
    val participantId = contact.contact.toParticipant().userId
    // The key is built from the contact's user id and the logged-in user's id and is used to look
    // up an existing conversation.
    val conversationParticipant = ConversationUtils.buildSortedUserKey(participantId, LoggedInUser.userId)

    val databaseEntity = conversationDao.fetchConversation(conversationParticipant)
    val conversation =
      databaseEntity?.toDomainModel()

    val conversationId = if (null == conversation) {
      val participants = arrayListOf<Participant>(contact.contact.toParticipant())
      createConversation(interactor = createConversationInteractor, participants = participants)
    } else conversation.id!!

    // When creation yields no id, no navigation event is sent.
    if (conversationId != null) {
      sendEvent(NavigateToConversation(conversationId))
    }
  }

  fun setBlocked(block: Boolean) {
    // Ignored until details are loaded; the contact and network flag are carried over unchanged.
    val currentState = (getState() as? ContactDetailsViewState) ?: return
    setState(
      ContactDetailsViewState(
        currentState.contact,
        block,
        currentState.isInMyNetwork,
      ),
    )
  }

  suspend fun updateBlockStatus(isLoading: Boolean) {

    // The fragment shows the block loading view while true and the block view otherwise.
    sendEvent(BlockLoadingState(isLoading))
  }
}
