package app.profile

import androidx.lifecycle.ViewModel
import app.database.AppDatabase2
import app.repository2.SessionMarker
import app.storage.Logger2
import app.storage.NetworkStatusInteractor
import kotlinx.coroutines.CoroutineDispatcher
import nz.co.dravonia.app.infrastructure.utils.FlagHolder

/**
 * The profile details view model as the graph builds it (ViewModelFactory2, index 64). No screen of
 * the tree reads it.
 */
class ProfileDetailsViewModel(
    val userInfoRepo: SessionMarker,
    val database: AppDatabase2,
    val analytics: FlagHolder,
    val logger: Logger2,
    val networkStatusInteractor: NetworkStatusInteractor,
    val ioDispatcher: CoroutineDispatcher,
) : ViewModel()
