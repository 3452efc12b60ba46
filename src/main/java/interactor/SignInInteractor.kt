package interactor

import app.auth2.SignInApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nz.co.dravonia.app.infrastructure.models.request.RegisterUserRequest

/**
 * Signs a newly registered user in (the sign-up password page's RegisterUserViewModel, once the
 * account is created): the request's email and password through the app's sign-in
 * (SignInHandler). The account's data region needs no step here: it comes with the access token
 * (DataRegionRepository.setCeloRegionSync), so [regionId] is only logged. The sign-in runs off the main thread,
 * as the sign-in screen's does (awaitResult): it writes the token to the database.
 */
class SignInInteractor(private val signInApi: SignInApi) {

    /** True when the returned access token is rejected, as SignInApi.signIn gives it. */
    suspend fun handleSignIn(request: RegisterUserRequest, regionId: String?): Boolean {
        timber.log.Timber.d("sign in after sign-up, region $regionId")
        return withContext(Dispatchers.IO) { signInApi.signIn(request.email!!, request.password!!, null, false) }
    }
}
