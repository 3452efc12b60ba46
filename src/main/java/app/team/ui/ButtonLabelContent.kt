/*
 * Shows a white button label, choosing the starred or section_delete string by the alternate flag.
 */
package app.team.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import nz.co.dravonia.app.R

internal class ButtonLabelContent(private val alternate: Boolean) {

    @Composable
    fun RowScope.Content() {
        // uppercase() converts with the invariant locale, so device locale rules never change the
        // casing.
        val label = stringResource(if (alternate) R.string.starred else R.string.section_delete)
            .uppercase()
        Text(label, color = colorResource(id = R.color.white))
    }
}
