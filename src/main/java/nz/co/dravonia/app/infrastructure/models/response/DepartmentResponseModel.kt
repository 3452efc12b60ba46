/*
 * Maps a department JSON object with id and name keys to two non-null strings.
 */
package nz.co.dravonia.app.infrastructure.models.response

import com.google.gson.annotations.SerializedName

data class DepartmentResponseModel(

    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,
)
