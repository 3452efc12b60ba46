package app.repository2

import kotlinx.coroutines.sync.Mutex

/**
 * Every call returns a new Mutex, so callers never share an instance.
 */
object HelperFactory : () -> Mutex {

    override fun invoke(): Mutex = Mutex()
}
