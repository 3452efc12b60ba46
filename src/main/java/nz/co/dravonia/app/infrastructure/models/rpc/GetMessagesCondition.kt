/*
 * Gson-serialised query for fetching messages: optional Before and After dates, a required Count
 * and an optional Marker, where unset optionals are null.
 */
package nz.co.dravonia.app.infrastructure.models.rpc

import com.google.gson.annotations.SerializedName

import java.util.Date

data class GetMessagesCondition(
	@SerializedName("Before")
	val beforeDate : Date? = null,

	@SerializedName("After")
	val afterDate : Date? = null,

	@SerializedName("Count")
	val count : Int,

	@SerializedName("Marker")
	val marker : String? = null,
)
