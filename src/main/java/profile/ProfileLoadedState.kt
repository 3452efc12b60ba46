package profile

import kotlinx.coroutines.flow.FlowCollector
import nz.co.dravonia.app.infrastructure.models.SupportedCountry
import nz.co.dravonia.app.infrastructure.models.UserInfo

/**
 * The signed-in user's own profile as ProfileStateCollector2 draws it: the stored user info, the hint of the
 * preferred-name field and whether the add-workspace row shows. It is the profile screen's loaded state, so the
 * profile actions (GuardedProfileAction) run while it is shown.
 */
class ProfileLoadedState(
    @JvmField val userInfo: UserInfo?,
    @JvmField val hint: String?,
    @JvmField val showAddWorkspace: Boolean,
) : ProfileViewState(userInfo?.userId.orEmpty())

/**
 * Makes the profile's state from LoadCountriesCoroutine's three sources: the stored user info, the supported countries
 * and whether the user's limits allow creating a workspace. The hint names the user's country when it is supported.
 */
class CountryInfoTransform : suspend (UserInfo?, Any?, Boolean) -> ProfileLoadedState {
    override suspend fun invoke(userInfo: UserInfo?, countries: Any?, canCreateWorkspace: Boolean) =
        ProfileLoadedState(
            userInfo,
            (countries as List<SupportedCountry>).firstOrNull { it.code.equals(userInfo?.countryCode, ignoreCase = true) }?.name,
            canCreateWorkspace,
        )
}

/** Hands each profile state of LoadCountriesCoroutine to the profile view model. */
class CountryInfoCollector(private val viewModel: ProfileViewModel) : FlowCollector<ProfileLoadedState> {
    override suspend fun emit(value: ProfileLoadedState) {
        viewModel.setState(value)
    }
}
