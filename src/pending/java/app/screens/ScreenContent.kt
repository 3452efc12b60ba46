/*
 * Composable lambda that calls t4_2.g with its stored values; kind and the incoming flags are
 * ignored, and bit 0 is always set on changed.
 */
package app.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import face.parcel.t4_2
import w2.G_2
import w2.J_2

class ScreenContent(
    val navController: J_2,
    val screenState: G_2,
    val layout: Modifier,
    val changed: Int,
    val defaults: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        t4_2.g(navController, screenState, layout, composer, changed or 1, defaults)
    }
}
