package nz.co.dravonia.app.infrastructure.utils

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the Completable completes, or throws the error it ends with. Cancelling the
 * coroutine disposes the subscription.
 */
suspend fun Completable.await() {
    suspendCancellableCoroutine { continuation ->
        subscribe(object : CompletableObserver {
            override fun onSubscribe(d: Disposable) {
                continuation.invokeOnCancellation { d.dispose() }
            }

            override fun onComplete() {
                continuation.resume(Unit)
            }

            override fun onError(e: Throwable) {
                continuation.resumeWithException(e)
            }
        })
    }
}
