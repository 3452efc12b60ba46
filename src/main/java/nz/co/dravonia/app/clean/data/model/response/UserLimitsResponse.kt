/*
 * Holds two workspace flags, a pinned-conversation cap and a video-call UI flag, each read from a
 * snake_case JSON key.
 */
package nz.co.dravonia.app.clean.data.model.response

import com.google.gson.annotations.SerializedName

data class UserLimitsResponse(
    @field:SerializedName("workspace_roles") val workspaceRoles: Boolean,
    @field:SerializedName("workspace_create_workspace") val workspaceCreateWorkspace: Boolean,
    @field:SerializedName("max_pinned_conversations") val maxPinnedConversations: Int,
    @field:SerializedName("start_video_call_ui") val startVideoCallUI: Boolean
)
