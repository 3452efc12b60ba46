package app.errors

import android.content.Context
import java.io.IOException
import javax.net.ssl.SSLPeerUnverifiedException
import nz.co.dravonia.app.R
import nz.co.dravonia.app.clean.domain.exception.AppUpdateException
import nz.co.dravonia.app.infrastructure.remote.CustomHttpException

/**
 * The text a screen shows for this error, as ScreenComponents.getErrorMessage words it: the generic
 * network message, the certificate-pinning text for a failed certificate check, and the app's own
 * exceptions (update required, HTTP error) with their message when they have one.
 */
fun Throwable.getErrorMessage(context: Context): String {
    var defaultMessage = context.getString(R.string.error_message_network)
    if (this is IOException) {
        if (this is SSLPeerUnverifiedException) {
            defaultMessage = context.getString(R.string.error_message_certificate_pinning)
        }
    } else if (this is AppUpdateException || this is CustomHttpException) {
        val message = message
        if (message != null) {
            defaultMessage = message
        }
    }
    return defaultMessage
}
