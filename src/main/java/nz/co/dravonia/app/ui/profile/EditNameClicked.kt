package nz.co.dravonia.app.ui.profile

import nz.co.dravonia.app.infrastructure.models.UserInfo

/**
 * Posted on the EventBus when the user taps a name field or the change-name link of the full-name
 * screen; [userInfo] is the user shown there (null until the screen has received it).
 */
class EditNameClicked(val userInfo: UserInfo?)
