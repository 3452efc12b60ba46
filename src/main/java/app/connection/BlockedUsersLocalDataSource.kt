package app.connection

/**
 * Local store of the user's blocklist, as the graph hands it out (implemented by
 * app.conversation.BlocklistRepository, which holds the BlocklistDao and the blocklist flow).
 */
interface BlockedUsersLocalDataSource
