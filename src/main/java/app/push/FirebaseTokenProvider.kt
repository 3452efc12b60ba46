/*
 * Supplies the Firebase Cloud Messaging registration token by suspending until the Firebase token
 * task completes.
 */
package app.push

import app.device.error.TokenProvider
import app.work.WorkManagerGateway
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FirebaseTokenProvider(val workManagerGateway: WorkManagerGateway) : TokenProvider {

    override suspend fun fetchToken(): Result<String> {
        // suspendCoroutine offers no cancellation, so the caller stays suspended until the
        // listener resumes it with a Result.
        return suspendCoroutine { continuation ->
                FirebaseMessaging.getInstance().token
                    .addOnCompleteListener { task ->
                        // Resumes with the token, or with the failure of the token task
                        continuation.resume(runCatching { task.result })
                    }
        }
    }
}
