package app.patient;

import nz.co.dravonia.app.infrastructure.models.PatientData;

/**
 * What the edit-patient-details screen is opened with: the patient details of a conversation
 * (EditConversationPatientDetailsInputData) or of a media item (EditMediaPatientDetailsInputData).
 */
public abstract class EditPatientDetailsInputData {
    /** The patient details to edit; null when none were set yet. */
    public abstract PatientData getPatientData();
}
