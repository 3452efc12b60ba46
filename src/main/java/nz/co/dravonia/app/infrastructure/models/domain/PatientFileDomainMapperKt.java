/*
 * Maps a patient file response to a PatientFile, passing patient data to the patient data mapper
 * and the creator to the contact mapper.
 */
package nz.co.dravonia.app.infrastructure.models.domain;

import nz.co.dravonia.app.infrastructure.models.PatientFile;
import nz.co.dravonia.app.infrastructure.models.response.PatientFileResponseModel;

public final class PatientFileDomainMapperKt {
    public static final PatientFile toDomainModel(PatientFileResponseModel patientFileResponseModel) {
        // Patient data is mapped without a null check, so it must be present in the response; a
        // null value throws inside the patient data mapper.
        return new PatientFile(patientFileResponseModel.getId(), PatientDataDomainMapperKt.toDomainModel(patientFileResponseModel.getPatientData()), patientFileResponseModel.getConsentId(), ContactDomainMapperKt.toDomainModel(patientFileResponseModel.getCreator()), patientFileResponseModel.getCreatedOnUtc(), patientFileResponseModel.getFileName(), patientFileResponseModel.getFileDescription(), patientFileResponseModel.getUrl());
    }
}
