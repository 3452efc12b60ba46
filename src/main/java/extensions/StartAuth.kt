package extensions

import android.content.Context
import app.welcome.AuthMode
import navigation.Navigator

/** Opens the authentication screen in [mode] (after a password change: sign in with the new password). */
fun Navigator.startAuth(context: Context, mode: AuthMode) {
    openAuthentication(context, null, null, null, null, null, mode)
}
