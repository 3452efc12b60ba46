package app.connection

/**
 * Local store of the signed-in user's info, as the graph hands it out (implemented by
 * app.conversation.UserInfoRepository; callers reach its userInfoDao through it).
 */
interface UserInfoLocalDataSource
