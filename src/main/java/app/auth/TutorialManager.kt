package app.auth

import nz.co.dravonia.app.infrastructure.models.UserInfo

/**
 * The tutorial manager: tells which login features the running app version supports (as the graph
 * hands it out, an [AuthModeChecker]) and is told of each completed sign-in, so that the
 * tutorial state follows the signed-in user. LocalAuthenticationManager holds it; PinLoginPresenter
 * reports PIN sign-ins to it.
 */
interface TutorialManager : AuthModeChecker {
    /** Called on the main thread once a PIN sign-in succeeded, with the signed-in user's info. */
    fun onLoginSuccess(userInfo: UserInfo)
}
