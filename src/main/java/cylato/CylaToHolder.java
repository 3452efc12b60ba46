package cylato;

import app.ui.adapters.ItemEventListener;
import app.ui.adapters.PatientListAdapter2;

import nz.co.dravonia.app.infrastructure.models.PatientData;

/**
 * State of the patient lookup result screen: the screen listening to it, the patient picked so far
 * (returned when the user confirms) and the adapter listing the patients found.
 */
public final class CylaToHolder implements ItemEventListener {
    public CylaToListener listener;
    public PatientData patientData;
    /**
     * Created once per holder and given this holder, which implements ItemEventListener.
     */
    public final PatientListAdapter2 adapter = new PatientListAdapter2(this);
}
