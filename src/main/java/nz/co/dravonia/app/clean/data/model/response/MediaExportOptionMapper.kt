@file:JvmName("MediaExportOptionMapper")

package nz.co.dravonia.app.clean.data.model.response

import nz.co.dravonia.app.infrastructure.models.MediaExportOption

/** The export option as the app keeps it; it starts as not exported. */
fun MediaExportOptionResponse.toDomainModel(): MediaExportOption =
    MediaExportOption(id, company, name, description, type)
