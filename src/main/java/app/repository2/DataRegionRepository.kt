package app.repository2

/**
 * The data region of the signed-in account (sent as the Celo-Region header), read from the
 * access token (implemented by TokenStore).
 */
interface DataRegionRepository {
    /** The account's data region; null when no token has given one. */
    val region: String?

    /** Takes the region from the access token's data region claim; null clears it. */
    fun setCeloRegionSync(accessToken: String?)
}
