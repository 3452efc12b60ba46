/*
 * Carries two badge seen flags and copies them, in the same order, into a UserBadgesEntity.
 */
package nz.co.dravonia.app.infrastructure.models

import app.data.UserBadgesEntity

data class UserBadges(
    val activityFeedSeen: Boolean,
    val connectionRequestSeen: Boolean
) {
    fun toEntity(): UserBadgesEntity {
        return UserBadgesEntity(
            activityFeedSeen,
            connectionRequestSeen
        )
    }
}
