/*
 * Composable body that forwards its captured modifier, both participants, the enabled flag, label
 * and badge/icon flags to VideoCallLayouts.videoCallLayout.
 */
package app.audio

import app.components.VideoCallLayouts
import app.concurrency.ComposeRuntime
import app.concurrency.Composer
import call.model.VideoCallParticipant
import ui.alignment.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class MediaContentWrapper(
    val modifier: Modifier,
    val firstItem: VideoCallParticipant?,
    val secondItem: VideoCallParticipant?,
    val enabled: Boolean,
    val label: String?,
    val showBadge: Boolean,
    val showIcon: Boolean,
    val changed: Int,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * p2 is not read; 1 is ORed into changed before updateChangedFlags, and changedFlags passes
     * through unchanged.
     */
    override fun invoke(p1: Composer, p2: Int) {
        VideoCallLayouts.videoCallLayout(
            modifier, firstItem, secondItem, enabled, label, showBadge, showIcon,
            p1, ComposeRuntime.updateChangedFlags(changed or 1), changedFlags
        )
    }
}
