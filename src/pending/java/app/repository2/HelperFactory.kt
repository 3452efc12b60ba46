package app.repository2

import nz.co.dravonia.app.infrastructure.utils.LockedSection

/**
 * Every call returns a new LockedSection, so callers never share an instance.
 */
object HelperFactory : () -> LockedSection {

    override fun invoke(): LockedSection = LockedSection()
}
