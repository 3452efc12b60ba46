/*
 * Coordinates session actions across the API, device registration service, preferences, user info
 * cache and token store. Setting do-not-disturb needs connectivity; it calls the API and, on
 * success, writes the returned end time into the cached user info. PIN sign-in first updates
 * device status. Only when that succeeds does it switch the login preferences to PIN and save the
 * FCM token, keyed by the PIN and user id.
 */
package sync

import app.network.CeloApiService
import app.repository2.SessionMarker
import app.device.error.SetPinException
import app.auth2.EmptyResult
import app.auth2.FetchResult
import app.auth2.FailureResult
import domain.SessionInteractor
import nz.co.dravonia.app.infrastructure.interactors.NoInternetException
import nz.co.dravonia.app.infrastructure.models.DoNotDisturbValue
import nz.co.dravonia.app.infrastructure.models.request.DoNotDisturbRequest
import nz.co.dravonia.app.infrastructure.models.response.DoNotDisturbResponse
import app.repository2.ActivityRouter
import app.repository2.NetworkStatusRepository
import app.repository2.TokenRepository
import app.repository2.UserInfoRepository
import preferences.DeviceSettingsProvider
import app.conversation6.ServiceRefHolder
import app.device.error.DeviceRegistrationService

/**
 * Interactor related to user session-related functionalities.
 * This class is responsible for managing PIN, DND, and
 * managing user authentication states.
 */
class UserSessionInteractor(
    private val prefs: DeviceSettingsProvider,
    private val api: CeloApiService,
    val userRepository: UserInfoRepository,
    private val dataStore: ServiceRefHolder,
    val authState: ActivityRouter,
    private val tokenRepository: TokenRepository,
    private val authService: DeviceRegistrationService,
    private val networkStatusRepository: NetworkStatusRepository,
) : SessionInteractor {

    override suspend fun getAccessToken(): String? = tokenRepository.getToken()?.accessToken

    override suspend fun setDoNotDisturb(dndValue: DoNotDisturbValue): Result<DoNotDisturbResponse> {
        val request = DoNotDisturbRequest(dndValue.minutes)
        if (!networkStatusRepository.isConnected()) {
            return Result.failure(NoInternetException())
        }

        // runCatching turns any exception thrown by the API call into a failed Result, which is
        // returned to the caller unchanged.
        val result = runCatching { api.setDoNotDisturb(request) }

        if (result.isFailure) {
            return result
        }

        val response = result.getOrThrow()
        // When no user info is available, the cache is left alone but the API success is still
        // returned.
        userRepository.getUserInfoOrRefresh()?.apply {
            doNotDisturbToUtc = response.doNotDisturbToUtc
            userRepository.saveUserInfo(this)
        }

        return result
    }

    override suspend fun signIn(pin: String?): FetchResult {
        // Callers pass the PIN just entered; a null PIN is a caller error.
        val pin = requireNotNull(pin) { "pin" }
        // Any failure from the device status update stops sign-in before preferences or tokens are
        // changed.
        val error = authService.updateDeviceStatus(pin).exceptionOrNull()
        if (error != null) {
            // A SetPinException supplies its message, while other errors supply their localized
            // message. A null message becomes an empty string through orEmpty.
            val errorMessage = when (error) {
                is SetPinException -> error.message
                else -> error.localizedMessage
            }.orEmpty()

            return FailureResult(errorMessage)
        }

        // PIN login is enabled and fingerprint login disabled only after the device status update
        // has succeeded.
        prefs.setPinLoginEnabled(true)
        prefs.setFingerprintLoginEnabled(false)
        // The !! throws a NullPointerException when neither a user id nor a JWT subject is found.
        // The preference changes above stay in place when that happens.
        val userId = userRepository.getCurrentUserIdOrJwtSubject()!!
        dataStore.saveFcmToken(pin, userId)

        return EmptyResult.INSTANCE
    }
}
