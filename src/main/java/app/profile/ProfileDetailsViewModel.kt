package app.profile

import app.database.AppDatabase2
import app.repository2.SessionMarker
import app.storage.Logger2
import app.storage.NetworkStatusInteractor
import kotlinx.coroutines.CoroutineDispatcher
import nz.co.dravonia.app.infrastructure.utils.FlagHolder
import profile.ProfileViewModel

/**
 * The profile view model under the name the graph builds it (ViewModelFactory2, index 64): the same
 * six bindings as the profile screens' [ProfileViewModel], which it is, so the screens get the
 * factory's instance.
 */
class ProfileDetailsViewModel(
    userInfoRepo: SessionMarker,
    database: AppDatabase2,
    analytics: FlagHolder,
    logger: Logger2,
    networkStatusInteractor: NetworkStatusInteractor,
    ioDispatcher: CoroutineDispatcher,
) : ProfileViewModel(userInfoRepo, database, analytics, logger, networkStatusInteractor, ioDispatcher)
