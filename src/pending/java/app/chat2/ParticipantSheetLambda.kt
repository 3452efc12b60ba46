package app.chat2

import app.concurrency.ChangedFlags
import app.concurrency.Composer
import app.ui2.ParticipantScreens
import kotlin.jvm.internal.Lambda
import nz.co.dravonia.app.infrastructure.models.Participant

/**
 * A composable lambda that renders the participant actions with the captured arguments.
 *
 * @property sorter The caller's changed flags, forwarded with the force bit set
 * @property variant The lambda variant; every variant renders the same content
 */
class ParticipantSheetLambda(
    val title: String,
    val isEnabled: Boolean,
    val participant: Participant,
    val selected: Boolean?,
    val onClick: (Participant) -> Unit,
    val onEdit: (Participant) -> Unit,
    val onDelete: (Participant) -> Unit,
    val onToggle: (Participant) -> Unit,
    val onDismiss: (Participant) -> Unit,
    val sorter: Int,
    val variant: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The changed argument is ignored. Flags come from sorter, captured at construction, with the
     * lowest bit forced on by the or. variant plays no part, so instances with equal arguments
     * render alike.
     */
    fun render(composer: Composer, changed: Int) {
        ParticipantScreens.ParticipantActions(
            title,
            isEnabled,
            participant,
            selected,
            onClick,
            onEdit,
            onDelete,
            onToggle,
            onDismiss,
            composer,
            ChangedFlags.updateChangedFlags(sorter or 1)
        )
    }

    override fun invoke(composer: Composer, changed: Int) {
        render(composer, changed)
    }
}
