/*
 * Collects the repository's non-null user info, passed through DelayedFlow with the argument 28,
 * into a CountrySyncCollector bound to the caller's coroutine scope.
 */
package sync

import app.flow.transform.DelayedFlow
import collectors.CountrySyncCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

class CountrySyncLambda(
    private val repository: UserSyncRepository
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val userInfoFlow = repository.userInfoRepo.getAllUserInfoFlow()

        DelayedFlow(userInfoFlow, 28)
            .filterNotNull()
            .collect(CountrySyncCollector(scope, repository))
    }
}
