/*
 * Shows the placeholder drawable as a Compose image, with the replace-photo string as its
 * accessibility description; calling the object runs it inside composition.
 */
package app.media6

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import nz.co.dravonia.app.R

object ImagePlaceholderContent {
    @Composable
    operator fun invoke() {
        Image(
            painter = painterResource(R.drawable.placeholder_replace),
            contentDescription = stringResource(R.string.replace_photo),
        )
    }
}
