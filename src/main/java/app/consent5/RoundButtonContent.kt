/*
 * Shows the collect title resource as text in a row, upper-cased with locale-invariant rules
 * rather than the device locale.
 */
package app.consent5

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import nz.co.dravonia.app.R

@Composable
fun RowScope.RoundButtonContent() {
    val title = stringResource(R.string.title_prefix_collect).uppercase()
    Text(title)
}
