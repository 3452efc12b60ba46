package mappers

import nz.co.dravonia.app.infrastructure.models.MediaDetailsModel
import nz.co.dravonia.app.infrastructure.models.domain.toDomainModel
import nz.co.dravonia.app.infrastructure.models.response.MediaDetailsResponse

/**
 * The media details the API returns, as the domain model the media screens show. Each field maps
 * one to one; the nested response models go through their domain mappers, as the SignalR media
 * update does (sync/FlowMapper kind 11).
 */
fun MediaDetailsResponse.toBaseMedia(): MediaDetailsModel =
    MediaDetailsModel(
        id,
        patientData?.toDomainModel(),
        consent?.toDomainModel(),
        url,
        mediaType,
        createdOn,
        creator.toDomainModel(),
        modifiedBy.map { it.toDomainModel() },
        isImported,
        hasOverlay,
        description,
        mimeType,
    )
