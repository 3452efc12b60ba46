package app.device.error

import nz.co.dravonia.app.infrastructure.models.Token

/**
 * The device's token calls (AuthRepositoryImpl, over AuthRemoteDataSource): login gets a token for
 * the device with the user's PIN, register refreshes it with the stored refresh token. TokenRefresher
 * reads both results; they come back as Result instead of throwing.
 */
interface AuthRepository {
    suspend fun login(accessToken: String, pin: String, deviceId: String): Result<Token>

    suspend fun register(accessToken: String, refreshToken: String, deviceId: String): Result<Token>
}
