/*
 * Builds JSON Patch operations, each holding an op, a path and a value that Gson writes under the
 * keys "op", "path" and "value". Because the constructor is private, callers create patches
 * through Builder. They chain plusAddOperation or plusReplaceOperation, can check isNotEmpty to
 * find out whether anything was added, and then call build to get the list.
 */
package nz.co.dravonia.app.infrastructure.models.request

import com.google.gson.annotations.SerializedName

data class JsonPatchRequest private constructor(
    @SerializedName("value") val value: Any?,
    @SerializedName("path") val path: String,
    @SerializedName("op") val op: String
) {
    class Builder {
        private val patches = mutableListOf<JsonPatchRequest>()

        fun plusAddOperation(value: Any?, path: String): Builder =
            also {
                patches.add(
                    JsonPatchRequest(
                        op = "add",
                        value = value,
                        path = path
                    )
                )
            }

        fun plusReplaceOperation(value: Any?, path: String): Builder =
            also {
                patches.add(
                    JsonPatchRequest(
                        op = "replace",
                        value = value,
                        path = path
                    )
                )
            }

        /**
         * Returns the builder's own list rather than a copy, so operations added after build also
         * appear in it.
         */
        fun build(): List<JsonPatchRequest> = patches

        fun isNotEmpty(): Boolean = patches.isNotEmpty()
    }

    companion object {
        const val PATH_WORKSPACE_EDIT_DEPARTMENT_ID: String = "/departmentId"
        const val PATH_WORKSPACE_EDIT_POSITION: String = "/position"
        const val PATH_CONNECTION_STATE = "/State"
    }
}
