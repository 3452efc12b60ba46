package app.connection

/**
 * Local store of the user's badge counts (the seen statuses), as the graph hands it out
 * (implemented by app.conversation.UserBadgesRepository, which holds the user-badges DAO). It
 * declares nothing, so callers reach the DAO through the implementation.
 */
interface UserBadgesLocalDataSource
