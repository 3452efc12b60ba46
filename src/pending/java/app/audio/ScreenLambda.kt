/*
 * Captures every argument of ScreenComponents.CallScreen so the call can be replayed as a Compose
 * content lambda. Unlike the other content lambdas here, it has a single target and no kind
 * switch, and it carries two changed words because the callee takes more parameters than one word
 * covers.
 */
package app.audio

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.membership.MembershipState
import app.ui.screens.ScreenComponents
import call.model.VideoCallParticipant

class ScreenLambda(
    val scope: Modifier,
    val title: String,
    val model: VideoCallParticipant,
    val enabled: Boolean,
    val entries: List<*>,
    val state: MembershipState,
    val selected: Boolean,
    val checked: Boolean,
    val secondaryModel: VideoCallParticipant,
    val onClick: () -> Unit,
    val onLongClick: () -> Unit,
    val onDismiss: () -> Unit,
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit,
    val modifier: m1.i_2,
    val onChange: (Any?) -> Unit,
    val changed: Int,
    val changedNext: Int,
    val flags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Only the first word gets its lowest bit set to force recomposition. changedNext goes
        // through updateChangedFlags unmodified, and flags passes as is. The parameter named
        // changed shadows the property and is ignored.
        ScreenComponents.CallScreen(scope, title, model, enabled, entries, state, selected, checked, secondaryModel, onClick, onLongClick, onDismiss, onConfirm, onCancel, modifier, onChange, composer, updateChangedFlags(this.changed or 1), updateChangedFlags(changedNext), flags)
    }
}
