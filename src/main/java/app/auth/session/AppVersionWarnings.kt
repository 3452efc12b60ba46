package app.auth.session

import app.data.AppVersionWarning
import app.data.UpdateAction
import app.repository2.ActivityRouter
import app.repository2.AppVersionWarningRepository
import nz.co.dravonia.app.infrastructure.utils.ErrorResult

/**
 * The app-version-warning calls TokenRefresher makes on the graph's ActivityRouter, whose
 * implementation is AppVersionWarningRepository (as AuthRepository.checkVersionWarning uses it).
 */

/** Removes the stored warning of this update action (the repository's DELETE ... WHERE updateAction = ?). */
suspend fun ActivityRouter.deleteAppVersionWarning(action: UpdateAction) {
    (this as AppVersionWarningRepository).insert(action)
}

/** Stores the warning. */
suspend fun ActivityRouter.addAppVersionWarning(warning: AppVersionWarning) {
    (this as AppVersionWarningRepository).appVersionWarningDao.upsert(warning)
}

/** The error result of a failed call, as infrastructure.utils.toErrorResult maps it. */
fun Throwable.toErrorResult(): ErrorResult = nz.co.dravonia.app.infrastructure.utils.toErrorResult(this)
