@file:JvmName("SignedInFlow")

package app.conversations

import app.repository2.LoggedIn
import app.repository2.LoginStatusRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** Whether a user is signed in, as the session state changes (false before the first login). */
fun loginFlow(loginStatusRepo: LoginStatusRepository): Flow<Boolean> =
    loginStatusRepo.observeSessionState().map { it is LoggedIn }.distinctUntilChanged()
