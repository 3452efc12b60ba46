/*
 * Stateless composable content, shared through DEFAULT, that passes values built from a drawable
 * resource and the nature string resource, together with ThemeDefaults.white, to j0.n1_2.a. Both
 * resources are resolved through the current composer on each run.
 */
package app.audio

import androidx.compose.runtime.Composer
import app.R
import app.ops.GroupOps
import app.theme.ThemeDefaults

class DefaultContent : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed: skip this group.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            j0.n1_2.a(
                GroupOps.x(R.drawable.irrelevant, composer), app.ui2.F3_2.l(R.string.nature, composer), null, ThemeDefaults.white, composer, 3080, 4
            )
        }
    }

    companion object {
        val DEFAULT = DefaultContent()
    }
}
