/*
 * Lays out one menu entry in Compose from a MenuItem and a checked flag, taking its colours,
 * spacing and text styles from the app's theme composition locals, so the row follows whatever
 * theme values an enclosing provider sets.
 */
package menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.theme.LocalCeloColors
import app.ui.theme.LocalCeloDimensions
import app.ui.theme.LocalCeloTypography
import components.MenuItem

/**
 * A clickable menu row: the item's title with its detail lines below, and a check mark at the end
 * while [checked] is true. A tap anywhere on the row calls [onClick].
 */
@Composable
fun MenuItemRow(modifier: Modifier = Modifier, item: MenuItem, checked: Boolean, onClick: () -> Unit) {
    // Reading a composition local's current value ties this row to it, so the row recomposes when
    // a provider higher up changes that value.
    val colors = LocalCeloColors.current
    val dimensions = LocalCeloDimensions.current
    val typography = LocalCeloTypography.current
    // clickable comes before padding, so the whole padded area reacts to taps, not just the texts
    // and the icon inside it.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = dimensions.default_space, vertical = dimensions.default_space_0_75x),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the text column all the width the check mark leaves, which keeps the icon
        // at the end of the row whether or not it is shown.
        Column(modifier = Modifier.weight(1f)) {
            // A destructive item takes the Material 3 scheme's error colour instead of the theme's
            // primary text colour.
            Text(
                text = item.title,
                style = typography.body1,
                color = if (item.isDestructive) MaterialTheme.colorScheme.error else colors.primaryTextColor
            )
            // Adds one caption line per detail entry, in list order; an empty list leaves only the
            // title.
            item.details.forEach { line ->
                Text(text = line, style = typography.caption, color = colors.secondaryTextColor)
            }
        }
        if (checked) {
            // With a null content description, accessibility services get no label for the check
            // mark.
            Icon(imageVector = Icons.Filled.Check, contentDescription = null, tint = colors.materialColors.primary)
        }
    }
}
