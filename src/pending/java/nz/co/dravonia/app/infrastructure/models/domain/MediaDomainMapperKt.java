package nz.co.dravonia.app.infrastructure.models.domain;

import checks.Checks;

import nz.co.dravonia.app.infrastructure.models.MediaModel;
import nz.co.dravonia.app.infrastructure.models.response.MediaResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.PatientDataResponseModel;

public final class MediaDomainMapperKt {
    public static final MediaModel toDomainModel(MediaResponseModel mediaResponseModel) {
        Checks.checkParameterNotNull(mediaResponseModel, "<this>");
        PatientDataResponseModel patientData;
        MediaModel mediaModel = new MediaModel(mediaResponseModel.getId(), mediaResponseModel.getUrl(), mediaResponseModel.getMediaType(), mediaResponseModel.getThumbnailUrl(), mediaResponseModel.getFileName(), mediaResponseModel.getDeletedOnUtc(), mediaResponseModel.getCreatedOn(), ContactDomainMapperKt.toDomainModel(mediaResponseModel.getCreator()), (patientData = mediaResponseModel.getPatientData()) != null ? PatientDataDomainMapperKt.toDomainModel(patientData) : null, mediaResponseModel.getConsentId(), mediaResponseModel.isDeleted(), mediaResponseModel.isImported(), mediaResponseModel.getHasOverlay(), mediaResponseModel.getDescription(), false, 0, null, null, 245760, null);
        return mediaModel;
    }
}
