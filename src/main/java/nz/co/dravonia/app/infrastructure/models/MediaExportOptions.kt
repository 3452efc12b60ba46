package nz.co.dravonia.app.infrastructure.models

import app.data.IntegrationEntity

/** The stored form of an export option (MediaExportOptionKt.toIntegrationEntity), for Kotlin callers. */
fun MediaExportOption.toIntegrationEntity(): IntegrationEntity = MediaExportOptionKt.toIntegrationEntity(this)
