package app.profile.settings

import androidx.lifecycle.ViewModel
import domain.SessionInteractor
import app.repository2.SessionMarker
import config.ConfigProvider
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import app.repository2.UserInfoRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import nz.co.dravonia.app.infrastructure.models.DoNotDisturbValue
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.infrastructure.utils.JwtTokenParser

class SettingsViewModel constructor(
    private val userInfoRepo: SessionMarker,
    val configProvider: ConfigProvider,
    private val profileInteractor: SessionInteractor,
    private val jwtTokenHelper: JwtTokenParser
) : ViewModel() {

    /**
     * These flows are public and mutable; the View properties below are the same objects typed
     * read-only.
     */
    val userInfoFlow = MutableStateFlow<UserInfo?>(null)
    val notificationsFlow = MutableStateFlow(false)
    val doNotDisturbFlow = MutableStateFlow(false)
    val userInfoFlowView: StateFlow<UserInfo?> = userInfoFlow
    val notificationsFlowView: StateFlow<Boolean> = notificationsFlow
    val doNotDisturbFlowView: StateFlow<Boolean> = doNotDisturbFlow

    suspend fun updateNotificationFlags() {
        // update may rerun its lambda under concurrent writes, so getAccessToken can be called
        // more than once.
        notificationsFlow.update {
            jwtTokenHelper.isRevoked(profileInteractor.getAccessToken())
        }
        doNotDisturbFlow.update {
            profileInteractor.preferences.hasActiveWarning()
        }
    }

    suspend fun fetchDoNotDisturbUntil(doNotDisturbValue: DoNotDisturbValue): Result<Date?> =
        profileInteractor.setDoNotDisturb(doNotDisturbValue).map {
            it.doNotDisturbToUtc
        }

    /** The user info repository (the graph hands it out as a SessionMarker). */
    val repository: UserInfoRepository
        get() = userInfoRepo as UserInfoRepository

    /** The signed-in user's info the screen shows (the stored one, else the session's; copied in by [refresh]). */
    val userInfo: StateFlow<UserInfo?>
        get() = userInfoFlowView

    /** The phone-verification prompt of the access token (the verify-phone row's status text). */
    val phoneVerificationPrompt = MutableStateFlow<String?>(null)

    /** The verify-phone row: offered unless the token's check says the phone needs no verification. */
    val isVerifyPhoneAllowed: Flow<AllowOptionalVerifyState> =
        combine(notificationsFlowView, phoneVerificationPrompt) { hidden, prompt ->
            if (hidden) AllowOptionalVerifyState.NotAllowed else AllowOptionalVerifyState.Allowed(prompt.orEmpty())
        }

    /** Whether an app update is waiting (an active version warning): the update row shows. */
    val checkVersion: StateFlow<Boolean>
        get() = doNotDisturbFlowView

    /** Reads the stored user info and the token's flags again. */
    suspend fun refresh() {
        userInfoFlow.value = repository.observeUser().first() ?: repository.getCachedUserInfo()
        phoneVerificationPrompt.value = jwtTokenHelper.getPhoneVerificationPrompt(profileInteractor.getAccessToken())
        updateNotificationFlags()
    }

    /** Turns do-not-disturb on for [time] (or off); the stored user info takes the new end time. */
    suspend fun setDoNotDisturb(time: DoNotDisturbValue): Result<Date?> = fetchDoNotDisturbUntil(time)
}
