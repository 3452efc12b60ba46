package app.device.error

/**
 * The user's block list: syncBlockedUsers fetches it from the server and stores it locally
 * (BlockedUsersRepositoryImpl), for the privacy screen, contact details and BlockedUsersUseCase.
 */
interface BlockedUsersRepository {
    suspend fun syncBlockedUsers()
}
