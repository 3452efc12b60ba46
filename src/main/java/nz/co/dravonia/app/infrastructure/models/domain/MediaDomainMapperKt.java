/*
 * Converts a media response from the server into the app's MediaModel in one step. The creator is
 * mapped through ContactDomainMapperKt, and the patient data, when present, through
 * PatientDataDomainMapperKt.
 */
package nz.co.dravonia.app.infrastructure.models.domain;


import nz.co.dravonia.app.infrastructure.models.MediaModel;
import nz.co.dravonia.app.infrastructure.models.response.MediaResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.PatientDataResponseModel;

public final class MediaDomainMapperKt {
    public static final MediaModel toDomainModel(MediaResponseModel mediaResponseModel) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mediaResponseModel, "<this>");
        PatientDataResponseModel patientData;
        // The other response fields are copied as they are, and patient data stays null when the
        // response has none. The new model starts with STATUS_UPLOADING_NONE as its upload status
        // and null in the last two slots.
        MediaModel mediaModel = new MediaModel(mediaResponseModel.getId(), mediaResponseModel.getUrl(), mediaResponseModel.getMediaType(), mediaResponseModel.getThumbnailUrl(), mediaResponseModel.getFileName(), mediaResponseModel.getDeletedOnUtc(), mediaResponseModel.getCreatedOn(), ContactDomainMapperKt.toDomainModel(mediaResponseModel.getCreator()), (patientData = mediaResponseModel.getPatientData()) != null ? PatientDataDomainMapperKt.toDomainModel(patientData) : null, mediaResponseModel.getConsentId(), mediaResponseModel.isDeleted(), mediaResponseModel.isImported(), mediaResponseModel.getHasOverlay(), mediaResponseModel.getDescription(), true, MediaModel.STATUS_UPLOADING_NONE, null, null);
        return mediaModel;
    }
}
