/*
 * Holds a Modifier and a list so a Composer can run ParticipantsSheet for kind 0 or PagedUsersList
 * for any other kind again. Both calls get the stored changed value with its lowest bit set and
 * the stored flags. The Composer's own changed argument is not used.
 */
package app.audio

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui2.PagedUsersList
import app.util4.ParticipantsSheet

class ListContentLambda(
    val scope: Modifier,
    val items: List<*>,
    val changed: Int,
    val flags: Int,
    val kind: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        renderList(composer, changed)
    }

    fun renderList(composer: Composer, changed: Int) {
        when (kind) {
            0 -> ParticipantsSheet(scope, items, composer, updateChangedFlags(this.changed or 1), flags)
            else -> PagedUsersList(scope, items, composer, updateChangedFlags(this.changed or 1), flags)
        }
    }
}
