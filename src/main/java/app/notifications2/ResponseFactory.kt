package app.notifications2

import kotlinx.coroutines.sync.Mutex

/**
 * Each invoke creates a new Mutex, while the shared instance is reused.
 */
class ResponseFactory : Function0<Mutex> {
    override fun invoke(): Mutex {
        return Mutex()
    }

    companion object {
        val instance = ResponseFactory()
    }
}
