package app.storage

import app.repository2.DataRegionRepository

/**
 * The app's [CeloRegionInteractor]: the region sent with the token requests (the Celo-Region
 * header that AuthApi's PIN-token and refresh-token calls take first, the place TokenRefresher
 * fills with this value) is the signed-in account's data region that [DataRegionRepository] holds
 * (the repository the module calls CeloRegionRepository). Null while no token has
 * given a region.
 */
class DataRegionInteractor(
    private val dataRegionRepository: DataRegionRepository,
) : CeloRegionInteractor {

    override suspend fun getAccessToken(): String? = dataRegionRepository.region
}
