/*
 * Implements the auth repository by passing each call straight to the remote data source and
 * returning that source's result unchanged, with no mapping or error handling here.
 */
package app.repository

import app.connection.AuthRemoteDataSource
import app.device.error.AuthRepository

class AuthRepositoryImpl(
    private val authRemoteDataSource: AuthRemoteDataSource
) : AuthRepository {

    override suspend fun login(
        guid: String, password: String, tenantId: String,
    ) = authRemoteDataSource.requestToken(guid, password, tenantId)

    /**
     * Forwards to refreshToken, not requestToken, keeping the argument order name, guid, tenantId.
     */
    override suspend fun register(
        name: String, guid: String, tenantId: String,
    ) = authRemoteDataSource.refreshToken(name, guid, tenantId)

}
