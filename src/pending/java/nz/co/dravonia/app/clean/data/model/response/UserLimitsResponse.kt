package nz.co.dravonia.app.clean.data.model.response

import json.JsonAliasAnnotation

/**
 * Annotation keys are snake_case while properties are camelCase; keep each pair matched when
 * renaming.
 */
data class UserLimitsResponse(
    @field:JsonAliasAnnotation("workspace_roles") val workspaceRoles: Boolean,
    @field:JsonAliasAnnotation("workspace_create_workspace") val workspaceCreateWorkspace: Boolean,
    @field:JsonAliasAnnotation("max_pinned_conversations") val maxPinnedConversations: Int,
    @field:JsonAliasAnnotation("start_video_call_ui") val startVideoCallUI: Boolean
)
