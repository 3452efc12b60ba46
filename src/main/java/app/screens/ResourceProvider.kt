/*
 * Returns a value chosen by kind from the given context: a navigation controller, one of four
 * connection status strings, or a dimension size in pixels.
 */
package app.screens

import android.content.Context
import nz.co.dravonia.app.R
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

class ResourceProvider(
    val context: Context,
    val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Kind 0 builds a new NavHostController on every call, kinds 1-4 return strings, and any other kind
        // returns an Int pixel size.
        return when (kind) {
            // Both navigators are registered before the controller is returned, so callers get a
            // controller that can host composable and dialog destinations.
            0 -> NavHostController(context).apply {
                navigatorProvider.addNavigator(ComposeNavigator())
                navigatorProvider.addNavigator(DialogNavigator())
            }
            // Each string lookup uses the context's current configuration, so the text follows its
            // locale.
            1 -> context.getString(R.string.generic_connection_estblished_success)
            2 -> context.getString(R.string.generic_connection_request_sent)
            3 -> context.getString(R.string.generic_connection_accepted)
            4 -> context.getString(R.string.generic_connection_rejected)
            else -> context.resources.getDimensionPixelSize(R.dimen.size_160dp)
        }
    }
}
