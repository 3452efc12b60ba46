package cylato;

import app.ui.adapters.ItemEventListener;
import app.ui.adapters.PatientListAdapter2;

import nz.co.dravonia.app.infrastructure.models.PatientData;

public final class CylaToHolder implements ItemEventListener {
    public PendingRequest presenter;
    public PatientData selectedPatient;
    /**
     * Created once per holder and given this holder, which implements ItemEventListener.
     */
    public final PatientListAdapter2 listener = new PatientListAdapter2(this);
}
