package app.contacts.sync

import app.animation.FlagOwner

internal class FlagToggleCoroutine(
    private val owner: FlagOwner,
) {
    suspend fun run() {
        // Snapping to 1 first makes every run animate the full range down to 0.
        owner.snapTo(1.0f)
        owner.animateTo(0.0f, FlagAnimationSpecs.spec)
    }
}
