package domain

import app.auth2.FetchResult
import nz.co.dravonia.app.infrastructure.models.DoNotDisturbValue
import nz.co.dravonia.app.infrastructure.models.response.DoNotDisturbResponse

/**
 * The signed-in user's session: access token, do-not-disturb and setting the device PIN
 * (UserSessionInteractor).
 */
interface SessionInteractor {
    suspend fun getAccessToken(): String?

    suspend fun setDoNotDisturb(dndValue: DoNotDisturbValue): Result<DoNotDisturbResponse>

    /** Sets the PIN of this device: FailureResult with the error message, or EmptyResult. */
    suspend fun signIn(pin: String?): FetchResult
}
