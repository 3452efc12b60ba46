package nz.co.dravonia.app.infrastructure.models.rpc

import Y7.b_2

import java.util.Date

/**
 * Only count is required. The date bounds and marker default to null.
 */
data class GetMessagesCondition(
	@b_2("Before")
	val beforeDate : Date? = null,

	@b_2("After")
	val afterDate : Date? = null,

	@b_2("Count")
	val count : Int,

	@b_2("Marker")
	val marker : String? = null,
)
