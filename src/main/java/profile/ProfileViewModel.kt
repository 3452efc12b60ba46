package profile

import app.auth.session.UserStatusTracker
import app.consent.state.ViewStateLoading
import app.database.AppDatabase2
import app.repository2.SessionMarker
import app.repository2.UserInfoRepository
import app.storage.Logger2
import app.storage.NetworkStatusInteractor
import app.ui.viewmodel.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import nz.co.dravonia.app.infrastructure.utils.FlagHolder

/**
 * The view model of the signed-in user's own profile screen (ProfileFragment and its actions and
 * collectors). It takes the six bindings the graph hands the profile view model (ViewModelFactory2,
 * index 64, built there under the name `app.profile.ProfileDetailsViewModel`): the user info
 * repository (bound as SessionMarker), the supported-country DAO, the analytics flag holder, the
 * user limits tracker (bound as Logger2), the network status and the IO dispatcher.
 *
 * The screen starts in the loading state; the profile steps read the stored user info, the
 * supported countries and the user's limits through the members below.
 */
open class ProfileViewModel(
    sessionMarker: SessionMarker,
    /** The supported-country DAO (LoadCountriesCoroutine queries SupportedCountry through it). */
    val supportedCountryDao: AppDatabase2,
    val analytics: FlagHolder,
    limitsTracker: Logger2,
    /** Whether the device is online; the screen checks it before calls that need the server. */
    val networkStatusRepo: NetworkStatusInteractor,
    private val ioDispatcher: CoroutineDispatcher,
) : BaseViewModel(ViewStateLoading.instance, ioDispatcher) {

    /** The signed-in user's info; the graph hands the repository out as a SessionMarker. */
    val userInfoRepo: UserInfoRepository = sessionMarker as UserInfoRepository

    /** The same repository, under the name the profile actions read. */
    val userInfoRepository: UserInfoRepository
        get() = userInfoRepo

    /** The user's limits (the graph binds the tracker as a Logger2). */
    val userStatusTracker: UserStatusTracker = limitsTracker as UserStatusTracker

    override fun getDispatcher(): CoroutineDispatcher = ioDispatcher
}
