package sync

import kotlinx.coroutines.sync.Mutex

/**
 * Each invocation creates a new Mutex, so no instance is shared between callers.
 */
object ErrorCollectorFactory : () -> Mutex {
    override fun invoke() = Mutex()
}
