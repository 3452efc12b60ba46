package app.storage

/**
 * Provides the user's location information (the country of residence) sent with token requests.
 */
interface CeloRegionInteractor {
    suspend fun getAccessToken(): String?
}
