package app.auth2;

/**
 * Marker interface with no members; implementing it requires no methods.
 */
public interface ChatListener {

    /** Fetches the media export options; an OptionsSuccess carries them, a SectionItem tells why not. */
    Object syncExportOptions(kotlin.coroutines.Continuation<? super OptionsState> continuation);

    /** Asks the backend to export one media item to the given company's clinical record service. */
    Object requestExport(String mediaId, String companyId, String optionId, String serviceCode,
            kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    /**
     * Saves the media's patient data, consent and description on the backend (MediaDetailsViewModel
     * updates its description with it).
     */
    Object updateMediaDetails(String mediaId, nz.co.dravonia.app.infrastructure.models.PatientData patientData,
            String consentId, String description,
            kotlin.coroutines.Continuation<? super kotlin.Result<kotlin.Unit>> continuation);
}
