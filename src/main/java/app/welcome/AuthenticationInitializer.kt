/*
 * Reads the auth mode extra from the activity's launch intent and hands it to the view model's
 * navigation decision. If the extra is absent or is not an AuthMode, it becomes NOT_SPECIFIED.
 */
package app.welcome

import android.os.Build
import java.io.Serializable
import nz.co.dravonia.app.ui.welcome.AuthenticationActivity

class AuthenticationInitializer(private val activity: AuthenticationActivity) {

    suspend fun initialize() {
        val intent = activity.intent
        // The typed lookup exists only from API 33.
        val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("extra.auth.mode", AuthMode::class.java)
        } else {
            intent.getSerializableExtra("extra.auth.mode") as? AuthMode
        }
        val authMode = serializable as? AuthMode ?: AuthMode.NOT_SPECIFIED
        activity.viewModel.decideNavigation(authMode)
    }
}
