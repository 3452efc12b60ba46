/*
 * Refreshes user info, passing false, through the worker's user info repository cast to
 * UserInfoRepository; the cast throws for other types.
 */
package app.worker.continuation

import nz.co.dravonia.app.ui.service.worker.PostLocalAuthenticationSuccessWorker
import app.repository2.UserInfoRepository

suspend fun PostLocalAuthenticationSuccessWorker.runPostAuthProfileSyncStep() {
    (userInfoRepo as UserInfoRepository).refreshUserInfo(false)
}
