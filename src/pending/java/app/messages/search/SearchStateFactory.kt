package app.messages.search

import disposables.Disposable2

object SearchStateFactory : () -> Disposable2 {
    /**
     * Returns a new Disposable2 on every call; nothing is shared.
     */
    override fun invoke(): Disposable2 {
        return Disposable2()
    }
}
