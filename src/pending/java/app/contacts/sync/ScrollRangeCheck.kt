package app.contacts.sync

import app.contacts.sync.N0_2

/**
 * Mode 0 is true while a.f() is above zero; any other mode is true while a.f() is below b.f().
 */
class ScrollRangeCheck(
    val state: N0_2,
    val mode: Int // 0=canScrollBackward, otherwise canScrollForward
) : () -> Boolean {
    override operator fun invoke(): Boolean {
        return when (mode) {
            0 -> state.a.f() > 0f
            else -> state.a.f() < state.b.f()
        }
    }
}
