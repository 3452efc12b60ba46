package nz.co.dravonia.app.infrastructure.models.domain;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import nz.co.dravonia.app.infrastructure.models.ConsentForm;
import nz.co.dravonia.app.infrastructure.models.ImageEditor;
import nz.co.dravonia.app.infrastructure.models.Integration;
import nz.co.dravonia.app.infrastructure.models.ModifiedBy;
import nz.co.dravonia.app.infrastructure.models.PatientData;
import nz.co.dravonia.app.infrastructure.models.PatientFileDetails;
import nz.co.dravonia.app.infrastructure.models.PhotoDetailsIntegration;
import nz.co.dravonia.app.infrastructure.models.PhotoDetailsMetadata;
import nz.co.dravonia.app.infrastructure.models.response.ConsentFormResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.ImageEditorResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.ModifiedByResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.PatientDataResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.PatientFileDetailsResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.PhotoDetailsIntegrationResponseModel;
import nz.co.dravonia.app.infrastructure.models.response.PhotoDetailsMetadataResponseModel;


public final class PatientFileDetailsDomainMapperKt {
    /**
     * fileType and fileCategory come from the caller, not from the response, and are stored as
     * given. Patient data and consent may be null and then map to null.
     */
    public static final PatientFileDetails toDomainModel(PatientFileDetailsResponseModel patientFileDetailsResponseModel, String fileType, String fileCategory) {
        String id = patientFileDetailsResponseModel.getId();
        PatientDataResponseModel patientData = patientFileDetailsResponseModel.getPatientData();
        PatientData patientDataDomain = patientData != null ? PatientDataDomainMapperKt.toDomainModel(patientData) : null;
        ConsentFormResponseModel consent = patientFileDetailsResponseModel.getConsent();
        ConsentForm consentForm = consent != null ? ConsentFormDomainMapperKt.toDomainModel(consent) : null;
        String url = patientFileDetailsResponseModel.getUrl();
        Date createdOn = patientFileDetailsResponseModel.getCreatedOn();
        // The creator is mapped without a null check, so the response must carry one; a null
        // creator throws NullPointerException inside the ImageEditor converter.
        ImageEditor creator = toDomainModel(patientFileDetailsResponseModel.getCreator());
        Iterable<ModifiedByResponseModel> modifiedBy = patientFileDetailsResponseModel.getModifiedBy();
        // The modification list must be non-null, and an empty list yields an empty list. Order is
        // kept, and the result is presized to the source's size, or to 10 when the source is not a
        // Collection.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(modifiedBy, 10));
        Iterator<ModifiedByResponseModel> it = modifiedBy.iterator();
        while (it.hasNext()) {
            arrayList.add(toDomainModel(it.next()));
        }
        // File name, description and size are passed through unchanged after the mapped fields, in
        // the constructor's positional order.
        return new PatientFileDetails(id, patientDataDomain, consentForm, url, createdOn, creator, arrayList, patientFileDetailsResponseModel.getFileName(), patientFileDetailsResponseModel.getFileDescription(), patientFileDetailsResponseModel.getFileSize(), fileType, fileCategory);
    }

    public static final ImageEditor toDomainModel(ImageEditorResponseModel imageEditorResponseModel) {
        return new ImageEditor(imageEditorResponseModel.getUserId(), imageEditorResponseModel.getTitle(), imageEditorResponseModel.getFirstName(), imageEditorResponseModel.getLastName(), imageEditorResponseModel.getDate());
    }

    public static final ModifiedBy toDomainModel(ModifiedByResponseModel modifiedByResponseModel) {
        String uid = modifiedByResponseModel.getUid();
        String title = modifiedByResponseModel.getTitle();
        String firstName = modifiedByResponseModel.getFirstName();
        String lastName = modifiedByResponseModel.getLastName();
        PhotoDetailsMetadataResponseModel metadata = modifiedByResponseModel.getMetadata();
        // Metadata is optional and maps to null when absent; the timestamp and type are copied as
        // they are.
        return new ModifiedBy(uid, title, firstName, lastName, metadata != null ? toDomainModel(metadata) : null, modifiedByResponseModel.getTimestamp(), modifiedByResponseModel.getType());
    }

    public static final PhotoDetailsMetadata toDomainModel(PhotoDetailsMetadataResponseModel photoDetailsMetadataResponseModel) {
        String externalId = photoDetailsMetadataResponseModel.getExternalId();
        String uri = photoDetailsMetadataResponseModel.getUri();
        PhotoDetailsIntegrationResponseModel integration = photoDetailsMetadataResponseModel.getIntegration();
        // A missing integration leaves the metadata with only its external id and URI.
        return new PhotoDetailsMetadata(externalId, uri, integration != null ? toDomainModel(integration) : null);
    }

    public static final PhotoDetailsIntegration toDomainModel(PhotoDetailsIntegrationResponseModel photoDetailsIntegrationResponseModel) {
        // Type, department and nested integration are each mapped only when present and are null
        // otherwise, so a partly filled integration still maps.
        return new PhotoDetailsIntegration(photoDetailsIntegrationResponseModel.getId(), photoDetailsIntegrationResponseModel.getName(), photoDetailsIntegrationResponseModel.getAlternativeId(), photoDetailsIntegrationResponseModel.getType() != null ? toDomainModel(photoDetailsIntegrationResponseModel.getType()) : null, photoDetailsIntegrationResponseModel.getDepartment() != null ? toDomainModel(photoDetailsIntegrationResponseModel.getDepartment()) : null, photoDetailsIntegrationResponseModel.getIntegration() != null ? toDomainModel(photoDetailsIntegrationResponseModel.getIntegration()) : null);
    }

    public static final PhotoDetailsIntegration.Type toDomainModel(PhotoDetailsIntegrationResponseModel.TypeResponseModel typeResponseModel) {
        return new PhotoDetailsIntegration.Type(typeResponseModel.getId(), typeResponseModel.getName(), typeResponseModel.getCode());
    }

    public static final Integration toDomainModel(PhotoDetailsIntegrationResponseModel.IntegrationResponseModel integrationResponseModel) {
        // Arguments go in the order description, id, name, type to match the Integration
        // constructor, unlike Type and Department, whose constructors take id first.
        return new Integration(integrationResponseModel.getDescription(), integrationResponseModel.getId(), integrationResponseModel.getName(), integrationResponseModel.getType());
    }

    public static final PhotoDetailsIntegration.Department toDomainModel(PhotoDetailsIntegrationResponseModel.DepartmentResponseModel departmentResponseModel) {
        // Department takes id, description, code, while Type takes id, name, code; both are copied
        // field for field.
        return new PhotoDetailsIntegration.Department(departmentResponseModel.getId(), departmentResponseModel.getDescription(), departmentResponseModel.getCode());
    }
}
