package app.base

import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Every invoke builds a new CompositeDisposable, whichever constant is called.
 */
enum class ProviderFunction(private val kind: Int) : () -> CompositeDisposable {

    ZERO(0) {

        override fun invoke() = CompositeDisposable()
    },
    ONE(1) {

        override fun invoke() = CompositeDisposable()
    }
}
