package functions

import android.content.Context
import app.welcome.AuthMode
import navigation.Navigator

/** Opens the authentication screen in [mode] through the app's navigator (the settings screen's sign-in). */
object StatementBinder {
    fun navigateToAuth(navigator: Navigator, context: Context, mode: AuthMode) {
        navigator.openAuthentication(context, null, null, null, null, null, mode)
    }
}
