/*
 * A three-argument callback with two modes. Mode 0, from the first constructor, handles a request
 * to set a text selection: p1 and p2 are start and end, p3 says whether they are already original
 * offsets, and the result says whether a new value was sent. Mode 1, from the second constructor,
 * uses p2 as the composer and lays out nested blocks holding a call given data and onDataChange, a
 * string resource text, a call given onClick and toggleState's value and, when flag is set, an
 * animation from a JSON asset.
 */
package app.contacts.sync

import app.util4.U2_2
import app.ui2.F3_2
import app.contacts.sync.P0_2
import app.contacts.sync.X_2
import app.contacts.sync.l_2
import nz.co.dravonia.app.infrastructure.models.PatientData

class SelectionOrPatientContent : Bb.c_2 {
    val mode: Int
    val first: Any?
    val flag: Boolean
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(offsetMapping: f1.r_2, isEnabled: Boolean, value: f1.y_2, manager: app.coroutines.X_2, state: P0_2) {
        mode = 0
        first = offsetMapping
        flag = isEnabled
        second = value
        third = manager
        fourth = state
    }

    constructor(
        showProgress: Boolean,
        onClick: Function0<*>,
        data: PatientData,
        onDataChange: Function1<*, *>,
        toggleState: m0.f0_2
    ) {
        mode = 1
        flag = showProgress
        first = onClick
        second = data
        third = onDataChange
        fourth = toggleState
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0 -> {
                var start = (p1 as Number).toInt()
                var end = (p2 as Number).toInt()
                val relativeToOriginal = p3 as Boolean
                // Offsets not already original are passed through first.a before anything else,
                // even when the field is disabled.
                if (!relativeToOriginal) {
                    start = (first as f1.r_2).a(start)
                }
                if (!relativeToOriginal) {
                    end = (first as f1.r_2).a(end)
                }
                if (!flag) {
                    return false
                }
                val value = second as f1.y_2
                // value.b packs the current selection into one Long, start in the high 32 bits and
                // end in the low 32; e.g. (3L shl 32) or 7 is 3..7, so a request for 3..7 returns
                // false with no change.
                val selection = value.b
                if (start == (selection shr 32).toInt() && end == (selection and 0xffffffffL).toInt()) {
                    return false
                }
                val manager = third as app.coroutines.X_2
                // Both offsets must lie in 0..text length; e.g. 2..20 on 10 characters fails,
                // resets manager through p(false) and n(X_2.None) and returns false.
                if (minOf(start, end) >= 0) {
                    val text = value.a
                    if (maxOf(start, end) <= text.a.length) {
                        // A mapped, non-collapsed range calls manager.h(true); an
                        // original-relative or collapsed one resets manager the same way as a
                        // rejected request, before the new value goes to fourth.t.
                        if (!relativeToOriginal && start != end) {
                            manager.h(true)
                        } else {
                            manager.p(false)
                            manager.n(X_2.None)
                        }
                        (fourth as P0_2).t
                            .invoke(f1.y_2(text, com.bumptech.glide.d_2.e(start, end), null))
                        return true
                    }
                }
                manager.p(false)
                manager.n(X_2.None)
                return false
            }
            else -> {
                val padding = p1 as Y.W_2
                val composer = p2 as m0.m_2
                val changed = (p3 as Number).toInt()
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as m0.q_2).g(padding)) 4 else 2)
                } else {
                    changed
                }
                // Rendering is skipped, with P() called instead, only when the masked flags equal
                // 18 and B() is true; B() is not called otherwise.
                if ((dirty and 0x5b) == 18 && (composer as m0.q_2).B()) {
                    (composer as m0.q_2).P()
                } else {
                    val companion = y0.m_2.b
                    val paddedModifier = androidx.compose.foundation.layout.a_2.l(companion, padding)
                    val fillWidth = androidx.compose.foundation.layout.d_2.a
                    // rootModifier applies padding first, then fillWidth, then fillHeight.
                    val widthModifier = paddedModifier.j(fillWidth)
                    val fillHeight = androidx.compose.foundation.layout.d_2.b
                    val rootModifier = widthModifier.j(fillHeight)
                    val onClick = first as Function0<*>
                    val data = second as PatientData
                    val onDataChange = third as Function1<*, *>
                    val toggleState = fourth as m0.f0_2
                    val q = composer as m0.q_2
                    app.core.U(733328855)
                    val boxPolicy = R0Policy.box(q)
                    app.core.U(-1323940314)
                    val hash1 = app.core.P
                    val locals1 = q.p()
                    val constructor = T0.k_2.b
                    val content1 = androidx.compose.ui.layout.a_2.k(rootModifier)
                    // validApplier is computed once and checked before each of the three nested
                    // blocks below, running O4.B_2.D() when the applier is not an m0.e_2.
                    val validApplier = q.a is m0.e_2
                    if (!validApplier) {
                        O4.B_2.D()
                    }
                    // Each block keeps the same order: app.core.X(), then q.o(constructor) when
                    // app.core.O is true or q.i0() otherwise, then the measure policy, the locals
                    // and, only when app.core.O is true or app.core.K() differs from that block's
                    // hash, the hash.
                    app.core.X()
                    if (app.core.O) {
                        q.o(constructor)
                    } else {
                        q.i0()
                    }
                    val setMeasurePolicy = T0.k_2.f
                    com.bumptech.glide.f_2.w(q, boxPolicy, setMeasurePolicy)
                    val setLocals = T0.k_2.e
                    com.bumptech.glide.f_2.w(q, locals1, setLocals)
                    val setHash = T0.k_2.h
                    if (app.core.O || app.core.K() != hash1) {
                        A.h_2.F(hash1, q, hash1, setHash)
                    }
                    S.n_2.K(q, content1, q, 0, 2058660585)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    app.core.U(-483455358)
                    val verticalArrangement = Y.j_2.c
                    val horizontalAlignment = y0.a_2.p
                    val columnPolicy = Y.u_2.a(verticalArrangement, horizontalAlignment, q)
                    app.core.U(-1323940314)
                    val hash2 = app.core.P
                    val locals2 = q.p()
                    val content2 = androidx.compose.ui.layout.a_2.k(fillHeight)
                    if (!validApplier) {
                        O4.B_2.D()
                    }
                    app.core.X()
                    if (app.core.O) {
                        q.o(constructor)
                    } else {
                        q.i0()
                    }
                    com.bumptech.glide.f_2.w(q, columnPolicy, setMeasurePolicy)
                    com.bumptech.glide.f_2.w(q, locals2, setLocals)
                    if (app.core.O || app.core.K() != hash2) {
                        A.h_2.F(hash2, q, hash2, setHash)
                    }
                    S.n_2.K(q, content2, q, 0, 2058660585)
                    // The innermost block gets S.n_2.P(fillWidth), while the middle one takes
                    // fillHeight alone.
                    val innerModifier = S.n_2.P(fillWidth)
                    app.core.U(-483455358)
                    val innerPolicy = Y.u_2.a(verticalArrangement, horizontalAlignment, q)
                    app.core.U(-1323940314)
                    val hash3 = app.core.P
                    val locals3 = q.p()
                    val content3 = androidx.compose.ui.layout.a_2.k(innerModifier)
                    if (!validApplier) {
                        O4.B_2.D()
                    }
                    app.core.X()
                    if (app.core.O) {
                        q.o(constructor)
                    } else {
                        q.i0()
                    }
                    com.bumptech.glide.f_2.w(q, innerPolicy, setMeasurePolicy)
                    com.bumptech.glide.f_2.w(q, locals3, setLocals)
                    if (app.core.O || app.core.K() != hash3) {
                        A.h_2.F(hash3, q, hash3, setHash)
                    }
                    S.n_2.K(q, content3, q, 0, 2058660585)
                    app.core.U(-1420286867)
                    // The toggle callback l_2(toggleState, 7) is rebuilt and written back through
                    // q.f0 only when q.g reports true for toggleState or the stored value is the
                    // m0.l_2.a sentinel.
                    val stateChanged = q.g(toggleState)
                    var callback = app.core.K()
                    if (stateChanged || callback == m0.l_2.a) {
                        callback = l_2(toggleState, 7)
                        q.f0(callback)
                    }
                    val onToggle = callback as Function1<*, *>
                    q.t(false)
                    app.ui2.C_2.e(fillWidth, data, onDataChange, onToggle, q, 70, 0)
                    val startPadding = U2_2.b(q).g
                    val endPadding = U2_2.b(q).g
                    // Only the second spacing argument uses U2_2.b(q).k; the other three use
                    // U2_2.b(q).g.
                    val titleModifier = androidx.compose.foundation.layout.a_2.p(
                        fillWidth, startPadding, U2_2.b(q).k, endPadding, U2_2.b(q).g
                    )
                    val title = F3_2.l(2132017884, q)
                    val titleStyle = U2_2.c(q).i
                    app.sync.F3_2.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        Z0.L_2.a(16777214, U2_2.a(q).c, 0L, 0L, 0L, null, titleStyle, null, null, null, null), q, 0,
                        0, 65532)
                    A.h_2.J(q, false, true, false, false)
                    val buttonModifier = androidx.compose.foundation.layout.a_2.m(fillWidth, U2_2.b(q).g)
                    val buttonColor = m4.c_2.b(2131099741, q)
                    val buttonContentColor = m4.c_2.b(2131100652, q)
                    // toggleState.value is cast to Boolean, so toggleState must hold a Boolean
                    // whenever this runs.
                    unnamed.h_2.b(onClick, buttonModifier, null, toggleState.value as Boolean, null, null, null,
                        buttonColor, buttonContentColor, 0L, null, Ac.b_2.a, q, 0, 48, 1652)
                    A.h_2.J(q, false, true, false, false)
                    app.core.U(-924422158)
                    // flag, set from showProgress, decides whether the animation is drawn; when
                    // false nothing is added here.
                    if (flag) {
                        b7.b_2.o(6, 0, q,
                            androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.d_2.o(boxScope.a(companion,
                                y0.a_2.e), U2_2.b(q).s), U2_2.b(q).s), "lottie_progress_bar.json")
                    }
                    A.h_2.J(q, false, false, true, false)
                    q.t(false)
                }
                return Unit
            }
        }
    }
}

/**
 * Builds the value handed to the outer block's setMeasurePolicy step, from y0.a_2.a and false
 * through Y.p_2.c.
 */
private object R0Policy {
    fun box(q: m0.q_2): R0.O_2 = Y.p_2.c(y0.a_2.a, false, q)
}
