/*
 * Emits null on the owner's eventFlow, so that flow must accept nullable values.
 */
package app.session2

internal suspend fun emitNullEventCoroutine(owner: ZoomSessionManager) {
    owner.eventFlow.emit(null)
}
