/*
 * Carries one block record: the user ids involved, whether the block is active, and when it last
 * changed.
 */
package nz.co.dravonia.app.clean.data.model.response

import java.util.Date

data class BlockResponse(val userId: String,
                         val id: String,
                         val blockerId: String,
                         val isBlocked: Boolean,
                         val updatedOnUtc: Date)
