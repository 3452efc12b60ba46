/*
 * Signs a user in with email and password and, when the returned access token is accepted,
 * finishes the login. signIn optionally sets device PIN preferences for a partner signup, calls
 * the login endpoint and stores the token in the session manager. It then checks the token with
 * the JWT parser and calls completeLogin only when the parser accepts it. completeLogin loads the
 * user, records the login, updates the push token, logs sign-in analytics and sets the
 * crash-report user id, in that order. Any exception in these steps propagates out of signIn.
 */
package app.auth2

import android.content.Context
import android.os.Bundle
import app.auth.session.DeviceTokenRegistrar
import reporting.CrashReporter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import sync.DeviceRegistrar
import app.repository.InAppReviewRepository
import app.repository2.AuthRepository
import app.repository2.Configurable
import app.repository2.ConversationRepository
import app.repository2.LoginStatusRepository
import app.repository2.UserInfoRepository
import nz.co.dravonia.app.infrastructure.models.Token
import nz.co.dravonia.app.infrastructure.utils.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.logAppsflyerEvent
import preferences.DevicePrefs
import nz.co.dravonia.app.infrastructure.utils.ApiException
import nz.co.dravonia.app.infrastructure.utils.CrashlyticsLogger
import nz.co.dravonia.app.infrastructure.utils.JwtTokenParser

class SignInHandler(val authRepo: UserInfoRepository,
                    val countryRepository: Configurable,
                    val conversationRepository: ConversationRepository,
                    private val deviceTokenRegistrar: DeviceTokenRegistrar,
                    private val authService: AuthRepository,
                    private val sessionManager: LoginStatusRepository,
                    val combineMediaState: InAppReviewRepository,
                    private val firstLoginTracker: DeviceRegistrarContract,
                    private val context: Context,
                    private val jwtTokenParser: JwtTokenParser,
                    private val analytics: AnalyticsTracker,
                    private val crashlytics: CrashReporter
) : SignInApi {


    override suspend fun signIn(
        email: String,
        password: String,
        invitationCode: String?,
        isPartnerSignup: Boolean
    ): Boolean {

        // These preferences are written before the network call, so they stay set even if login
        // later throws. The casts require firstLoginTracker to be a DeviceRegistrar whose
        // settingsProvider is a DevicePrefs.
        if (isPartnerSignup) {
            ((firstLoginTracker as DeviceRegistrar).settingsProvider as DevicePrefs).run {
                setShowSetPinAfterLogin(true)
                setPinLoginEnabled(false)
            }
        }

        // A null invitationCode is sent as an empty deviceToken through orEmpty.
        val token = authService.login(
            username = email,
            password = password,
            deviceToken = invitationCode.orEmpty()
        )

        // The token is handed to the session manager before the validity check, so this happens
        // even for a token the parser rejects.
        sessionManager.refreshToken(token)

        val invalid = jwtTokenParser.isInvalid(token.accessToken)

        // The login is only completed for a token that the parser accepts
        if (!invalid) {
            completeLogin(token)
        }

        // Returns true when the parser rejected the token and the login was not completed. Returns
        // false after completeLogin has finished.
        return invalid

    }

    /**
     * Fetches the signed-in user from the server and stores it (the user sync). Throws
     * ApiException(0) when no user info is returned; later steps then do not run.
     */
    suspend fun completeLogin(token: Token): Unit = run {
        val userInfo = authRepo.refreshUserInfo(false)
            ?: throw ApiException(0)

        sessionManager.login(userInfo, token)
        // getOrThrow turns a failed Result into an exception. When the push-token update fails, no
        // analytics events are logged and no crash user id is set, although sessionManager.login
        // has already run.
        deviceTokenRegistrar.updateFcmToken(context, null).getOrThrow()

        // The user id is set before the login events are logged, so Firebase Analytics attaches it
        // to them.
        analytics.firebaseAnalytics.setUserId(userInfo.userId)
        analytics.firebaseAnalytics.logEvent("login", Bundle())
        analytics.logEvent(AnalyticsEvent.SIGN_IN, Bundle())
        analytics.logAppsflyerEvent("af_login")

        ((crashlytics as CrashlyticsLogger).crashlytics.value as FirebaseCrashlytics).setUserId(userInfo.userId)
    }


}
