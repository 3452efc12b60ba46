package sync

import nz.co.dravonia.app.infrastructure.utils.LockedSection

/**
 * Each invocation creates a new LockedSection, so no instance is shared between callers.
 */
object ErrorCollectorFactory : () -> LockedSection {
    override fun invoke() = LockedSection()
}
