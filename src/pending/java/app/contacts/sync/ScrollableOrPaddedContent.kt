/*
 * A three-argument callback whose branch is picked by mode, with first, second and flag holding
 * that branch's inputs. Mode 0 uses p2 as the composer and builds a scrollable modifier for the
 * position in first, keeping three derived objects between calls; mode 1 uses p1 as padding and
 * passes the padded modifier from first and the string in second to app.ui2.B_2.o; every other
 * mode, including 2 from the second constructor, wraps first, second and flag in a U.N0_2 for
 * O4.B_2.f.
 */
package app.contacts.sync

import app.contacts.sync.K0_2
import app.contacts.sync.N0_2

class ScrollableOrPaddedContent : Bb.c_2 {
    val mode: Int
    val first: Any?
    val flag: Boolean
    val second: Any?

    constructor(first: Any?, flag: Boolean, second: Any?, mode: Int) {
        this.mode = mode
        this.first = first
        this.flag = flag
        this.second = second
    }

    constructor(modifier: y0.p_2, content: Function2<*, *, *>, flag: Boolean) {
        mode = 2
        first = modifier
        second = content
        this.flag = flag
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0 -> {
                val q = p2 as m0.q_2
                app.core.U(805428266)
                val isRtl = q.m(androidx.compose.ui.platform.s0_2.k) == m1.l_2.Rtl
                val position = first as N0_2
                // Example: horizontal in right-to-left gives false; horizontal in left-to-right,
                // or any vertical position, gives true.
                val reverseDirection = position.e.value == V.m0_2.Vertical || !isRtl
                app.core.U(753734506)
                val positionChanged = q.g(position)
                var onDelta = app.core.K()
                val empty = m0.l_2.a
                // The stored handler is rebuilt and written back through q.f0 only when q.g
                // reports true for position or the stored value is still the m0.l_2.a sentinel.
                if (positionChanged || onDelta == empty) {
                    onDelta = Q.w_2(18, position)
                    q.f0(onDelta)
                }
                val deltaHandler = onDelta as Function1<*, *>
                q.t(false)
                app.core.U(-180460798)
                val latestHandler = y.g_2.z(deltaHandler, q)
                app.core.U(-492369756)
                var scrollable = app.core.K()
                // This object has no key check, so it is built once and later handlers do not
                // replace it.
                if (scrollable == empty) {
                    val handler = S.y_2(latestHandler, 1)
                    val created = V.z_2(handler)
                    q.f0(created)
                    scrollable = created
                }
                q.t(false)
                val scrollableState = scrollable as V.I0_2
                q.t(false)
                app.core.U(511388516)
                // Plain or, not ||, so both q.g calls run on every pass.
                val stateChanged = q.g(scrollableState) or q.g(position)
                var wrapped = app.core.K()
                if (stateChanged || wrapped == empty) {
                    wrapped = K0_2(scrollableState, position)
                    q.f0(wrapped)
                }
                q.t(false)
                val wrappedState = wrapped as K0_2
                // The fifth argument is true only when flag is set and position.b.f() is non-zero.
                val result = androidx.compose.foundation.gestures.a_2.c(y0.m_2.b, wrappedState,
                    position.e.value as V.m0_2, null, flag && position.b.f() != 0f, reverseDirection, null,
                    second as X.m_2)
                q.t(false)
                return result
            }
            1 -> {
                val padding = p1 as Y.W_2
                val composer = p2 as m0.m_2
                val changed = (p3 as Number).toInt()
                // If changed has no bits in 0xe, 4 or 2 is added from q.g(padding); e.g. changed
                // 16 with q.g false gives 18, which meets the 0x5b test below, while changed 0
                // gives 2 and always renders.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as m0.q_2).g(padding)) 4 else 2)
                } else {
                    changed
                }
                // Only when the masked flags equal 18 and app.core.B() is true does it call
                // app.core.P() and return without rendering.
                if ((dirty and 0x5b) == 18) {
                    val q = composer as m0.q_2
                    if (app.core.B()) {
                        app.core.P()
                        return Unit
                    }
                }
                val modifier = androidx.compose.foundation.layout.a_2.l(first as y0.p_2, padding)
                val text = second as String
                app.ui2.B_2.o(modifier, null, false, flag, text, composer, 384, 2)
                return Unit
            }
            else -> {
                val composer = p2 as m0.m_2
                O4.B_2.f(false, kotlin.jvm.internal.j_2.n(composer, 311719,
                    U.N0_2(first as y0.p_2, second as Function2<*, *, *>, flag)), composer, 48, 1)
                return Unit
            }
        }
    }
}
