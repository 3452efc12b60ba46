/*
 * Holds the media export screen's state in public mutable fields that callers read and assign
 * directly. The two lists start empty and cannot be replaced, while photoId, patientData,
 * consentForm, the selected service and the export option stay null until set.
 */
package app.ui.export;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import nz.co.dravonia.app.infrastructure.models.ConsentForm;
import nz.co.dravonia.app.infrastructure.models.ExportService;
import nz.co.dravonia.app.infrastructure.models.MediaExportOption;
import nz.co.dravonia.app.infrastructure.models.PatientData;

public final class MediaExportViewModel extends ViewModel {
    public String photoId;
    public PatientData patientData;
    public ConsentForm consentForm;
    public ExportService selectedService;
    public MediaExportOption mediaExportOption;
    public final ArrayList mediaOptions = new ArrayList();
    public final ArrayList services = new ArrayList();
    /**
     * Unlike the two lists above, this field is not final, so a caller can swap in another list.
     */
    public ArrayList exportedIds = new ArrayList();
}
