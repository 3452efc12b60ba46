/*
 * Records who changed an item, when, and what kind of change it was; uid, title, metadata and the
 * change Type may be absent.
 */
package nz.co.dravonia.app.infrastructure.models.response

import java.util.Date

data class ModifiedByResponseModel(
    val uid: String?,
    val title: String?,
    val firstName: String,
    val lastName: String,
    val metadata: PhotoDetailsMetadataResponseModel?,
    val timestamp: Date,
    val type: Type?
) {
    enum class Type { Export, Edit, Create }
}
