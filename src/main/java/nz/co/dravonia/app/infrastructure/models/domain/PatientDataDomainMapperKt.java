/*
 * Maps patient data three ways: the REST response model to PatientData, PatientData to the
 * outgoing request model, and the SignalR response model to PatientData. The two inbound paths
 * differ, because only the SignalR path parses the date of birth and rewrites the gender value.
 */
package nz.co.dravonia.app.infrastructure.models.domain;





import nz.co.dravonia.app.clean.data.model.response.PatientDataSignalRResponseModel;
import nz.co.dravonia.app.infrastructure.models.PatientData;
import nz.co.dravonia.app.infrastructure.models.PatientDataSource;
import nz.co.dravonia.app.infrastructure.models.request.PatientDataRequest;
import nz.co.dravonia.app.infrastructure.models.response.PatientDataResponseModel;

public final class PatientDataDomainMapperKt {
    public static final PatientData toDomainModel(PatientDataResponseModel patientDataResponseModel) {
        return new PatientData(patientDataResponseModel.getUid(), patientDataResponseModel.getFirstName(), patientDataResponseModel.getLastName(), patientDataResponseModel.getDateOfBirth(), patientDataResponseModel.getGender(), patientDataResponseModel.getSource(), patientDataResponseModel.getPhoneNumber());
    }

    public static final PatientDataRequest toRequestModel(PatientData patientData) {
        // The source is left out of the request; only identity, date of birth, gender and phone
        // number are sent.
        return new PatientDataRequest(patientData.getUid(), patientData.getFirstName(), patientData.getLastName(), patientData.getDateOfBirth(), patientData.getGender(), patientData.getPhoneNumber());
    }

    public static final PatientData toDomainModel(PatientDataSignalRResponseModel patientDataSignalRResponseModel) {
        String uid = patientDataSignalRResponseModel.getUid();
        String firstName = patientDataSignalRResponseModel.getFirstName();
        String lastName = patientDataSignalRResponseModel.getLastName();
        String dateOfBirth = patientDataSignalRResponseModel.getDateOfBirth();
        // The date of birth arrives as ISO text (yyyy-MM-dd) and is parsed into a calendar date
        org.threeten.bp.LocalDate birthDate = org.threeten.bp.LocalDate.parse(dateOfBirth);
        String gender = patientDataSignalRResponseModel.getGender();
        // areEqual is null-safe, so a null gender passes through unchanged. Only the exact value
        // is rewritten: "NotSpecified" becomes "Not Specified", while "notspecified" is kept as it
        // is.
        if (kotlin.jvm.internal.Intrinsics.areEqual("NotSpecified", gender)) {
            gender = "Not Specified";
        }
        return new PatientData(uid, firstName, lastName, birthDate, gender, patientDataSignalRResponseModel.getSource(), patientDataSignalRResponseModel.getPhoneNumber());
    }
}
