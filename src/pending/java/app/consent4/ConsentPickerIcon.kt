package app.consent4

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import app.painters.GroupOps

/**
 * Composable lambda that draws the consent picker image from a drawable resource. When its flags
 * masked with 0xB equal 2 on a skipping composer, it skips instead. For example, flags 3 give 3,
 * so the image is drawn.
 */
object ConsentPickerIcon : Function2<Composer, Int, Unit> {
        override fun invoke(c: Composer, p: Int) {
            if (p and 0xB == 2 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                // The content description gives screen readers a label for this image.
                Image(
                    GroupOps.painterResource(2131231081, c),
                    contentDescription = "consent picker",
                    modifier = null,
                    alignment = null,
                    contentScale = null,
                    alpha = 0.0f,
                    colorFilter = null,
                    c,
                    56,
                    124
                )
            }
        }
    }
