/*
 * Plain value holding a profession category's display order and whether it allows freeform
 * professions and verification.
 */
package nz.co.dravonia.app.infrastructure.models

data class ProfessionCategory(
    val name: String,
    val displayOrder: Int,
    val allowFreeformProfession: Boolean,
    val canVerify: Boolean,
)
