package app.notifications2

import nz.co.dravonia.app.infrastructure.utils.LockedSection

/**
 * Each invoke creates a new LockedSection, while the shared instance is reused.
 */
class ResponseFactory : Function0<LockedSection> {
    override fun invoke(): LockedSection {
        return LockedSection()
    }

    companion object {
        val instance = ResponseFactory()
    }
}
