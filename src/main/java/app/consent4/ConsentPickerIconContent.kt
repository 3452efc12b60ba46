package app.consent4

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

/**
 * Invoked as a composable lambda taking the composer and its change flags; the Compose compiler
 * skips it when nothing changed, keeping the image as last composed. The pending
 * ConsentPickerIcon is this content as decompiled composer code.
 */
object ConsentPickerIconContent {
        @Composable
        operator fun invoke() {
                Image(
                    painterResource(2131231081),
                    contentDescription = "consent picker",
                )
        }
    }
