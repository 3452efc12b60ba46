/*
 * Pairs a privacy type with its per-key on/off settings and passes both unchanged into a
 * PrivacyControlsEntity.
 */
package nz.co.dravonia.app.infrastructure.models

import app.data.PrivacyControlsEntity

data class PrivacyControls(
    val name: PrivacyType,
    val settings: Map<PrivacyKey, Boolean>,
) {
    fun toEntity(): PrivacyControlsEntity = PrivacyControlsEntity(name, settings)
}
