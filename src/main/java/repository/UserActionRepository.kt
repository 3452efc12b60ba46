package repository

/**
 * Sends the user's actions in a conversation (such as typing) to the realtime hub. The chat box
 * holds it as this type; its implementation is reached through `app.repository.UserActionRepositoryImpl`.
 */
interface UserActionRepository
