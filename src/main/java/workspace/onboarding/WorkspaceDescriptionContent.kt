/*
 * A composable that shows the workspace description string through ConversationScreens.showText,
 * padded on each side by two dimension resources.
 */
package workspace.onboarding

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import app.ui2.ConversationScreens
import nz.co.dravonia.app.R

object WorkspaceDescriptionContent {
    @Composable
    operator fun invoke() {
        // getText keeps any styling in the string resource, unlike getString. Horizontal padding
        // uses the page padding, and vertical padding uses the chip text padding.
        ConversationScreens.showText(
            text = LocalContext.current.resources.getText(R.string.categories__form__workspace_description),
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.PageHorizontalPadding),
                    vertical = dimensionResource(R.dimen.overlayLinkChipTextVerticalPadding),
                )
        )
    }
}
