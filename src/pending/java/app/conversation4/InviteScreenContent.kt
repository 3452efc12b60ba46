/*
 * Compose lambda that calls ConversationDetailsContent again, with the stored modifier, listener,
 * five Boolean options, twelve callbacks and flag values, and the Composer it receives.
 */
package app.conversation4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.util4.ConversationDetailsContent
import kotlin.jvm.internal.Lambda

class InviteScreenContent(val modifier: Modifier, val listener: ContactActionListener, val firstOption: Boolean, val secondOption: Boolean, val thirdOption: Boolean, val fourthOption: Boolean, val fifthOption: Boolean, val onFirstChange: (Any?) -> Unit, val onSecondChange: (Any?) -> Unit, val onFirstAction: () -> Unit, val onPairChange: (Any?, Any?) -> Unit, val onThirdChange: (Any?) -> Unit, val onSecondAction: () -> Unit, val onThirdAction: () -> Unit, val onFourthAction: () -> Unit, val onFifthAction: () -> Unit, val onSixthAction: () -> Unit, val onSeventhAction: () -> Unit, val onEighthAction: () -> Unit, val flags: Int, val changed: Int, val defaultFlags: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The Int argument is ignored; only the stored flags reach the composable.
     */
    override fun invoke(composer: Composer, unused: Int) {
        // Only the first flag set gets its lowest bit forced on, marking the call as forced to
        // recompose.
        val flags1 = updateChangedFlags(flags or 1)
        // The second flag set is refreshed without forcing, and defaultFlags is passed through
        // unchanged.
        val changed1 = updateChangedFlags(changed)
        ConversationDetailsContent(modifier, listener, firstOption, secondOption, thirdOption, fourthOption, fifthOption, onFirstChange, onSecondChange, onFirstAction, onPairChange, onThirdChange, onSecondAction, onThirdAction, onFourthAction, onFifthAction, onSixthAction, onSeventhAction, onEighthAction, composer, flags1, changed1, defaultFlags)
    }

}
