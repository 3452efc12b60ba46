/*
 * Holds a token response read by Gson, judges whether it is close to expiry, and turns it into an
 * AuthTokenEntity for storage; the version-update fields only yield a warning when all three are
 * present.
 */
package nz.co.dravonia.app.infrastructure.models

import com.google.gson.annotations.SerializedName
import app.data.AppVersionWarning
import app.data.AuthTokenEntity
import app.data.UpdateAction

data class Token(
    @field:SerializedName("access_token")
    val accessToken: String,
    @field:SerializedName("expires_in")
    val expiresIn: Long,
    @field:SerializedName("token_type")
    val tokenType: String,
    @field:SerializedName("refresh_token")
    val refreshToken: String,
    var createTime: Long = 0,
    var dataRegion: String? = null,
    @field:SerializedName("update_action")
    val updateAction: UpdateAction? = null,
    @field:SerializedName("update_minversion")
    val updateMinVersion: String? = null,
    @field:SerializedName("update_message")
    val warningMessage: String? = null,
) {
    companion object {
        const val MIN_REFRESH_TIME_MS = 3 * 60 * 1000L
    }

    /**
     * Equality and hash use only the four token fields, so two tokens that differ in createTime,
     * dataRegion or update fields count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Token &&
                accessToken == other.accessToken &&
                expiresIn == other.expiresIn &&
                tokenType == other.tokenType &&
                refreshToken == other.refreshToken
    }

    override fun hashCode(): Int = java.util.Objects.hash(accessToken, expiresIn, tokenType, refreshToken)

    val requiredRefresh: Boolean
        get() {
            // Expiry is createTime plus expiresIn seconds; for example, expiresIn 3600 and
            // createTime 1,000,000 give 4,600,000 ms, so a refresh is due once the clock passes
            // 4,420,000.
            val refreshTime = (expiresIn * 1000) + createTime
            return System.currentTimeMillis() > refreshTime - MIN_REFRESH_TIME_MS
        }

    val versionWarning: AppVersionWarning?
        get() = if (updateAction != null && !updateMinVersion.isNullOrEmpty() && !warningMessage.isNullOrEmpty()) {
            AppVersionWarning(updateAction, updateMinVersion, warningMessage)
        } else null

    fun toEntity(): AuthTokenEntity {
        return AuthTokenEntity(
            expiresIn,
            if (createTime == 0L) System.currentTimeMillis() else createTime,
            accessToken,
            refreshToken,
            tokenType
        )
    }
}
