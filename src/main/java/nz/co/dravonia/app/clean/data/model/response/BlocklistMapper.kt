@file:JvmName("BlocklistMapper")

package nz.co.dravonia.app.clean.data.model.response

import app.data.BlocklistEntity

/** The stored blocklist of the user: the ids of the users they blocked. */
fun BlockedUsersResponse.toBlocklistEntity(): BlocklistEntity =
    BlocklistEntity(userId, blockedByMe.map { it.userId })
