/*
 * Turns the READY welcome event into one navigation to the authentication screen, with mode
 * NOT_SPECIFIED, carrying the splash activity's deep-link host, path, query, id and URI. The
 * activity's hasNavigated flag is the shared guard. It is checked before navigating and set right
 * after, so repeated READY events open nothing more.
 */
package app.welcome

import android.net.Uri
import app.consent.state.ForgotPasswordEvent
import timber.log.Timber
import nz.co.dravonia.app.R
import nz.co.dravonia.app.ui.welcome.SplashActivity

internal class DeepLinkNavigationJob(
    private val activity: SplashActivity,
    private val deepLinkId: String?,
    private val deepLinkHost: String?,
    private val deepLinkPath: String?,
    private val deepLinkQuery: String?,
    private val deepLinkUri: Uri?
) {

    suspend fun onEvent(event: ForgotPasswordEvent) {
        Timber.d("event $event")
        // Any other event is only logged.
        if (event == WelcomeEvent.READY) {
            if (!activity.hasNavigated) {
                Timber.tag("deepLinkTracking")
                Timber.d("${SplashActivity::class.simpleName} $deepLinkId, $deepLinkHost, $deepLinkPath")
                if (!activity.hasNavigated) {
                    activity.navigator.openAuthentication(
                        activity,
                        deepLinkHost,
                        deepLinkPath,
                        deepLinkQuery,
                        deepLinkId,
                        deepLinkUri,
                        AuthMode.NOT_SPECIFIED
                    )
                    activity.hasNavigated = true
                    // The next screen gets no enter animation, and the splash screen leaves with
                    // stay_here.
                    activity.overridePendingTransition(0, R.anim.stay_here)
                    activity.finishAffinitySafely()
                }
            }
        }
    }
}
