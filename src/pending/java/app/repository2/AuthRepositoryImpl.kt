package app.repository2

import android.os.Bundle
import app.devicespecs.DeviceSpecsRepository
import timber.log.Timber
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import nz.co.dravonia.app.infrastructure.models.Token
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import app.analytics.AnalyticsTracker

internal class AuthRepositoryImpl(
  private val deviceSpecsRepo: DeviceSpecsRepository,
  private val celoRegionRepo: CeloRegionRepository,
  private val tokenRepository: TokenRepository,
  private val analytics: AnalyticsTracker,
) : LoginStatusRepository {

  /**
   * Null until the first login or token refresh; logout leaves a null state as it is.
   */
  private val sessionState = MutableStateFlow<AuthState?>(null)
  /**
   * TokenGranted carries no user info, so only LoggedIn and LoggedOut give one.
   */
  val sessionUserInfo: UserInfo?
    get() {
      return when (val state = sessionState.value) {
        is LoggedIn -> state.userInfo
        is LoggedOut -> state.userInfo
        is TokenGranted, null -> null
      }
    }

  override fun getSessionState(): AuthState? = sessionState.value

  /**
   * Only session timeout and lock screen keep a token once logged out; other logout reasons give
   * null.
   */
  override fun getToken(): Token? {
    return when (val state = sessionState.value) {
      is LoggedIn -> state.token
      is LoggedOut -> {
        // SessionTimeout and LockScreen do not log the user out completely so has a new token.
        when (val subState = state.state) {
          is SessionTimeoutState -> subState.token
          is LockScreenState -> subState.token
          else -> null
        }
      }

      is TokenGranted -> state.token
      null -> null
    }
  }

  override fun login(userInfo: UserInfo, currentToken: Token) {
    Timber.d("login")
    // The region is set from the access token before the state becomes LoggedIn.
    celoRegionRepo.setCeloRegionSync(currentToken.accessToken)

    sessionState.update {
      LoggedIn(
        userInfo = userInfo,
        token = currentToken,
      )
    }
  }

  override suspend fun logout(state: SessionState) {
    Timber.d("logout $state")
    // Session timeout and lock screen keep device, region and token data so the session can
    // resume; any other reason clears them.
    if (state !is SessionTimeoutState && state !is LockScreenState) {
      deviceSpecsRepo.clearAllData()
      celoRegionRepo.setCeloRegionSync(null)
      tokenRepository.clearAllData()
    }
    analytics.logEvent(
      event = AnalyticsEvent.SIGN_OUT,
      params = Bundle().apply {
        putString(AnalyticsParam.REASON.id, state.code)
      },
    )

    // Logging out from TokenGranted or null keeps the state; otherwise the user info is kept with
    // the new reason.
    sessionState.update {
      when (val currentState = sessionState.value) {
        is LoggedIn -> LoggedOut(
          userInfo = currentState.userInfo,
          state = state,
        )

        is LoggedOut -> LoggedOut(
          userInfo = currentState.userInfo,
          state = state,
        )

        is TokenGranted -> it // token granted is also a logged out state
        null -> it
      }
    }
  }

  override suspend fun refreshToken(token: Token) {
    Timber.d("refreshToken")
    // The token is stored and the region set even with no session, which then becomes
    // TokenGranted.
    tokenRepository.updateTokenEntityInLocalStorage(token)
    celoRegionRepo.setCeloRegionSync(token.accessToken)

    sessionState.update {
      when (val current = sessionState.value) {
        is LoggedIn -> LoggedIn(
          userInfo = current.userInfo,
          token = token,
        )

        is LoggedOut -> when (val subState = current.state) {
          is SessionTimeoutState -> current.copy(state = subState.copy(token = token))
          is LockScreenState -> current.copy(state = subState.copy(token = token))
          else -> current
        }

        is TokenGranted -> TokenGranted(token = token)
        null -> TokenGranted(token = token)
      }
    }
  }

  override fun updateUserInfo(userInfo: UserInfo) {
    Timber.d("updateUserInfo")
    sessionState.update {
      when (val current = it) {
        is LoggedIn -> current.copy(userInfo = userInfo)
        is LoggedOut -> current.copy(userInfo = userInfo)
        is TokenGranted -> LoggedIn(userInfo = userInfo, token = current.token)
        null -> null
      }
    }
  }
}
