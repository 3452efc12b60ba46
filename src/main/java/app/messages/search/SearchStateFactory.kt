package app.messages.search

import io.reactivex.rxjava3.disposables.CompositeDisposable

object SearchStateFactory : () -> CompositeDisposable {
    /**
     * Returns a new CompositeDisposable on every call; nothing is shared.
     */
    override fun invoke(): CompositeDisposable {
        return CompositeDisposable()
    }
}
