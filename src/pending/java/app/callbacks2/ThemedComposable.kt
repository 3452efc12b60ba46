/*
 * Turns one of three composable calls into a (m_2, Int) -> Unit lambda, with kind choosing which
 * call render makes. Every branch sets the lowest bit of the stored changed flags before passing
 * them on.
 */
package app.callbacks2

import app.concurrency.m_2
import app.concurrency.r_2

/** Calls a composable again with the arguments it was first called with. */
@Suppress("UNCHECKED_CAST")
class ThemedComposable private constructor(
    val kind: Int,
    val content: Any?,
    val flag: Boolean,
    val changed: Int,
    val defaults: Int,
) : (m_2, Int) -> Unit {

    /**
     * This constructor always uses kind 2, whose branch casts content to String; the other
     * constructor takes its kind from the caller, and any value other than 0 or 1 also ends up in
     * the String branch.
     */
    constructor(
        text: String,
        changed: Int,
        defaults: Int,
        flag: Boolean,
    ) : this(2, text, flag, changed, defaults)

    constructor(
        flag: Boolean,
        content: Function<*>,
        changed: Int,
        defaults: Int,
        kind: Int,
    ) : this(kind, content, flag, changed, defaults)

    fun render(
        composer: m_2,
        changedFlags: Int,
    ) {
        when (kind) {
            // Kind 0 passes changed or 1 straight through, while kinds 1 and 2 first pass it
            // through r_2.n.
            0 -> {
                Q5.a_2.a(
                    flag,
                    content as Function0<Unit>,
                    composer,
                    changed or 1,
                    defaults,
                )
            }
            1 -> {
                O4.B_2.f(
                    flag,
                    content as Function2<m_2, Int, Unit>,
                    composer,
                    r_2.n(changed or 1),
                    defaults,
                )
            }
            else -> {
                b7.b_2.w(
                    content as String,
                    flag,
                    composer,
                    r_2.n(changed or 1),
                    defaults,
                )
            }
        }
    }

    override fun invoke(
        composer: m_2,
        n: Int,
    ) {
        render(composer, n)
    }
}
