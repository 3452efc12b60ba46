package patientfile;

/**
 * Implemented by the patient-file viewer screen (PatientFileViewerActivity) and its fragment
 * (PatientFileViewerFragment). Neither is asked for anything through this type; it only marks them.
 */
public interface ContactActionListener {
}
