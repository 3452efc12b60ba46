package cylato;

/**
 * The screen a CylaToHolder reports to: the patient lookup result activity registers itself here
 * so the holder can reach it while the user picks a patient.
 */
public interface CylaToListener {
}
