package app.security

import app.repository2.AuthRepository
import cg.c_2
import kotlinx.coroutines.CoroutineScope

class LogoutCoroutine(
    private val owner: SecurityHub
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Server logout runs before the local purge of all data.
        c_2.a.a("start logout")
        (owner.authServiceHolder as AuthRepository).logout()
        (owner.service as UserDataEraser).purge(AllData(owner.loginStatusRepository.acceptInvitation()))
    }
}
