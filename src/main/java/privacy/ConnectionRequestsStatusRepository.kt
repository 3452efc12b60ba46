package privacy

import app.conversation.BlocklistRepository
import app.repository.BlockedUsersRepositoryImpl
import app.repository2.PrivacyRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.first
import nz.co.dravonia.app.infrastructure.models.PrivacyType

/**
 * The privacy screen's load (PrivacyFragment hands it to launchWithState): reads the number of
 * users the signed-in user blocked and the stored discoverability settings, and sets them as the
 * view model's PrivacyViewState. Called as the Function1 of its continuation, like the decompiled
 * suspend lambdas beside it; a failure goes to launchWithState's error action.
 */
class ConnectionRequestsStatusRepository(
    private val viewModel: PrivacyViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?) -> Any? {

    private val load: suspend () -> Unit = {
        viewModel.setState(loadPrivacyViewState(viewModel))
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(continuation: Any?): Any? =
        (load as (Continuation<Unit>) -> Any?).invoke(continuation as Continuation<Unit>)
}

/**
 * The blocked-user count (the stored blocklist row, BlocklistRepository's flow) and the
 * Discoverability control's settings (empty while none is stored).
 */
internal suspend fun loadPrivacyViewState(viewModel: PrivacyViewModel): PrivacyViewState {
    val localDataSource = (viewModel.blocklistRepo as BlockedUsersRepositoryImpl).localDataSource
    val blocklist = (localDataSource as BlocklistRepository).blocklistFlow.first() as app.data.BlocklistEntity?
    val controls = (viewModel.privacyRepo as PrivacyRepository).observeAllPrivacyControls().first()
    val settings = controls.firstOrNull { it.name == PrivacyType.Discoverability }?.settings ?: emptyMap()
    return PrivacyViewState(blocklist?.blockedByMe?.size ?: 0, settings)
}
