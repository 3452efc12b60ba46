/*
 * Composable body that dispatches on kind to one of three screens, each receiving the captured
 * modifier, two booleans, item and content plus the composer. Kind 0 shows a participant with a
 * text label, kind 1 a date picker field, and any other kind goes to observedContent. The untyped
 * item and content fields are cast back to each target's parameter types in render. The public
 * constructors fix the argument order each target needs.
 */
package app.audio

import app.call.ui.CallComposablesKt
import app.concurrency.ComposeRuntime
import app.concurrency.Composer
import app.ui2.CallScreens
import app.ui2.ComposeScreens
import androidx.lifecycle.LifecycleEventObserver
import ui.alignment.Modifier
import call.model.VideoCallParticipant
import app.chat2.DatePickerInputState
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * item and content are untyped so one class can serve all three targets; their real types depend
 * on kind.
 */
class ComposableWrapper private constructor(
    val kind: Int,
    val modifier: Modifier,
    val selected: Boolean,
    val item: Any?,
    val visible: Boolean,
    val content: Any?,
    val changedFlags: Int,
    val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Always builds kind 0, so item holds the participant and content holds the String label.
     */
    constructor(
        modifier: Modifier,
        selected: Boolean,
        item: VideoCallParticipant?,
        visible: Boolean,
        label: String?,
        changedFlags: Int,
        changed: Int
    ) : this(0, modifier, selected, item, visible, label, changedFlags, changed)

    /**
     * The caller chooses kind. With kind 0, render casts content to String?, so this constructor's
     * function argument fits only a non-zero kind.
     */
    constructor(
        modifier: Modifier,
        selected: Boolean,
        visible: Boolean,
        item: Any?,
        content: Function<*>?,
        changedFlags: Int,
        changed: Int,
        kind: Int
    ) : this(kind, modifier, selected, item, visible, content, changedFlags, changed)

    /**
     * p2 is not read; the flags come from the captured changedFlags and changed.
     */
    override fun invoke(p1: Composer, p2: Int) {
        render(p1)
    }

    @Suppress("UNCHECKED_CAST")
    fun render(composer: Composer) {
        // Every branch ORs 1 into changedFlags before updateChangedFlags and passes changed
        // unchanged.
        when (kind) {
            0 -> CallScreens.participantView(
                modifier,
                selected,
                item as VideoCallParticipant?,
                visible,
                content as String?,
                composer,
                ComposeRuntime.updateChangedFlags(changedFlags or 1),
                changed
            )
            1 -> ComposeScreens.datePickerField(
                modifier,
                selected,
                visible,
                item as DatePickerInputState?,
                content as Function1<Any?, Unit>?,
                composer,
                ComposeRuntime.updateChangedFlags(changedFlags or 1),
                changed
            )
            else -> CallComposablesKt.observedContent(
                modifier,
                selected,
                visible,
                item as LifecycleEventObserver?,
                content as Function2<Any?, Int, Unit>?,
                composer,
                ComposeRuntime.updateChangedFlags(changedFlags or 1),
                changed
            )
        }
    }
}
