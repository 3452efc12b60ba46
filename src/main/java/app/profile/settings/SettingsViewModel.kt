package app.profile.settings

import androidx.lifecycle.ViewModel
import domain.SessionInteractor
import app.repository2.SessionMarker
import config.ConfigProvider
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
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
}
