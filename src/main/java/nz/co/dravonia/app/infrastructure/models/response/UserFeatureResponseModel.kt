/*
 * Holds per-user feature flags, and voip is true unless another value is passed.
 */
package nz.co.dravonia.app.infrastructure.models.response

data class UserFeatureResponseModel(val cylaTo: Boolean,
    val photoExport: Boolean,
    val onCall: Boolean,
    val voip: Boolean = true)
