/*
 * Renders one lazy-list item. It calls PatientScreens.showIcon first, then shows a string resource
 * as text. The text is padded on all sides by the theme's default spacing and uses typography
 * style d, recoloured to the theme's primary text colour.
 */
package app.media6

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.LocalColors
import app.ui.theme.LocalDimens
import app.ui.theme.LocalTypography
import app.ui2.PatientScreens

object LazyItemContent {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        PatientScreens.showIcon()
        val modifier: Modifier = Modifier.padding(
            all = LocalDimens.current.default_space,
        )
        Text(
            text = stringResource(2132017885),
            modifier = modifier,
            style = LocalTypography.current.d.copy(
                color = LocalColors.current.primaryTextColor,
            ),
        )
    }
}
