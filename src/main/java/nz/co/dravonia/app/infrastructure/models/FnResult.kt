/*
 * Result that holds either a Success value or an Error message; map and doOnData act only on
 * Success.
 */
package nz.co.dravonia.app.infrastructure.models

sealed class FnResult<out T>() {

    data class Success<T>(override val data: T): FnResult<T>() {
        override fun <R> map(f: (T) -> R): FnResult<R> = Success(f(data))
    }
    /**
     * With covariant T, an Error can stand in for any FnResult, and its map returns it unchanged.
     */
    data class Error(val error: String): FnResult<Nothing>() {
        override fun <R> map(f: (Nothing) -> R): FnResult<R> = this
    }

    open val data: T? = null

    abstract fun <R> map(f: (T) -> R): FnResult<R>
    fun doOnData(f: (T) -> Unit) {
        (this as? Success<T>)?.let {
            f(it.data)
        }
    }

}
