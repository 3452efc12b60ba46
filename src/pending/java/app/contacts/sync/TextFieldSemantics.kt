/*
 * Fills a semantics receiver for a text field with the transformed text, the selection from
 * value.b, a disabled marker when isEnabled is false, and action handlers such as TextReplaceEdit,
 * SelectionOrPatientContent in mode 0 and ClickAction in mode 0.
 */
package app.contacts.sync

import app.contacts.sync.E_2
import app.contacts.sync.I_2
import app.contacts.sync.P0_2

class TextFieldSemantics(
    val transformedText: f1.H_2,
    val value: f1.y_2,
    val isEnabled: Boolean,
    val imeOptions: f1.n_2,
    val readOnly: Boolean,
    val state: P0_2,
    val offsetMapping: f1.r_2,
    val manager: app.coroutines.X_2,
    val focusRequester: C0.o_2,
) : (X0.v_2) -> Unit {
    override fun invoke(receiver: X0.v_2) {
        val text = transformedText.a
        X0.r_2.y.a(receiver, text)
        X0.r_2.z.a(receiver, Z0.K_2(value.b))
        if (!isEnabled) {
            (receiver as X0.j_2).n(X0.r_2.j, Unit)
        }
        X0.t_2.d(receiver, E_2(state, 2))
        val getText = e0.d_2(readOnly, isEnabled, state, receiver)
        val config = receiver as X0.j_2
        config.n(X0.i_2.h, X0.a_2(null, getText))
        // The replace and selection actions are registered even for read-only or disabled fields;
        // TextReplaceEdit returns false when read-only or disabled, and the selection handler when
        // disabled.
        val setText = TextReplaceEdit(readOnly, isEnabled, state, receiver, value)
        config.n(X0.i_2.l, X0.a_2(null, setText))
        val setSelection = SelectionOrPatientContent(offsetMapping, isEnabled, value, manager, state)
        config.n(X0.i_2.g, X0.a_2(null, setSelection))
        val imeAction = imeOptions.e
        val performImeAction = U.U_2(5, state, imeOptions)
        config.n(X0.r_2.A, f1.m_2(imeAction))
        config.n(X0.i_2.m, X0.a_2(null, performImeAction))
        val onClick = ClickAction(state, focusRequester, readOnly, 0)
        config.n(X0.i_2.b, X0.a_2(null, onClick))
        config.n(X0.i_2.c, X0.a_2(null, I_2(manager, 1)))
        // Actions that need a non-empty selection
        if (!Z0.K_2.b(value.b)) {
            config.n(X0.i_2.n, X0.a_2(null, I_2(manager, 2)))
            // X0.i_2.o needs both a non-collapsed selection and an editable field, while X0.i_2.p
            // below needs only the latter.
            if (isEnabled && !readOnly) {
                config.n(X0.i_2.o, X0.a_2(null, I_2(manager, 3)))
            }
        }
        if (isEnabled && !readOnly) {
            config.n(X0.i_2.p, X0.a_2(null, I_2(manager, 0)))
        }
    }
}
