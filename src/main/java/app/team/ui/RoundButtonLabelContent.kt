/*
 * Renders a label from the user_message_attachment_team string, upper-cased in the default text
 * colour. Callers share the single companion INSTANCE.
 */
package app.team.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import nz.co.dravonia.app.R

class RoundButtonLabelContent {

    @Composable
    fun RowScope.Content() {
        val label = stringResource(R.string.user_message_attachment_team).uppercase()
        Text(label)
    }

    companion object {
        @JvmField
        val INSTANCE = RoundButtonLabelContent()
    }
}
