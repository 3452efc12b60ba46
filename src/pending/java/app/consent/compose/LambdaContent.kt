/*
 * Keeps every argument of one composable call so that the call can be replayed. invoke receives a
 * Composer and an Int, casts them and hands off to content, which unpacks the shared fields for
 * the selected kind and calls AnimatedEnterExit for kind 0 or PickerScreen for kind 1. Both public
 * constructors fill the same private fields, so what a field holds depends on kind.
 */
package app.consent.compose

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import picker.PickerState
import visibility.AnimatedEnterExit
import widgets.PickerScreen

/**
 * Restart lambda that calls a composable again with the arguments it was first
 * called with; [kind] selects which composable.
 */
class LambdaContent private constructor(
    val kind: Int,
    val subject: Any?,
    val mapper: Function1<*, *>,
    val modifier: Modifier,
    val secondArg: Any?,
    val thirdArg: Any?,
    val biFunction: Function2<*, *, *>,
    val fourthArg: Any?,
    val callback: Function<*>,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Field layout for kind 0: subject is the transition, mapper the visibility function,
     * secondArg and thirdArg the enter and exit transitions, biFunction shouldDispose and callback
     * the content; fourthArg is always null.
     */
    constructor(
        transition: Transition<*>,
        visible: Function1<*, *>,
        modifier: Modifier,
        enter: EnterTransition,
        exit: ExitTransition,
        shouldDispose: Function2<*, *, *>,
        content: Function3<*, *, *, *>,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(0, transition, visible, modifier, enter, exit, shouldDispose, null, content, changedFlags, defaultFlags)

    /**
     * Field layout for kind 1: mapper holds onSelect, secondArg the title, thirdArg the items,
     * fourthArg the selected list, biFunction onChange and callback onDone.
     */
    constructor(
        modifier: Modifier,
        state: PickerState,
        title: String?,
        items: List<*>?,
        onSelect: Function1<*, *>,
        selected: List<*>?,
        onChange: Function2<*, *, *>,
        onDone: Function0<*>,
        changedFlags: Int,
        defaultFlags: Int,
    ) : this(1, state, onSelect, modifier, title, items, onChange, selected, onDone, changedFlags, defaultFlags)

    fun content(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val transition = subject as Transition<*>
                val enter = secondArg as EnterTransition
                val exit = thirdArg as ExitTransition
                Captures.retain(fourthArg)
                val body = callback as Function3<*, *, *, *>
                // Setting the lowest bit of the stored flags marks the call as forced, so the body
                // runs rather than skips; for example, stored flags 6 become 7 before
                // updateChangedFlags.
                val flags = updateChangedFlags(changedFlags or 1)
                AnimatedEnterExit(transition, mapper, modifier, enter, exit, biFunction, body, composer, flags, defaultFlags)
                return
            }
            else -> {
                val state = subject as PickerState
                val title = secondArg as String?
                val items = thirdArg as List<*>?
                val selected = fourthArg as List<*>?
                val onDone = callback as Function0<*>
                val flags = updateChangedFlags(changedFlags or 1)
                PickerScreen(modifier, state, title, items, mapper, selected, biFunction, onDone, composer, flags, defaultFlags)
                return
            }
        }
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        val unit = Unit
        when (kind) {
            0 -> {
                // The Int from the second argument reaches content, but content builds its flags
                // from the stored changedFlags instead.
                content(first as Composer, (second as Number).toInt())
                return unit
            }
            else -> {
                content(first as Composer, (second as Number).toInt())
                return unit
            }
        }
    }
}
