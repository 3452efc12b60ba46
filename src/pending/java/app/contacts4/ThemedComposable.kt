/*
 * Picks one fixed themed widget to draw, chosen by an integer variant. changedFlags is read only
 * by variant 0, where it is a participant count, and variant 4, where it is passed to the icon
 * painter. All other variants ignore it. Variants 8 and 9 draw the same divider. Any variant
 * outside 0 to 10, including negative values, shows the progress indicator.
 */
package app.contacts4

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import app.graphics.GroupOps
import app.team.ui.TeamDetailsScreenKt
import app.theme.LocalCeloColors
import app.theme.LocalTypography
import app.ui.screens.ScreenComponents
import app.ui2.PatientScreens
import app.ui2.ProfileComposables
import app.util4.ScreenComponents as UtilScreenComponents
import nz.co.dravonia.app.R

class ThemedComposable(
    private val changedFlags: Int,
    private val variant: Int
) {
    @Composable
    fun render() {
        when (variant) {
            0 -> {
                // changedFlags both selects the plural form and fills in the number, so a value of
                // 1 gets the singular wording.
                val countText = LocalContext.current.resources.getQuantityString(
                    R.plurals.number_of_participants, changedFlags, changedFlags
                )
                // Kept to one line with an ellipsis, so a long count string cannot grow the
                // layout.
                Text(
                    text = countText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalTypography.current.caption.copy(color = LocalCeloColors.current.palette.primaryTextColor)
                )
            }
            1 -> PatientScreens.showIcon()
            2 -> ProfileComposables.GroupPhoto()
            3 -> ProfileComposables.GroupPhotoAlternate()
            // Fills its parent, is cropped to cover it, and is then clipped to a circle.
            4 -> Image(
                painter = GroupOps.iconPainter(changedFlags),
                contentDescription = "default icon",
                modifier = Modifier.fillMaxSize().clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            5 -> ScreenComponents.EmptyState()
            6 -> ScreenComponents.LoadingIndicator()
            7 -> ScreenComponents.Background()
            8 -> UtilScreenComponents.ThemedDivider()
            9 -> UtilScreenComponents.ThemedDivider()
            10 -> UtilScreenComponents.SectionDivider()
            else -> TeamDetailsScreenKt.ProgressIndicator()
        }
    }
}
