/*
 * A no-argument callback whose branch is chosen by the mode given at construction; first, second
 * and flag carry that branch's inputs untyped and each branch casts them back, so a wrong type
 * fails with a ClassCastException only when the callback runs. Mode 0 returns true on every path,
 * while every other mode runs perform and returns Unit.
 */
package app.contacts.sync

import androidx.savedstate.SavedStateRegistry
import app.contacts.sync.P0_2
import app.sync.V0_2
import nz.co.dravonia.app.ui.widgets.messagelist.MessageContentView

class ClickAction : () -> Any? {
    val mode: Int
    val first: Any?
    val second: Any?
    val flag: Boolean

    constructor(first: Any?, second: Any?, flag: Boolean, mode: Int) {
        this.mode = mode
        this.first = first
        this.second = second
        this.flag = flag
    }

    /**
     * Fixes mode 4 and stores participant in first and onSelected in second, the slots the mode 4
     * branch of perform casts them from.
     */
    constructor(onSelected: Function2<*, *, *>, participant: Lc.H_2, isSelected: Boolean) {
        mode = 4
        first = participant
        flag = isSelected
        second = onSelected
    }

    /**
     * Same fields as the first constructor; only the parameter order differs, which keeps the two
     * overloads distinct.
     */
    constructor(flag: Boolean, first: Any?, second: Any?, mode: Int) {
        this.mode = mode
        this.flag = flag
        this.first = first
        this.second = second
    }

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val state = first as P0_2
                val focusRequester = second as C0.o_2
                val notReadOnly = !flag
                // With state.b() true, the keyboard path is taken only when flag is false and both
                // state.c and inputService.b.get() are non-null.
                if (!state.b()) {
                    focusRequester.a()
                } else if (notReadOnly) {
                    val keyboardController = state.c
                    if (keyboardController != null) {
                        val inputService = (keyboardController as androidx.compose.ui.platform.u0_2).a
                        if (inputService.b.get() != null) {
                            (inputService.a as f1.D_2).a(f1.A_2.ShowKeyboard)
                        }
                    }
                }
                return true
            }
            else -> {
                perform()
                return Unit
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun perform() {
        when (mode) {
            1 -> {
                if (flag) {
                    val drawerState = first as app.sync.U0_2
                    if (drawerState.a.d.invoke(V0_2.Closed) as Boolean) {
                        c6.x_2.k(second as Mb.C_2, null, null, app.sync.F0_2(drawerState, null), 3)
                    }
                }
            }
            2 -> {
                if (flag) {
                    val registry = first as SavedStateRegistry
                    val key = second as String
                    registry.a.j(key)
                }
            }
            3 -> (first as w2.s_2).e(second as w2.q_2)
            4 -> {
                val participant = first as Lc.H_2
                // Only a participant whose c is false is reported, and the callback gets the
                // inverted flag, so true becomes false and false becomes true.
                if (!participant.c) {
                    cg.c_2.a.a("onParticipantSelected participantItem.isSelected = $flag")
                    (second as Function2<Any?, Any?, Any?>).invoke(participant, !flag)
                }
            }
            else -> {
                // Any mode other than 1 to 4 lands here.
                if (flag) {
                    val listener = (first as MessageContentView).messageListener
                    listener.a((second as Xc.l_2).c)
                }
            }
        }
    }
}
