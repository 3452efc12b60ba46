package app.base

import disposable.Disposable2

/**
 * Every invoke builds a new Disposable2, whichever constant is called.
 */
enum class ProviderFunction(private val kind: Int) : () -> Disposable2 {

    ZERO(0) {

        override fun invoke() = Disposable2()
    },
    ONE(1) {

        override fun invoke() = Disposable2()
    }
}
