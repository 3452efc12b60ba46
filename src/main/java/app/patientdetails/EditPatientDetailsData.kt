package app.patientdetails

/**
 * What the edit-patient-details screen is opened with: the conversation's or the media item's
 * patient details (app.patient.EditPatientDetailsInputData).
 */
typealias EditPatientDetailsData = app.patient.EditPatientDetailsInputData
