/*
 * Wraps a single user id, read from and written to the userId key.
 */
package nz.co.dravonia.app.infrastructure.models

import com.google.gson.annotations.SerializedName

data class UserId(@field:SerializedName("userId") val userId: String)
