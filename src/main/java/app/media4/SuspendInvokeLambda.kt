/*
 * Runs the given suspending block once in the caller's coroutine.
 */
package app.media4

suspend fun suspendInvokeLambda(
    block: suspend () -> Unit
) {
    block()
}
