package app.contacts.sync

import app.contacts.sync.N0_2

object ScrollerPositionSaver : (v0.e_2, N0_2) -> Any? {
    override fun invoke(scope: v0.e_2, position: N0_2): Any? {
        // Saves [offset, isVertical] in this order, so the restoring side must read them the same
        // way.
        return A5.x_2.C0(position.a.f(), position.e.value == V.m0_2.Vertical)
    }
}
