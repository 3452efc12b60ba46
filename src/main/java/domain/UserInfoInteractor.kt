package domain

/**
 * The signed-in user as the call and session code asks for it: name, id and whether Do Not
 * Disturb is on. The graph provides sync.UserInfoUseCase for it. It is also an
 * app.auth2.SyncListener (that marker interface has no members): the message screens' view model
 * (app.ui.messages.ConversationViewModel2) holds the graph's `syncListener` under that type as its
 * `userInfoInteractor`, and reads it back as a UserInfoInteractor (app/ui/messages/MessagePageLoading.kt).
 */
interface UserInfoInteractor : app.auth2.SyncListener {
    /** The user's name as shown to others in a call; null when no user info is available. */
    suspend fun getUser(): String?

    suspend fun getUserId(): String?

    suspend fun isDoNotDisturbEnabled(): Boolean
}
