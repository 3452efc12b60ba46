package app.connections2

import app.repository2.UserInfoRepository
import nz.co.dravonia.app.ui.connection.addconnections.AddColleaguesActivity

/**
 * The user info repository behind the activity's injected session marker (the graph binds the one
 * user info repository under that type), for the invitation and share actions.
 */
internal val AddColleaguesActivity.userInfoRepo: UserInfoRepository
    get() = pendingConnections as UserInfoRepository
