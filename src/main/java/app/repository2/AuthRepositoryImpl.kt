/*
 * Keeps the in-memory session as a MutableStateFlow of AuthEvent, which moves between LoggedIn,
 * LoggedOut and TokenGranted as login, logout, refreshToken and updateUserInfo are called. Readers
 * either take a snapshot through the getters or collect observeSessionState for changes. login and
 * refreshToken pass the access token to the region repository before the state changes. A full
 * logout clears stored data in three repositories and resets the region, while session-timeout and
 * lock-screen logouts keep it so their token stays usable.
 */
package app.repository2

import android.os.Bundle
import app.conversation6.ServiceRefHolder
import app.logging.AppLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import nz.co.dravonia.app.infrastructure.models.Token
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import nz.co.dravonia.app.infrastructure.utils.AnalyticsParam
import app.analytics.AnalyticsTracker

class AuthRepositoryImpl(
  private val deviceSpecsRepo: ServiceRefHolder,
  private val celoRegionRepo: DataRegionRepository,
  private val tokenRepository: TokenRepository,
  private val analytics: AnalyticsTracker,
) : LoginStatusRepository {

  /**
   * Null means no session has started yet; only login or refreshToken move it away from null.
   */
  private val sessionState = MutableStateFlow<AuthEvent?>(null)
  /**
   * TokenGranted and the null state carry no user, so both give null here.
   */
  val sessionUserInfo: UserInfo?
    get() {
      return when (val state = sessionState.value) {
        is LoggedIn -> state.userInfo
        is LoggedOut -> state.currentUserInfo
        else -> null
      }
    }

  override fun getSessionState(): AuthEvent? = sessionState.value

  override fun getUserInfo(): UserInfo? = sessionUserInfo

  override fun observeSessionState(): Flow<AuthEvent?> = sessionState

  /**
   * A LoggedOut state with any reason other than session timeout or lock screen gives null.
   */
  override fun getToken(): Token? {
    return when (val state = sessionState.value) {
      is LoggedIn -> state.token
      is LoggedOut -> {
        // SessionTimeout and LockScreen do not log the user out completely so has a new token.
        when (val subState = state.logoutReason) {
          is SessionTimeoutState -> subState.token
          is LockScreenState -> subState.token
          else -> null
        }
      }

      is TokenGranted -> state.token
      else -> null
    }
  }

  /**
   * Replaces whatever state exists with LoggedIn, whether or not a session was already present.
   */
  override fun login(userInfo: UserInfo, currentToken: Token) {
    AppLogger.logger.log("login")
    celoRegionRepo.setCeloRegionSync(currentToken.accessToken)

    sessionState.update {
      LoggedIn(
        userInfo,
        currentToken,
      )
    }
  }

  override suspend fun logout(state: SessionState) {
    AppLogger.logger.log("logout $state")
    // Only session timeout and lock screen skip this cleanup, so the token and region survive for
    // resuming the session.
    if (state !is SessionTimeoutState && state !is LockScreenState) {
      deviceSpecsRepo.clearAllData()
      celoRegionRepo.setCeloRegionSync(null)
      tokenRepository.clearAllData()
    }
    analytics.logEvent(
      AnalyticsEvent.SIGN_OUT,
      Bundle().apply {
        // The logout reason code is sent as the REASON parameter of the sign-out event.
        putString(AnalyticsParam.REASON.id, state.code)
      },
    )

    // LoggedIn and LoggedOut both become LoggedOut, keeping the last user info with the new
    // reason; TokenGranted or null stay unchanged.
    sessionState.update {
      when (val currentState = sessionState.value) {
        is LoggedIn -> LoggedOut(
          currentState.userInfo,
          state,
        )

        is LoggedOut -> LoggedOut(
          currentState.currentUserInfo,
          state,
        )

        // token granted is also a logged out state
        else -> it
      }
    }
  }

  /**
   * Persists the token and resets the region from its access token before swapping it into the
   * state.
   */
  override suspend fun refreshToken(token: Token) {
    AppLogger.logger.log("refreshToken")
    tokenRepository.updateTokenEntityInLocalStorage(token)
    celoRegionRepo.setCeloRegionSync(token.accessToken)

    sessionState.update {
      // For example, a null state becomes TokenGranted(token), while LoggedOut for another reason
      // stays as it was.
      when (val current = sessionState.value) {
        is LoggedIn -> LoggedIn(
          current.userInfo,
          token,
        )

        is LoggedOut -> when (val subState = current.logoutReason) {
          is SessionTimeoutState -> LoggedOut(current.currentUserInfo, SessionTimeoutState(token, subState.timeoutInMillis))
          is LockScreenState -> LoggedOut(current.currentUserInfo, LockScreenState(token))
          else -> current
        }

        // TokenGranted or no session
        else -> TokenGranted(token)
      }
    }
  }

  /**
   * TokenGranted becomes LoggedIn once user info arrives; null stays null, so user info alone
   * cannot start a session.
   */
  override fun updateUserInfo(userInfo: UserInfo) {
    AppLogger.logger.log("updateUserInfo")
    sessionState.update {
      when (val current = it) {
        is LoggedIn -> LoggedIn(userInfo, current.token)
        is LoggedOut -> LoggedOut(userInfo, current.logoutReason)
        is TokenGranted -> LoggedIn(userInfo, current.token)
        else -> null
      }
    }
  }
}
