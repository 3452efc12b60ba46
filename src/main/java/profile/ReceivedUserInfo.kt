package profile

import nz.co.dravonia.app.infrastructure.models.UserInfo

/**
 * The name screen's state once the signed-in user's info has been received: the info it shows
 * (ProfileEventMapper reads its identity verification status to choose how a name change goes;
 * ProfileStateCollector replays it as the first state of a collection).
 */
data class ReceivedUserInfo(val userInfo: UserInfo)
