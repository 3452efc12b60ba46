/*
 * Row content for a button, showing the buttonNext string in upper case in the PrimaryText colour
 * resource.
 */
package addmembers

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import java.util.Locale
import nz.co.dravonia.app.R

/**
 * Locale.ROOT gives the same upper-casing in every device language, so under a Turkish locale an i
 * does not become a dotted capital.
 */
val ToUpperButtonContent: @Composable RowScope.() -> Unit = {
    val str: String = stringResource(R.string.buttonNext).uppercase(Locale.ROOT)
    Text(text = str, color = colorResource(R.color.PrimaryText))
}
