/*
 * Captures the arguments of one of two composable calls and replays that call when invoked with a
 * Composer and a number. The constructor chosen fixes switchId and stores its arguments in generic
 * slots whose types depend on that choice. invoke casts its arguments and hands off to content,
 * which casts the slots back and calls either the animated enter/exit helper or the team header.
 */
package app.consent.compose

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import composecalls.RuntimeCalls
import kotlin.jvm.internal.Lambda
import teams.TeamScreens

class ContentCall : Lambda<Unit>, Function2<Any?, Any?, Unit> {
    /**
     * Fixed by the constructor: 0 for the transition form, 1 for the header form; content treats
     * any value other than 0 as the header form.
     */
    @JvmField
    val switchId: Int

    /**
     * The slots first to fifth hold transition, predicate, enter, exit and content for switchId 0,
     * or four nullable strings and a nullable Int for switchId 1; content must read them back in
     * the same order.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val modifier: Modifier

    @JvmField
    val third: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    val fifth: Any?

    @JvmField
    val changed: Int

    constructor(
        transition: Transition<*>,
        visible: Function1<*, *>,
        modifier: Modifier,
        enter: EnterTransition,
        exit: ExitTransition,
        content: Function3<*, *, *, *>,
        changed: Int
    ) : super(2) {
        switchId = 0
        first = transition
        second = visible
        this.modifier = modifier
        third = enter
        fourth = exit
        fifth = content
        this.changed = changed
    }

    constructor(
        modifier: Modifier,
        text: String?,
        text1: String?,
        text2: String?,
        text3: String?,
        number: Int?,
        changed: Int
    ) : super(2) {
        switchId = 1
        this.modifier = modifier
        first = text
        second = text1
        third = text2
        fourth = text3
        fifth = number
        this.changed = changed
    }

    /** Re-invokes the wrapped composable with the captured arguments. */
    fun content(composer: Composer, flags: Int) {
        when (switchId) {
            0 -> {
                val transition = first as Transition<*>
                val visible = second as Function1<*, *>
                val enter = third as EnterTransition
                val exit = fourth as ExitTransition
                val content = fifth as Function3<*, *, *, *>
                // The captured changed value gets its lowest bit set before updateChangedFlags, so
                // a captured 6 becomes 7.
                val updatedFlags = updateChangedFlags(changed or 1)
                RuntimeCalls.animatedEnterExit(transition, visible, modifier, enter, exit, content, composer, updatedFlags)
                return
            }
            else -> {
                val text = first as String?
                val text1 = second as String?
                val text2 = third as String?
                val text3 = fourth as String?
                val number = fifth as Int?
                val updatedFlags = updateChangedFlags(changed or 1)
                TeamScreens.teamHeader(modifier, text, text1, text2, text3, number, composer, updatedFlags)
                return
            }
        }
    }

    /**
     * Both arms are the same: p1 must be a Composer and p2 any Number, whose Int value is
     * forwarded; other types throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (switchId) {
            0 -> content(p1 as Composer, (p2 as Number).toInt())
            else -> content(p1 as Composer, (p2 as Number).toInt())
        }
    }
}
