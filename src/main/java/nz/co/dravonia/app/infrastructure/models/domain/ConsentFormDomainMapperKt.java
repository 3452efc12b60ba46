package nz.co.dravonia.app.infrastructure.models.domain;



import app.ui.conversation.ConversationScreensKt;
import nz.co.dravonia.app.infrastructure.models.ConsentForm;
import nz.co.dravonia.app.infrastructure.models.response.CompanyResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.ConsentFormResponseModel;

public final class ConsentFormDomainMapperKt {
    public static final ConsentForm toDomainModel(ConsentFormResponseModel consentFormResponseModel) {
        ConversationScreensKt.checkParameterNotNull(consentFormResponseModel, "<this>");
        CompanyResponseModel company;
        // The URL field is the API's base URL and path followed directly by the id. A missing company gives a
        // null company name instead of an error.
        return new ConsentForm(consentFormResponseModel.getId(),
                PatientDataDomainMapperKt.toDomainModel(consentFormResponseModel.getPatientData()),
                ContactDomainMapperKt.toDomainModel(consentFormResponseModel.getCreator()),
                consentFormResponseModel.getCreatedOnUtc(),
                environment.AppEnvironment.getHttpConfig().getApiUrl() + "api/Consents/" + consentFormResponseModel.getId(),
                (company = consentFormResponseModel.getCompany()) != null ? company.getName() : null);
    }
}
