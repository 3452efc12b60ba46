/*
 * Captures every argument of GroupUtils.Content so the call can be replayed later. When invoked
 * with a Composer, the lambda re-derives its two change-flag words and passes them, the stored
 * arguments and the unchanged defaultFlags back into Content.
 */
package app.ui

import app.concurrency.ChangedFlags
import app.concurrency.Composer
import app.groups.GroupUtils
import app.ui.callbacks.FieldOptions
import app.ui.callbacks.KeyboardOptions
import app.ui.callbacks.TextStyle
import app.ui.lambda.MutableInteractionSource
import kotlin.jvm.internal.Lambda
import ui.alignment.Modifier

/**
 * Lambda that stores all arguments of [GroupUtils.Content] and calls it again
 * with a given [Composer].
 *
 * [changedFlags] (with bit 1 set) and [changedFlags2] go through
 * [ChangedFlags.updateChangedFlags] first; [defaultFlags] is passed as is.
 */
class ContentLambda(
    val modifier: Modifier,
    val colors: ColorScheme,
    val shapes: ApplicationShapes,
    val fieldOptions: FieldOptions,
    val enabled: Boolean,
    val selected: Boolean,
    val interactionSource: MutableInteractionSource,
    val singleLine: Boolean,
    val keyboardOptions: KeyboardOptions,
    val options: TextStyle,
    val onValueChange: ((String) -> Unit)?,
    val changedFlags: Int,
    val changedFlags2: Int,
    val defaultFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 1 is set on the first word before the update, so a stored value of 4 enters
        // updateChangedFlags as 5.
        val c1 = ChangedFlags.updateChangedFlags(changedFlags or 1)
        // The second word gets no extra bit and goes straight through updateChangedFlags.
        val c2 = ChangedFlags.updateChangedFlags(changedFlags2)
        // The composer goes after onValueChange and just before the three flag words.
        GroupUtils.Content(
            modifier,
            colors,
            shapes,
            fieldOptions,
            enabled,
            selected,
            interactionSource,
            singleLine,
            keyboardOptions,
            options,
            onValueChange,
            composer,
            c1,
            c2,
            defaultFlags
        )
    }
}
