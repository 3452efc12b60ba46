package app.profile.settings

import app.repository2.AppVersionWarningRepository
import domain.SessionInteractor
import sync.UserSessionInteractor

/**
 * The app-version-warning repository the session interactor keeps: UserSessionInteractor's
 * authState, which the graph fills with AppVersionWarningRepository (SwitchingProvider, binding 220).
 * SettingsViewModel asks it whether an update warning is active.
 */
val SessionInteractor.preferences: AppVersionWarningRepository
    get() = (this as UserSessionInteractor).authState as AppVersionWarningRepository
