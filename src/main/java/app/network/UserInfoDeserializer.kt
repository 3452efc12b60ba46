package app.network

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import nz.co.dravonia.app.infrastructure.models.UserInfo
import nz.co.dravonia.app.infrastructure.models.Workspace
import nz.co.dravonia.app.infrastructure.models.response.LegacyWorkspaceResponseModel
import nz.co.dravonia.app.infrastructure.models.response.VerificationStatus
import java.lang.reflect.Type

class UserInfoDeserializer : JsonDeserializer<UserInfo> {
/**
 * Deserializes a user info JSON object. Each entry of its "workplaces" array is read
 * in the legacy workspace format, falling back to the current [Workspace] format.
 *
 * @param json The JSON element to read; it must be a JSON object.
 * @param typeOfT The requested type; not used.
 * @param context Gson's deserialization context; not used, a plain Gson reads the fields.
 * @return The user info with the parsed workspaces.
 */
override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): UserInfo? {
    // Ensure the response is a JSON object to proceed.
    if (json !is JsonObject) throw JsonParseException("Expected JsonObject but received $json")

    val gson = Gson()

    // Gson fills the top-level fields first, and workspaces is then replaced by the list built
    // below.
    val userInfo = gson.fromJson(json, UserInfo::class.java)

    // Extract the workplaces array for manual processing.
    val rawWorkspaces = json.getAsJsonArray("workplaces")

    val workspaces = ArrayList<Workspace>()
    // getAsJsonArray returns null when "workplaces" is absent, and that is read as an empty array.
    for (element in rawWorkspaces ?: emptyList<JsonElement>()) {
        // Any exception in the legacy read or mapping falls back to the modern parse, and an
        // exception there propagates out of this method.
        val workspace = try {
            // Attempt to deserialize as the Legacy DTO format
            val it = gson.fromJson(element, LegacyWorkspaceResponseModel::class.java)

            // Map Legacy Fields -> Modern Fields
            Workspace(
                // 1. Identity & Contact
                email = it.email,
                joinedOnUtc = it.joinedOnUtc,
                leftOnUtc = it.leftOnUtc,
                position = it.position,
                isActive = it.isActive,

                // 2. Company and status; the legacy company is the workspace
                id = it.companyId,
                name = it.companyName,
                verificationStatus = it.verificationStatus ?: VerificationStatus.UNVERIFIED,
                departmentId = it.departmentId,
                departmentName = it.departmentName,

                // 3. Claims
                // Defaults to an empty map if null.
                claims = it.claims ?: emptyMap()
            )
        } catch (e: Exception) { // Fallback: Try parsing as the Current/Modern Workspace object.
            // For a JSON null element, both parses yield no workspace, so the entry is skipped and
            // the rest are still read.
            gson.fromJson(element, Workspace::class.java)
        }.also { workspace ->
            if (workspace != null) {
                workspaces.add(workspace) // Only non-null items are added to the list.
            }
        }
    }
    // Workspaces keep the order of the "workplaces" array, and an empty array gives an empty list.
    return userInfo.copy(workspaces = workspaces)
}
}
