/*
 * Maps one input value to a result, with the mapping chosen by an integer kind fixed when the
 * instance is built; invoke switches on kind, and halfNegated handles the integer kinds. Kinds 0–2
 * return a Boolean unchanged, 3 and 4 convert colour-related values, 5 and 6 convert between a
 * packed long and a pair of floats, and 8–15 map an integer through halfNegated. The companion
 * holds shared instances for most kinds.
 */
package app.consent.compose

import kotlin.jvm.internal.Lambda

/**
 * kind is read on every call and picks the branch of both invoke and halfNegated; the Lambda arity
 * of 1 matches invoke's single parameter.
 */
class ComposeMapper(@JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0, 1, 2 -> {
                // Kinds 0, 1 and 2 behave the same: a non-Boolean input fails the cast with
                // ClassCastException, and a Boolean is returned as is.
                val transitionState = p1 as Boolean
                transitionState
            }
            3 -> {
                // The input's a field is converted with F0.e_2.t first; the four components are
                // then read in the order h, g, e, d but passed to T.s_2 as d, h, g, e.
                val converted = E0.r_2.a((p1 as E0.r_2).a, F0.e_2.t)
                val v2 = E0.r_2.h(converted)
                val v3 = E0.r_2.g(converted)
                val v4 = E0.r_2.e(converted)
                val v1 = E0.r_2.d(converted)
                T.s_2(v1, v2, v3, v4)
            }
            4 -> {
                val colorSpace = p1 as F0.d_2
                // Passes the shared colorToVector instance (kind 3) together with Q.w_2(1,
                // colorSpace).
                T.z0_2(colorToVector, Q.w_2(1, colorSpace))
            }
            5 -> {
                // The packed long holds two floats: high 32 bits and low 32 bits
                val h = (p1 as E0.Q_2).a
                // For example, a long whose high word is 0x3F800000 and low word is 0x40000000
                // gives the pair (1.0, 2.0); the 0xffffffffL mask keeps only the low word before
                // narrowing to Int.
                T.q_2(Float.fromBits(h.shr(32).toInt()), Float.fromBits((h and 0xffffffffL).toInt()))
            }
            6 -> {
                val h = p1 as T.q_2
                // Reads the a and b floats of a T.q_2, the type kind 5 produces, and wraps the
                // result of a_2.g in E0.Q_2.
                E0.Q_2(androidx.compose.ui.graphics.a_2.g(h.a, h.b))
            }
            7 -> {
                when (kind) {
                    // Kind 7 ignores its argument and returns T.e_2.q(0f, null, 7).
                    7 -> T.e_2.q(0f, null, 7)
                    else -> androidx.compose.animation.b_2.b
                }
            }
            // The input must be a Number and is narrowed with toInt, so a Long or Double is
            // truncated before halfNegated sees it.
            8, 10, 11, 13, 14, 15 -> halfNegated((p1 as Number).toInt())
            9, 12 -> {
                val size = when (kind) {
                    9 -> w.d_2.b(0, 0)
                    else -> w.d_2.b(0, 0)
                }
                // Kinds 9 and 12 ignore their argument and pass w.d_2.b(0, 0) to m1.k_2.
                m1.k_2(size)
            }
            else -> {
                // Any kind outside 0–15, such as the companion's kind 16, ignores the argument and
                // returns androidx.compose.animation.b_2.b.
                when (kind) {
                    7 -> T.e_2.q(0f, null, 7)
                    else -> androidx.compose.animation.b_2.b
                }
            }
        }
    }

    /**
     * Kinds 8, 10, 11 and 13 give 0; every other kind gives the negation halved toward zero, so i
     * = 7 gives -3 and i = -5 gives 2. Int.MIN_VALUE negates to itself and gives -1073741824.
     */
    fun halfNegated(i: Int): Int? {
        return when (kind) {
            8, 10, 11, 13 -> 0
            14 -> -i / 2
            else -> -i / 2
        }
    }

    companion object {
        /**
         * The companion has no instance for kinds 5, 6 or 7.
         */
        @JvmField val passThrough: ComposeMapper = ComposeMapper(0)
        @JvmField val passThroughSecond: ComposeMapper = ComposeMapper(1)
        @JvmField val passThroughThird: ComposeMapper = ComposeMapper(2)
        @JvmField val colorToVector: ComposeMapper = ComposeMapper(3)
        @JvmField val colorConverter: ComposeMapper = ComposeMapper(4)
        @JvmField val zero: ComposeMapper = ComposeMapper(8)
        @JvmField val zeroSize: ComposeMapper = ComposeMapper(9)
        @JvmField val zeroSecond: ComposeMapper = ComposeMapper(10)
        @JvmField val zeroThird: ComposeMapper = ComposeMapper(11)
        @JvmField val zeroSizeSecond: ComposeMapper = ComposeMapper(12)
        @JvmField val zeroFourth: ComposeMapper = ComposeMapper(13)
        @JvmField val negativeHalf: ComposeMapper = ComposeMapper(14)
        @JvmField val negativeHalfSecond: ComposeMapper = ComposeMapper(15)
        /**
         * Kind 16 reaches the else branch of invoke.
         */
        @JvmField val defaultAnimationSpec: ComposeMapper = ComposeMapper(16)
    }
}
