/*
 * Draws an optional text string in one of several styles, chosen by an integer variant. Variants 0
 * and 1 draw nothing when the text is null. Variants 2 through 8 draw an empty string instead of
 * null. Any other variant value hands the nullable text to ProfileComposables.ContentOrLabel.
 */
package app.contacts4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.LocalCeloColors
import app.theme.LocalTypography
import app.ui.conversation2.ConversationStyles
import app.ui2.ProfileComposables
import app.util4.RowComponents
import nz.co.dravonia.app.R

class TextComposable(
    private val text: String?,
    private val variant: Int
) {
    @Composable
    fun render() {
        when (variant) {
            // The text is put into the verified_status string resource before it is shown in an
            // icon row.
            0 -> text?.let { RowComponents.IconTextRow(text = stringResource(R.string.verified_status, it)) }
            1 -> text?.let { Text(text = it, color = LocalCeloColors.current.secondaryTextColor, style = LocalTypography.current.caption) }
            2 -> Text(text = text ?: "", fontSize = 20.sp, fontWeight = FontWeight.Bold)
            3 -> Text(text = text ?: "", fontSize = 16.sp)
            // Variants 4, 5 and 7 all draw plain text with the default style.
            4 -> Text(text = text ?: "")
            5 -> Text(text = text ?: "")
            6 -> Text(
                text = text ?: "",
                style = LocalTypography.current.h4.copy(
                    color = LocalCeloColors.current.secondaryTextColor,
                    fontWeight = FontWeight.Light
                )
            )
            7 -> Text(text = text ?: "")
            // Fills the full width, so alignment inside the text can take effect across the
            // parent.
            8 -> Text(text = text ?: "", modifier = Modifier.fillMaxWidth(), style = LocalTypography.current.body1)
            else -> ProfileComposables.ContentOrLabel(text = text, content = ConversationStyles.fourthStyle)
        }
    }
}
