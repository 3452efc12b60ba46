package app.contacts4

import androidx.lifecycle.ViewModel
import app.auth2.ContactSyncService
import app.auth2.MessageListener
import app.auth2.TeamInteractor
import app.storage.GetCurrentLoginUserInteractor
import nz.co.dravonia.app.infrastructure.utils.FlagHolder

/**
 * The share screen's view model as the graph builds it (ViewModelFactory2, index 48). Its
 * continuations read [teamInteractor] (the team repository behind it) and [loginUserInteractor].
 */
class ParticipantShareViewModel(
    val teamInteractor: TeamInteractor,
    val loginUserInteractor: GetCurrentLoginUserInteractor,
    val contactSyncService: ContactSyncService,
    val messageListener: MessageListener,
    val analytics: FlagHolder,
) : ViewModel()
